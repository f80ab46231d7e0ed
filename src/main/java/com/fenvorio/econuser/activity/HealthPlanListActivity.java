/*
 * Shows two paged lists of health plans in one screen, fetched with type flags "0" and "1", and
 * switches between them through a popup under the title. Each list has its own data list, adapter,
 * refresh flag, page and record count. RecoveryPlanListTask fetches a page, and a small callback
 * class hands the PlanListBean to showAllPlans or showAddedPlans. A refresh resets paging and
 * replaces the rows, while a load-more appends them. pendingRefresh is set before a detail screen
 * opens, so onResume reloads only the list the user came from.
 */
package com.fenvorio.econuser.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.PlanAdapter;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.task.RecoveryPlanListTask;
import com.fenvorio.econuser.util.DisplayUtil;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HealthPlanListActivity extends BaseActivity
{
    TextView titleText;
    
    protected String tag;
    
    ImageView backButton;
    
    ImageView arrowImage;
    
    PulldownListView allPlanListView;
    
    private PlanAdapter allPlanAdapter;
    
    List<PlanBean> allPlans;
    
    /**
     * While true, the next all-plans result replaces the list and resets paging. Load-more sets it
     * false so that results are appended instead.
     */
    boolean allPlansRefresh = true;
    
    /**
     * Page number taken from the last server result. Load-more multiplies it by ten to ask for the
     * following rows.
     */
    int allPlansPage = 1;
    
    /**
     * Total record count reported by the last refresh. A value above pageSize turns pull-up
     * loading on.
     */
    int allPlansRecords = 0;
    
    /**
     * Used only to decide whether pull-up loading is enabled.
     */
    private final int pageSize = 10;
    
    PulldownListView addedPlanListView;
    
    private PlanAdapter addedPlanAdapter;
    
    List<PlanBean> addedPlans;
    
    /**
     * Same roles as the all-plans fields above, for the added-plans list.
     */
    boolean addedPlansRefresh = true;
    
    int addedPlansPage = 1;
    
    int addedPlansRecords = 0;
    
    private final int addedPageSize = 10;
    
    PopupWindow planPopupWindow;
    
    private View popupView;
    
    TextView allPlanText;
    
    TextView addedPlanText;
    
    private RelativeLayout titleBarLayout;
    
    /**
     * Shared empty-state image. Both lists register it as their empty view, and the popup handlers
     * hide it before loading.
     */
    ImageView emptyImage;
    
    /**
     * Vertical offset for the plan popup, computed once in onCreate.
     */
    private int popupYOffset;
    
    // 0: 返回时刷新全部计划, 1: 返回时刷新已添加的计划, -1: 不刷新
    int pendingRefresh = -1;
    
    /**
     * One listener serves the back button, title, arrow and both popup entries, and tells them
     * apart by view identity.
     */
    private View.OnClickListener clickListener = new HealthPlanListClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_plan_list);
        
        // initView must run first, because it creates the lists and adapters that the initial
        // callback fills.
        initView();
        // 50 dp plus the status bar height, so the popup opens that far below the top of the
        // window.
        popupYOffset = DisplayUtil.dipToPx(this, 50.0F)
                + DisplayUtil.getStatusBarHeight(this);
        // First load of the all-plans list, from index 0 with a progress dialog. allPlansRefresh
        // starts true, so the result replaces the empty list.
        RecoveryPlanListTask task = new RecoveryPlanListTask(
                0,
                this,
                "0",
                EconApplication.getInstance().getCurrentUser().getId());
        task.setShowDialog(true);
        ResultCallback listener = new InitialAllPlansCallback(this);
        task.setListener(listener);
        task.execute();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // pendingRefresh is -1 on the first resume after onCreate, so no second load happens then.
        // It is reset after a reload so later resumes do not reload again.
        if (pendingRefresh == 0)
        {
            loadAllPlans();
            pendingRefresh = -1;
        }
        else if (pendingRefresh == 1)
        {
            loadAddedPlans();
            pendingRefresh = -1;
        }
    }
    
    @Override
    protected void initView()
    {
        titleText = (TextView) findViewById(R.id.title_bar_title);
        titleBarLayout = (RelativeLayout) findViewById(R.id.titleBarLayout);
        titleText.setOnClickListener(clickListener);
        titleText.setText("全部计划");
        backButton = (ImageView) findViewById(R.id.title_bar_left);
        backButton.setOnClickListener(clickListener);
        arrowImage = (ImageView) findViewById(R.id.title_bar_arrow);
        arrowImage.setOnClickListener(clickListener);
        emptyImage = (ImageView) findViewById(R.id.no_resultImg);
        allPlanListView = (PulldownListView) findViewById(R.id.healthPlanListView);
        // Both lists share emptyImage, so it reflects whichever list was last set up or switched
        // to.
        allPlanListView.setEmptyView(emptyImage);
        // Pull-up loading stays off until a refresh reports more than a page of records.
        allPlanListView.setPullLoadEnable(false);
        allPlanListView.setPulldownListViewListener(new AllPlansPulldownListener(this));
        allPlanListView.setOnItemClickListener(new AllPlansItemClickListener(this));
        // The adapter is built over this list object, and later code clears and refills it in
        // place rather than replacing it.
        allPlans = new ArrayList<PlanBean>();
        allPlanAdapter = new PlanAdapter(allPlans, this,
                allPlanListView);
        allPlanListView.setAdapter(allPlanAdapter);
        initPopup();
        addedPlanListView = (PulldownListView) findViewById(R.id.addedPlanListView);
        addedPlanListView.setEmptyView(emptyImage);
        addedPlanListView.setPullLoadEnable(false);
        addedPlanListView.setPulldownListViewListener(new AddedPlansPulldownListener(this));
        addedPlanListView.setOnItemClickListener(new AddedPlansItemClickListener(this));
        addedPlans = new ArrayList<PlanBean>();
        addedPlanAdapter = new PlanAdapter(addedPlans, this,
                addedPlanListView);
        addedPlanListView.setAdapter(addedPlanAdapter);
    }
    
    /**
     * Restarts the all-plans list from the first page without a dialog. Pull-down and onResume use
     * it.
     */
    final void loadAllPlans()
    {
        allPlansRefresh = true;
        allPlansRecords = 0;
        allPlansPage = 1;
        RecoveryPlanListTask task = new RecoveryPlanListTask(
                0,
                this,
                "0",
                EconApplication.getInstance().getCurrentUser().getId());
        task.setShowDialog(false);
        ResultCallback listener = new RefreshAllPlansCallback(this);
        task.setListener(listener);
        task.execute();
    }
    
    final void loadAddedPlans()
    {
        addedPlansRefresh = true;
        addedPlansRecords = 0;
        addedPlansPage = 1;
        RecoveryPlanListTask task = new RecoveryPlanListTask(
                0,
                this,
                "1",
                EconApplication.getInstance().getCurrentUser().getId());
        task.setShowDialog(false);
        ResultCallback listener = new RefreshAddedPlansCallback(this);
        task.setListener(listener);
        task.execute();
    }
    
    /**
     * Applies a fetched page. Stopping both indicators first ends whichever gesture started the
     * load, even when the result is null and nothing else changes.
     */
    void showAllPlans(final PlanListBean result)
    {
        allPlanListView.stopRefresh();
        allPlanListView.stopLoadMore();
        if (result != null)
        {
            // For example, a refresh reporting 25 records, more than pageSize 10, turns pull-up
            // on, while one reporting 8 turns it off.
            if (allPlansRefresh)
            {
                allPlans.clear();
                allPlans.addAll(result.getPlanList());
                allPlanAdapter.notifyDataSetChanged();
                allPlansRecords = Integer.valueOf(result.getRecords());
                allPlansPage = Integer.valueOf(result.getPage());
                if (allPlansRecords > pageSize)
                {
                    allPlanListView.setPullLoadEnable(true);
                }
                else
                {
                    allPlanListView.setPullLoadEnable(false);
                }
            }
            else
            {
                // When appending, the record count and pull-up state stay as the last refresh left
                // them.
                allPlans.addAll(result.getPlanList());
                allPlanAdapter.notifyDataSetChanged();
                allPlansPage = Integer.valueOf(result.getPage());
            }
        }
    }
    
    /**
     * Mirror of showAllPlans for the added-plans list, compared against addedPageSize.
     */
    final void showAddedPlans(final PlanListBean result)
    {
        addedPlanListView.stopRefresh();
        addedPlanListView.stopLoadMore();
        if (result != null)
        {
            if (addedPlansRefresh)
            {
                addedPlans.clear();
                addedPlans.addAll(result.getPlanList());
                addedPlanAdapter.notifyDataSetChanged();
                addedPlansRecords = Integer.valueOf(result.getRecords());
                addedPlansPage = Integer.valueOf(result.getPage());
                if (addedPlansRecords > addedPageSize)
                {
                    addedPlanListView.setPullLoadEnable(true);
                }
                else
                {
                    addedPlanListView.setPullLoadEnable(false);
                }
            }
            else
            {
                addedPlans.addAll(result.getPlanList());
                addedPlanAdapter.notifyDataSetChanged();
                addedPlansPage = Integer.valueOf(result.getPage());
            }
        }
    }
    
    // 计划列表弹出框
    private void initPopup()
    {
        LayoutInflater inflater = (LayoutInflater) getApplication().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.popup_menu_plan_select, null);
        allPlanText = (TextView) popupView.findViewById(R.id.allPlanText);
        addedPlanText = (TextView) popupView.findViewById(R.id.addedPlanText);
        allPlanText.setOnClickListener(clickListener);
        addedPlanText.setOnClickListener(clickListener);
        
        // The popup is 140 dp wide, wraps its content's height, and is focusable.
        planPopupWindow = new PopupWindow(popupView, DisplayUtil.dipToPx(
                this, 140.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popupwindow可以获取焦点
        planPopupWindow.setFocusable(true);
        // 设置popupwindow的背景
        ColorDrawable dw = new ColorDrawable(getResources()
                .getColor(R.color.transparent));
        planPopupWindow.setBackgroundDrawable(dw);
        // popupWindow的动画效果
        planPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // popupWindow消失事件监听器
        planPopupWindow.setOnDismissListener(new PlanPopupDismissListener(this));
    }
    
    /**
     * Shows or hides the plan popup. Showing turns the arrow up here, and PlanPopupDismissListener
     * turns it back down on every dismissal, including the one in this method.
     */
    final void togglePopup()
    {
        if (planPopupWindow.isShowing())
        {
            planPopupWindow.dismiss();
        }
        else
        {
            // 向下小三角变成向上小三角
            arrowImage.setImageResource(R.drawable.arrow_up_black);
            // 显示PopupWindow的位置
            planPopupWindow.showAtLocation(titleBarLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    0,
                    popupYOffset);
        }
    }
    
    /**
     * Left empty, because loading starts from onCreate.
     */
    @Override
    protected void initData()
    {
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
