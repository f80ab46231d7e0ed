/*
 * Binds each DoctorBean to a free-consultation row. A row shows the disease, name, title, consult
 * time range, hospital, a fixed present price, the struck-through original price, the remaining
 * count and a photo. Child views are found once per inflated row and cached in a DoctorViewHolder
 * tagged on the row. For the photo, the full URL is set as the ImageView's tag; a drawable that
 * DrawableLoader returns at once is shown directly, and otherwise DoctorImageCallback later finds
 * the view by that tag through the package-visible listView. Rows without an image path get the
 * default picture and a null tag.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.List;

/**
 * 免费问诊列表中每一条医生记录对应的Adapter
 * 
 */
public class FreeClinicDoctorAdapter extends BaseAdapter {
    /**
	 * doctors 医生信息的列表
	 * context 上下文引用
	 * listView 列表View
	 */
	private List<DoctorBean> doctors;
    /**
     * Used only to inflate rows with LayoutInflater.
     */
    private Context context;
    /**
     * Package access so DoctorImageCallback can search these rows for the view tagged with a
     * loaded URL.
     */
    PulldownListView listView;
    
    /**
     * 初始化
     * @param doctors	医生信息的列表
     * @param context	上下文引用
     * @param listView	列表View
     */
    public FreeClinicDoctorAdapter(List<DoctorBean> doctors, Context context,PulldownListView listView) {
        // The list is kept by reference, not copied, so the adapter and the caller share it.
        this.doctors = doctors;
        this.context = context;
        this.listView = listView;
    }
    
    @Override
    public int getCount() {
        // An empty list gives zero rows, and the list view then asks getView for nothing.
        return doctors.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Unlike getView's lookup by index, this returns the bean itself, so a click handler can
        // cast the item to DoctorBean.
        return doctors.get(position);
    }
    
    /**
     * The position is used as the id, so ids follow the row's place in the list, not the doctor.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	DoctorViewHolder holder;
        // Child views are looked up once, when a row is first inflated; a recycled row gets them
        // back from its tag.
        if(convertView == null) {
        	holder = new DoctorViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_freeconsult, null);
            holder.descView = (TextView) convertView.findViewById(R.id.doctorDesc);
            
            holder.nameView = (TextView) convertView.findViewById(R.id.doctorName);
            holder.titleView = (TextView) convertView.findViewById(R.id.doctorTitle);
            holder.consultTimeView = (TextView) convertView.findViewById(R.id.doctorConsultTime);
            holder.presentPriceView = (TextView) convertView.findViewById(R.id.presentPriceId);
            holder.oldPriceView = (TextView) convertView.findViewById(R.id.oldPriceId);
            holder.remainedNumView = (TextView) convertView.findViewById(R.id.overPlusId);
            holder.imageView = (ImageView) convertView.findViewById(R.id.doctorImage);
            //医院地址名称（医生执业点）
            holder.addressView = (TextView) convertView.findViewById(R.id.doctorAddress);
            // The row's tag holds the holder, while the image view's own tag holds the URL, so the
            // two never overwrite each other.
            convertView.setTag(holder);
		} else {
			holder = (DoctorViewHolder) convertView.getTag();
		}
		
		DoctorBean doctor = doctors.get(position);
		//获取图片名称
		String doctorImageUrl = doctor.getDoctorImageUrl();
		// The id is used only as an argument to loadDrawable, next to the "doctor/" string.
		String id = doctor.getId();
		holder.descView.setText(doctor.getDisease());
        
		// Name and title are plain copies of the bean fields. The consult time below joins begin
		// and end with a hyphen, so a begin of 09:00 and an end of 11:00 reads 09:00-11:00.
		holder.nameView.setText(doctor.getDoctorName());
        holder.titleView.setText(doctor.getDoctorTitle());//获取医生职称
        //获取医生时间
        holder.consultTimeView.setText(doctor.getConsultBeginTime()+"-"+doctor.getConsultEndTime());
        // Paint.setFlags after the price replaces every paint flag, which is why anti-aliasing is
        // switched on again right after it.
        holder.addressView.setText(doctor.getHospitalName());//地址
        // The present price is always zero yuan; only the original price comes from the bean.
        holder.presentPriceView.setText("0元");//价格
        //原来的价格
        holder.oldPriceView.setText(doctor.getOriginalConsultPrice()+"元");
        //中间添加一杠
        holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间添加一杠
		// The strike-through and anti-aliasing are set on every bind, so every row shows the old
		// price crossed out, recycled or not.
		holder.oldPriceView.getPaint().setAntiAlias(true);//抗锯齿
		//剩余放号数量
        holder.remainedNumView.setText(doctor.getRemainedNum());
        
		// Without an image path the default is set, so a recycled row does not keep the previous
		// doctor's photo.
		if (!TextUtils.isEmpty(doctorImageUrl)) {
			/**
			 * 平台图片路径
			 */
			String piholdurl = "http://images.example";
			// The bean holds a relative path, which is appended to the platform image base.
			String url = piholdurl + doctorImageUrl;
			// Tagged before loading so the callback can find this view; once the row is reused for
			// another doctor, a late result for this URL no longer matches.
			holder.imageView.setTag(url);
			// Each call hands the loader a new DoctorImageCallback bound to this adapter, and the
			// callback reaches the rows through listView.
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(url,"doctor/",id,new DoctorImageCallback(this));

			// A non-null result is shown at once; otherwise the default shows until the callback
			// sets the loaded image.
			if (drawable != null) {
				holder.imageView.setImageDrawable(drawable);
			} else {
				holder.imageView.setImageResource(R.drawable.doctor_default);
			}
		} else {
			// Clearing the tag stops a late result for this row's previous URL from matching this
			// view.
			holder.imageView.setTag(null);
			holder.imageView.setImageResource(R.drawable.doctor_default);
		}
        return convertView;
    }
    
    /**
     * The row's cached child views, built once per inflation and read back from the row tag.
     */
    class DoctorViewHolder {
		@SuppressWarnings("unused")
		private ImageView imageView;
    	private TextView nameView;
		private TextView addressView;
    	private TextView consultTimeView;
    	private TextView remainedNumView;
        private TextView oldPriceView;
        private TextView presentPriceView;
        @SuppressWarnings("unused")
		private TextView descView;
        private TextView titleView;
    }
}
