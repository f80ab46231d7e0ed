/*
 * Lists task stage log entries from TaskLogBean, each showing the modify date, the stage name and
 * a status label with a coloured background. setLogs replaces the list but does not notify the
 * view, so notifyDataSetChanged is needed for it to redraw. The last row hides bottomLine.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.TaskLogBean;

import java.util.List;

/**
 * 任务 日志
 */
public class TaskLogAdapter extends BaseAdapter {

	private List<TaskLogBean> logs;

	private Context context;

	/**
	 * getCount and getView read the new list on their next call.
	 */
	public void setLogs(List<TaskLogBean> logs) {
		this.logs = logs;
	}

	public TaskLogAdapter(List<TaskLogBean> logs, Context context) {
		super();
		this.logs = logs;
		this.context = context;
	}

	@Override
	public int getCount() {
		return logs.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position, not the log bean.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskLogHolder holder = null;
		// Inflate and look up views only for a new row; recycled rows reuse the holder from their
		// tag.
		if (convertView == null) {
			holder = new TaskLogHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_task_log, null);
			holder.taskDate = (TextView) convertView.findViewById(R.id.taskDate);
			holder.taskDesc = (TextView) convertView.findViewById(R.id.taskDesc);
			holder.taskStatus = (TextView) convertView.findViewById(R.id.taskStatus);
			holder.bottomLine = (View) convertView.findViewById(R.id.bottomLine);
			convertView.setTag(holder);
		} else {
			holder = (TaskLogHolder) convertView.getTag();
		}

		TaskLogBean bean = logs.get(position);
		holder.taskDate.setText(bean.getModifyDate());
		holder.taskDesc.setText(bean.getStageName());

		// Statuses "0" and "1" both show 未完成 on econ_theme_green, and "2" shows 已完成 on
		// status_text_bg. Any other value, null included, changes neither the text nor the
		// background.
		String status = bean.getRecoveryStageStatus();
		if ("0".equals(status)) {
			holder.taskStatus.setText("未完成");
			holder.taskStatus.setBackgroundColor(context.getResources().getColor(R.color.econ_theme_green));
		} else if ("1".equals(status)) {
			holder.taskStatus.setText("未完成");
			holder.taskStatus.setBackgroundColor(context.getResources().getColor(R.color.econ_theme_green));
		} else if ("2".equals(status)) {
			holder.taskStatus.setText("已完成");
			holder.taskStatus.setBackgroundColor(context.getResources().getColor(R.color.status_text_bg));
		}

		// Only the final row hides bottomLine; with 5 logs that is position 4, and the else branch
		// restores it on recycled rows.
		if (position == logs.size() - 1) {
			holder.bottomLine.setVisibility(View.GONE);
		} else {
			holder.bottomLine.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * 任务日志
	 */
	class TaskLogHolder {
		public TextView taskDate;
		public TextView taskDesc;
		public TextView taskStatus;
		public View bottomLine;
	}
}
