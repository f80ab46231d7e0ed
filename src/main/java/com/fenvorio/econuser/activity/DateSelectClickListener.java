/*
 * Drives the date picker on the phone consult date screen: back closes it, and the left and right
 * arrows step selectedDateIndex through dateList. After a step that lands on a valid date, that
 * date's text is shown, timeList is refilled from its time slots and timeAdapter is notified. The
 * arrow images switch between green and gray to show whether a further step is possible. The
 * activity's dateCount bounds the index, and the index, lists and adapter are all shared fields of
 * the activity.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.R;

/**
 * 
 *@Description 日期选择
 */
class DateSelectClickListener implements View.OnClickListener
{
    final PhoneConsultDateSelectActivity activity;
    DateSelectClickListener(PhoneConsultDateSelectActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (view == activity.backButton)
        {
            activity.finish();
        }
        else if (view == activity.leftArrow) // 左箭头
        {
            // Left steps back first, then picks a branch by where the index landed.
            activity.selectedDateIndex = activity.selectedDateIndex - 1;
            
            // At or below zero the index is pinned to 0 and left turns gray. For example, from
            // index 1 a tap lands on 0, and from index 0 a tap gives -1, which is reset to 0.
            if (activity.selectedDateIndex <= 0)
            {
                activity.selectedDateIndex = 0;
                activity.leftArrow.setImageResource(R.drawable.left_gray);
                // With at least one date, date 0 is shown and right turns green; when dateCount is
                // 0, both arrows turn gray and dateList is not read.
                if (activity.selectedDateIndex < activity.dateCount)
                {
                    activity.rightArrow.setImageResource(R.drawable.right_green);
                    activity.dateText.setText(activity.dateList.get(activity.selectedDateIndex).getDate());
                    activity.timeList.clear();
                    activity.timeList.addAll(activity.dateList.get(activity.selectedDateIndex)
                            .getTimeList());
                    activity.timeAdapter.notifyDataSetChanged();
                }
                else
                {
                    activity.rightArrow.setImageResource(R.drawable.right_gray);
                    activity.leftArrow.setImageResource(R.drawable.left_gray);
                }
            }
            else if (activity.selectedDateIndex >= activity.dateCount)
            {
                // Reached only if the stepped-back index is still at or past dateCount, which
                // happens after right was pressed past the last date. The index drops to dateCount
                // - 2 (but not below 0) and the date text and time list follow it.
                activity.selectedDateIndex = Math.max(activity.dateCount - 2, 0);
                activity.rightArrow.setImageResource(R.drawable.right_green);
                activity.dateText.setText(activity.dateList.get(activity.selectedDateIndex).getDate());
                activity.timeList.clear();
                activity.timeList.addAll(activity.dateList.get(activity.selectedDateIndex)
                        .getTimeList());
                activity.timeAdapter.notifyDataSetChanged();
            }
            else if (activity.selectedDateIndex > 0 && activity.selectedDateIndex < activity.dateCount)
            {
                // Inside the range both arrows turn green and the date is shown; for example, with
                // dateCount 5, index 3 steps to 2 and date 2 is displayed.
                activity.rightArrow.setImageResource(R.drawable.right_green);
                activity.leftArrow.setImageResource(R.drawable.left_green);
                activity.dateText.setText(activity.dateList.get(activity.selectedDateIndex).getDate());
                activity.timeList.clear();
                activity.timeList.addAll(activity.dateList.get(activity.selectedDateIndex)
                        .getTimeList());
                activity.timeAdapter.notifyDataSetChanged();
            }
            else if (activity.selectedDateIndex == activity.dateCount - 1)
            {
                activity.rightArrow.setImageResource(R.drawable.right_gray);
                activity.leftArrow.setImageResource(R.drawable.left_green);
            }
            
        }
        else if (view == activity.rightArrow) // 右箭头
        {
            // Right steps forward. While the new index is below dateCount, that date is shown and
            // left turns green; for example, with dateCount 5, index 1 steps to 2.
            activity.selectedDateIndex = activity.selectedDateIndex + 1;
            
            if (activity.selectedDateIndex < activity.dateCount)
            {
                activity.leftArrow.setImageResource(R.drawable.left_green);
                activity.dateText.setText(activity.dateList.get(activity.selectedDateIndex).getDate());
                activity.timeList.clear();
                activity.timeList.addAll(activity.dateList.get(activity.selectedDateIndex)
                        .getTimeList());
                activity.timeAdapter.notifyDataSetChanged();
            }
            else if (activity.selectedDateIndex == activity.dateCount - 1)
            {
                activity.rightArrow.setImageResource(R.drawable.right_gray);
                activity.leftArrow.setImageResource(R.drawable.left_green);
            }
            else
            {
                // Past the last date no date or time list is reloaded, and the index is left at or
                // past dateCount until a left tap pulls it back.
                activity.rightArrow.setImageResource(R.drawable.right_gray);
                activity.leftArrow.setImageResource(R.drawable.left_green);
            }
        }
    }
    
}
