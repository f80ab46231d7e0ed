/*
 * Login-result listener that starts PayRecordForTTBActivity from the fragment's activity after a
 * successful login; failures are ignored.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.PayRecordForTTBActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

class PayRecordTtbNavCallback implements LoginResultListener {
    final SetFragment fragment;

    PayRecordTtbNavCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(fragment.getActivity(), PayRecordForTTBActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    /**
     * Empty on purpose of the interface contract: a failed login starts no screen.
     */
    @Override
    public void onLoginFailed() {
    }
}
