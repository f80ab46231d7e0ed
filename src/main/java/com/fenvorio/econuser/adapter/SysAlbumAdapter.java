/*
 * Lists album folders from SysAlbumBean as rows with a cover thumbnail, folder name and picture
 * count in brackets. getView first asks DrawableLoader for a cached cover by the first picture's
 * path. On a miss it starts an AlbumThumbLoader thread, whose AlbumThumbHandler later finds the
 * view through listView by its path tag. The tag ties an async result to the row still showing
 * that folder, so it is set before loading starts.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.SysAlbumBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 相册分类的 Adapter
 */
public class SysAlbumAdapter extends BaseAdapter {

	private Context context;
	private List<SysAlbumBean> albums;
	/**
	 * Package-private so AlbumThumbHandler can search it for the tagged ImageView.
	 */
	ListView listView;

	public SysAlbumAdapter(List<SysAlbumBean> albums, Context context, ListView listView) {
		super();
		this.albums = albums;
		this.context = context;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumHolder holder = null;
		// Inflate and look up views only for a new row; recycled rows reuse the holder from their
		// tag.
		if (convertView == null) {
			holder = new AlbumHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_sysalbum, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.firstPic);
			holder.name = (TextView) convertView.findViewById(R.id.albumName);
			holder.count = (TextView) convertView.findViewById(R.id.albumCount);
			convertView.setTag(holder);
		} else {
			holder = (AlbumHolder) convertView.getTag();
		}

		SysAlbumBean bean = albums.get(position);
		String path = bean.getFirstPicPath();

		// 看是否缓存中是否有了
		Drawable cached = DrawableLoader.getInstance().getCachedDrawable(path);
		// The tag is set in both branches so a recycled row always carries its current path; a
		// cache hit shows the image at once.
		if (cached != null) {
			holder.icon.setTag(path);
			holder.icon.setImageDrawable(cached);
		} else {
			holder.icon.setTag(path);
			loadThumbnail(path);
		}

		holder.name.setText(bean.getDirName());
		// For an album count of 12 the text reads "(12)".
		holder.count.setText("(" + bean.getAlbumCount() + ")");

		return convertView;
	}

	@SuppressLint("HandlerLeak")
	private void loadThumbnail(String path) {

		// A null or empty path starts no thread. The handler is built here, on the thread calling
		// getView, so its message comes back to that thread.
		if (!TextUtils.isEmpty(path)) {
			Handler handler = new AlbumThumbHandler(this, path);

			Thread loader = new AlbumThumbLoader(this, path, handler);

			loader.start();
		}

	}

	/**
	 * 相册holder
	 */
	class AlbumHolder {
		// 相册第一张图片
		public ImageView icon;

		// 名称
		public TextView name;

		// 文件夹中的文件数量
		public TextView count;
	}
}
