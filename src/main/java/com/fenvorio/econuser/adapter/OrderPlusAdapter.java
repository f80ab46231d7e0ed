/*
 * Lists OrderPlusBean orders as rows: doctor photo, doctor with hospital and department, slot date
 * and session, request time, status text, patient and an unread marker. The photo comes from
 * DrawableLoader, which either returns it at once or is handed an OrderPlusImageCallback holding
 * this adapter.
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
import com.fenvorio.econuser.bean.OrderPlusBean;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.List;

public class OrderPlusAdapter extends BaseAdapter {
	private Context context;
	private List<OrderPlusBean> orders;
	PulldownListView listView;

	public OrderPlusAdapter(List<OrderPlusBean> orders,
			Context context, PulldownListView listView) {
		super();
		this.orders = orders;
		this.context = context;
		this.listView = listView;
	}

	/**
	 * Replaces the list reference only; callers must call notifyDataSetChanged afterwards.
	 */
	public void setOrders(List<OrderPlusBean> orders) {
		this.orders = orders;
	}

	public List<OrderPlusBean> getOrders() {
		return orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderPlusViewHolder holder;
		if (convertView == null) {
			holder = new OrderPlusViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.list_item_service, null);
			ImageView unreadIcon = (ImageView) convertView
					.findViewById(R.id.unReadedMsgIcon);
			TextView titleText = (TextView) convertView
					.findViewById(R.id.serviceTitle);
			TextView contentText = (TextView) convertView
					.findViewById(R.id.serviceContent);
			TextView timeText = (TextView) convertView
					.findViewById(R.id.serviceTime);
			TextView resultText = (TextView) convertView
					.findViewById(R.id.serviceResult);
			holder.unreadIcon = unreadIcon;
			holder.titleText = titleText;
			holder.contentText = contentText;
			holder.timeText = timeText;
			holder.resultText = resultText;
			holder.objectText = (TextView) convertView
					.findViewById(R.id.serviceObject);
			holder.serviceIcon = (ImageView) convertView
					.findViewById(R.id.serviceIcon);
			convertView.setTag(holder);
		} else {
			holder = (OrderPlusViewHolder) convertView.getTag();
		}
		OrderPlusBean bean = orders.get(position);
		String newFlag = bean.getNewFlag();
		String status = bean.getStatus();

		// Maps status codes "0" to "5" to string resources; any other value is shown unchanged.
		if ("0".equals(status)) {// 0:未交费
			status = context.getString(R.string.noPayStr);
		} else if ("1".equals(status)) {// 1:待回复
			status = context.getString(R.string.submitStr);
		} else if ("2".equals(status)) {// 2:已同意
			status = context.getString(R.string.callagreedStr);
		} else if ("3".equals(status)) {// 3:被拒绝
			status = context.getString(R.string.refusedStr);
		} else if ("4".equals(status)) {// 4:已预约
			status = context.getString(R.string.orderConfirmationStr);
		} else if ("5".equals(status)) {// 5:已评价
			status = context.getString(R.string.evaluatedStr);
		}

		// 头像
		String doctorImg = bean.getDoctorImg();
		// When the loader returns null the icon is not touched here, so a recycled row keeps the
		// image it last showed.
		if (!TextUtils.isEmpty(doctorImg)) {
			// The bean holds a path, which is appended to the fixed image host to form the URL.
			doctorImg = "http://img.clinic.example" + doctorImg;
			holder.serviceIcon.setTag(doctorImg);
			// The loader gets the URL, a "doctor/" prefix and the doctor id, plus a callback tied
			// to this adapter for a result that is not ready yet.
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(
					doctorImg, "doctor/",
					bean.getDoctorId(), new OrderPlusImageCallback(
							OrderPlusAdapter.this));
			// A non-null result is shown at once; otherwise setting the image is left to
			// OrderPlusImageCallback.
			if (drawable != null) {
				holder.serviceIcon.setImageDrawable(drawable);
			}
		} else {
			// Rows without a photo path get the default doctor image, replacing any photo left by
			// a recycled row.
			holder.serviceIcon.setImageResource(R.drawable.doctor_default);
		}
		// Name and hospital are separated by two spaces; hospital and department are joined with
		// no separator.
		holder.titleText.setText(bean.getDoctorName()
				+ "  " + bean.getHospitalName() + bean.getDeptName());

		// The content line is the orderPlusTime label, the formatted slot date, a space and the
		// session text.
		holder.contentText.setText(context
				.getString(R.string.orderPlusTimeStr)
				+ DateUtil.formatDate(bean.getPlusTime())
				+ " " + bean.getPlusRealTime());

		String receivedTime = DateUtil.formatRelativeDate(bean.getPlusPreTime());
		
		holder.timeText.setText(receivedTime);
		holder.resultText.setText(status);
		holder.objectText.setText(bean.getPatientName());

		// newFlag is a string, and only the exact text "true" shows the marker; INVISIBLE keeps
		// the row layout the same size.
		if ("true".equals(newFlag)) {
			holder.unreadIcon.setVisibility(View.VISIBLE);
		} else {
			holder.unreadIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class OrderPlusViewHolder {
		// 未读消息标识
		public ImageView unreadIcon;
		// 服务人头像
		public ImageView serviceIcon;
		// 服务标题
		public TextView titleText;
		// 服务内容
		public TextView contentText;
		// 服务时间
		public TextView timeText;
		// 服务结果
		public TextView resultText;
		// 服务人
		public TextView objectText;
	}
}
