package com.lorlevex;

/**
 * What the user is doing in the SDK's pages; the ad page and the inbox read it in their lifecycle
 * methods to decide whether to stay open.
 */
public enum ActionType {
	/**
	 * DEFAULT is the starting value. The others are set just before a page is left.
	 */
	DEFAULT, VIEW, SHARE, INBOX, TEL, MAILTO, GEO
}
