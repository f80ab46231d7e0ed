/*
 * Builds the settings screen: a titled page with a back button and a list of five fixed entries.
 * initView sets up the title bar and then calls initItems. initItems creates one SetBean per entry
 * with a string resource and an icon, binds them through SettingItemAdapter and routes row taps to
 * SetItemClickListener. A row's position follows the order in which entries are added.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.SettingItemAdapter;
import com.fenvorio.econuser.bean.SetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面类
 */
public class SetActivity extends BaseActivity {

	private TextView titleText;
	/**
	 * 返回键
	 */
	ImageView backButton;
	
	/**
	 * 设置项ListView
	 */
	private ListView listView;
    /**
     * 设置项
     */
	List<SetBean> items;
	/**
	 * 设置项适配器
	 */
	private SettingItemAdapter adapter;
	
	/**
	 * Created by the field initializer before onCreate runs, and handed this activity. It handles
	 * only the back button here.
	 */
	private View.OnClickListener clickListener=new SetClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		initView();
	}
	
	@Override
	protected void initView() {
		titleText=(TextView)findViewById(R.id.title_bar_title);
		titleText.setText("设置");
		backButton=(ImageView)findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		listView=(ListView)findViewById(R.id.setListView);
		// initItems calls setAdapter on listView, so it must run after the lookup above.
		initItems();
	}
	
	/**
	 * 初始化设置项：推送设置、服务条款、产品评价、评价、关于
	 */
	private void initItems(){
		//设置项初始化
		items=new ArrayList<SetBean>();
		// Each entry pairs a string resource with a drawable. The add order fixes the row
		// positions: the push entry is at 0, then service terms, product evaluation and rating,
		// and the about entry is at 4.
		SetBean pushItem=new SetBean();
		pushItem.setItemDesc(getString(R.string.pushSetStr));
		pushItem.setItemIconResId(R.drawable.setting_push);
		items.add(pushItem);
		SetBean serviceItem=new SetBean();
		serviceItem.setItemDesc(getString(R.string.serviceTermsStr));
		serviceItem.setItemIconResId(R.drawable.service_list);
		items.add(serviceItem);
		SetBean feedbackItem=new SetBean();
		feedbackItem.setItemDesc(getString(R.string.evaluationProductStr));
		feedbackItem.setItemIconResId(R.drawable.suggestion);
		items.add(feedbackItem);
		SetBean evaluateItem=new SetBean();
		evaluateItem.setItemDesc(getString(R.string.evaluationEconStr));
		evaluateItem.setItemIconResId(R.drawable.score);
		items.add(evaluateItem);
		SetBean aboutItem=new SetBean();
		aboutItem.setItemDesc(getString(R.string.aboutEconDoctorStr));
		aboutItem.setItemIconResId(R.drawable.about);
		items.add(aboutItem);
		
		// The adapter and the item listener are set only after all five entries are added, so the
		// first layout already shows every row.
		adapter=new SettingItemAdapter(items, this,false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SetItemClickListener(this));
	}
	
	@Override
	protected void initData() {
		
	}

}
