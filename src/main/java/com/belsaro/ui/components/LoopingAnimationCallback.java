/*
 * Holds one AnimatedVectorDrawable and calls start on it from onAnimationEnd, ignoring the
 * drawable passed in. The loop only forms once this callback is registered on that same drawable.
 */
package com.belsaro.ui.components;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Restarts the animated drawable whenever its animation ends.
 */
public final class LoopingAnimationCallback extends Animatable2.AnimationCallback {
	@Override
	public void onAnimationEnd(Drawable drawable) {
		this.vectorDrawable.start();
	}
	
	public final AnimatedVectorDrawable vectorDrawable;
	
	public LoopingAnimationCallback(AnimatedVectorDrawable vectorDrawable) {
		super();
		this.vectorDrawable = vectorDrawable;
	}
}
