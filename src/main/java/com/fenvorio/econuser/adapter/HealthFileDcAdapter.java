/*
 * Shows follow-up records in a ListView. Each row holds a formatted date, an optional type label,
 * a remark and up to four thumbnails. Each of the four image slots follows the same steps: it is
 * shown only if the record has that many pictures, reset to a default drawable with no tag, then
 * tagged with its URL and filled from DrawableLoader. One callback class per slot finds the view
 * in listView by that URL tag when a load finishes late. listView is package-visible so those
 * callbacks can read it.
 */
package com.fenvorio.econuser.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.HealthFileDCBean;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 
 * activity 随访记录 
 * listView 列表
 */
public class HealthFileDcAdapter extends BaseAdapter {

	private List<HealthFileDCBean> items;
	private Activity activity;
	/**
	 * Read by the HealthFileDcImage*Callback classes to find image views by URL tag.
	 */
	ListView listView;
	
	/**
	 * 数据初始化
	 */
	public HealthFileDcAdapter(List<HealthFileDCBean> items, Activity activity, ListView listView) {
		this.items = items;
		this.activity = activity;
		this.listView = listView;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the position, not the record.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HealthFileDcViewHolder holder;
		// One inflation per new row caches the three TextViews and four ImageViews in the holder.
		if(convertView == null) {
			holder = new HealthFileDcViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_healthfile_dc, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.diseaseCourseDate);
			holder.typeView = (TextView) convertView.findViewById(R.id.diseaseCourseType);
			holder.remarksView = (TextView) convertView.findViewById(R.id.diseaseCourseRemarks);			
			holder.imageOneView = (ImageView) convertView.findViewById(R.id.diseaseCourseImgOne);
			holder.imageTwoView = (ImageView) convertView.findViewById(R.id.diseaseCourseImgTwo);
			holder.imageThreeView = (ImageView) convertView.findViewById(R.id.diseaseCourseImgThr);
			holder.imageFourView = (ImageView) convertView.findViewById(R.id.diseaseCourseImgFour);
			convertView.setTag(holder);
		} else {
			holder = (HealthFileDcViewHolder) convertView.getTag();
		}

		HealthFileDCBean diseaseCourse = items.get(position);
		//设置随访时间
		holder.dateView.setText(DateUtil.formatDateLabel(diseaseCourse.getCourseDiseaseTime()));
		//设置随访记录详情
		holder.remarksView.setText(diseaseCourse.getRemark());
		//设置随访类型
		String courseDiseaseType = diseaseCourse.getCourseDiseaseType();
		//没有选择类型时
		if(TextUtils.isEmpty(courseDiseaseType)) {
			holder.typeView.setVisibility(View.INVISIBLE);
		} else {
			holder.typeView.setVisibility(View.VISIBLE);
			holder.typeView.setText(courseDiseaseType);
		}
		
		List<HealthFileDCPicBean> dcPicList = diseaseCourse.getDcPicList();
		// Slot one appears when the list has at least one picture; a null or empty list hides it
		// with GONE.
		if(dcPicList != null && dcPicList.size() > 0) {
			HealthFileDCPicBean dcPic = dcPicList.get(0);
			String smallImage = dcPic.getSmallImage();
			holder.imageOneView.setVisibility(View.VISIBLE);
			// The stale tag and image from a recycled row are cleared first, so an old load cannot
			// land here and an empty path leaves the default picture.
			holder.imageOneView.setTag(null);
			holder.imageOneView.setImageResource(R.drawable.default_information);
			if(!TextUtils.isEmpty(smallImage)) {
				String piholdurl = "http://images.example";
				String url = piholdurl + smallImage;
				// The URL tag must be set before loadDrawable, because the callback finds the view
				// through it.
				holder.imageOneView.setTag(url);
				Drawable drawable = DrawableLoader.getInstance().loadDrawable(url,"dc/",dcPicList.get(0).getId(),new HealthFileDcImageOneCallback(this));

				if(null != drawable) {
					holder.imageOneView.setImageDrawable(drawable);
				} else {
					holder.imageOneView.setImageResource(R.drawable.default_information);
				}
			}			
		} else {
			holder.imageOneView.setVisibility(View.GONE);
		}
		
		// Slot two needs at least two pictures; with two pictures, slots one and two show and
		// slots three and four are GONE.
		if(dcPicList != null && dcPicList.size() > 1) {
			HealthFileDCPicBean dcPic = dcPicList.get(1);
			String smallImage = dcPic.getSmallImage();
			holder.imageTwoView.setVisibility(View.VISIBLE);
			holder.imageTwoView.setTag(null);
			holder.imageTwoView.setImageResource(R.drawable.default_information);
			if(!TextUtils.isEmpty(smallImage)) {
				String piholdurl = "http://images.example";
				String url = piholdurl + smallImage;
				holder.imageTwoView.setTag(url);
				Drawable drawable = DrawableLoader.getInstance().loadDrawable(url,"dc/",dcPicList.get(1).getId(),new HealthFileDcImageTwoCallback(this));

				if(null != drawable) {
					holder.imageTwoView.setImageDrawable(drawable);
				} else {
					holder.imageTwoView.setImageResource(R.drawable.default_information);
				}
			}
		} else {
			holder.imageTwoView.setVisibility(View.GONE);
		}
		
		// Slot three needs at least three pictures.
		if(dcPicList != null && dcPicList.size() > 2) {
			HealthFileDCPicBean dcPic = dcPicList.get(2);
			String smallImage = dcPic.getSmallImage();
			holder.imageThreeView.setVisibility(View.VISIBLE);
			holder.imageThreeView.setTag(null);
			holder.imageThreeView.setImageResource(R.drawable.default_information);
			if(!TextUtils.isEmpty(smallImage)) {
				String piholdurl = "http://images.example";
				String url = piholdurl + smallImage;
				holder.imageThreeView.setTag(url);
				Drawable drawable = DrawableLoader.getInstance().loadDrawable(url,"dc/",dcPicList.get(2).getId(),new HealthFileDcImageThreeCallback(this));

				if(null != drawable) {
					holder.imageThreeView.setImageDrawable(drawable);
				} else {
					holder.imageThreeView.setImageResource(R.drawable.default_information);
				}
			}
		} else {
			holder.imageThreeView.setVisibility(View.GONE);
		}
		
		// Slot four needs at least four pictures; any pictures after the fourth are never shown in
		// the row.
		if(dcPicList != null && dcPicList.size() > 3) {
			HealthFileDCPicBean dcPic = dcPicList.get(3);

			String smallImage = dcPic.getSmallImage();
			holder.imageFourView.setVisibility(View.VISIBLE);
			holder.imageFourView.setTag(null);
			holder.imageFourView.setImageResource(R.drawable.default_information);
			if(!TextUtils.isEmpty(smallImage)) {
				String piholdurl = "http://images.example";
				String url = piholdurl + smallImage;
				holder.imageFourView.setTag(url);
				Drawable drawable = DrawableLoader.getInstance().loadDrawable(url,"dc/",dcPicList.get(3).getId(),new HealthFileDcImageFourCallback(this));
				if(drawable != null) {
					holder.imageFourView.setImageDrawable(drawable);
				} else {
					holder.imageFourView.setImageResource(R.drawable.default_information);
				}
			}			
		} else {
			holder.imageFourView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 随访记录条目的视图
	 *
	 */
	class HealthFileDcViewHolder {
		public TextView dateView;
		public TextView typeView;
		public TextView remarksView;
		public ImageView imageOneView;//图片
		public ImageView imageTwoView;//图片
		public ImageView imageThreeView;//图片
		public ImageView imageFourView;//图片
	}
}
