/*
 * Handles the health-file save reply: a non-null reply's text is toasted, and on a "true" success
 * the edited value is returned under KEY_STRING with result code -1 (RESULT_OK) and the edit
 * screen closes.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class HealthFileEditSaveCallback implements ResultCallback {
  final HealthFileEditClickListener listener;

  HealthFileEditSaveCallback(HealthFileEditClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(BaseBean result) {
    if (result != null) {
      listener.activity.showToast(listener.activity, result.getContent(), 1);
      if ("true".equals(result.getSuccess())) {
        Intent intent = new Intent();
        intent.putExtra("KEY_STRING", listener.activity.value);
        listener.activity.setResult(-1, intent);
        listener.activity.finish();
      }
    }
  }

}
