/*
 * Shows a pull-to-refresh list of doctors for the patient passed in the intent, with a popup of
 * two linked lists for narrowing the search. The filter fields (sort, service, disease, area,
 * department, page) are read by a DoctorSearchTask started in onResume, and its callback hands the
 * result to fillDoctors, which replaces or appends rows depending on isRefresh. loadDepartments
 * fills the popup's left list from a local table, and loadFilterItems fills the right list for the
 * chosen entry. filterType 1 or 2 picks area/hospital or department/entity wording. initView must
 * run first because it creates every list, adapter and view the other methods use.
 */
package com.fenvorio.econuser.activity;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.CityAdapter;
import com.fenvorio.econuser.adapter.DoctorAdapter;
import com.fenvorio.econuser.adapter.NewsTypeAdapter;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.NewsTypeBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.database.EntityDao;
import com.fenvorio.econuser.database.HospitalDao;
import com.fenvorio.econuser.task.DoctorSearchTask;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生页面
 *
 */
@Deprecated
public class DepartmentsDoctorsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up the title bar, filter
        // labels and doctor list in it.
        setContentView(com.fenvorio.econuser.R.layout.activity_departments_doctors);
        titleResId = R.string.pingpaiyishengStr;
		initView();
		// The patient is read only after initView, but onResume runs after onCreate, so the search
		// sees it; without the extra no search is started at all.
		patient =  (PatientBean) getIntent().getSerializableExtra("KEY_PATIENT");
    }

    @Override
    protected void initView() {
    	// Inflated once with no parent; the hospital and department lists live inside this view,
    	// not in the activity layout, and the same view is reused by every popup shown later.
    	popupView = LayoutInflater.from(this).inflate(com.fenvorio.econuser.R.layout.activity_departments_select, null);

    	searchButton = (ImageView) findViewById(com.fenvorio.econuser.R.id.title_bar_right);
    	searchButton.setImageResource(com.fenvorio.econuser.R.drawable.btn_search_selector);
    	searchButton.setVisibility(View.VISIBLE);
   	 	searchButton.setOnClickListener(clickListener);
   	 	
    	hospitalListView = (ListView) popupView.findViewById(com.fenvorio.econuser.R.id.hospitalListView);
        departmentListView = (ListView) popupView.findViewById(com.fenvorio.econuser.R.id.departmentListView);

        titleView = (TextView) findViewById(com.fenvorio.econuser.R.id.title_bar_title);
        titleView.setText("医生");
        
    	backButton = (ImageView) findViewById(com.fenvorio.econuser.R.id.title_bar_left);
    	backButton.setImageResource(com.fenvorio.econuser.R.drawable.btn_back_selector);
    	backButton.setVisibility(View.VISIBLE);
   	 	backButton.setOnClickListener(clickListener);
   	 	
   	 	allDiseaseView = (TextView) findViewById(R.id.allDiseaseTv);
   	 	allHospitalsView = (TextView) findViewById(R.id.allHosptialsTv);
   	 	allServiceView =  (TextView) findViewById(R.id.allServiceTv);
   	 	
   	 	allHospitalsView.setOnClickListener(clickListener);
   	 	allDiseaseView.setOnClickListener(clickListener);
   	 	allServiceView.setOnClickListener(clickListener);
   	 		
   	 	emptyView = (ImageView) findViewById(R.id.no_research_resultId);
   	 	doctorListView = (PulldownListView) findViewById(R.id.departmentDoctors);
   	 	// Enables the footer "load more" gesture; the empty image is shown by the list whenever
   	 	// its adapter has no rows.
   	 	doctorListView.setPullLoadEnable(true);
   	 	doctorListView.setEmptyView(emptyView);
   	 	
   	 	dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert, null);
		dialogTitleView = (TextView) dialogView.findViewById(R.id.dialogTitle);
		dialogContentView = (TextView) dialogView.findViewById(R.id.dialogContent);
		confirmButton = (Button) dialogView.findViewById(R.id.dialogOk);
		cancelButton = (Button) dialogView.findViewById(R.id.dialogCancel);
		// The confirm dialog is built once here with fixed removal text; both of its buttons share
		// the activity's click listener.
		dialog = DialogFactory.createCenteredDialog(this, dialogView, R.style.zoomStyle);
		dialogTitleView.setText(getString(R.string.dialogTitleStr));
		dialogContentView.setText("您确定要移除该医生吗？");
		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		doctorListView.setOnItemClickListener(new DepartmentsDoctorsItemClickListener(this));
		doctorListView.setPulldownListViewListener(new DepartmentsDoctorsPulldownListener(this));
		// These lists are created once and handed to the adapters; later methods clear and refill
		// the same instances and then notify, so reassigning a field would detach it from its
		// adapter.
		departmentList = new ArrayList<NewsTypeBean>();
        hospitalList = new ArrayList<NewsTypeBean>();
        doctorList = new ArrayList<DoctorBean>();
        // departmentAdapter is not attached here; loadDepartments sets it on departmentListView
        // each time it refills the list.
        departmentAdapter = new CityAdapter(departmentList, this);
        hospitalAdapter = new NewsTypeAdapter(hospitalList, this);
        hospitalListView.setAdapter(hospitalAdapter);
        doctorAdapter = new DoctorAdapter(doctorList, this, doctorListView);
        doctorListView.setAdapter(doctorAdapter);
        departmentListView.setOnItemClickListener(new DepartmentsDoctorsTypeSelectListener(this));
        initHospitalList();
    }

    @Override
    protected void initData() {
    }

    /**
     * Ends both the header refresh and the footer load-more animations, whichever was running, and
     * stamps a fixed refresh-time label.
     */
    final void stopRefreshing(){
    	doctorListView.stopRefresh();

    	doctorListView.stopLoadMore();

    	doctorListView.setRefreshTime("刚刚");
    }
    
    /**
     * A null result leaves the list untouched. With isRefresh true the rows are replaced;
     * otherwise the page is appended, e.g. 10 rows shown plus a page of 10 gives 20.
     */
    void fillDoctors(DepartmentBean dept){
    	
    	if(dept!=null){
    		
	    	if(isRefresh){
	    		
	    		doctorList.clear();
	    		doctorList.addAll(dept.getDoctorList());
	    		doctorAdapter.notifyDataSetChanged();
	    		
	    	}else{
	    		
	    		doctorList.addAll(dept.getDoctorList());
	    		doctorAdapter.notifyDataSetChanged();
	    	}
    	}
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	if (patient != null) {
    		// A new task is built on every resume from the current filter fields, so returning to
    		// the screen re-runs the search; pageIndex is passed as text, e.g. 0 becomes "0".
    		DoctorSearchTask doctorListTask = new DoctorSearchTask(this,
					sortId, searchText, pageIndex + "", serviceId, diseaseId,
					areaId, departmentId, doctorListView, orderField,
					patient.getId());
			doctorListTask
					.setListener(new DepartmentsDoctorsResultCallback(this));
			doctorListTask.execute();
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
    
    void showFilterPopup(View v){
   	 	
   	 	// A new PopupWindow wraps the same popupView on each call; the fourth argument makes it
   	 	// focusable, so it takes key and touch input until dismissed.
   	 	filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
   	 	filterPopup.setTouchable(true);
   	 	filterPopup.setTouchInterceptor(new DepartmentsDoctorsTouchListener(this));

   	 	filterPopup.setOutsideTouchable(false);
   	 	// The ARGB value 0x55000000 gives a semi-transparent black backdrop over the screen behind
   	 	// the popup.
   	 	filterPopup.setBackgroundDrawable(new ColorDrawable(0x55000000));
   	 	filterPopup.setAnimationStyle(R.style.popup_animation);

   	 	filterPopup.showAsDropDown(v);
   	 	filterPopup.setOnDismissListener(new DepartmentsDoctorsDismissListener(this));
   	 	// Each time the popup opens, the left list's highlight goes back to its first row.
   	 	if(departmentListView!=null){
			departmentAdapter.setSelectedPosition(0);
		}
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
    
    public void initHospitalList(){
    	hospitalListView.setFocusable(true);
    	hospitalListView.setOnItemClickListener(new DepartmentsDoctorsFilterItemClickListener(this));    	   	
    }

    CityAdapter departmentAdapter;
    NewsTypeAdapter hospitalAdapter;
    private DoctorAdapter doctorAdapter;
    /**科室列表**/
    List<NewsTypeBean> departmentList;
    /**筛选条件列表**/
    List<NewsTypeBean> hospitalList;
    
    /**所有医生列表**/
    List<DoctorBean>doctorList;    

    /**
     * Stays null until loadDepartments reads the first row; loadFilterItems copies it into the
     * header item's param name.
     */
    String selectedDepartmentName = null;
    /**
     * When set, it is used as a prefix for the header label built in loadFilterItems.
     */
    String selectedName;
    
    /**返回按钮*/
    ImageView backButton;

    /**标题*/
    private TextView titleView;
    
    /**可选条件列表*/
    private ListView hospitalListView;
    /**科室名称列表*/
    private ListView departmentListView;
    
    /**筛选按钮*/
    ImageView searchButton;
    /**医生列表*/
    PulldownListView doctorListView;
    
    /**查询到0条数据时显示*/
    private ImageView emptyView;
    
    private View dialogView;
    
    private Dialog dialog;
    
    private Button confirmButton;
    
    private Button cancelButton;
    
    /**显示在对话框中的文本标题*/
    private TextView dialogTitleView;
    
    /**显示在对话框中的文本内容*/
    private TextView dialogContentView;
    
    private int titleResId;
	
	PatientBean patient;
	
	TextView allHospitalsView;
	
	TextView allDiseaseView;
	
	TextView allServiceView;
    
    private View popupView;
    
    PopupWindow filterPopup;
    //排序ID
    String sortId = "0";
    //服务ID
    String serviceId = "0";
    //病症ID
    String diseaseId = "0";
    //地区ID
    String areaId = "0";
    //科室ID
    String departmentId = "0";
 	//筛选关键字
   	String filterKeyword = "";
    //筛选类型
   	int filterType;
    private String searchText = "";
    String orderField = "";
    //当前页面
    int pageIndex = 0;
    
    //是否下拉刷新
    boolean isRefresh = true;
    boolean pendingRefresh;
    
    /**
     * Field initializers run before onCreate, so this listener holds the activity before any view
     * exists; it is only attached to views in initView.
     */
    private View.OnClickListener clickListener = new DepartmentsDoctorsClickListener(this);

    public void refreshTitles(){
    	
    	allHospitalsView.setText(getResources().getString(R.string.allHostipals));
	 	allDiseaseView.setText(getResources().getString(R.string.allDisease_entities));
	 	allServiceView.setText(getResources().getString(R.string.allService));
    }
    
    /**
     * With a table name, the left list is rebuilt from the values of column col, and the right
     * list is emptied. With null, the left list gets one default item instead.
     */
    final void loadDepartments(String tableName, String col, String str){

    	if(tableName!=null){
    		// Only the col column is fetched; col and str are passed on as further query
    		// arguments.
    		Cursor cursor = EconApplication.getInstance().getResourceManager().query(tableName, new String[]{col}, null, null, col, null, str);
    		
    		if(departmentList!=null){

    			departmentList.clear();
    		}
    		
    		if(hospitalList!=null){

    			hospitalList.clear();
    		}
    		
    		if(cursor!=null){
    			// For filterType 1 or 2 an "all" entry with id "0" goes first; the database rows
    			// that follow carry only a name.
    			NewsTypeBean allAreaItem = new NewsTypeBean();
    			allAreaItem.setId("0");
    			
    			if(filterType == 1){
    				
    				allAreaItem.setName(getResources().getString(R.string.allArea));
    				departmentList.add(allAreaItem);
    				
    			}else if(filterType == 2){
    				
    				allAreaItem.setName(getResources().getString(R.string.allDeptememt));
    				departmentList.add(allAreaItem);
    			}
    				    	    			
    			// moveToFirst followed by the isAfterLast loop walks every row once; an empty
    			// cursor skips the loop and leaves just the "all" entry.
    			cursor.moveToFirst();

    			while(!cursor.isAfterLast()){
    				
    				NewsTypeBean bean = new NewsTypeBean();
    				bean.setName(cursor.getString(cursor.getColumnIndex(col)));
    				departmentList.add(bean);
    				
    				cursor.moveToNext();
    			}
    			
    			departmentListView.setAdapter(departmentAdapter);
    			// For filterType 1 or 2 this is the "all" label, which loadFilterItems later
    			// attaches to its header item.
    			selectedDepartmentName = departmentList.get(0).getName();
    			cursor.close();
    		}
    		
    	}else{

    		if(departmentList!=null){

    			departmentList.clear();
    		}
    		
    		// The default list holds a single entry taken from the first name of the service name
    		// array.
    		departmentList.addAll(buildDefaultItems());
    		departmentListView.setAdapter(departmentAdapter);
    		departmentAdapter.notifyDataSetChanged();
    	} 
    	
    }
    
    /**
     * Rebuilds the right-hand list for the chosen left entry value: a header item with id "0"
     * first, then the matching hospitals or entities, or the fixed service items when tableName is
     * null.
     */
    public void loadFilterItems(String tableName, String columnName, String value){
    	
    	NewsTypeBean bean = new NewsTypeBean();
    	bean.setId("0");
    	bean.setParamName(selectedDepartmentName);
    	
    	if(tableName!=null){
    		
    		// Choosing an "all" entry clears the matching area or department id back to "0" before
    		// querying.
    		if(getResources().getString(R.string.allArea).equals(value)){
    			
    			areaId = "0";
    		}
    		
    		if(getResources().getString(R.string.allDeptememt).equals(value)){
    			
    			departmentId = "0";
    		}
    		    		
    		Cursor cursor = null;
    		
    		// An "all" choice loads the whole table; any other value selects only rows whose
    		// columnName equals it, passed as a bound argument.
    		if(getResources().getString(R.string.allArea).equals(value) || getResources().getString(R.string.allDeptememt).equals(value)){
    			
    			cursor = EconApplication.getInstance().getResourceManager().query(tableName, null, null, null, null, null, null);
    			
    		}else{
    			cursor = EconApplication.getInstance().getResourceManager().query(tableName, null, columnName + " =?", new String[]{value}, null, null, null);
    		}
    		
    		List<NewsTypeBean> temp = null;
    		
    		if(hospitalList!=null){

    			hospitalList.clear();
    		}
    		
    		if(cursor!=null){
    			
    			if(filterType == 1){
    				
    				// The header label is prefixed with selectedName unless "all" was picked, e.g.
    				// a selected name plus the "all hospitals" string.
    				if(selectedName!=null && !getResources().getString(R.string.allArea).equals(value)){
    					
    					bean.setName(selectedName + getResources().getString(R.string.allHosoital));
    					
    				}else{
    					
    					bean.setName(getResources().getString(R.string.allHosoital));
    				}
    				
    				temp = HospitalDao.toHospitalList(cursor);
    				
    			}else if(filterType == 2){
    				if(selectedName!=null && !getResources().getString(R.string.allDeptememt).equals(value)){
    					
    					bean.setName(selectedName + getResources().getString(R.string.allEntity));
    					
    				}else{
    					
    					bean.setName(getResources().getString(R.string.allEntity));
    				}
    				
    				temp = EntityDao.toEntityList(cursor);
    			}
    			
    			// The header goes in first, so position 0 of the right list is always the "all"
    			// entry for the chosen value.
    			hospitalList.add(bean);
    			hospitalList.addAll(temp);
    			hospitalAdapter.notifyDataSetChanged();
    			
    			cursor.close ();
    		}
    		
    	}else{

    		if(hospitalList!=null){

    			hospitalList.clear();
    		}
    		
    		// Without a table the right list shows the four fixed service options.
    		hospitalList.addAll(buildServiceItems());
    		hospitalAdapter.notifyDataSetChanged();
    	} 
    }
    
    /**
     * Takes the first four names of the service array and gives them ids "0" to "3" by position;
     * the array must hold at least four entries.
     */
    public List<NewsTypeBean> buildServiceItems()  {
    	
    	String[] serviceNames = this.getResources().getStringArray(R.array.allServiceArray);
  	    List<NewsTypeBean> list = new ArrayList<NewsTypeBean>();
 	   
  	    for(int i=0; i<=3; i++){
  		    NewsTypeBean bean = new NewsTypeBean();
  		    bean.setId(i+"");
  		    bean.setName(serviceNames[i]);
  		    list.add(bean);
  	    } 	
  	    
  	    return list;
    }
    
    /**
     * The single item gets a name but no id.
     */
    public List<NewsTypeBean> buildDefaultItems()  {
    	    	
  	    List<NewsTypeBean> list = new ArrayList<NewsTypeBean>();
  	    NewsTypeBean bean = new NewsTypeBean();
		bean.setName(getResources().getStringArray(R.array.allService_name)[0]);
		list.add(bean);
  	    
  	    return list;
    }
    
    /**
     * Returns to page 0 and sets every id to "0". searchText, orderField and isRefresh are not
     * touched.
     */
    public void resetFilters() {

    	pageIndex = 0;
   	 	filterKeyword = "";
	 	diseaseId = "0";
	 	serviceId = "0";
		sortId = "0";
		areaId = "0";
		departmentId = "0";
    }
}
