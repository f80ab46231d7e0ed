/*
 * Once login succeeds, opens the payment record list through the fragment's activity; a failed
 * login has no effect.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.PayRecordListActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

class PayRecordListNavCallback implements LoginResultListener {
    final SetFragment fragment;

    PayRecordListNavCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(fragment.getActivity(), PayRecordListActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    /**
     * Nothing happens on failure, so the user remains on the current screen.
     */
    @Override
    public void onLoginFailed() {
    }
}
