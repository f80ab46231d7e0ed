/*
 * Closes the conversation gallery activity when any page is tapped; the tapped position is not
 * used.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.view.gallery.GalleryViewPager;

class GalleryTapFinishListener implements GalleryViewPager.OnItemClickListener {

	final EconConversationGalleryActivity activity;

	GalleryTapFinishListener(EconConversationGalleryActivity econConversationGalleryActivity) {
		this.activity=econConversationGalleryActivity;
	}

	@Override
	public void onItemClicked(View v, int position) {
		activity.finish();
	}

}
