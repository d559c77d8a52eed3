package com.lorlevex.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.lorlevex.LorleVexInboxActivity;
import com.lorlevex.animation.SlideDirection;
import com.lorlevex.localization.LanguageStore;
import com.lorlevex.popup.PopupEdge;
import com.lorlevex.popup.PopupType;
import com.lorlevex.ui.ButtonType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The popup button, built from the ad server's popup settings. It is put on the screen of the
 * activity that holds its LorleVexPopup, at its position, and a tap on it opens the inbox.
 */
public final class LorleVexButton extends FrameLayout implements View.OnClickListener {

	private final LorleVexPopup popup;
	private final String appKey;
	private final boolean testMode;
	private final PopupType type;
	private final PopupEdge edge;
	private final String position;
	private final float textSize;
	private final int pixelDuration;
	private final Pair<Integer, Integer> size;
	private final Pair<Integer, Integer> childSize;
	private final ButtonType firstIcon;
	private final ButtonType secondIcon;
	/**
	 * Starts empty, so getText never returns null before updateText.
	 */
	private String text = "";
	private LorleVexFrame frame;

	/**
	 * Settings: type (default, sliding or rotating), edge (sliding only), position, size and
	 * child_size ([width, height] in px), text_size, pixel_duration (ms per px of text scroll),
	 * first_icon and second_icon (ButtonType names).
	 */
	public LorleVexButton(Context context, LorleVexPopup popup, JSONObject settings, String appKey,
			boolean testMode) throws JSONException {
		super(context);
		this.popup = popup;
		this.appKey = appKey;
		this.testMode = testMode;
		// A missing required key, or a short array, makes the constructor throw JSONException. An
		// unknown icon name makes valueOf throw IllegalArgumentException.
		type = PopupType.fromName(settings.getString("type"));
		// The edge is read, and required, only for sliding popups. Otherwise it stays null, and
		// the text and child code test for that.
		edge = PopupType.SLIDING.equals(type) ? PopupEdge.fromLabel(settings.getString("edge")) : null;
		position = settings.getString("position");
		// Optional: defaults are 14 px text and 10 ms per px of scroll.
		textSize = (float) settings.optDouble("text_size", 14);
		pixelDuration = settings.optInt("pixel_duration", 10);
		size = toPair(settings.getJSONArray("size"));
		childSize = toPair(settings.getJSONArray("child_size"));
		firstIcon = ButtonType.valueOf(settings.getString("first_icon"));
		// second_icon is optional; null means one icon.
		secondIcon = settings.has("second_icon") ? ButtonType.valueOf(settings.getString("second_icon")) : null;
		setOnClickListener(this);
	}

	private static Pair<Integer, Integer> toPair(JSONArray array) throws JSONException {
		// Only the first two elements are read; extra ones are ignored.
		return new Pair<Integer, Integer>(array.getInt(0), array.getInt(1));
	}

	/** Comma-separated parts, shown one at a time on an edge popup. */
	public String getText() {
		return text;
	}

	public float getTextSize() {
		return textSize;
	}

	public int getPixelDuration() {
		return pixelDuration;
	}

	public Pair<Integer, Integer> getSize() {
		return size;
	}

	public Pair<Integer, Integer> getChildSize() {
		return childSize;
	}

	/** left_top, right_top, left_bottom or right_bottom. */
	public String getPosition() {
		return position;
	}

	/** The screen edge of a sliding popup; null for the other types. */
	public PopupEdge getEdge() {
		return edge;
	}

	public PopupType getType() {
		return type;
	}

	public ButtonType getFirstIcon() {
		return firstIcon;
	}

	public ButtonType getSecondIcon() {
		return secondIcon;
	}

	public void setHidden(boolean hidden) {
		setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	/**
	 * Takes the text in the device's language; until the language file is there, LanguageStore
	 * hides the button and shows it when the file arrives.
	 */
	public void updateText() {
		text = LanguageStore.getInstance(getContext()).getLocalizedText(this);
	}

	/**
	 * Puts the button on the screen at its position; an edge popup slides in from its edge. A
	 * hidden button stays off.
	 */
	public void showButton() {
		// A button hidden by setHidden is never attached here.
		if (getVisibility() == View.GONE) {
			return;
		}
		// The frame is built once, and later calls reuse it.
		if (frame == null) {
			frame = new LorleVexFrame(getContext(), this);
			addView(frame);
		}
		// The button is attached only once, so a repeat call just replays the slide-in.
		if (getParent() == null) {
			// left_top gives LEFT|TOP. Any position not starting with left goes right, and any not
			// ending with top goes bottom.
			int gravity = (position.startsWith("left") ? Gravity.LEFT : Gravity.RIGHT)
					| (position.endsWith("top") ? Gravity.TOP : Gravity.BOTTOM);
			ViewGroup content = (ViewGroup) popup.getRootView().findViewById(android.R.id.content);
			content.addView(this, new FrameLayout.LayoutParams(size.first, size.second, gravity));
		}
		if (edge != null) {
			SlideDirection slide = edge.getInAnimation();
			// The direction's values are percentages of the button's own size: 100 becomes 1.0,
			// one full width or height.
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, slide.getFromX() / 100f,
					Animation.RELATIVE_TO_SELF, slide.getToX() / 100f,
					Animation.RELATIVE_TO_SELF, slide.getFromY() / 100f,
					Animation.RELATIVE_TO_SELF, slide.getToY() / 100f);
			animation.setDuration(slide.getDuration());
			startAnimation(animation);
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(getContext(), LorleVexInboxActivity.class);
		intent.putExtra("app_key", appKey);
		// popup=true opens the inbox in popup mode, showing its popup close button instead of its
		// back button.
		intent.putExtra("popup", true);
		intent.putExtra("test", testMode);
		getContext().startActivity(intent);
	}
}
