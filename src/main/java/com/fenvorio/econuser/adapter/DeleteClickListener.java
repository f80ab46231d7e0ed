/*
 * Click handler for a picture's delete icon. It asks the owning HealthFileDcPicAdapter's activity
 * to delete the picture at the position captured when the row was bound.
 */
package com.fenvorio.econuser.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final HealthFileDcPicAdapter adapter;
    private final int position;

    DeleteClickListener(HealthFileDcPicAdapter healthFileDcPicAdapter, int position) {
        this.adapter = healthFileDcPicAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.adapter.activity.deletePic(this.position);
    }
}
