/*
 * Shows chat images in a swipeable pager. It reads a GalleryBean from the "galleryBean" extra,
 * turns each item's content into a full URL by prefixing a fixed host, and opens at the bean's
 * current index. A tap listener finishes the screen, and finish plays a zoom-out transition.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GalleryBean;
import com.fenvorio.econuser.view.gallery.GalleryPagerAdapter;
import com.fenvorio.econuser.view.gallery.GalleryViewPager;

import java.util.ArrayList;
import java.util.List;

public class EconConversationGalleryActivity extends Activity {

	private GalleryViewPager galleryPager;

	private GalleryPagerAdapter galleryAdapter;

	final List<String> imageUrls = new ArrayList<String>();

	private GalleryBean galleryBean = null;
	
	private int currentIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation_gallery);

		loadImageUrls();

		galleryPager = (GalleryViewPager) findViewById(R.id.viewGallery);
		galleryAdapter = new GalleryPagerAdapter(this, imageUrls);
		galleryPager.setAdapter(galleryAdapter);
		galleryPager.setOnItemClickListener(new GalleryTapFinishListener(this));
		galleryPager.setCurrentItem(currentIndex);
	}

	private void loadImageUrls() {

		// A missing extra leaves imageUrls empty and currentIndex at 0.
		galleryBean = (GalleryBean) getIntent().getSerializableExtra(
				"galleryBean");

		if(null == galleryBean){
			return;
		}
		
		// The index is read before the list check, so it is kept even when the image list is
		// empty.
		currentIndex = galleryBean.getCurrentItemIndex();		
		List<BaseBean> imgList = galleryBean.getImgList();

		if (null == imgList || imgList.size() <= 0) {
			return;
		}
		String tempUrl = "";
		for (BaseBean bean : imgList) {
			// 拼接图片地址
			tempUrl = "http://img.clinic.example" + bean.getContent();
			// The content is appended right after the host with no separator, in list order, so
			// each page index matches the bean's list index.
			imageUrls.add(tempUrl);
		}
	}

	@Override
	public void finish() {
		// The transition is overridden after super.finish so that the exit plays the zoom
		// animation.
		super.finish();
		// 退出时播放缩小动画
		overridePendingTransition(0, R.anim.zoom_exit_gallery);
	}
}
