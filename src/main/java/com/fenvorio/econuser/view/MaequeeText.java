/*
 * A TextView held to a single line whose overflowing text scrolls as a marquee; a repeat limit of
 * -1 makes the scrolling repeat without end.
 */
package com.fenvorio.econuser.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行，过长时滚动显示。
 */
public class MaequeeText extends TextView {

	public MaequeeText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	/**
	 * The marquee runs only in a focused view, so this one always reports focus.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
