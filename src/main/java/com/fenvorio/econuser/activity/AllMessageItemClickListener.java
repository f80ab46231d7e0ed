/*
 * Handles a tap on a row of the message-centre list. It opens the message in BrowserActivity and
 * marks it as read. The tapped bean is stored in the activity's shared selectedMessage field, so
 * other activity code can see which message was last opened.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.MsgCenterBean;

class AllMessageItemClickListener implements AdapterView.OnItemClickListener {
    final AllMessageActivity activity;

    AllMessageItemClickListener(AllMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is never treated as a message. Row n maps to messages index n-1, so tapping row 3
        // reads messages.get(2).
        if (position >= 1) {
            activity.selectedMessage = (MsgCenterBean) activity.messages.get(position - 1);
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("KEY_FROM_SOURCE", "MSGCENTER_MSG");
            // The relative page path carries the message id and the current user's id as two query
            // parts joined by "&". This requires a current user to be set.
            String url = "/announcement/announcement.html?" + activity.selectedMessage.getId() + "&"
                    + EconApplication.getInstance().getCurrentUser().getId();
            intent.putExtra("KEY_URL", url);
            activity.startActivity(intent);
            // The read flag is flipped locally, and the adapter refreshes only on the first open,
            // so a message that is already read causes no redraw.
            if (!activity.selectedMessage.isPatientreadEnable()) {
                activity.selectedMessage.setPatientreadEnable(true);
                activity.messageAdapter.notifyDataSetChanged();
            }
        }
    }
}
