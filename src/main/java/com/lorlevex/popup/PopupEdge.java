/*
 * Ties each popup edge label to its slide-in and slide-out presets and a ButtonType. fromLabel
 * finds an edge by scanning the constants in declaration order.
 */
package com.lorlevex.popup;

import com.lorlevex.LorleVexException;
import com.lorlevex.animation.SlideDirection;
import com.lorlevex.ui.ButtonType;

public enum PopupEdge {
	//Edge values
	LMTopEdge("top", SlideDirection.SLIDE_TOP_IN, SlideDirection.SLIDE_TOP_OUT, ButtonType.BTN_SLIDING_TOP),
	LMBottomEdge("bottom", SlideDirection.SLIDE_BOTTOM_IN, SlideDirection.SLIDE_BOTTOM_OUT, ButtonType.BTN_SLIDING_BOTTOM),
	LMLeftEdge("left", SlideDirection.SLIDE_LEFT_IN, SlideDirection.SLIDE_LEFT_OUT, ButtonType.BTN_SLIDING_LEFT),
	LMRightEdge("right", SlideDirection.SLIDE_RIGHT_IN, SlideDirection.SLIDE_RIGHT_OUT, ButtonType.BTN_SLIDING_RIGHT);
	
	private String label;
	private SlideDirection inAnimation;
	private SlideDirection outAnimation;
	private ButtonType button;
	
	private PopupEdge(String label, SlideDirection slideInDir, SlideDirection slideOutDir, ButtonType button) {
		this.label = label;
		this.inAnimation = slideInDir;
		this.outAnimation = slideOutDir;
		this.button = button;
	}
	
	/**
	 * Label matching ignores case; any label other than top, bottom, left or right, null included,
	 * throws LorleVexException.
	 */
	public static final PopupEdge fromLabel(String name) {
		PopupEdge[] edges = PopupEdge.values();
		for (PopupEdge edge : edges) {
			if (edge.label.equalsIgnoreCase(name)) {
				return edge;
			}
		}	
		throw new LorleVexException("Incorrect edge name: " + name);
	}
	
	/**
	 * This is the edge's entry slide: LMTopEdge gives SLIDE_TOP_IN, whose Y runs from -100 to 0.
	 */
	public final SlideDirection getInAnimation() {
		return inAnimation;
	}
	
	/**
	 * This is the exit counterpart: LMBottomEdge gives SLIDE_BOTTOM_OUT, whose Y runs from 0 to
	 * 100.
	 */
	public final SlideDirection getOutAnimation() {
		return outAnimation;
	}
	
}
