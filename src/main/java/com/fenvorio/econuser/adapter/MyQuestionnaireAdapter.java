/*
 * Shows the user's questionnaires, one row each with the name, a done or to-do state text and a
 * red dot. Child views are found once per inflated row and reused through the ViewHolder tag, and
 * each bind rereads the bean at that position. The listView field is only stored by this class.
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
import com.fenvorio.econuser.bean.MyQuestionnireBean;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.List;

/**
 * 我的问卷列表适配器
 */
public class MyQuestionnaireAdapter extends BaseAdapter {
	private Context context;
	private List<MyQuestionnireBean> questionnaires;
	PulldownListView listView;

	public MyQuestionnaireAdapter(Context context, List<MyQuestionnireBean> questionnaires, PulldownListView listView) {
		this.context = context;
		this.questionnaires = questionnaires;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return questionnaires.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the bean itself, so click handlers can cast it to MyQuestionnireBean.
		return questionnaires.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_questionnaire, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.questionnaireName);
			holder.stateText = (TextView) convertView.findViewById(R.id.questionnaireState);
			holder.redPointIcon = (ImageView) convertView.findViewById(R.id.redPointImg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyQuestionnireBean bean = questionnaires.get(position);
		// Name, state and red dot are all rebound here, so a recycled row never shows the previous
		// questionnaire's values. isNewFlag true picks the done string and false the to-do string.
		// isPatientreadEnable true shows the dot, and false hides it but keeps its space.
		holder.nameText.setText(bean.getQuesstionName());
		// newFlag：已填写
		holder.stateText.setText(bean.isNewFlag() ? R.string.questionnaireDoneStr : R.string.questionnaireTodoStr);
		// 打开过的问卷不再显示红点
		holder.redPointIcon.setVisibility(bean.isPatientreadEnable() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	class ViewHolder {
		TextView nameText;
		TextView stateText;
		ImageView redPointIcon;
	}
}
