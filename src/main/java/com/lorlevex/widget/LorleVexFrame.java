/*
 * Builds the visual body of a LorleVexButton: a child button underneath, then, depending on the
 * button's edge and type, either a text strip that cycles through comma-separated segments, two
 * flipping icons, or a single icon. init builds everything once, marks the SDK enabled, and sizes
 * and anchors the frame. The text loop is a chain: animateText scrolls a segment in,
 * TextScrollEndListener scrolls it out after a pause, and TextRestartListener calls animateText
 * for the next segment. Both listeners read texts, textIndex and button directly.
 */
package com.lorlevex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlevex.ActionState;
import com.lorlevex.SdkState;
import com.lorlevex.animation.FlipAnimation;
import com.lorlevex.animation.FlipListener;
import com.lorlevex.popup.PopupEdge;
import com.lorlevex.popup.PopupType;
import com.lorlevex.ui.ImageCache;
import com.lorlevex.view.RotatingTextView;

public class LorleVexFrame extends FrameLayout {
	
	
	private LorleVexButtonChild childButton;
	private Animation firstAnimation;
	private Animation secondAnimation;
	private ImageView firstImage;
	private ImageView secondImage;
	private FlipListener animationListener;
	private FrameLayout textLayout;
	/**
	 * Index of the segment on screen; starting at -1 makes the first animateText call show segment
	 * 0.
	 */
	int textIndex = -1;
	private Context context;
	LorleVexButton button;
	/**
	 * Button text split on commas, untrimmed, one entry per segment; empty for frames inflated
	 * from a layout.
	 */
	final String[] texts;

	public LorleVexFrame(Context context, LorleVexButton bt) {
		super(context);
		this.context = context;
		this.button=bt;
		texts=button.getText().split(",");
		init();
	}
	
