/*
 * After the refuse request returns, shows the server's content text as a short toast and reloads
 * the order details; the body is the same as OrderPlusDecisionCallback's.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class OrderPlusReplyCallback implements ResultCallback {

    final OrderPlusDialogClickListener owner;

    OrderPlusReplyCallback(OrderPlusDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BaseBean bean) {
        // A null bean gives no toast and no reload.
        if (bean != null) {
            owner.activity.showToast(owner.activity, bean.getContent(), Toast.LENGTH_SHORT);
            owner.activity.loadDetail();
        }
    }
}
