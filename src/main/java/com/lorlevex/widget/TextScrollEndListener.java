/*
 * Runs when a segment has finished scrolling in and builds the matching exit: the same segment,
 * still at frame.textIndex, scrolls out past the far side after a pause, and TextRestartListener
 * then brings in the next one. It measures and decides exactly as animateText does, reading the
 * frame's button, texts and textIndex directly.
 */
package com.lorlevex.widget;

import android.view.animation.Animation;
import android.widget.TextView;

import com.lorlevex.popup.PopupEdge;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

final class TextScrollEndListener implements Animation.AnimationListener {
	final LorleVexFrame frame;
	final TextView textView;

	TextScrollEndListener(final LorleVexFrame frame, final TextView textView) {
		this.frame = frame;
		this.textView = textView;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(frame.button.getTextSize());
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		
		Rect bounds = new Rect();
        String currentText = frame.texts[frame.textIndex];
        paint.getTextBounds(currentText, 0, currentText.length(), bounds);
		int childBehindWidth = (PopupEdge.LMLeftEdge.equals(frame.button.getEdge()) || PopupEdge.LMRightEdge.equals(frame.button.getEdge())) ? frame.button.getSize().second : frame.button.getSize().first;

		// Example: with travel 200 and a segment 80 px wide, the left edge moves Y from 60 to -80,
		// the right edge from 60 to 200, and other edges move X from 60 to -200, each over
		// pixelDuration × 200 ms.
		TranslateAnimation translateAnimation = null;
		if (PopupEdge.LMLeftEdge.equals(frame.button.getEdge())) {
			translateAnimation = new TranslateAnimation(0, 0, childBehindWidth/2 - bounds.width()/2, -bounds.width());
			translateAnimation.setDuration(frame.button.getPixelDuration()*childBehindWidth);
		} else if (PopupEdge.LMRightEdge.equals(frame.button.getEdge())) {
			translateAnimation = new TranslateAnimation(0, 0, childBehindWidth/2 - bounds.width()/2, childBehindWidth);
			translateAnimation.setDuration(frame.button.getPixelDuration()*childBehindWidth);
		} else {
			translateAnimation = new TranslateAnimation(childBehindWidth/2 - bounds.width()/2, - childBehindWidth, 0, 0);
			translateAnimation.setDuration(frame.button.getPixelDuration()*childBehindWidth);
		}
				
		// Puts a 2000 ms pause between the end of the entry scroll and the start of the exit
		// movement.
		translateAnimation.setStartOffset(2000);
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setAnimationListener(new TextRestartListener(frame, textView));

        String initialText = frame.button.getText();
        paint.getTextBounds(initialText, 0, initialText.length(), bounds);
        // Same test as in animateText: if the whole text now fits within the travel less 6 px, the
        // full text is shown still and the loop stops here.
        if (bounds.width() > childBehindWidth - 6) {
        	
        	String text = frame.button.getText();
            paint.getTextBounds(text, 0, text.length(), bounds);
        	
        	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(frame.button.getSize().first, frame.button.getSize().second);
            frame.applyEdgePadding(lp);
            textView.setText(frame.texts[frame.textIndex].trim());
            textView.startAnimation(translateAnimation);
            
            
        } else {
            textView.setText(frame.button.getText());
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
