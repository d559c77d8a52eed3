package com.lorlevex.popup;

import com.lorlevex.LorleVexException;

public enum PopupType {

	DEFAULT("default"), SLIDING("sliding"), ROTATING("rotating");
	
	private String label;
	
	private PopupType(String type) {
		label = type;
	}
	
	/**
	 * Matches the label without regard to case, so "Sliding" gives SLIDING; an unknown name, null
	 * included, throws LorleVexException.
	 */
	public static final PopupType fromName(final String name) {
		PopupType[] popupTypes = PopupType.values();
		for (PopupType popupType : popupTypes) {
			if (popupType.label.equalsIgnoreCase(name)) {
				return popupType;
			}
		}	
		throw new LorleVexException("Incorrect type: " + name);
	}
}
