/*
 * Routes each click on the phone consultation purchase screen by comparing the view with
 * BuyPhoneConsultActivity fields, covering back, date dialog, pay, help and day paging. The pay
 * button creates the order first, and once orderId is set it opens PayDetailsActivity. The arrows
 * move selectedDateIndex, refill the shared timeList from dateList for that day, notify
 * timeAdapter, and tint the arrows green or gray.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.PhoneConsultDateBean;
import com.fenvorio.econuser.util.DateUtil;

/**
 * 仅是为了将点击事件分离出来的辅助类
 */
class BuyPhoneConsultClickListener implements View.OnClickListener {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultClickListener(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.leftButton) {
            activity.finish();
        } else if (v == activity.serviceTimeLayout) {
            // If dateDialog has not been built yet, the tap does nothing.
            if (activity.dateDialog != null) {
                activity.dateDialog.show();
            }
        } else if (v == activity.doneButton) {
            if (activity.dateDialog != null && activity.dateDialog.isShowing()) {
                activity.dateDialog.dismiss();
            }
        } else if (v == activity.payZfbBtn) {//支付点击事件
            // The first pay tap submits the order, and a later tap, after the order result has
            // filled orderId, goes to payment.
            if (TextUtils.isEmpty(activity.orderId)) {//订单号为空，去创建订单
                activity.submitOrder();
            } else { //去支付

                // Payment is refused while the coins to spend exceed the available integralSum.
                if (activity.ttbUsed > activity.integralSum) {
                    activity.showToast(activity, "可用嗵嗵币不足，无法支付!", Toast.LENGTH_LONG);
                    return;
                }

                Intent payIntent = new Intent(activity, PayDetailsActivity.class);
                payIntent.putExtra("KEY_ORDER_ID", activity.orderId);
                // The pay dialog's dismiss listener sends the same two extras, so
                // PayDetailsActivity gets the same pair from both paths.
                payIntent.putExtra("KEY_FROM_BUY", 2);
                activity.startActivity(payIntent);
            }

        } else if (v == activity.leftSelect) {
            // The index is decremented first and then clamped, so index 1 becomes 0, the left
            // arrow turns gray and day 0 is shown.
            activity.selectedDateIndex--;

            if (activity.selectedDateIndex <= 0) {//最左边

                activity.selectedDateIndex = 0;

                activity.leftSelect.setImageResource(R.drawable.left_gray);

                // With dateCount 0 the index stays 0, no date is read, and both arrows turn gray.
                if (activity.selectedDateIndex < activity.dateCount) {

                    activity.rightSelect.setImageResource(R.drawable.right_green);

                    //显示日期
                    activity.dateText.setText(DateUtil.formatDate(activity.dateList.get(activity.selectedDateIndex).getDate())
                            + "  " + activity.dateList.get(activity.selectedDateIndex).getKeys());

                    activity.timeList.clear();
                    activity.timeList.addAll(activity.dateList.get(activity.selectedDateIndex).getTimeList());
                    activity.timeAdapter.notifyDataSetChanged();


                } else {
                    activity.rightSelect.setImageResource(R.drawable.right_gray);
                    activity.leftSelect.setImageResource(R.drawable.left_gray);
                }

            } else if (activity.selectedDateIndex >= activity.dateCount) {

                // This branch is reached when the index was past the range before the decrement;
                // with dateCount 5, index 6 drops to 5 and is then reset to 3, or to 0 if that
                // would be negative.
                activity.selectedDateIndex = activity.dateCount - 2;

                if (activity.selectedDateIndex < 0) {
                    activity.selectedDateIndex = 0;
                }

                activity.rightSelect.setImageResource(R.drawable.right_green);

                //显示日期
                activity.dateText.setText(DateUtil.formatDate(activity.dateList.get(activity.selectedDateIndex).getDate())
                        + "  " + activity.dateList.get(activity.selectedDateIndex).getKeys());

                activity.timeList.clear();
                activity.timeList.addAll(activity.dateList.get(activity.selectedDateIndex).getTimeList());
                activity.timeAdapter.notifyDataSetChanged();

            } else if (activity.selectedDateIndex > 0 && activity.selectedDateIndex < activity.dateCount) {

                // On an inner day both arrows are green, since the user can move either way.
                activity.rightSelect.setImageResource(R.drawable.right_green);
                activity.leftSelect.setImageResource(R.drawable.left_green);

                //显示日期
                activity.dateText.setText(DateUtil.formatDate(activity.dateList.get(activity.selectedDateIndex).getDate())
                        + "  " + activity.dateList.get(activity.selectedDateIndex).getKeys());

                activity.timeList.clear();
                activity.timeList.addAll(activity.dateList.get(activity.selectedDateIndex).getTimeList());
                activity.timeAdapter.notifyDataSetChanged();

            } else if (activity.selectedDateIndex == activity.dateCount - 1) {

                activity.rightSelect.setImageResource(R.drawable.right_gray);

                activity.leftSelect.setImageResource(R.drawable.left_green);
            }

        } else if (v == activity.rightSelect) {
            // The index is incremented first, so with dateCount 5, index 3 becomes 4 and day 4 is
            // shown, while index 4 becomes 5 and falls to the last branch.
            activity.selectedDateIndex++;


            if (activity.selectedDateIndex < activity.dateCount) {
                activity.leftSelect.setImageResource(R.drawable.left_green);

                //显示日期
                activity.dateText.setText(DateUtil.formatDate(activity.dateList.get(activity.selectedDateIndex).getDate())
                        + "  " + activity.dateList.get(activity.selectedDateIndex).getKeys());

                activity.timeList.clear();
                activity.timeList.addAll(activity.dateList.get(activity.selectedDateIndex).getTimeList());
                activity.timeAdapter.notifyDataSetChanged();

            } else if (activity.selectedDateIndex == activity.dateCount - 1) {

                activity.rightSelect.setImageResource(R.drawable.right_gray);

                activity.leftSelect.setImageResource(R.drawable.left_green);

            } else {

                // The index is clamped back to the last day, and only the arrow images change, so
                // the shown date and times stay as they were.
                activity.selectedDateIndex = activity.dateCount - 1;

                activity.rightSelect.setImageResource(R.drawable.right_gray);

                activity.leftSelect.setImageResource(R.drawable.left_green);
            }

        } else if (v == activity.rightButton) {//使用帮助
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("KEY_FROM_SOURCE",
                    "PHONE_HELP");
            // The URL is a relative path, and PHONE_HELP tells BrowserActivity where the request
            // came from.
            intent.putExtra("KEY_URL", "/help/help_phone.html");
            activity.startActivity(intent);
        }
    }


}
