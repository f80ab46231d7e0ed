/*
 * Receives the loaded image for the image browser. It either shows the bitmap in the zoomable view
 * or reports a load error.
 */
package com.fenvorio.econuser.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ImageHandleBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ImageBrowseResultListener implements ResultCallback {
    final ImageBrowseActivity activity;

    ImageBrowseResultListener(ImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean baseBean) {
        ImageHandleBean bean = (ImageHandleBean) baseBean;
        Bitmap bm = bean.getBitmap();
        // With a null bitmap the progress bar is left visible and only a long toast with the error
        // string appears.
        if (bm != null) {
            activity.zoomImageView.setImageBitmap(bm);
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            activity.showToast(activity, activity.getString(R.string.imgErrorMsgStr), Toast.LENGTH_LONG);
        }
    }
}
