/*
 * Fills a GridView with picture cells for FreeClinict_Activity, each showing a thumbnail and an
 * optional delete icon. Thumbnails come from DrawableLoader using a fixed URL prefix plus the
 * bean's small image path, with a default drawable until one arrives. FreeClinicPicCallback later
 * finds the cell in gridView by its URL tag. Delete clicks reach the activity's deleteHealthPic
 * through FreeClinicPicDeleteListener. The activity and gridView fields are package-visible so
 * those classes can reach them.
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
import com.fenvorio.econuser.activity.FreeClinict_Activity;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

public class FreeClinicPicAdapter extends BaseAdapter {
	/**
	 * picList 图片列表
	 * activity 免费急诊界面
	 * gridView 列表
	 */
	private List<HealthFileDCPicBean> picList;
	FreeClinict_Activity activity;
	GridView gridView;
	
	/**
	 * 初始化数据
	 */
	public FreeClinicPicAdapter(List<HealthFileDCPicBean> picList, FreeClinict_Activity activity,GridView gridView) {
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
		// Returns the position, not the bean.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		FreeClinicPicViewHolder holder;
		
		// New cells are inflated once and keep their two ImageViews in a holder stored as the view
		// tag.
		if(convertView == null) {
			holder = new FreeClinicPicViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.girdview_item_healthfile_dc_pic, null);
			holder.picView = (ImageView) convertView.findViewById(R.id.dcPic);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.deleteImg);//图标
			convertView.setTag(holder);
		} else {
			holder = (FreeClinicPicViewHolder) convertView.getTag();
		}
		//获取图片图像
		HealthFileDCPicBean dcPic = picList.get(position);
		String smallImage = dcPic.getSmallImage();
		if (!TextUtils.isEmpty(smallImage)) {
			String piholdurl = "http://images.example";
			String url = piholdurl + smallImage;
			// Tagging by URL lets the callback find this cell; once the cell is rebound to another
			// URL, a late result for the old one matches nothing.
			holder.picView.setTag(url);
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(url,"dc/",dcPic.getId(),new FreeClinicPicCallback(this));
			if (drawable != null) {
				holder.picView.setImageDrawable(drawable);
			} else {
				holder.picView.setImageResource(R.drawable.default_information);
			}
		} else {
			// A recycled cell would otherwise keep its previous URL tag, and a late callback could
			// put an old picture into this empty cell.
			holder.picView.setTag(null);
			holder.picView.setImageResource(R.drawable.default_information);
		}
		//删除
		if(dcPic.isShowDelete()) {
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.deleteView.setOnClickListener(new FreeClinicPicDeleteListener(this, position));
		} else {
			holder.deleteView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class FreeClinicPicViewHolder {
		public ImageView picView;
		public ImageView deleteView;
	}

}
