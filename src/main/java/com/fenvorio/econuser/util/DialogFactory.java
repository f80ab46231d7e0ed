/*
 * Builds the app's dialogs: centered and bottom-anchored wrappers around a caller's view, a
 * progress box that cannot be cancelled, and a reward dialog with animated images. Each dialog
 * takes its theme at construction and then gets its gravity, size and window animation set on its
 * Window after setContentView. The reward dialog hands its animations to a DialogShowListener so
 * they begin when the window is shown, and its close icon dismisses it through a
 * DismissClickListener.
 */
package com.fenvorio.econuser.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;

public class DialogFactory {

	/**
	 * create a centered dialog
	 * @param context
	 * @param contentView
	 * @param animatonID	window animation style
	 * @return	centered dialog
	 */
	public static Dialog createCenteredDialog(Context context, View contentView, int animatonID) {
		// animatonID must be a style resource id, since setWindowAnimations takes a style.
		Dialog dialog = new Dialog(context, R.style.econDialog);  //set style
		dialog.setContentView(contentView);
		//set window style
        final Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(animatonID);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
	
	/**
	 * show a dialog at the bottom of the screen
	 * @param context
	 * @param contentView
	 * @return	bottom dialog
	 */
	public static Dialog createBottomDialog(Context context, View contentView) {
		//create dialog
		Dialog dialog = new Dialog(context, R.style.econDialog);  //set style
		dialog.setContentView(contentView);
		//set window style
        final Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// The window spans the full width, sits at the bottom, and slides in and out with
		// slideUpDownStyle.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.slideUpDownStyle);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
	
	public static Dialog createProgressDialog(Context context) {
		Dialog progressDialog = new Dialog(context, R.style.econLittleProgressBar);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_prograss, null);
		progressDialog.setContentView(view);
		// Neither an outside touch nor the back key can close it, so the caller must dismiss it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		//set center
		Window window = progressDialog.getWindow();  
	    window.setGravity(Gravity.CENTER);
	    
	    // The window size is in raw pixels and depends on density: 3.0 or more gets 600x200, and
	    // anything lower, such as 2.0, gets 400x120.
	    float density = context.getResources().getDisplayMetrics().density;
	    if(density >= 3.0) {
	    	window.setLayout(600, 200);  
	    } else {
	    	window.setLayout(400, 120);  
	    }
		return progressDialog;
	}

	public static Dialog createRewardDialog(Context context, String contentText, String rewardText, String totalText) {
		Dialog rewardDialog = new Dialog(context, R.style.econDialog);  //set style
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_ttb, null);
		rewardDialog.setContentView(view);
		//set window style
		Window window = rewardDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// Outside taps are ignored, but back still cancels because setCancelable is true; the
		// close icon also dismisses it.
		rewardDialog.setCanceledOnTouchOutside(false);
		rewardDialog.setCancelable(true);

		ImageView closeImg = (ImageView) view.findViewById(R.id.close);
		closeImg.setOnClickListener(new DismissClickListener(rewardDialog)); //close listener
		
		TextView contentDesc = (TextView) view.findViewById(R.id.contentDesc);
		contentDesc.setText(contentText);
		
		//getTTBSize, totalDesc
		TextView getTTBSize = (TextView) view.findViewById(R.id.getTTBSize);
		getTTBSize.setText(rewardText);
		
		TextView totalDesc = (TextView) view.findViewById(R.id.totalDesc);
		// totalText is wrapped in a fixed Chinese sentence that reports the accumulated total.
		totalDesc.setText("您已累计" + totalText + "个嗵嗵币");
		
		//animation
		final ImageView moneyRibbon = (ImageView) view.findViewById(R.id.moneyRibbon);
		final ImageView moneyLeft = (ImageView) view.findViewById(R.id.moneyLeft);
		final ImageView moneyRight = (ImageView) view.findViewById(R.id.moneyRight);
		final ImageView moneyRedFrag = (ImageView) view.findViewById(R.id.moneyRedFrag);
		final ImageView moneyGreenFrag = (ImageView) view.findViewById(R.id.moneyGreenFrag);
		final ImageView moneyStar = (ImageView) view.findViewById(R.id.moneyStar);
		
		// The left and star animations are built here so they can carry their own listeners; the
		// other four slides are created in DialogShowListener when the dialog is shown.
		TranslateAnimation leftAnimation = AnimationFactory.createSlideAnimation(1000);
		leftAnimation.setAnimationListener(new LeftAnimationListener(moneyLeft));
		TranslateAnimation starAnimation = AnimationFactory.createSlideAnimation(800);
		starAnimation.setAnimationListener(new StarAnimationListener(moneyStar));

		// Starting the animations on show rather than at creation lets them play as the window
		// appears.
		rewardDialog.setOnShowListener(new DialogShowListener(moneyLeft, leftAnimation, moneyRedFrag, moneyGreenFrag, moneyRibbon, moneyRight, moneyStar, starAnimation));
		return rewardDialog;
	}

}