	/**
	 * The AttributeSet constructors, for a frame inflated from a layout, have no button to show:
	 * the frame stays empty.
	 */
	public LorleVexFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		texts=new String[0];
		init();
	}
	
	public LorleVexFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		texts=new String[0];
		init();
	}
 	
	/**
	 * Flips from 0 to 90 degrees about the centre of the view's layout width and height, so
	 * fixed-size layout params must be set before this runs; the flip lasts 500 ms, accelerates,
	 * and holds its end state.
	 */
	private Animation  createFlipAnimation(ImageView view){
		final float centerX = view.getLayoutParams().width / 2.0f;
   		final float centerY = view.getLayoutParams().height / 2.0f;
   		FlipAnimation flipAnimation = new FlipAnimation(0, 90, centerX,centerY);
   		flipAnimation.setDuration(500);
		flipAnimation.setFillAfter(true);
		flipAnimation.setInterpolator(new AccelerateInterpolator());
		flipAnimation.setAnimationListener(animationListener);
		return flipAnimation;
	}
    
    private void init(){
	this.setPadding(0, 0, 0, 0);
	this.setBackgroundColor(Color.TRANSPARENT);
	if(button==null){
		return;
	}
	
	// Marks the SDK enabled, which LorleVexPopup.setAppKey requires before it starts InitTask.
	ActionState.setSdkState(SdkState.ENABLED);
	
	// Added first, so every view added later draws over it.
	if(childButton==null){
		childButton=new LorleVexButtonChild(context,button);
	}
	Pair<Integer, Integer> size_child=button.getChildSize();
	this.addView(childButton);
	
	FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(size_child.first, size_child.second);
	lp1.gravity = Gravity.CENTER;
	
	
	// Edge popups show scrolling text, the others show an image
	if(PopupEdge.LMTopEdge.equals(button.getEdge()) || PopupEdge.LMBottomEdge.equals(button.getEdge())
			|| PopupEdge.LMRightEdge.equals(button.getEdge()) || PopupEdge.LMLeftEdge.equals(button.getEdge())){
			
			RotatingTextView tv=new RotatingTextView(context,button,childButton);
			// This params object is shared by the text view and, through applyEdgePadding, by
			// textLayout, so textLayout must already exist.
			FrameLayout.LayoutParams  lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT);
	        textLayout = new FrameLayout(context);			
	        tv.setLayoutParams(lp2);
	        applyEdgePadding(lp2);	      	        
	        textLayout.addView(tv);
	        this.addView(textLayout);
	        
	        animateText(tv);

	}else{
		if(PopupType.ROTATING.equals(button.getType())){
			FrameLayout image_layout=new FrameLayout(context);		
			image_layout.setLayoutParams(lp1);
			
			ImageView image_first= new ImageView(context);
			ImageView image_second=new ImageView(context);
			firstImage=image_first;
			secondImage=image_second;
	        // Set before createFlipAnimation, which reads this size to find the flip centre.
	        FrameLayout.LayoutParams  childParams = new FrameLayout.LayoutParams(button.getChildSize().first,  button.getChildSize().second);		       
	        childParams.gravity=Gravity.CENTER;
	        image_first.setLayoutParams(childParams);
				        
	        image_second.setLayoutParams(childParams);
	        
			ImageCache.getInstance(context).loadIconAsync(button.getFirstIcon(), image_first);
			ImageCache.getInstance(context).loadIconAsync(button.getSecondIcon(), image_second);
	        
	        image_layout.addView(image_first);
	        image_layout.addView(image_second);
	        
	        
	        image_first.setVisibility(View.GONE);
	        image_second.setVisibility(View.GONE);
	        
	        firstAnimation=createFlipAnimation(firstImage);
	        secondAnimation=createFlipAnimation(secondImage);
	        // The listener needs both animations, so it is built after them and attached to each
	        // one afterwards.
	        animationListener = new FlipListener(image_first, image_second, firstAnimation, secondAnimation);
	        firstAnimation.setAnimationListener(animationListener);
	        secondAnimation.setAnimationListener(animationListener);        
	        image_first.startAnimation(firstAnimation);          		
			this.addView(image_layout);
		}else{
			
			ImageView imageView=new ImageView(context); 
			imageView.setLayoutParams(lp1);
			ImageCache.getInstance(context).loadIconAsync(button.getFirstIcon(), imageView);
			imageView.setVisibility(View.VISIBLE);
			this.addView(imageView);
		}		
		
	}
	// Anchor the frame on the corner opposite to the button's position
	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(button.getSize().first, button.getSize().second);
	// Example: "left_top" gives RIGHT|BOTTOM; any position not listed leaves the params' default
	// gravity.
	if(button.getPosition().equals("left_top")){
		lp.gravity = Gravity.RIGHT|Gravity.BOTTOM;
	}
	else if(button.getPosition().equals("right_top")){
		lp.gravity = Gravity.LEFT|Gravity.BOTTOM;
	}
	else if(button.getPosition().equals("left_bottom")){
		lp.gravity = Gravity.RIGHT|Gravity.TOP;
	}
	else if(button.getPosition().equals("right_bottom")){
		lp.gravity = Gravity.LEFT|Gravity.TOP;
	}
	this.setLayoutParams(lp);
     }
    
    /**
     * Centres the given params and assigns them to textLayout, which must not be null. The top
     * edge pads 3 px except -3 at the bottom, and the left edge pads 3 px except -3 at the left.
     * Bottom and right edges pad 3 on every side, and any other edge keeps the existing padding.
     */
    void applyEdgePadding(FrameLayout.LayoutParams lp) {      
    	lp.gravity=Gravity.CENTER; 
    	if(PopupEdge.LMTopEdge.equals(button.getEdge())) {
    		textLayout.setPadding(3,3,3,-3);	
    	}
    	else if(PopupEdge.LMBottomEdge.equals(button.getEdge())) {
    		textLayout.setPadding(3,3,3,3);	
    	}else if(PopupEdge.LMLeftEdge.equals(button.getEdge())){
    		textLayout.setPadding(-3,3,3,3);
    	}else if(PopupEdge.LMRightEdge.equals(button.getEdge())){
    		textLayout.setPadding(3,3,3,3);
    	}
    	textLayout.setLayoutParams(lp);
	}

	/**
	 * Moves to the next segment, wrapping to 0 after the last one, and scrolls it in; with "A,B,C"
	 * successive calls show A, B, C, A.
	 */
	void animateText(TextView textView) {
		textIndex++;
		if (textIndex >= texts.length)
			textIndex = 0;
				
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(button.getTextSize());
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		
		Rect bounds = new Rect();
        String currentText = texts[textIndex];
        paint.getTextBounds(currentText, 0, currentText.length(), bounds);

        // Left and right edges run the text along the button's height, so the travel length is
        // size.second there and size.first otherwise.
        int childBehindWidth = (PopupEdge.LMLeftEdge.equals(button.getEdge()) || PopupEdge.LMRightEdge.equals(button.getEdge())) ? button.getSize().second : button.getSize().first;

        // The end point puts the segment's middle at half the travel. Example: with travel 200 and
        // a segment 80 px wide, the left edge moves Y from 200 to 60, the right edge from -200 to
        // 60, and other edges move X from 200 to 60, each lasting pixelDuration × 200 ms.
        TranslateAnimation translateAnimation = null;
		if (PopupEdge.LMLeftEdge.equals(button.getEdge())) {
			translateAnimation = new TranslateAnimation(0, 0, childBehindWidth, childBehindWidth / 2 - bounds.width() / 2);
			translateAnimation.setDuration(button.getPixelDuration()*childBehindWidth);
		} else if (PopupEdge.LMRightEdge.equals(button.getEdge())) {
			translateAnimation = new TranslateAnimation(0, 0, -childBehindWidth, childBehindWidth / 2 - bounds.width() / 2);
			translateAnimation.setDuration(button.getPixelDuration()*childBehindWidth);
		} else {
			translateAnimation = new TranslateAnimation(childBehindWidth, childBehindWidth / 2 - bounds.width() / 2, 0, 0);
			translateAnimation.setDuration(button.getPixelDuration()*childBehindWidth);
		}
		
		
		
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setAnimationListener(new TextScrollEndListener(this, textView));

        // bounds now holds the whole unsplit text; the animation has already used the segment
        // width.
        String initialText = button.getText();
        paint.getTextBounds(initialText, 0, initialText.length(), bounds);
        // Scrolling happens only when the whole text is wider than the travel less 6 px, e.g. 250
        // > 194 for travel 200. Otherwise the full text is shown still, no listener runs, and the
        // loop ends.
        if (bounds.width() > childBehindWidth - 6) {

            String text = button.getText();
            paint.getTextBounds(text, 0, text.length(), bounds);

            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(button.getSize().first, button.getSize().second);
            applyEdgePadding(lp2);
            // Trimming happens only here, so "A, B" shows "B" with no leading space.
            textView.setText(texts[textIndex].trim());
            textView.startAnimation(translateAnimation);
        } else {
            textView.setText(button.getText());
        }
    }

}
