/*
 * Lets the user pick photos from one album shown in a grid, with back and done buttons in the
 * title bar. onCreate reads the album id from KEY_ID and builds the views. It then starts a
 * SysAlbumPicTask with its progress dialog enabled. The task's callback passes the result through
 * the static deliverAlbumPics to showAlbumPics, which appends the photos to the list the adapter
 * displays.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.SysAlbumPicAdapter;
import com.fenvorio.econuser.bean.SysAlbumPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicListBean;
import com.fenvorio.econuser.task.SysAlbumPicTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册照片选择界面
 */
public class SysAlbumPicSelectActivity extends BaseActivity {
    private TextView titleText;
	ImageView backButton;
	
	ImageView doneButton;
	
	private GridView picGrid;
	
	List<SysAlbumPicBean> pics; 
	
	SysAlbumPicAdapter picAdapter;
    
	private View.OnClickListener clickListener=new SysAlbumPicSelectClickListener(this);
	
	private String albumId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sysalbum_select);
		// albumId is null when the extra is absent, and it is passed to the task unchanged.
		albumId=getIntent().getStringExtra("KEY_ID");
		// initView runs before the task starts, so pics and picAdapter already exist when a result
		// is delivered.
		initView();
		SysAlbumPicTask task=new SysAlbumPicTask(this,albumId);
		task.setShowDialog(true);
		task.setListener(new SysAlbumPicSelectResultCallback(this));
		task.execute();
	}
	
	@Override
	protected void initView() {
		titleText=(TextView) findViewById(R.id.title_bar_title);
		titleText.setText("照片选择");
		backButton=(ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		doneButton=(ImageView)findViewById(R.id.title_bar_right);
		doneButton.setImageResource(R.drawable.btn_done_selector);
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setOnClickListener(clickListener);
		
		picGrid=(GridView)findViewById(R.id.sysAlbumPicGridView);
		// Grid taps go to a listener holding this activity. It reaches pics and picAdapter through
		// their package-private fields.
		picGrid.setOnItemClickListener(new SysAlbumPicSelectItemClickListener(this));
		
		pics=new ArrayList<SysAlbumPicBean>();
		picAdapter=new SysAlbumPicAdapter(pics, this, picGrid);
		picGrid.setAdapter(picAdapter);
	}
	
	/**
	 * 供查询结果回调显示相册照片
	 */
	static void deliverAlbumPics(SysAlbumPicSelectActivity activity, SysAlbumPicListBean bean) {
		activity.showAlbumPics(bean);
	}
	
	/**
	 * 显示相册中的照片
	 * @param bean
	 */
	private void showAlbumPics(SysAlbumPicListBean bean){
		// A null bean is ignored. Photos are appended and never cleared, so two deliveries of 10
		// photos each give 20 cells.
		if(bean!=null){
			pics.addAll(bean.getAlbumPicList());
			picAdapter.notifyDataSetChanged();
		}

	}
	
	@Override
	protected void initData() {
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
