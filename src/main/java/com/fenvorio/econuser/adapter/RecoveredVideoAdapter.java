/*
 * Adapter for rehabilitation-education video rows with title, content, play count and a thumbnail.
 * The thumbnail path is prefixed with the image host, set as the ImageView tag and passed to
 * DrawableLoader with the "classroom/" folder and the video id. A VideoImageCallback holds this
 * adapter and finds the row by that tag in the PulldownListView when a load finishes.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.RecoveredVideoBean;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.List;

/**
 * 恢复科教适配器
 */
public class RecoveredVideoAdapter extends BaseAdapter {

	/**
	 * Package-private so VideoImageCallback can search it for the view tagged with a loaded URL.
	 */
	PulldownListView listView;
	private List<RecoveredVideoBean> videos;
	private Context context;
	
	public RecoveredVideoAdapter(List<RecoveredVideoBean> videos, Context context,PulldownListView listView) {
		super();
		this.listView = listView;
		this.videos = videos;
		this.context = context;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike some adapters in this package, this returns the bean itself.
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoHolder holder;
		if(convertView == null){
			holder = new VideoHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_recoveredvideo, null);
			TextView tile = (TextView)convertView.findViewById(R.id.newsTitle);
			TextView content = (TextView)convertView.findViewById(R.id.newsContent);
			TextView playCountTv = (TextView)convertView.findViewById(R.id.viewNum);
			ImageView icon = (ImageView)convertView.findViewById(R.id.newsIcon);
			holder.icon = icon;
			holder.title = tile;
			holder.content = content;
			holder.playCount = playCountTv;
			convertView.setTag(holder);
		}else{
			holder = (VideoHolder)convertView.getTag();
		}
		
		RecoveredVideoBean bean = videos.get(position);
		holder.title.setText(bean.getTitle());
		holder.content.setText(bean.getContent());
		String playCount = bean.getPlayNum();
		// A null or empty play count is shown as "0次" rather than "null次" or "次".
		if(TextUtils.isEmpty(playCount)){
			playCount = "0";
		}
		holder.playCount.setText(playCount+"次");
		
		String avatarUrl = bean.getListUrl();
		// The video id is passed as the third argument to loadDrawable.
		String videoUrl = bean.getId();
		if(!TextUtils.isEmpty(avatarUrl)){
			avatarUrl = "http://img.clinic.example" + avatarUrl;
			// Set before loading so a late callback reaches only the view still showing this URL.
			holder.icon.setTag(avatarUrl);
			Drawable image = DrawableLoader.getInstance().loadDrawable(avatarUrl, "classroom/", videoUrl,new VideoImageCallback(this));
			if(image != null){
				holder.icon.setImageDrawable(image);
			}else{
				// Shown while the image is not yet available; VideoImageCallback replaces it on a
				// successful load.
				holder.icon.setImageResource(R.drawable.default_information);
			}
		}else{
			holder.icon.setImageResource(R.drawable.default_information);
		}

		return convertView;
	}
	
	class VideoHolder{
		public ImageView icon;
		public TextView title;
		public TextView content;
		public TextView playCount;
	}

}
