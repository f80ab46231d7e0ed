/*
 * Click handler for the failure icon on an outgoing image row: it keeps the adapter and the failed
 * message and, when clicked, asks the adapter's activity to resend that image.
 */
package com.fenvorio.econuser.adapter;

import android.view.View;

import com.fenvorio.econuser.bean.EconConversationBean;

/**
 * Resend image message listener
 */
class ResendImageListener implements View.OnClickListener {
    final ConversationAdapter adapter;
    private final EconConversationBean bean;

    ResendImageListener(final ConversationAdapter adapter, final EconConversationBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(final View view) {
        adapter.activity.resendImageMessage(bean);
    }
}
