/*
 * Shows a list of CityBean entries as rows that hold only the city name. getView inflates a row
 * once and caches its text view in a CityHolder stored as the row's tag. A recycled row reads the
 * holder back before the name of the city at that position is bound.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.CityBean;

import java.util.List;

/**
 * 城市的 Adapter
 */
public class CitySelectAdapter extends BaseAdapter {

	private Context context;

	private List<CityBean> cities;

	/**
	 * This does not refresh the list; call notifyDataSetChanged afterwards. A null list makes
	 * getCount throw.
	 */
	public void setCities(List<CityBean> cities) {
		this.cities = cities;
	}

	public CitySelectAdapter(List<CityBean> cities, Context context) {
		super();
		this.cities = cities;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Reads the current list on each call, so the count follows whatever setCities last
		// stored.
		return cities.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position, not the CityBean.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		// Ids equal positions, so they change when the list is replaced or reordered.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityHolder holder = null;
		if (convertView == null) {
			holder = new CityHolder();
			// Only the itemContent text view is bound. The holder is built once per inflated view.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_city, null);
			holder.cityName = (TextView) convertView.findViewById(R.id.itemContent);
			convertView.setTag(holder);
		} else {
			holder = (CityHolder) convertView.getTag();
		}

		CityBean city = cities.get(position);
		holder.cityName.setText(city.getCityName());

		return convertView;
	}

	/**
	 * 城市 的holder
	 */
	class CityHolder {
		public TextView cityName;
	}
}
