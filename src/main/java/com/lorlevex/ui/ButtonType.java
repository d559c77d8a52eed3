/*
 * Lists the button and icon images the UI draws, each tied to a PNG file name. ImageCache uses
 * that name as the key for disk reads, for its in-memory map and for matching entries in the
 * downloaded icon archive.
 */
package com.lorlevex.ui;

public enum ButtonType {
	/**
	 * BTN_ROTATING has an empty file name. ImageCache.getInstance skips it when preloading, and
	 * IconLoaderThread loads BTN_SQUARE_45 and its flipped version in its place.
	 */
	BTN_DEFAULT("btn_default.png", 1), BTN_ROTATING("", 1), BTN_ROTATING_1(
			"btn_rotating_1.png", 1), BTN_ROTATING_2("btn_rotating_2.png", 0), BTN_ROTATING_3(
			"btn_rotating_3.png", 0), BTN_ROTATING_4("btn_rotating_4.png", 0), BTN_ROTATING_5(
			"btn_rotating_5.png", 0), BTN_ROTATING_6("btn_rotating_6.png", 0), BTN_ROTATING_7(
			"btn_rotating_7.png", 0), BTN_ROTATING_8("btn_rotating_8.png", 0), BTN_ROTATING_9(
			"btn_rotating_9.png", 0), BTN_ROTATING_10("btn_rotating_10.png", 0), BTN_ROTATING_11(
			"btn_rotating_11.png", 0), BTN_LIKE("btn_like.png", 0), BTN_DISLIKE(
			"dislike_button.png", 0), BTN_SHARE("btn_share.png", 0), BTN_LIKE_ALT(
			"btn_like_alt.png", 0), BTN_DISLIKE_ALT(
			"dislike_button_highlighted.png", 0), BTN_BACK("btn_back.png", 0), BTN_BACK_ALT(
			"btn_back_alt.png", 0), BTN_SLIDING_TOP("btn_sliding_top.png", 1), BTN_SLIDING_BOTTOM(
			"btn_sliding_bottom.png", 1), BTN_SLIDING_RIGHT(
			"btn_sliding_right.png", 1), BTN_SLIDING_LEFT(
			"btn_sliding_left.png", 1), IC_HEADER("ic_header.png", 0), IC_FOOTER(
			"ic_footer.png", 0), BTN_INBOX("adlist_button_80x60.png", 0), BTN_CLOSE(
			"btn_close.png", 0), BTN_EXIT("exit_button_80x60.png", 0), BTN_COUNTER(
			"counter.png", 0), BTN_SQUARE_45("default_L_overlay_45x45.png", 0), BTN_SQUARE_45_FLIP(
			"default_L_overlay_45x45_flip.png", 0), BTN_SQUARE_65(
			"default_L_overlay_60x60.png", 0), BTN_SQUARE_65_FLIP(
			"default_L_overlay_60x60_flip.png", 0), BTN_SQUARE_80(
			"default_L_overlay_80x80.png", 0), BTN_SQUARE_80_FLIP(
			"default_L_overlay_80x80_flip.png", 0);

	private String fileName;
	private int variant;

	private ButtonType(String fileName, int variant) {
		this.fileName = fileName;
		this.variant = variant;
	}

	public final String getFileName() {
		return this.fileName;
	}

	/**
	 * Gives the file name rather than the constant name, so logging BTN_BACK shows btn_back.png.
	 */
	public final String toString() {
		return this.fileName;
	}

}
