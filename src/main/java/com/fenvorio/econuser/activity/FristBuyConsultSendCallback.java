/*
 * Handles the send reply for the first-buy consult form. On success it stores the returned master
 * consult id on the activity and also copies it into EconApplication.appVersion; on failure it
 * toasts the reply text.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SendMessageResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class FristBuyConsultSendCallback implements ResultCallback {
  final FristBuyConsultClickListener listener;

  FristBuyConsultSendCallback(FristBuyConsultClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(BaseBean result) {
    SendMessageResultBean bean = (SendMessageResultBean) result;
    if (bean != null) {
      if ("true".equals(bean.getSuccess())) {
        listener.activity.consultId = bean.getMasterConsultId();
        EconApplication.appVersion = listener.activity.consultId;
      } else {
        listener.activity.showToast(listener.activity, bean.getContent(), 1);
      }
    }
    // The chat is opened and the form closed after every reply, including a null or failed one.
    listener.activity.openConsultChat();
    listener.activity.finish();
  }

}
