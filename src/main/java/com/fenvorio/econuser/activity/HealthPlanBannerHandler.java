/*
 * Drives HealthPlanActivity's auto-rotating banner: each MSG_SWITCH_AD message advances adPager
 * one page and posts the next message 3000 ms later, so the loop keeps going until the activity is
 * finishing.
 */
package com.fenvorio.econuser.activity;

import android.os.Handler;
import android.os.Message;

class HealthPlanBannerHandler extends Handler {
  final HealthPlanActivity activity;

  HealthPlanBannerHandler(HealthPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // advance the banner to the next page, wrapping to the first, and reschedule
    if (msg.what == activity.MSG_SWITCH_AD) {
      if (activity.isFinishing()) {
        return;
      }
      activity.currentPage = activity.adPager.getCurrentItem();
      activity.currentPage++;
      // With 3 ad views, page 2 wraps to 0, and that jump back is made without animation.
      if (activity.currentPage >= activity.adViews.size()) {
        activity.currentPage = 0;
        activity.adPager.setCurrentItem(activity.currentPage, false);
      } else {
        activity.adPager.setCurrentItem(activity.currentPage, true);
      }
      Message newMsg = new Message();
      newMsg.what = activity.MSG_SWITCH_AD;
      activity.handler.sendMessageDelayed(newMsg, 3000);
    }
  }
}
