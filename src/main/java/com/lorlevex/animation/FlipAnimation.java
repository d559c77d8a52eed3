/*
 * Rotates a view about the vertical axis from one angle to another around a fixed pivot.
 * initialize creates the Camera, and applyTransformation turns each frame's progress into an angle
 * and a matrix.
 */
package com.lorlevex.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {
	
	private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private Camera camera;

    public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // The angle is a linear blend, so going from -90 to 0 at progress 0.5 gives -45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        float centerX = pivotX;
        float centerY = pivotY;
        Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore stop each frame's rotation from adding up in the camera.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before the rotation and back afterwards makes the view
        // turn around (pivotX, pivotY) instead of its corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

}
