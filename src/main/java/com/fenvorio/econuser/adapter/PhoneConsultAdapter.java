/*
 * Binds each PhoneConsultBean to a consultation row. A row shows the doctor, hospital and
 * department in its title, the appointment date and time, a relative creation time, a status text,
 * the patient name, an unread marker and the doctor's avatar. Child views are cached once per
 * inflated row in a ConsultHolder set as the tag. Status codes are turned into string resources.
 * The avatar goes through DrawableLoader with the full URL as the ImageView's tag, so
 * ConsultImageCallback can find the view through the package-visible listView.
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
import com.fenvorio.econuser.bean.PhoneConsultBean;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.List;

/**
 * 在线会诊适配器
 */
public class PhoneConsultAdapter extends BaseAdapter {

	/**
	 * The list is held by reference. getCount and getView read it directly, so changes to it
	 * appear only after notifyDataSetChanged.
	 */
	private List<PhoneConsultBean> consults;
	private Context context;
	PulldownListView listView;//加载图片需要
	
	public PhoneConsultAdapter(List<PhoneConsultBean> consults, Context context, PulldownListView listView) {
		super();
		this.consults = consults;
		this.context = context;
		this.listView = listView;
	}
	
	/**
	 * This replaces the list that rows are read from. The list view redraws only after
	 * notifyDataSetChanged is called.
	 */
	public void setConsults(List<PhoneConsultBean> consults) {
		this.consults = consults;
	}

	/**
	 * Returns the same list object the adapter reads, so changes made through it reach the rows
	 * after notifyDataSetChanged.
	 */
	public List<PhoneConsultBean> getConsults() {
		return consults;
	}

	@Override
	public int getCount() {
		return consults.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean, so callers can index getConsults with it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultHolder holder;
		if(convertView == null){
			holder = new ConsultHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_service, null);
			ImageView icon = (ImageView)convertView.findViewById(R.id.unReadedMsgIcon);
			TextView title = (TextView) convertView.findViewById(R.id.serviceTitle);
			TextView content = (TextView)convertView.findViewById(R.id.serviceContent);
			TextView time = (TextView)convertView.findViewById(R.id.serviceTime);
			TextView result = (TextView)convertView.findViewById(R.id.serviceResult);
			holder.unreadIcon = icon;
			holder.title = title;
			holder.content = content;
			holder.time = time;
			holder.result = result;
			holder.patient = (TextView)convertView.findViewById(R.id.serviceObject);
			holder.icon = (ImageView)convertView.findViewById(R.id.serviceIcon);
			convertView.setTag(holder);
		}else{
			holder = (ConsultHolder)convertView.getTag();
		}
		
		PhoneConsultBean bean = consults.get(position);
		String newFlag = bean.getNewFlag();
		// status is reassigned from a code to display text. For "3" the row shows the refusedStr
		// text, and for "9" it shows 9 unchanged; a null status leaves the result view empty.
		String status = bean.getStatus();
		// Status codes 0 to 5 map to display strings, and 4 and 5 share the same text. Any other
		// value is shown as its raw string.
		if("0".equals(status)){
			status = context.getString(R.string.noPayStr);
		}else if("1".equals(status)){
			status = context.getString(R.string.submitStr);
		}else if("2".equals(status)){
			status = context.getString(R.string.callagreedStr);
		}else if("3".equals(status)){
			status = context.getString(R.string.refusedStr);
		}else if("4".equals(status)){
			status = context.getString(R.string.orderConfirmationStr);
		}else if("5".equals(status)){
			status = context.getString(R.string.orderConfirmationStr);
		}
		
		//设置头像
		String avatarUrl = bean.getDoctorImg();
		// The icon is tagged with the full URL so that ConsultImageCallback can find this view
		// later. A non-null result is shown at once; a null result leaves the image for the
		// callback to set.
		if(!TextUtils.isEmpty(avatarUrl)){
			// The bean holds a relative path, and the image host is put in front of it so the tag
			// and the request use the same full string.
			avatarUrl = "http://img.clinic.example" + avatarUrl;
			holder.icon.setTag(avatarUrl);
			// The doctor id and the "doctor/" string go to the loader with a new callback bound to
			// this adapter.
			Drawable image = DrawableLoader.getInstance().loadDrawable(avatarUrl, "doctor/", bean.getDoctorId(),new ConsultImageCallback(this));
			if(image != null){
				holder.icon.setImageDrawable(image);
			}
		}else{
			holder.icon.setImageResource(R.drawable.doctor_default);
		}
		
		// Name and hospital are separated by two spaces, while hospital and department are joined
		// directly, so doctor A at hospital H in department D reads "A  HD".
		holder.title.setText(bean.getDoctorName()+"  " + bean.getHospitalName() + bean.getDeptName());
		// Combines the orderPlusTimeStr label, the formatted appointment date, a space and the
		// time slot.
		holder.content.setText(context.getString(R.string.orderPlusTimeStr)+DateUtil.formatDate(bean.getYtdTime())+" "+bean.getTmTime());
		String time = DateUtil.formatRelativeDate(bean.getCreateTime());
		holder.time.setText(time);
		holder.result.setText(status);
		holder.patient.setText(bean.getPatientName());
		// Only the exact string "true" shows the unread marker. INVISIBLE keeps the marker's
		// space, so the row layout does not shift.
		if("true".equals(newFlag)){
			holder.unreadIcon.setVisibility(View.VISIBLE);
		}else{
			holder.unreadIcon.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * Caches the row's child views so that findViewById runs only when a row is inflated.
	 */
	class ConsultHolder{
		public ImageView unreadIcon;
		public TextView title;
		public TextView content;
		public TextView time;
		public TextView result;
		public TextView patient;
		public ImageView icon;
	}

}
