/*
 * Opens the gallery for a tapped chat image. It collects every type-1 message in the adapter's
 * message list as an id and big-image URL pair. It then finds the tapped image's position by
 * matching its big-image URL, and starts the gallery activity with a GalleryBean carrying both the
 * list and the index.
 */
package com.fenvorio.econuser.adapter;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.activity.EconConversationGalleryActivity;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationBean;
import com.fenvorio.econuser.bean.GalleryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话图片点击事件。点击图片后，进入图片浏览模式，浏览当前会话中所有的图片。
 */
class ConversationImageClickListener implements View.OnClickListener {

	final ConversationAdapter adapter;
	private final EconConversationBean conversation;

	ConversationImageClickListener(ConversationAdapter adapter, EconConversationBean bean) {
		this.adapter = adapter;
		conversation = bean;
	}

	@Override
	public void onClick(View v) {
		GalleryBean gallery = new GalleryBean();
		List<BaseBean> imageList = new ArrayList<BaseBean>();
		String url = conversation.getBigImage();
		// Stays 0 when there are no messages or no entry matches the tapped URL, so the gallery
		// then opens at the first image.
		int index = 0;

		// 遍历当前会话，把所有的图片加入浏览列表
		if (adapter.messages != null && adapter.messages.size() > 0) {
			BaseBean baseBean;
			for (EconConversationBean bean : adapter.messages) {
				// Only image messages (type 1) enter the list, so positions count images alone.
				// For example, in [text, image A, text, image B], tapping B gives index 1.
				if (bean.getMsgType() == 1) {
					baseBean = new BaseBean();
					baseBean.setId(bean.getId());
					baseBean.setContent(bean.getBigImage());

					imageList.add(baseBean);
				}
			}

			// 查询当前点击的图片在图片列表中的位置
			if (imageList.size() > 0) {
				for (int i = 0, n = imageList.size(); i < n; i++) {
					// If two images share a URL, the first match wins.
					if (url.equals(imageList.get(i).getContent())) {
						index = i;
						break;
					}
				}
			}
		}

		gallery.setImgList(imageList);
		gallery.setCurrentItemIndex(index);
		Intent intent = new Intent(adapter.activity, EconConversationGalleryActivity.class);
		intent.putExtra("galleryBean", gallery);
		adapter.activity.startActivity(intent);

	}
}
