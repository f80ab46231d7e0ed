/*
 * Adapter for health-plan rows showing name, stage count, cycle, user count, an "added" marker and
 * an icon. The icon is requested from DrawableLoader with the "plan/" folder and the plan id, and
 * the full URL is stored as the ImageView tag. A PlanImageCallback then uses this adapter's
 * listView to find the row by that tag and set the loaded image.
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
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 健康方案适配器
 *
 */

public class PlanAdapter extends BaseAdapter {

	private List<PlanBean> plans;
	private Context context;
	/**
	 * Read by PlanImageCallback to look up the row view by its URL tag.
	 */
	ListView listView;
	
	public PlanAdapter(List<PlanBean> consults, Context context,ListView listView) {
		super();
		this.plans = consults;
		this.context = context;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the PlanBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanHolder holder;
		if(convertView == null){
			holder = new PlanHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_healthplan, null);
			holder.planName = (TextView)convertView.findViewById(R.id.planName);
			holder.stageSize = (TextView)convertView.findViewById(R.id.planStageSize);
			holder.cycleSize = (TextView)convertView.findViewById(R.id.planCycleSize);
			holder.usedPersons = (TextView)convertView.findViewById(R.id.usedPersons);
			holder.icon = (ImageView)convertView.findViewById(R.id.healthPlanIcon);
			holder.addedIcon = (ImageView)convertView.findViewById(R.id.addedImg);
			convertView.setTag(holder);
		}else{
			holder = (PlanHolder)convertView.getTag();
		}
		
		PlanBean bean = plans.get(position);
		holder.planName.setText(bean.getRecoveryName());
		// The stage count is shown with the "个" suffix, so a count of 3 reads "3个".
		holder.stageSize.setText(bean.getRecoveryStageNum()+"个");
		holder.cycleSize.setText(bean.getRecoveryDate());
		// The person count gets the "人" suffix, for example 12 becomes "12人".
		holder.usedPersons.setText(bean.getShowRecoveryPersonNum()+"人");
		
		// Only a flag equal to "1" shows the marker; any other value, including null, hides it,
		// which also clears a marker left on a reused row.
		if("1".equals(bean.getButtonFlag())){
			holder.addedIcon.setVisibility(View.VISIBLE);
		}else{
			holder.addedIcon.setVisibility(View.GONE);
		}
		//设置方案图片
		String avatarUrl = bean.getPicUrl();
		if(!TextUtils.isEmpty(avatarUrl)){
			avatarUrl = "http://img.clinic.example" + avatarUrl;
			// Tagging before the load lets the callback find this ImageView and keeps a stale
			// result out of a row reused for another plan.
			holder.icon.setTag(avatarUrl);
			Drawable image = DrawableLoader.getInstance().loadDrawable(avatarUrl, "plan/", bean.getId(), new PlanImageCallback(this));
			if(image != null){
				holder.icon.setImageDrawable(image);
			}else{
				// Shown until the callback supplies the loaded drawable.
				holder.icon.setImageResource(R.drawable.no_research_result);
			}
		}else{
			holder.icon.setImageResource(R.drawable.no_research_result);
		}
		return convertView;
	}
	
	class PlanHolder{
		public TextView planName;
		public TextView stageSize;
		public TextView cycleSize;
		public TextView usedPersons;
		public ImageView icon;
		public ImageView addedIcon;
	}

}
