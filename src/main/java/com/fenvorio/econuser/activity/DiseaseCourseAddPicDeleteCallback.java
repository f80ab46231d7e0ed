/*
 * Handles the result of deleting a picture: it shows the bean's content as a toast and, when
 * success is the string "true", removes the picture at the position captured at creation and
 * redraws the grid.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DiseaseCourseAddPicDeleteCallback implements ResultCallback {
    final DiseaseCourseAddActivity activity;
    private final int position;

    DiseaseCourseAddPicDeleteCallback(DiseaseCourseAddActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onResult(BaseBean bean) {
        // A null result shows nothing and keeps the list; because the position was fixed earlier,
        // the list must keep its order until the result arrives.
        if (bean != null) {
            this.activity.showToast(this.activity, bean.getContent(), 0);
            if ("true".equals(bean.getSuccess())) {
                this.activity.picList.remove(this.position);
                this.activity.picAdapter.notifyDataSetChanged();
            }
        }
    }
}
