package com.lorlevex;

/**
 * Whether the SDK may start an init: DISABLED while one runs.
 */
public enum SdkState {
	/**
	 * InitTask sets ENABLED again whenever it shows no button.
	 */
	ENABLED, DISABLED
}
