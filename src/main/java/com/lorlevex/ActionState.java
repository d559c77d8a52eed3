package com.lorlevex;

/**
 * Process-wide state of the SDK: the current action type and the SDK state, kept apart so that
 * writing one never changes the other.
 */
public final class ActionState {

	/**
	 * Volatile so that a value written on one thread is seen at once by every other thread. Each
	 * field is only ever read or written whole.
	 */
	private static volatile ActionType actionType = ActionType.DEFAULT;
	private static volatile SdkState sdkState = SdkState.ENABLED;

	private ActionState() {
	}

	public static ActionType getActionType() {
		return actionType;
	}

	public static void setActionType(ActionType type) {
		actionType = type;
	}

	public static SdkState getSdkState() {
		return sdkState;
	}

	public static void setSdkState(SdkState state) {
		sdkState = state;
	}
}
