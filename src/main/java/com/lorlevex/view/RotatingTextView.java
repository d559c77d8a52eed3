package com.lorlevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.lorlevex.popup.PopupEdge;
import com.lorlevex.widget.LorleVexButton;
import com.lorlevex.widget.LorleVexButtonChild;

/**
 * The text of an edge popup, white and bold in the button's text size; on the left and right
 * edges it runs vertically, read upwards on the left edge and downwards on the right.
 */
public final class RotatingTextView extends TextView {

	private final PopupEdge edge;

	public RotatingTextView(Context context, LorleVexButton button, LorleVexButtonChild child) {
		super(context);
		edge = button.getEdge();
		setTextColor(Color.WHITE);
		setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getTextSize());
		setSingleLine(true);
	}

	private boolean isVertical() {
		// A null edge, as on non-sliding popups, counts as horizontal.
		return PopupEdge.LMLeftEdge.equals(edge) || PopupEdge.LMRightEdge.equals(edge);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (isVertical()) {
			// Measured with the specs swapped, then the result is swapped back. Text 120 px long
			// and 20 px high becomes a 20x120 view.
			super.onMeasure(heightMeasureSpec, widthMeasureSpec);
			setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!isVertical()) {
			super.onDraw(canvas);
			return;
		}
		canvas.save();
		if (PopupEdge.LMLeftEdge.equals(edge)) {
			// Moves the origin to the bottom-left and turns the canvas so the text reads upwards.
			canvas.translate(0, getHeight());
			canvas.rotate(-90);
		} else {
			// Moves the origin to the top-right and turns the other way so the text reads
			// downwards.
			canvas.translate(getWidth(), 0);
			canvas.rotate(90);
		}
		// Drawing the layout directly skips TextView's own color and padding setup, so both are
		// applied here.
		getPaint().setColor(getCurrentTextColor());
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		getLayout().draw(canvas);
		// Restores the canvas so the rotation does not reach later drawing.
		canvas.restore();
	}
}
