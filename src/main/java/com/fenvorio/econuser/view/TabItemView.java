/*
 * One cell of a bottom bar: an icon above a label, centred in a FrameLayout, with a small red dot
 * laid over the top that showBadge and hideBadge show or hide. The constructor sets LinearLayout
 * weight params on itself, so the view is meant to be added to a horizontal LinearLayout. Icon and
 * text colour can be changed later, e.g. to mark the selected tab.
 */
package com.fenvorio.econuser.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航栏的一项：图标、文字和未读红点。
 */
public class TabItemView extends FrameLayout {

	private ImageView iconView;
	private TextView textView;
	private View badgeView;

	public TabItemView(Context context, int iconRes, int textRes, int textColor) {
		super(context);
		float density = getResources().getDisplayMetrics().density;
		// Tabs share the bottom bar equally.
		setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER);
		iconView = new ImageView(context);
		iconView.setImageResource(iconRes);
		textView = new TextView(context);
		textView.setText(textRes);
		textView.setTextColor(textColor);
		content.addView(iconView);
		content.addView(textView);
		// Added before the badge, so the badge draws over it.
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		GradientDrawable dot = new GradientDrawable();
		dot.setShape(GradientDrawable.OVAL);
		dot.setColor(Color.RED);
		badgeView = new View(context);
		badgeView.setBackgroundDrawable(dot);
		badgeView.setVisibility(View.GONE);
		// Sizes are in dp turned into pixels: at density 2 the dot is 16 px, shifted 28 px right
		// of centre and 8 px down from the top.
		int size = (int) (8 * density);
		LayoutParams badgeParams = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		badgeParams.leftMargin = (int) (14 * density);
		badgeParams.topMargin = (int) (4 * density);
		addView(badgeView, badgeParams);
	}

	public void setImageResource(int resId) {
		iconView.setImageResource(resId);
	}

	public void setImageTextColor(int color) {
		textView.setTextColor(color);
	}

	public void showBadge() {
		badgeView.setVisibility(View.VISIBLE);
	}

	public void hideBadge() {
		badgeView.setVisibility(View.GONE);
	}
}
