/*
 * Adapter for self-assessment rows with title, content, a formatted date and an image. The image
 * path is prefixed with the image host, stored as the ImageView tag and requested from
 * DrawableLoader with the "doctor/" folder. A SelfRatedImageCallback holds this adapter and uses
 * its listView to find the row by that tag when a load completes.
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
import com.fenvorio.econuser.bean.SelfRatedHealthBean;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.List;

/**
 * 自评功能
 */

public class SelfRatedAdapter extends BaseAdapter{
    private Context context;
    private List<SelfRatedHealthBean> rates;
    /**
     * Read by SelfRatedImageCallback to find the ImageView tagged with a loaded URL.
     */
    PulldownListView listView;

    public SelfRatedAdapter(Context context,List<SelfRatedHealthBean> rates,PulldownListView listView){
        this.context = context;
        this.rates = rates;
        this.listView = listView;
    }

    @Override
    public int getCount(){
        return rates.size();
    }

    @Override
    public Object getItem(int position){
        // Returns the SelfRatedHealthBean at the position.
        return rates.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        SelfRatedHolder holder;
        if (convertView == null){
            holder = new SelfRatedHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_health_self_rated,null);
            ImageView image = (ImageView)convertView.findViewById(R.id.self_ImageViewId);
            TextView date = (TextView)convertView.findViewById(R.id.self_DateTvId);
            TextView desc = (TextView)convertView.findViewById(R.id.self_DescTvId);
            TextView title = (TextView)convertView.findViewById(R.id.self_TitleTvId);
            
            holder.image = image;
            holder.date = date;
            holder.desc = desc;
            holder.title = title;
            convertView.setTag(holder);
        }else {
            holder = (SelfRatedHolder)convertView.getTag();
        }
        SelfRatedHealthBean bean = rates.get(position);
        holder.title.setText(bean.getTitle());
        holder.desc.setText(bean.getContent());
        // The raw date string from the bean is turned into display text by DateUtil before it is
        // shown.
        String time = DateUtil.formatRelativeDateTime(bean.getDateDtring());
        holder.date.setText(time);
        String imageUrl = bean.getImageUrl();
        String groupId = bean.getId();
        if (!TextUtils.isEmpty(imageUrl)){
            imageUrl = "http://img.clinic.example" + imageUrl;
            holder.image.setTag(imageUrl);
            // Unlike the other adapters, the full URL is passed both as the first and the third
            // argument.
            Drawable image = DrawableLoader.getInstance().loadDrawable(imageUrl,"doctor/",imageUrl,new SelfRatedImageCallback(this));
            if (image!= null){
                holder.image.setImageDrawable(image);
            }else {
                // Placeholder until the callback finds this tagged view and sets the loaded
                // drawable.
                holder.image.setImageResource(R.drawable.no_research_result);
            }
        }else {
            // With no image path, no load is started and the placeholder is shown.
            holder.image.setImageResource(R.drawable.no_research_result);
        }
        return convertView;
    }
    class SelfRatedHolder{
        /**
         * Private fields are still reachable from the enclosing adapter because this is an inner
         * class.
         */
        private ImageView image;
        private TextView title;
        private TextView desc;
        private TextView date;
    }

}
