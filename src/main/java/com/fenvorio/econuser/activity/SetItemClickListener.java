/*
 * Routes a tap on a settings row by comparing the row's description with localized string
 * resources. Page rows open BrowserActivity with a source tag and a relative page path. The rating
 * row opens the store listing for this package, the feedback row opens the Umeng feedback screen,
 * and the push row opens pushSetActivity. A row that matches nothing just toasts its own
 * description.
 */
package com.fenvorio.econuser.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.SetBean;
import com.umeng.fb.FeedbackAgent;

class SetItemClickListener implements AdapterView.OnItemClickListener {

	final SetActivity activity;

	SetItemClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With 5 items, position 5 or more returns before items.get is called.
		if (position >= activity.items.size()) {
			return;
		}
		String str = ((SetBean)activity.items.get(position)).getItemDesc();
		// Matching uses displayed text, so a row takes this branch only if its description equals
		// the current locale's string for the same resource.
		if (activity.getString(R.string.serviceTermsStr).equals(str)) {// 服务条款
			Intent intent = new Intent(activity, BrowserActivity.class);
			intent.putExtra("KEY_FROM_SOURCE",
					"SERVICE_TERM");
			intent.putExtra("KEY_URL", "/useragreement.html");
			activity.startActivity(intent);
		} else if (activity.getString(R.string.aboutEconDoctorStr).equals(str)) {// 关于
			Intent intent = new Intent(activity, BrowserActivity.class);
			intent.putExtra("KEY_FROM_SOURCE",
					"ABOUT_ECON");
			intent.putExtra("KEY_URL", "/about.html");
			activity.startActivity(intent);
		} else if (activity.getString(R.string.payRecordStr).equals(str)) {// 交易记录点击
			
		} else if (activity.getString(R.string.evaluationEconStr).equals(str)) {// 应用市场评价
			// The market URI names this app's own package, read at run time.
			Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
			 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			 // With no app able to handle market URIs, startActivity throws
			 // ActivityNotFoundException, and the catch shows a toast instead.
			 try {
			        activity.startActivity(intent);
			    } catch (ActivityNotFoundException e) {
			        Toast.makeText(activity, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
			    }
		} else if (activity.getString(R.string.evaluationProductStr)
				.equals(str)) {// 建议和评价
			FeedbackAgent agent = new FeedbackAgent(activity);
			agent.startFeedbackActivity();
		} else if (activity.getString(R.string.userHtlpStr).equals(str)) {// 帮助
			Intent intent = new Intent(activity, BrowserActivity.class);
			intent.putExtra("KEY_FROM_SOURCE",
					"ECON_HELP");
			intent.putExtra("KEY_URL", "/help/help_list.html");
			activity.startActivity(intent);
		}else if(activity.getString(R.string.pushSetStr).equals(str)){
			Intent intent = new Intent(activity, pushSetActivity.class);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, ((SetBean)activity.items.get(position)).getItemDesc(), Toast.LENGTH_SHORT).show();
		}
	}

}
