/*
 * Starts the reward dialog's drop-in animations once the dialog is shown. The left image and the
 * star use animations passed in by DialogFactory, which carry listeners; the other four get new
 * slides whose durations stagger their landing.
 */
package com.fenvorio.econuser.util;

import android.content.DialogInterface;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class DialogShowListener implements DialogInterface.OnShowListener {
	private final ImageView moneyLeft;
	private final TranslateAnimation leftAnimation;
	private final ImageView redFrag;
	private final ImageView greenFrag;
	private final ImageView ribbon;
	private final ImageView rightImage;
	private final ImageView star;
	private final TranslateAnimation starAnimation;

	DialogShowListener(ImageView moneyLeft, TranslateAnimation leftAnimation, ImageView moneyRedFrag, ImageView moneyGreenFrag, ImageView moneyRibbon, ImageView moneyRight, ImageView moneyStar, TranslateAnimation starAnimation) {
		this.moneyLeft = moneyLeft;
		this.leftAnimation = leftAnimation;
		this.redFrag = moneyRedFrag;
		this.greenFrag = moneyGreenFrag;
		this.ribbon = moneyRibbon;
		this.rightImage = moneyRight;
		this.star = moneyStar;
		this.starAnimation = starAnimation;
	}

	@Override
	public void onShow(DialogInterface arg0) {
		//start animation
		this.moneyLeft.startAnimation(this.leftAnimation);
		//start other animation
		this.redFrag.startAnimation(AnimationFactory.createSlideAnimation(1500));
		this.greenFrag.startAnimation(AnimationFactory.createSlideAnimation(2500));
		this.ribbon.startAnimation(AnimationFactory.createSlideAnimation(1000));
		this.rightImage.startAnimation(AnimationFactory.createSlideAnimation(1000));
		this.star.startAnimation(this.starAnimation);
	}
}
