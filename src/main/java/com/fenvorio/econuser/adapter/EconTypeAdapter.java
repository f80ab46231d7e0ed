/*
 * Adapter that shows one text row per EconTypeBean in the list, with the row count taken from the
 * list size.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.EconTypeBean;

import java.util.List;

public class EconTypeAdapter extends BaseAdapter {

	private List<EconTypeBean> econTypes;
	private Context context;
	
	
	public EconTypeAdapter(List<EconTypeBean> econTypes, Context context) {
		super();
		this.econTypes = econTypes;
		this.context = context;
	}

	@Override
	public int getCount() {
		return econTypes.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean, so callers of getItem get an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EconTypeHolder holder;
		// A new row is inflated only when there is no recycled view; its TextView is kept in a
		// holder set as the view's tag, so a reused row skips the findViewById lookup.
		if(convertView == null){
			holder = new EconTypeHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_tem_selfratefilite, null);
			holder.name = (TextView)convertView.findViewById(R.id.itemName);
			convertView.setTag(holder);
		}else{
			holder = (EconTypeHolder)convertView.getTag();
		}
		
		// The bean is read on every call, so a reused row always gets the name for its new
		// position.
		EconTypeBean bean = econTypes.get(position);
		holder.name.setText(bean.getName());
		return convertView;
	}
	
	class EconTypeHolder{
		public TextView name;
	}

}
