/*
 * Lists self-rated health articles in a pull-down list, with a popup of article types for
 * filtering. onCreate loads page 0 for type "0", and the initial-load, pull and type callbacks all
 * feed showHealthData, which fills both the article list and the type list from a single result.
 * The refreshing flag, set by whichever code starts a request, decides whether the rows are
 * replaced or extended. selectedTypeId carries the chosen filter into later pulls. initView must
 * run before any request, because it creates the lists, adapters and popup.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.EconTypeAdapter;
import com.fenvorio.econuser.adapter.SelfRatedAdapter;
import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.bean.SelfRatedHealthBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.task.SelfRatedHealthListTask;
import com.fenvorio.econuser.util.DisplayUtil;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SelfRatedHealthActivity extends BaseActivity {
	private PulldownListView listView;
	private SelfRatedAdapter healthAdapter;
	private EconTypeAdapter typeAdapter;
	View titleBar;
	ImageView leftButton;
	ImageView rightButton;
	/**
	 * True when the next result should replace the article list, and false when it should be
	 * appended.
	 */
	boolean refreshing = true;
	private TextView titleText;

	private View.OnClickListener clickListener = new SelfRatedHealthClickListener(this);
	private View popupView;
	PopupWindow popupWindow;
	
	int popupYOffset;
	
	List<SelfRatedHealthBean> healthList;
	List<EconTypeBean> typeList;
	/**
	 * Index of the last page requested; only load-more raises it.
	 */
	int pageNo = 0;
	private SelfRatedHealthListBean lastResult = null;
	/**
	 * Type filter sent with each request. "0" matches the first popup entry, which showHealthData
	 * always adds.
	 */
	String selectedTypeId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_rated_health);
		initView();

		// No setShowDialog(false) call here, unlike the pull requests.
		SelfRatedHealthListTask task = new SelfRatedHealthListTask(this, "0", "0", selectedTypeId);
		task.setListener(new SelfRatedHealthInitialLoadCallback(this));
		task.execute();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		titleText = (TextView)findViewById(R.id.title_bar_title);
		titleText.setText(getString(R.string.healthyOwnEvaluateStr));

		leftButton = (ImageView)findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);

		rightButton = (ImageView)findViewById(R.id.title_bar_right);
		rightButton.setOnClickListener(clickListener);
		titleBar = findViewById(R.id.MyServiceActivity_TitleBar);

		listView=(PulldownListView)findViewById(R.id.selfRatedHealthPlvId);
		listView.setPullLoadEnable(true);

		healthList = new ArrayList<SelfRatedHealthBean>();
		typeList = new ArrayList<EconTypeBean>();
		// Both adapters wrap these same list objects, so later clear and addAll calls appear once
		// notifyDataSetChanged runs.
		healthAdapter = new SelfRatedAdapter(this, healthList, listView);
		typeAdapter = new EconTypeAdapter(typeList, this);
		listView.setAdapter(healthAdapter);
		initPopupWindow();

		listView.setOnItemClickListener(new SelfRatedHealthItemClickListener(this));
		listView.setPulldownListViewListener(new SelfRatedHealthPullListener(this));
		
		
	}
	
	

	public void initPopupWindow(){
		// the type filter popup is shown below the title bar
		popupYOffset =  DisplayUtil.dipToPx(this, 50.0F) + DisplayUtil.getStatusBarHeight(this); 
		LayoutInflater mLayoutInflater = (LayoutInflater)getApplication().getSystemService(LAYOUT_INFLATER_SERVICE);
		popupView = mLayoutInflater.inflate(R.layout.popup_filite_layout, null);  
		ListView listV = ((ListView)popupView.findViewById(R.id.filiteListView));  
		listV.setAdapter(typeAdapter);  
		// The popup is 100 dp wide and as tall as its rows, and it is focusable, so it takes
		// touches away from the list behind it.
		popupWindow = new PopupWindow(popupView, DisplayUtil.dipToPx(this, 100.0F), ViewGroup.LayoutParams.WRAP_CONTENT,true);
		popupWindow.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(this.getResources().getColor(R.color.transparent));  
		popupWindow.setBackgroundDrawable(dw); 
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		listV.setOnItemClickListener(new SelfRatedTypeItemClickListener(this));
	}

	void showHealthData(SelfRatedHealthListBean result) {
		if (result != null) {
			lastResult = result;
			// On a refresh the old rows are dropped first, so a type change or a pull-down shows
			// only the new page.
			if (refreshing) {
				if (lastResult != null) {
					healthList.clear();
				}

				healthList.addAll(result.getSelfRatedHealthBeans());
				healthAdapter.notifyDataSetChanged();
			} else {
				healthList.addAll(result.getSelfRatedHealthBeans());
				healthAdapter.notifyDataSetChanged();
			}

			// The type list is rebuilt from every result, with the "0" entry first and then the
			// returned types.
			if (typeList != null && typeList.size() > 0) {
				typeList.clear();
			}
			EconTypeBean type = new EconTypeBean();
			type.setId("0");
			type.setName("全部");
			typeList.add(type);
			typeList.addAll(result.getSelfratedHealthTypeBeans());
			typeAdapter.notifyDataSetChanged();

		}

		// This runs even for a null result, so the header and footer spinners always stop.
		finishLoading(listView);
	}
	
	public void finishLoading(PulldownListView view) {
		view.stopRefresh();
		view.stopLoadMore();
		view.setRefreshTime("刚刚");
	}


}
