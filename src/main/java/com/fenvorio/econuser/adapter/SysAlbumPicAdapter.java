/*
 * Shows the pictures of one album as a grid of thumbnails, each with a checked or unchecked marker
 * taken from SysAlbumPicBean.isCheckd(). Thumbnails come from the DrawableLoader cache keyed by
 * picture path. Failing that, a PicThumbLoader thread loads them, and its PicThumbHandler finds
 * the cell through gridView by the path tag. The adapter only reads the checked flag and never
 * changes it.
 */
package com.fenvorio.econuser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.SysAlbumPicBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 相册图片的Adapter
 */
public class SysAlbumPicAdapter extends BaseAdapter {

	private Context context;

	private List<SysAlbumPicBean> pics;

	/**
	 * Package-private so PicThumbHandler can search it for the tagged ImageView.
	 */
	GridView gridView;

	public SysAlbumPicAdapter(List<SysAlbumPicBean> pics, Context context, GridView gridView) {
		super();
		this.pics = pics;
		this.context = context;
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the SysAlbumPicBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumPicHolder holder = null;
		// Views are looked up only when a cell is first inflated; reused cells get all three from
		// the holder.
		if (convertView == null) {
			holder = new AlbumPicHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.girdview_item_sysalbum_pic, null);
			holder.albumPic = (ImageView) convertView.findViewById(R.id.albumPic);
			holder.uncheckImg = (ImageView) convertView.findViewById(R.id.uncheckImg);
			holder.checkImg = (ImageView) convertView.findViewById(R.id.checkImg);
			convertView.setTag(holder);
		} else {
			holder = (AlbumPicHolder) convertView.getTag();
		}

		SysAlbumPicBean bean = pics.get(position);
		String path = bean.getPicPath();

		// 加载缓存图片
		// 看是否缓存中是否有了
		Drawable cached = DrawableLoader.getInstance().getCachedDrawable(path);
		// The tag is set in both branches so a recycled cell always names its current picture, and
		// thumbnails still loading for an old path find no view.
		if (cached != null) {
			holder.albumPic.setTag(path);
			holder.albumPic.setImageDrawable(cached);
		} else {
			holder.albumPic.setTag(path);
			loadThumbnail(path);
		}

		// 设置里面程序的值
		// 设置图片是否选中
		if (bean.isCheckd()) {
			holder.checkImg.setVisibility(View.VISIBLE);
			holder.uncheckImg.setVisibility(View.GONE);
		} else {
			holder.uncheckImg.setVisibility(View.VISIBLE);
			holder.checkImg.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * 加载缩略图
	 */
	@SuppressLint("HandlerLeak")
	private void loadThumbnail(String path) {

		// A null or empty path starts no thread. The handler is created here, on the thread
		// calling getView, so its message comes back to that thread.
		if (!TextUtils.isEmpty(path)) {
			Handler handler = new PicThumbHandler(this, path);
			Thread loader = new PicThumbLoader(this, path, handler);

			loader.start();
		}
	}

	/**
	 * 相册图片 的holder
	 */
	class AlbumPicHolder {
		// 相册的图片
		public ImageView albumPic;

		// 未选中的图片
		public ImageView uncheckImg;

		// 选中图片
		public ImageView checkImg;
	}

}
