/*
 * Lets the user pick a main symptom from a local entity table grouped by department. onCreate
 * binds two empty lists to their adapters and then starts a background task that reads each
 * distinct entity_type_name as a department and, for each one, loads its rows into disease beans,
 * passing selectedId to the converter. On success the department list is replaced, and the disease
 * list is filled with the first department's diseases. allDiseases collects the diseases of every
 * department as they are loaded. Clicks and item taps are handled by listener objects built with
 * this activity.
 */
package com.fenvorio.econuser.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.DiseaseDepartmentAdapter;
import com.fenvorio.econuser.adapter.DiseaseAdapter;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DepartmentDiseaseListBean;
import com.fenvorio.econuser.bean.DiseaseBean;
import com.fenvorio.econuser.database.EntityDao;
import com.fenvorio.econuser.task.BaseTask;
import com.fenvorio.econuser.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class DiseaseListActivity extends BaseActivity {
	
	ImageView titleBarLeft;
	ImageView titleBarRight;
	private TextView titleBarText;
	private ListView departmentListView;
	DiseaseDepartmentAdapter departmentAdapter;
	List<DepartmentBean> departmentList;
	private ListView diseaseListView;
	DiseaseAdapter diseaseAdapter;
	List<DiseaseBean> diseaseList;
	/**
	 * Filled on the background thread with each department's diseases in query order.
	 */
	List<DiseaseBean> allDiseases = new ArrayList<DiseaseBean>();
	private String selectedId;
    
	
	private View.OnClickListener clickListener = new DiseaseListConfirmClickListener(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diseaselist);
        initView();
        
        // Read before the task starts, so queryDepartments sees it when it converts the rows.
        selectedId = getIntent().getStringExtra("KEY_ID");
        new DiseaseQueryTask().execute();
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    }

    @Override
    protected void initView() {
    	titleBarText = (TextView) findViewById(R.id.title_bar_title);
		titleBarText.setText("选择主症");
		
	    titleBarLeft = (ImageView) findViewById(R.id.title_bar_left);
	 	titleBarLeft.setImageResource(R.drawable.btn_back_selector);
	 	titleBarLeft.setVisibility(View.VISIBLE);
	 	titleBarLeft.setOnClickListener(clickListener);
    
	 	titleBarRight = (ImageView) findViewById(R.id.title_bar_right);
	 	titleBarRight.setImageResource(R.drawable.btn_done_selector);
	 	titleBarRight.setVisibility(View.VISIBLE);
	 	titleBarRight.setOnClickListener(clickListener);
	 	
	 	departmentListView = (ListView) findViewById(R.id.departmentListView);
    	departmentListView.setOnItemClickListener(new DiseaseListDepartmentClickListener(this));
    	diseaseListView = (ListView)findViewById(R.id.diseaseListView);
    	diseaseListView.setOnItemClickListener(new DiseaseListItemClickListener(this));
    	departmentList = new ArrayList<DepartmentBean>();
    	departmentAdapter = new DiseaseDepartmentAdapter(departmentList, this);
    	departmentListView.setAdapter(departmentAdapter);

    	diseaseList = new ArrayList<DiseaseBean>();
    	diseaseAdapter = new DiseaseAdapter(diseaseList, this);
    	diseaseListView.setAdapter(diseaseAdapter);
    	
    }
    
    /**
     * Runs inside doInBackground. The returned bean holds the same list this method fills, and
     * each department then costs one extra query to fetch its rows.
     */
    private DepartmentDiseaseListBean queryDepartments(){
    	DepartmentDiseaseListBean departDiseaseBean = new DepartmentDiseaseListBean();
    	List<DepartmentBean> departments = new ArrayList<DepartmentBean>();
    	departDiseaseBean.setDepartmentList(departments);
    	
		// one row per department, grouped by type name
		Cursor dbCursor = EconApplication.getInstance().getResourceManager().query("entity_table",
				new String[] { "entity_type_name" },
				null, null, "entity_type_name", null, "_id");
		if (dbCursor != null) {
			DepartmentBean allBean = new DepartmentBean();
			allBean.setId("0");
			allBean.setDepartmentName(getResources().getString(R.string.allDeptememt));
			// On an empty cursor isAfterLast is already true after moveToFirst, so no departments
			// are added and an empty list is returned.
			dbCursor.moveToFirst();
			while (!dbCursor.isAfterLast()) {
				DepartmentBean department = new DepartmentBean();
				String deptName = dbCursor.getString(dbCursor.getColumnIndex("entity_type_name"));
				department.setDepartmentName(deptName);
				departments.add(department);
				List<DiseaseBean> diseases = new ArrayList<DiseaseBean>();
				department.setDiseaseBeans(diseases);
				// Fetches every column of the department's rows; the name goes in as a bound
				// selection argument instead of being spliced into the SQL text.
				Cursor diseaseCursor = EconApplication.getInstance().getResourceManager().query("entity_table", null, "entity_type_name =?", new String[] { deptName }, null, null, null);
				if(diseaseCursor != null){
					List<DiseaseBean> result = EntityDao.toDiseaseList(diseaseCursor, selectedId);
					diseases.addAll(result);
					allDiseases.addAll(result);
				}
				dbCursor.moveToNext();
			}
			dbCursor.close();
		}
		return departDiseaseBean;
    }

	@Override
	protected void initData() {
	}
	
	/**
	 * Stores the built bean in the task's inherited result field; onPostExecute casts it back once
	 * the status string says it succeeded.
	 */
	class DiseaseQueryTask extends BaseTask {
		@Override
		protected void onPreExecute() {
			if (isShowDialog()) {
				progressDialog = DialogFactory.createProgressDialog(DiseaseListActivity.this);
				progressDialog.show();
			}
			super.onPreExecute();
		}
		
		@Override
		protected void initParser() {
			
		}

		@Override
		protected String doInBackground(Void... params) {
			// Any exception while querying leaves "ERROR" as the status, and onPostExecute then
			// only closes the progress dialog.
			String res = "ERROR";

			try {
				result = queryDepartments();
				res = "SUCCESS";
			} catch (Exception e) {
				
			}
			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if ("SUCCESS".equals(result)) {
				DepartmentDiseaseListBean data = (DepartmentDiseaseListBean) this.result;
				// An empty department list leaves both lists untouched. Otherwise the right-hand
				// list starts with only the first department's diseases.
				if (data.getDepartmentList().size() > 0) {
					departmentList.clear();
					departmentList.addAll(data.getDepartmentList());
					departmentAdapter.notifyDataSetChanged();
					diseaseList.addAll(departmentList.get(0).getDiseaseBeans());
					diseaseAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
