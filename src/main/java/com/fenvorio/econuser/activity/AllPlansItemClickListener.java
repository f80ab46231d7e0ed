/*
 * Opens the plan detail screen for a tapped row of the all-plans list, and marks that list to be
 * reloaded when the user returns.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.PlanBean;

class AllPlansItemClickListener implements AdapterView.OnItemClickListener
{
    final HealthPlanListActivity host;
    
    AllPlansItemClickListener(HealthPlanListActivity host)
    {
        this.host = host;
    }
    
    // 点击列表的一个项进行页面跳转
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id)
    {
        // Position 0 is not a plan row, so row N maps to allPlans element N-1.
        if (position >= 1)
        {
            // onResume sees 0 and reloads only the all-plans list.
            host.pendingRefresh = 0;
            PlanBean plan = host.allPlans.get(position - 1);
            Intent intent = new Intent(host, PlanDetaialsActivity.class);
            intent.putExtra("KEY_PLAN", plan);
            host.startActivity(intent);
        }
    }
}
