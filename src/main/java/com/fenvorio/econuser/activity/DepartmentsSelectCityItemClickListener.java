/*
 * Handles picking a city from the city dialog. It closes the dialog if it is showing, puts the
 * city name on the label, and starts a HospitalListTask for that city; the task's result refills
 * the hospital list through fillHospitals.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.CityBean;
import com.fenvorio.econuser.task.HospitalListTask;

class DepartmentsSelectCityItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentsSelectActivity activity;

    DepartmentsSelectCityItemClickListener(DepartmentsSelectActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.cityDialog.isShowing()) {
            this.activity.cityDialog.dismiss();
        }
        String cityName = ((CityBean) this.activity.cityList.get(position)).getCityName();
        this.activity.cityNameView.setText(cityName);
        // The entry named "全国" keeps that text on the label but is sent to the task as an empty
        // city name.
        if (cityName.equals("全国")) {
            cityName = "";
        }
        HospitalListTask hospitalListTask = new HospitalListTask(this.activity, cityName);
        hospitalListTask.setListener(new DepartmentsSelectCityResultCallback(this));
        hospitalListTask.execute(new Void[0]);
    }
}
