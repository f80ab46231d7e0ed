/*
 * Starts a second animation on the same ImageView once the one it listens to ends, so the rotation
 * from AnimationFactory.createRotateAnimation(300) follows the fall with no timer; attach it to
 * the fall animation.
 */
package com.fenvorio.econuser.util;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 左边的币落下后左右摇摆。
 */
class LeftAnimationListener implements Animation.AnimationListener {
	private final ImageView image;

	LeftAnimationListener(ImageView image) {
		this.image = image;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		image.startAnimation(AnimationFactory.createRotateAnimation(300));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
