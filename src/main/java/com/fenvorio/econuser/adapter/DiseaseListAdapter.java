/*
 * Shows a list of diseases as rows with one TextView holding each DiseaseBean's name. Rows are
 * inflated once and reused through a holder kept in the view tag. getItem returns the bean itself,
 * so a click handler can read the selected disease from the adapter.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DiseaseBean;

import java.util.List;

/**
 * 疾病列表Adapter
 * 
 */
public class DiseaseListAdapter extends BaseAdapter {
    /**
	 * diseases 疾病信息
	 * context 上下文引用
	 */
	private List<DiseaseBean> diseases;
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    
    /**
     * 初始化
     * @param diseases 疾病信息
     * @param context 上下文引用
     */
    public DiseaseListAdapter(List<DiseaseBean> diseases,Context context) {
        this.diseases = diseases;
        this.context = context;
    }
    
    @Override
    public int getCount() {
        // The list is read live, so a change to it shows once notifyDataSetChanged is called.
        return diseases.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Unlike the picture adapters here, this returns the DiseaseBean, not the position.
        return diseases.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	DiseaseViewHolder holder;
        // A null convertView means no row is available to reuse, so one is inflated and its
        // TextView cached in the holder.
        if(convertView == null) {
        	holder = new DiseaseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.alldiasase_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.diseaseNameView);
            convertView.setTag(holder);
		} else {
			holder = (DiseaseViewHolder) convertView.getTag();
		}
		
		DiseaseBean disease = diseases.get(position);
		// Runs on every bind, so a reused row always shows the name for its current position.
		holder.nameView.setText(disease.getDiseaseName());
		
        return convertView;
    }
    
    /**
     * 疾病信息
     * nameView 疾病名称
     */
    class DiseaseViewHolder {
    	private TextView nameView;
    }
}
