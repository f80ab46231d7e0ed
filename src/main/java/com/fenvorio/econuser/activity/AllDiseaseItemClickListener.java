/*
 * Opens the expert screen for a tapped row of the disease list. It passes the chosen disease's id
 * and name as intent extras, and it reads the disease from the activity's heartDiseases list at
 * one less than the row position.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DiseaseBean;

/**
 * ListView某个项点击的处理事件的辅助类
 */
class AllDiseaseItemClickListener implements AdapterView.OnItemClickListener {
    private final AllDieseaseActivity activity;

    AllDiseaseItemClickListener(AllDieseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {// 点击item事件
        // Position 0 is ignored, and each other row maps to the list entry one lower, so position
        // 3 reads heartDiseases index 2.
        if (position >= 1) { // 跳转到专家信息阅读界面
            DiseaseBean diseaseBean = activity.heartDiseases.get(position - 1);// disease列表对象
            Intent intent = new Intent(activity, ExpertActivity.class);
            intent.putExtra("KEY_DISEASEID",
                    diseaseBean.getDiseaseId());
            intent.putExtra("KEY_EXPERT_TITLE",
                    diseaseBean.getDiseaseName());
            activity.startActivity(intent);
        }
    }

}
