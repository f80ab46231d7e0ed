/*
 * Contract shared by the parsers: turn response text into a BaseBean and handle an Intent.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;

public interface ResponseParser {
	/**
	 * 将String转成BaseBean，失败返回<code>null</code>
	 * @param content
	 * @return
	 */
	public BaseBean parse(String content);
	
	public void handleIntent(Intent intent);
}
