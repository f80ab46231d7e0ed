/*
 * Lets the user pick a city, then a hospital and one of its departments. onCreate starts a city
 * list task without a progress dialog and a hospital task for the default city; their callbacks
 * call showCityDialog and fillHospitals. fillHospitals fills the hospital list, shows the first
 * hospital's departments and preselects the first hospital and the first department. The city
 * dialog is built only once, from the first non-null city result; item clicks on the three lists
 * are handled by listener objects that hold the activity.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.CitySelectAdapter;
import com.fenvorio.econuser.adapter.DepartmentAdapter;
import com.fenvorio.econuser.adapter.HospitalAdapter;
import com.fenvorio.econuser.bean.CityBean;
import com.fenvorio.econuser.bean.CityListResultBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DepartmentSelectResultBean;
import com.fenvorio.econuser.bean.HospitalBean;
import com.fenvorio.econuser.task.CityListTask;
import com.fenvorio.econuser.task.HospitalListTask;
import com.fenvorio.econuser.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科室页面
 *
 */
public class DepartmentsSelectActivity extends BaseActivity {

	/**
	 * Lives inside the city dialog view and is assigned only when showCityDialog first builds that
	 * dialog.
	 */
	private ListView cityListView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departments_select1);
        initView();

    	CityListTask cityListTask = new CityListTask(this);
  	   	cityListTask.setShowDialog(false);
  	   	cityListTask.setListener(new DepartmentsSelectCityListCallback(this));
  	   	cityListTask.execute();
    	
  	   	// The first hospital query always uses defaultCity, before any city has been chosen.
  	   	HospitalListTask hospitalListTask = new HospitalListTask(this, defaultCity);
  	    hospitalListTask.setListener(new DepartmentsSelectResultCallback(this));
  	    hospitalListTask.execute();
    }

    @Override
    protected void initView() {

    	titleView = (TextView) findViewById(R.id.title_bar_title);
    	titleView.setText(getString(R.string.hospitalSelectStr));
        
    	backButton = (ImageView) findViewById(R.id.title_bar_left);
    	backButton.setImageResource(R.drawable.btn_back_selector);
    	backButton.setVisibility(View.VISIBLE);
   	 	backButton.setOnClickListener(clickListener);
   	 	
        citySelectLayout = (RelativeLayout) findViewById(R.id.citySelect);
   	 	citySelectLayout.setOnClickListener(clickListener);
   	 	cityNameView = (TextView) findViewById(R.id.cityTextView);
        hospitalListView = (ListView) findViewById(R.id.hospitalListView);
        // Made non-focusable so that taps on its rows reach the item click listener.
        hospitalListView.setFocusable(false);
        departmentListView = (ListView) findViewById(R.id.departmentListView);
        hospitalListView.setOnItemClickListener(new DepartmentsSelectHospitalItemClickListener(this));
        departmentListView.setOnItemClickListener(new DepartmentsSelectDepartmentItemClickListener(this));
        // Both adapters wrap these same lists, so fillHospitals clears and refills them in place
        // and then notifies the adapters.
        hospitalList = new ArrayList<HospitalBean>();
        departmentList = new ArrayList<DepartmentBean>();
        hospitalAdapter = new HospitalAdapter(hospitalList, this);
        hospitalListView.setAdapter(hospitalAdapter);
        departmentAdapter = new DepartmentAdapter(departmentList, this);
        departmentListView.setAdapter(departmentAdapter);
    }

    @Override
    protected void initData() {
    }

    /**
     * resultBean must not be null, because it is read at once. For example, three hospitals where
     * the first has five departments shows all three hospitals and those five departments, and
     * selects the first of each.
     */
    void fillHospitals(DepartmentSelectResultBean resultBean){
    	
    	List<HospitalBean> hospitalBeans = resultBean.getHospitalList();
    	hospitalList.clear();
    	hospitalList.addAll(hospitalBeans);
    	hospitalAdapter.notifyDataSetChanged();
    	List<DepartmentBean> departmentBeans = new ArrayList<DepartmentBean>();
    	// With no hospitals, the department list is emptied, and selectedHospital and
    	// selectedDepartment keep their previous values.
    	if(hospitalBeans!=null && hospitalBeans.size()>0){
    		this.selectedHospital = hospitalBeans.get(0);
    		departmentBeans = hospitalBeans.get(0).getDepartmentList();
    	}
    	departmentList.clear();
    	departmentList.addAll(departmentBeans);
    	departmentAdapter.notifyDataSetChanged();
    	if(departmentBeans!=null && departmentBeans.size()>0){
    		this.selectedDepartment = departmentBeans.get(0);
    	}
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
    }
    
    /**从网络读取到城市列表数据后显示到弹出列表里**/
    void showCityDialog(CityListResultBean resultBean){
   	 	
    	// After the first successful build the dialog is kept; later calls, or calls with a null
    	// result, do nothing.
    	if(cityDialog == null && resultBean!=null){
    		
   	 		cityDialogView =  LayoutInflater.from(this).inflate(R.layout.dialog_city_select, null);
   	 		cityListView = (ListView) cityDialogView.findViewById(R.id.cityListView);
   	 		
   	 		cityList = new ArrayList<CityBean>();
   	 		
   	 		List<CityBean> cityBeans = resultBean.getCityList();
		    	
   	 		if(cityBeans!=null && cityBeans.size()>0){
   	 			// The city label starts as the first city in the result.
   	 			cityNameView.setText(cityBeans.get(0).getCityName());
		    }
		    this.cityList.addAll(cityBeans);
		    cityAdapter = new CitySelectAdapter(this.cityList, this);
		    
		    cityListView.setAdapter(cityAdapter);
		    cityListView.setOnItemClickListener(new DepartmentsSelectCityItemClickListener(this));
		    // Only created here, not shown; showing it is left to whatever uses cityDialog.
		    cityDialog = DialogFactory.createBottomDialog(this, cityDialogView);
   	 	}
   	 	
    }
    
    /**医院列表结果适配器**/
    HospitalAdapter hospitalAdapter;
    /**医院科室列表结果适配器**/
    DepartmentAdapter departmentAdapter;
    /**返回按钮*/
    ImageView backButton;

    /**标题*/
    private TextView titleView;
    
    /**
     * The initial city sent with the first hospital list request in onCreate.
     */
    private String defaultCity = "北京";
    /**所有可选城市列表*/
    List<CityBean> cityList;
    private CitySelectAdapter cityAdapter;
    
    private View cityDialogView;
    
    Dialog cityDialog;
    
    /**所有医院列表*/
    List<HospitalBean> hospitalList;
    /**所有科室列表*/
    List<DepartmentBean> departmentList;
    /**城市选择布局*/
    RelativeLayout citySelectLayout;
    TextView cityNameView;
    /**医院列表*/
    private ListView hospitalListView;
    /**科室列表*/
    private ListView departmentListView;
    
    //当前选择的医院及科室
    HospitalBean selectedHospital;
    /**
     * Both selections are set by fillHospitals to the first hospital and the first department of
     * the latest result.
     */
    DepartmentBean selectedDepartment;
    
    /**
     * Created during field initialization with a reference to the activity; initView attaches it
     * to the back button and the city row.
     */
    private View.OnClickListener clickListener = new DepartmentsSelectClickListener(this);
    
}
