/*
 * Lists the doctors for one disease, whose id and screen title come from the launching intent.
 * onCreate requests page 0 through DiseaseListTask, and the callback passes each result to
 * showDoctorList. isRefresh decides whether a result replaces the list or is appended to it.
 * Pull-down and item-click handling live in helper listener classes that hold this activity.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.DoctorListAdapter;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.task.DiseaseListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class ExpertActivity extends BaseActivity
{
    /**
     * 标题
     */
    private TextView titleText;

    
    /**
     * 返回键
     */
    ImageView backImage;
    
    /**
     * Set as the list's empty view, so it shows whenever the adapter has no rows.
     */
    private RelativeLayout emptyLayout;
    
    /**
     * 专家列表
     */
    PulldownListView expertListView;
    
    /**
     * 列表适配器
     */
    private DoctorListAdapter expertAdapter;
    

    /**
     * 专区专家List
     */
    List<DoctorBean> doctorList;
    
    protected String diseaseId;

    /**
     * When true, the next result replaces the list; when false, it is appended. It starts as true,
     * so the first load replaces the empty list.
     */
    boolean isRefresh = true;
    
    /**
     * Sent to the task as text, so the first request uses "0".
     */
    int pageIndex = 0;
    
    private String expertTitle;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// The layout and expertTitle must be ready before initView, which looks up the views and
    	// joins the title into the title bar.
    	setContentView(R.layout.expert_layout);
		
    	expertTitle = getIntent().getStringExtra("KEY_EXPERT_TITLE");
    	
		initView();
		
		diseaseId = getIntent().getStringExtra("KEY_DISEASEID");
		
		// The disease id is read just before this task, which needs it; initView does not use it.
		DiseaseListTask diseaseListTask = new DiseaseListTask(this, diseaseId, pageIndex+"");
		//是否弹框
		diseaseListTask.setShowDialog(true);
		diseaseListTask.execute();
		diseaseListTask.setListener(new ExpertDepartmentCallback(
				this));
		super.onCreate(savedInstanceState);
    }
    
    
    @Override
    protected void initData()
    {
       
    }
    
    
    @Override
    protected void initView()
    {
        titleText = (TextView) findViewById(R.id.title_bar_title);
        // The disease title is followed by the fixed expert suffix from the string resources.
        titleText.setText(expertTitle + getString(R.string.zhuanjiaStr));
       
		backImage = (ImageView) findViewById(R.id.title_bar_left);
		backImage.setImageResource(R.drawable.btn_back_selector);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(backClickListener);
        
        
        emptyLayout = (RelativeLayout) findViewById(R.id.myLayoutId);
        // 专家列表
        expertListView = (PulldownListView)findViewById(R.id.expertListViewId);
        expertListView.setPullRefreshEnable(true);
        expertListView.setPullLoadEnable(true);
        doctorList = new ArrayList<DoctorBean>();
        // The adapter holds doctorList, which showDoctorList fills in place.
        expertAdapter = new DoctorListAdapter(doctorList, this, expertListView);
		expertListView.setEmptyView(emptyLayout);
        expertListView.setAdapter(expertAdapter);

        expertListView.setOnItemClickListener(new ExpertDoctorItemClickListener(this));
        // 下拉刷新
        expertListView.setPulldownListViewListener(new ExpertPulldownListener(this));
    }
    
    /**
     * 展示疾病下面的专家列表
     * 
     * @param departmentResult
     */
    void showDoctorList(DepartmentBean departmentResult)
    {
        // A null result or a null doctor list changes nothing. An empty list during a refresh
        // clears the rows, so the empty layout appears.
        if (departmentResult != null)
        {
            List<DoctorBean> tempList = departmentResult.getDoctorList();
            if (tempList != null)
            {
                if (isRefresh)
                {
                    // Clearing first makes a refresh replace old rows instead of adding duplicates
                    // of doctors already shown.
                    doctorList.clear();
                    doctorList.addAll(tempList);
                    expertAdapter.notifyDataSetChanged();
                }
                else
                {
                    // A page loaded while isRefresh is false is added after the rows already
                    // shown.
                    doctorList.addAll(tempList);
                    expertAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    
    /**
     * As a field initializer it is built when the object is constructed, before onCreate, so
     * initView can attach it.
     */
    private View.OnClickListener backClickListener = new ExpertBackClickListener(this);
    
}
