/*
 * Lists the system photo albums and relays a result received for REQUEST_CODE back to its own
 * caller. onCreate builds the list and starts a SysAlbumTask with a progress dialog; its callback
 * holds this activity. Row taps go to SysAlbumShowItemClickListener. onActivityResult returns a
 * successful reply as RESULT_OK with the same KEY_SYSALBUM extra and then closes this screen.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.SysAlbumAdapter;
import com.fenvorio.econuser.bean.SysAlbumBean;
import com.fenvorio.econuser.bean.SysAlbumPicListBean;
import com.fenvorio.econuser.task.SysAlbumTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统相册列表展示类
 */
public class SysAlbumShowActivity extends BaseActivity {
	
	private TextView titleText;
	ImageView backButton;
	
	private ListView listView;
	
	List<SysAlbumBean> albums; 
	
	SysAlbumAdapter adapter;
	
	/**
	 * The request code that onActivityResult checks: only a screen started with 3000 has its reply
	 * relayed.
	 */
	private final int REQUEST_CODE=3000;
    
	private View.OnClickListener clickListener=new SysAlbumShowBackListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sysalbum_show);
		initView();
		SysAlbumTask task=new SysAlbumTask(this);
		task.setShowDialog(true);
		task.setListener(new SysAlbumShowResultCallback(this));
		task.execute();
	}
	
	@Override
	protected void initView() {
		titleText=(TextView) findViewById(R.id.title_bar_title);
		titleText.setText("相册选择");
		backButton=(ImageView) findViewById(R.id.title_bar_left);
		backButton.setImageResource(R.drawable.btn_back_selector);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		listView=(ListView)findViewById(R.id.sysAlbumListView);
		listView.setOnItemClickListener(new SysAlbumShowItemClickListener(this));
		
		albums=new ArrayList<SysAlbumBean>();
		adapter=new SysAlbumAdapter(albums, this, listView);
		listView.setAdapter(adapter);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply that carries data is relayed. A cancel, or a reply with null
		// data, leaves this screen open.
		if(requestCode==REQUEST_CODE){
			if(resultCode==Activity.RESULT_OK){
				if(data!=null){
					//获取系统相册图片信息
					SysAlbumPicListBean sysAlbumPicList=(SysAlbumPicListBean)data.getSerializableExtra("KEY_SYSALBUM");
					Intent intent=new Intent();
					intent.putExtra("KEY_SYSALBUM", sysAlbumPicList);
					setResult(Activity.RESULT_OK,intent);
					finish();
				}
			}
		}
		// The superclass call runs in every case, including after finish() on the relayed path.
		super.onActivityResult(requestCode, resultCode, data);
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
