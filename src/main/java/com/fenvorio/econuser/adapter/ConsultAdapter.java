/*
 * Builds the rows of a service progress list from ConsultBean records, reusing recycled rows
 * through a ViewHolder kept in each row's tag. For each row, getView turns the status code into a
 * localized label and starts a doctor image load through DrawableLoader keyed by the image URL. It
 * then fills the title, description, time, patient name and unread marker. setConsults only swaps
 * the list reference and does not call notifyDataSetChanged, so the caller must ask the list to
 * redraw.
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
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.List;

/**
 * 服务进度列表适配器
 * 
 */
public class ConsultAdapter extends BaseAdapter {

    private List<ConsultBean> consults;
    private Context context;

    /**
     * Internal marker status. A consultation whose type is "1" is rewritten to this value, so it
     * skips every numbered branch and ends with an empty result label.
     */
    public static final String SPECIAL_STATUS = "100";

    PulldownListView pulldownListView;

    public ConsultAdapter(List<ConsultBean> consults, Context context,
            PulldownListView pulldownListView) {
        this.consults = consults;
        this.context = context;
        this.pulldownListView = pulldownListView;
    }

    /**
     * Replaces the backing list reference without notifying the list, so the old rows stay on
     * screen until the caller asks for a redraw.
     */
    public void setConsults(List<ConsultBean> consults) {
        this.consults = consults;
    }

    public List<ConsultBean> getConsults() {
        return consults;
    }

    @Override
    public int getCount() {
        return consults.size();
    }

    /**
     * Returns the position as an Integer, not the ConsultBean; a caller that needs the record uses
     * getConsults().get(position).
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
        // Only a freshly inflated row looks up its child views. A recycled convertView already
        // carries its ViewHolder in its tag, so later binds skip findViewById.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_service, null);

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
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ConsultBean consultBean = consults.get(position);
        String newFlag = consultBean.getNewFlag();
        String status = consultBean.getStatus();

        String consultType = consultBean.getConsultType();
        // Type "1" overrides whatever status the record carries. For example, type "1" with status
        // "4" still shows an empty result label instead of the answered text.
        if ("1".equals(consultType)) {
            status = SPECIAL_STATUS;
        }

        // Status codes "0" to "5" map to string resources. Any other code, such as "7", keeps its
        // value and is shown as the raw code.
        if ("0".equals(status)) {
            status = context.getString(R.string.noPayStr);
        } else if ("1".equals(status)) {
            status = context.getString(R.string.payedStr);
        } else if ("3".equals(status)) {
            status = context.getString(R.string.waitAnswerStr);
        } else if ("4".equals(status)) {
            status = context.getString(R.string.answerStr);
        } else if ("5".equals(status)) {
            status = context.getString(R.string.evaluatedStr);
        } else if ("2".equals(status)) {
            status = context.getString(R.string.freeConsultStr);
        } else if (SPECIAL_STATUS.equals(status)) {
            status = "";
        }

        String doctorImgUrl = consultBean.getDoctorImg();
        // The URL tag lets ConsultDoctorImageCallback find this view when the image arrives. The default
        // doctor picture covers both a missing path and a pending load.
        if (!TextUtils.isEmpty(doctorImgUrl)) {
            String picUrl = "http://img.healthapp.example" + doctorImgUrl;

            holder.serviceIcon.setTag(picUrl);

            Drawable drawable = DrawableLoader.getInstance().loadDrawable(
                    picUrl, "doctor/", consultBean.getDoctorId(),
                    new ConsultDoctorImageCallback(this));
            if (drawable != null) {
                holder.serviceIcon.setImageDrawable(drawable);
            } else {
                holder.serviceIcon.setImageResource(R.drawable.doctor_default);
            }
        } else {
            holder.serviceIcon.setImageResource(R.drawable.doctor_default);
        }

        // Doctor and hospital are separated by two spaces, while hospital and department are
        // joined with no separator. For example, "DoctorA", "HospitalB" and "DeptC" give "DoctorA
        // HospitalBDeptC".
        holder.titleText.setText(consultBean.getDoctorName() + "  "
                + consultBean.getHospitalName() + consultBean.getDeptName());
        holder.contentText.setText(consultBean.getDesc());
        String dateStr = DateUtil.formatRelativeDate(consultBean
                .getCreateTime());
        holder.timeText.setText(dateStr);
        holder.resultText.setText(status);
        holder.objectText.setText(consultBean.getPatientName());
        // The unread marker shows only for newFlag "1". INVISIBLE rather than GONE keeps the row's
        // layout the same whether or not the marker is shown.
        if ("1".equals(newFlag)) {
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views so getView can rebind a recycled row without searching the view
     * tree again.
     */
    class ViewHolder {
        public ImageView unreadIcon;
        public TextView titleText;
        public TextView contentText;
        public TextView timeText;
        public TextView resultText;

        public TextView objectText;

        public ImageView serviceIcon;
    }

}
