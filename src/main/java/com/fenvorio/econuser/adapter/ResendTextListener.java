/*
 * Click handler for the failure icon on an outgoing text row: it keeps the adapter and the failed
 * message and, when clicked, asks the adapter's activity to resend that text.
 */
package com.fenvorio.econuser.adapter;

import android.view.View;

import com.fenvorio.econuser.bean.EconConversationBean;

/**
 * Resend text message listener
 */
class ResendTextListener implements View.OnClickListener {
    final ConversationAdapter adapter;
    private final EconConversationBean bean;

    ResendTextListener(final ConversationAdapter adapter, final EconConversationBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(final View view) {
        adapter.activity.resendTextMessage(bean);
    }
}
