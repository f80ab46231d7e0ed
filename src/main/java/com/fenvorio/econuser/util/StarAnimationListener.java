/*
 * Starts a second animation on the same ImageView once the one it listens to ends, so the fade
 * from AnimationFactory.createFadeAnimation(500) follows the star's fall; attach it to the fall
 * animation.
 */
package com.fenvorio.econuser.util;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 星星落下后闪烁（淡入）。
 */
class StarAnimationListener implements Animation.AnimationListener {
	private final ImageView image;

	StarAnimationListener(ImageView image) {
		this.image = image;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		image.startAnimation(AnimationFactory.createFadeAnimation(500));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
