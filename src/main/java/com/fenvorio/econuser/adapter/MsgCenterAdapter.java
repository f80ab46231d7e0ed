/*
 * Turns MsgCenterBean records into message center rows showing the content, creation date, a type
 * icon and an unread red point. Rows are recycled through a ViewHolder saved in the view tag, and
 * every bind sets the red point's visibility.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.MsgCenterBean;

import java.util.List;

/**
 * 消息中心界面列表适配器
 * 
 */
public class MsgCenterAdapter extends BaseAdapter {

	private List<MsgCenterBean> messages;
	private Context context;

	public MsgCenterAdapter(List<MsgCenterBean> messages, Context context) {
		this.messages = messages;
		this.context = context;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	/**
	 * Returns the position, not the MsgCenterBean, so the caller indexes its own list to get the
	 * message.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			ViewHolder holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_msg_center, null);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.msgContent);
			holder.msgTypeIcon = (ImageView) convertView
					.findViewById(R.id.msgTypeImg);
			holder.redPointIcon = (ImageView) convertView
					.findViewById(R.id.redPointImg);
			holder.createDateText = (TextView) convertView
					.findViewById(R.id.createDate);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		MsgCenterBean msgCenterBean = messages.get(position);

		holder.contentText.setText(msgCenterBean.getContent());

		String msgType = msgCenterBean.getMsgType();
		// Only "message" and "quession" choose an icon; for any other type, this call sets no
		// image.
		if ("message".equals(msgType)) {
			holder.msgTypeIcon.setImageResource(R.drawable.msg_recruit);
		} else if ("quession".equals(msgType)) {
			holder.msgTypeIcon.setImageResource(R.drawable.msg_requestion);
		}
		// The red point is hidden when the patient-read flag is true and shown otherwise.
		// INVISIBLE keeps its space, so the text does not shift between read and unread rows.
		if (msgCenterBean.isPatientreadEnable()) {
			holder.redPointIcon.setVisibility(View.INVISIBLE);
		} else {
			holder.redPointIcon.setVisibility(View.VISIBLE);
		}
		// The creation date is shown as given, with no formatting.
		holder.createDateText.setText(msgCenterBean.getCreateDate());
		return convertView;
	}

	class ViewHolder {
		public TextView contentText;
		public ImageView msgTypeIcon;
		public ImageView redPointIcon;
		public TextView createDateText;
	}

}
