/*
 * Handles clicks on the plan list screen's back button, title, arrow and the two popup entries,
 * comparing the clicked view with the activity's fields. Choosing an entry closes the popup,
 * relabels the title and shows that list. It also hides the empty image, resets that list's paging
 * and fetches the first page with a progress dialog. The result goes through AllPlansCallback or
 * AddedPlansCallback.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.task.RecoveryPlanListTask;

class HealthPlanListClickListener implements View.OnClickListener
{
    final HealthPlanListActivity owner;
    
    HealthPlanListClickListener(HealthPlanListActivity owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v)
    {
        if (v == owner.backButton)
        {
            owner.finish();
        }
        else if (v == owner.titleText
                || v == owner.arrowImage)
        {
            // The title and the arrow both toggle the popup.
            owner.togglePopup();
        }
        else if (v == owner.allPlanText)
        {
            // 点击全部计划
            if (owner.planPopupWindow.isShowing())
            {
                owner.planPopupWindow.dismiss();
            }
            owner.titleText.setText("全部计划");
            owner.addedPlanListView.setVisibility(View.GONE);
            owner.allPlanListView.setVisibility(View.VISIBLE);
            // Hiding the image stops the previous list's empty state from showing. The visible
            // list's empty view can show it again if its adapter reports no rows.
            if (owner.emptyImage.getVisibility() == View.VISIBLE)
            {
                owner.emptyImage.setVisibility(View.GONE);
            }
            // Same reset as loadAllPlans, but this path shows a dialog, so the user sees the
            // switch is loading.
            owner.allPlansRefresh = true;
            owner.allPlansRecords = 0;
            owner.allPlansPage = 1;
            RecoveryPlanListTask task = new RecoveryPlanListTask(
                    0,
                    owner,
                    "0",
                    EconApplication.getInstance().getCurrentUser().getId());
            task.setShowDialog(true);
            ResultCallback listener = new AllPlansCallback(this);
            task.setListener(listener);
            task.execute();
        }
        else if (v == owner.addedPlanText)
        {
            // 点击已添加的计划
            if (owner.planPopupWindow.isShowing())
            {
                owner.planPopupWindow.dismiss();
            }
            owner.titleText.setText("已添加的计划");
            if (owner.emptyImage.getVisibility() == View.VISIBLE)
            {
                owner.emptyImage.setVisibility(View.GONE);
            }
            owner.allPlanListView.setVisibility(View.GONE);
            owner.addedPlanListView.setVisibility(View.VISIBLE);
            // Same reset as loadAddedPlans, again with a dialog. allPlans is left as it was until
            // that list is chosen again.
            owner.addedPlansRefresh = true;
            owner.addedPlansRecords = 0;
            owner.addedPlansPage = 1;
            RecoveryPlanListTask task = new RecoveryPlanListTask(
                    0,
                    owner,
                    "1",
                    EconApplication.getInstance().getCurrentUser().getId());
            task.setShowDialog(true);
            ResultCallback listener = new AddedPlansCallback(this);
            task.setListener(listener);
            task.execute();
        }
    }
}
