/*
 * Receives the loaded city list, casts it to CityListResultBean and hands it to showCityDialog on
 * the activity; a non-null result of any other bean type fails the cast.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.CityListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DepartmentsSelectCityListCallback implements ResultCallback {
    final DepartmentsSelectActivity activity;

    DepartmentsSelectCityListCallback(DepartmentsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        this.activity.showCityDialog((CityListResultBean) bean);
    }
}
