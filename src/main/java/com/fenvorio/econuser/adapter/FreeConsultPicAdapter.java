/*
 * Fills a GridView, like a photo wall, with the pictures chosen in FreeConsultActivity. Each cell
 * shows a thumbnail from DrawableLoader, built from a fixed URL prefix and the bean's small image
 * path, or a default drawable. When the bean allows it, the cell also shows a delete icon.
 * FreeConsultPicCallback places late loads by matching the cell's URL tag in gridView.
 * FreeConsultPicDeleteListener sends delete clicks to the activity's deletePic. The activity and
 * gridView fields are package-visible for these helpers.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.FreeConsultActivity;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 免费问诊中选择的图片对应的Adapter
 * 用来实现类似“相片墙”的布局
 */
public class FreeConsultPicAdapter extends BaseAdapter {
	/**
	 * picList图片列表
	 * activity免费问诊请求活动
	 * gridView列表
	 */
	private List<HealthFileDCPicBean> picList;
	FreeConsultActivity activity;
	GridView gridView;
	
	/**
	 * 初始化
	 * @param picList 随访记录图片的列表
	 * @param activity 免费问诊请求活动
	 * @param gridView 列表
	 */
	public FreeConsultPicAdapter(List<HealthFileDCPicBean> picList, FreeConsultActivity activity,GridView gridView) {
		this.picList = picList;
		this.activity = activity;
		this.gridView = gridView;
	}
	
	@Override
	public int getCount() {
		return picList.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the position instead of the bean.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FreeConsultPicViewHolder holder;
		// Cells are inflated only when no recycled view is passed in; reused cells take their
		// holder from the tag.
		if(convertView == null) {
			holder = new FreeConsultPicViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.girdview_item_healthfile_dc_pic, null);
			holder.picView = (ImageView) convertView.findViewById(R.id.dcPic);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.deleteImg);
			convertView.setTag(holder);
		} else {
			holder = (FreeConsultPicViewHolder)convertView.getTag();
		}
		HealthFileDCPicBean dcPic = picList.get(position);
		String smallImage = dcPic.getSmallImage();
		if(!TextUtils.isEmpty(smallImage)) {
			/**
			 * 平台图片路径
			 */
			String piholdurl = "http://images.example";
			String url = piholdurl + smallImage;
			// The URL tag is the key the callback searches for, so a cell rebound to another
			// picture no longer receives the old result.
			holder.picView.setTag(url);
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(url,"dc/",dcPic.getId(),new FreeConsultPicCallback(this));
			// A non-null drawable is shown now; null leaves the default picture in place until the
			// callback supplies one.
			if(null != drawable) {
				holder.picView.setImageDrawable(drawable);
			} else {
				holder.picView.setImageResource(R.drawable.default_information);
			}
		} else {
			holder.picView.setImageResource(R.drawable.default_information);
		}
		//  是否可删除
		if(dcPic.isShowDelete()) {
			holder.deleteView.setVisibility(View.VISIBLE);
			// Each bind makes a new listener because the position it carries must match this
			// cell's current index.
			holder.deleteView.setOnClickListener(new FreeConsultPicDeleteListener(this,position));
		} else {
			holder.deleteView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class FreeConsultPicViewHolder {
		public ImageView picView;
		public ImageView deleteView;
	}

}
