/*
 * Takes a consult-list result, hands it to the fragment's showConsults and only then calls
 * stopRefreshing on the same fragment.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ImgTextConsultListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConsultRefreshCallback implements ResultCallback {
    final MyServiceFragment fragment;

    ConsultRefreshCallback(MyServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseBean data) {
        // Any other BaseBean subtype arriving here throws ClassCastException.
        ImgTextConsultListResultBean result = (ImgTextConsultListResultBean) data;
        fragment.showConsults(result);
        fragment.stopRefreshing();
    }
}
