/*
 * Builds preset view animations: a drop from one parent height above into place, a swing about the
 * view's bottom center, and a fade-in. Each call returns a fresh instance, so callers such as the
 * reward dialog can attach their own listeners to it.
 */
package com.fenvorio.econuser.util;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {
	
	/**
	 * 平移滑动动画
	 * @param duration	动画时间
	 */
	public static TranslateAnimation createSlideAnimation(long duration) {
		// Y runs from -1 parent height to 0 while X stays put, so the view falls in from above.
		TranslateAnimation anim = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_PARENT, 0, 
				TranslateAnimation.RELATIVE_TO_PARENT, -1f, 
				TranslateAnimation.RELATIVE_TO_PARENT, 0);
		anim.setDuration(duration);
		anim.setInterpolator(new AccelerateDecelerateInterpolator()); //先加速后减速
		anim.setRepeatMode(Animation.RESTART);
		anim.setFillAfter(true);	//结束后保持最终位置
		return anim;
	}
	
	/**
	 * 左右摇摆动画
	 * @param duration	动画时间
	 */
	public static RotateAnimation createRotateAnimation(long duration) {
		RotateAnimation anim = new RotateAnimation(-10f, 10f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 1f);//以底部中点为旋转中心
		anim.setDuration(duration);
		// One REVERSE repeat swings from -10 to 10 degrees and then back, so a run takes twice the
		// duration.
		anim.setRepeatCount(1);
		anim.setRepeatMode(RotateAnimation.REVERSE);
		return anim;
	}
	
	/**
	 * 淡入动画
	 * @param duration	动画时间
	 */
	public static AlphaAnimation createFadeAnimation(long duration) {
		AlphaAnimation fadeAnim = new AlphaAnimation(0.2f, 1.0f);
		fadeAnim.setDuration(duration);
		// With the default RESTART mode the fade plays twice, jumping back to 0.2 alpha between
		// runs.
		fadeAnim.setRepeatCount(1);
		return fadeAnim;
	}
}
