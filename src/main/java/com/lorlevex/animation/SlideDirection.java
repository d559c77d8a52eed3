/*
 * Eight slide presets, each holding start and end offsets on X and Y for sliding in from, or out
 * to, one screen edge.
 */
package com.lorlevex.animation;

public enum SlideDirection {
	/**
	 * Each out slide mirrors its in slide: SLIDE_LEFT_IN runs X from -100 to 0, and SLIDE_LEFT_OUT
	 * runs it from 0 to -100.
	 */
	SLIDE_BOTTOM_IN(0, 0, 100, 0), SLIDE_BOTTOM_OUT(0, 0, 0, 100),
	SLIDE_LEFT_IN(-100, 0, 0, 0), SLIDE_LEFT_OUT(0, -100, 0, 0),
	SLIDE_RIGHT_IN(100, 0, 0, 0), SLIDE_RIGHT_OUT(0, 100, 0, 0),
	SLIDE_TOP_IN(0, 0, -100, 0), SLIDE_TOP_OUT(0, 0, 0, -100);

	private int fromX;
	private int fromY;
	private int toX;
	private int toY;
	private int duration;

	/**
	 * Arguments arrive as fromX, toX, fromY, toY, so SLIDE_BOTTOM_IN (0, 0, 100, 0) moves on Y
	 * from 100 to 0.
	 */
	private SlideDirection(int fromX, int toX, int fromY, int toY) {
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
		// Every constant gets a duration of 500, because the constructor takes no duration
		// argument.
		this.duration = 500;
	}

	public final int getFromX() {
		return fromX;
	}

	public final int getFromY() {
		return fromY;
	}

	public final int getToX() {
		return toX;
	}

	public final int getToY() {
		return toY;
	}

	public final int getDuration() {
		return duration;
	}

}
