/*
 * Binds MsgCenterMsgBean records to message list rows showing the title, hospital, a name from
 * getFamilyName, a relative creation time and an unread red point. Child views are looked up once
 * per inflated row and cached in a ViewHolder tag, and every bind hides the status text.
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
import com.fenvorio.econuser.bean.MsgCenterMsgBean;
import com.fenvorio.econuser.util.DateUtil;

import java.util.List;

/**
 * 消息列表 适配器
 * 
 */
public class MsgCenterMsgAdapter extends BaseAdapter {

    private Context context;
    private List<MsgCenterMsgBean> messages;

    public MsgCenterMsgAdapter(Context context, List<MsgCenterMsgBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    /**
     * Returns the MsgCenterMsgBean itself, so list click handlers can use getItemAtPosition
     * directly.
     */
    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's contentText view is stored as holder.contentText and receives the news
        // title below.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_msgcenter_msg, null);
            TextView titleText = (TextView) convertView
                    .findViewById(R.id.contentText);
            TextView statusText = (TextView) convertView
                    .findViewById(R.id.statusText);
            TextView hospitalName = (TextView) convertView
                    .findViewById(R.id.hospitalName);
            TextView doctorName = (TextView) convertView
                    .findViewById(R.id.doctorName);
            TextView createDate = (TextView) convertView
                    .findViewById(R.id.createDate);
            ImageView redPointView = (ImageView) convertView
                    .findViewById(R.id.redPointView);
            holder.contentText = titleText;
            holder.statusText = statusText;
            holder.hospitalName = hospitalName;
            holder.doctorName = doctorName;
            holder.createDate = createDate;
            holder.redPointView = redPointView;
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        MsgCenterMsgBean msgCenterMsgBean = messages.get(position);
        holder.contentText.setText(msgCenterMsgBean.getNewsTitile());
        holder.hospitalName.setText(msgCenterMsgBean.getHospitalName());
        // The doctorName view is filled from getFamilyName, not from a doctor name getter.
        holder.doctorName.setText(msgCenterMsgBean.getFamilyName());
        // DateUtil.formatRelativeDateTime turns the raw creation date into the text shown.
        holder.createDate.setText(DateUtil
                .formatRelativeDateTime(msgCenterMsgBean.getCreateDate()));
        // Read messages hide the red point with GONE, which frees its space; unread messages show
        // it.
        if (msgCenterMsgBean.getIsRead()) {
            holder.redPointView.setVisibility(View.GONE);
        } else {
            holder.redPointView.setVisibility(View.VISIBLE);
        }
        // The status text is hidden on every bind whatever the message holds, so recycled rows
        // never show it either.
        holder.statusText.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * The private fields are still readable from getView because this holder is an inner class of
     * the adapter.
     */
    class ViewHolder {
        private TextView contentText;
        private TextView statusText;

        private TextView hospitalName;
        private TextView doctorName;

        private TextView createDate;

        private ImageView redPointView;
    }
}
