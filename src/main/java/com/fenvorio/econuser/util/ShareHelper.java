/*
 * Fills the Umeng share service, looked up under a fixed descriptor, with the text, title, image
 * and target link, then opens its share panel over the given activity; all four values are set
 * before openShare shows the panel.
 */
package com.fenvorio.econuser.util;

import android.app.Activity;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 友盟分享：打开分享面板。
 */
public class ShareHelper {

	/**
	 * @param content 分享内容
	 * @param title 标题
	 * @param imgUrl 图片地址
	 * @param url 链接地址
	 */
	public static void share(Activity activity, String content, String title, String imgUrl, String url) {
		UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
		service.setShareContent(content);
		service.setShareTitle(title);
		service.setShareImage(imgUrl);
		service.setTargetUrl(url);
		service.openShare(activity, false);
	}
}
