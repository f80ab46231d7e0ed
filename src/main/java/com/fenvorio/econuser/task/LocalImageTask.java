/*
 * Decodes a local picture chosen by the user into a bitmap bounded by maxWidth and maxHeight, and
 * returns it with its file path. When fromPath is true the path is used as given; otherwise it is
 * looked up from the content Uri through the MediaStore DATA column. The bitmap and path are
 * wrapped in an ImageHandleBean, stored in result and passed to the listener. A failed lookup or
 * any exception instead shows a fixed toast telling the user the album pick failed and to choose
 * again.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fenvorio.econuser.bean.ImageHandleBean;
import com.fenvorio.econuser.util.BitmapUtil;
import com.fenvorio.econuser.util.DialogFactory;

public class LocalImageTask extends BaseTask {

    private Activity activity;

    private Uri imageUri;

    private float maxWidth;

    private float maxHeight;

    private boolean fromPath;

    private String picturePath;

    public LocalImageTask(Activity activity, Uri imageUri, float maxWidth, float maxHeight,
            String picturePath, boolean fromPath) {
        this.activity = activity;
        this.imageUri = imageUri;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.picturePath = picturePath;
        this.fromPath = fromPath;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        if (isShowDialog()) {
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }

    protected String requestData(Void... params) {
        try {
            // This local variable shadows the field, so the stored path is read through
            // this.picturePath, and only when fromPath is set.
            String picturePath = "";
            if (fromPath) {
                picturePath = this.picturePath;
            } else {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                ContentResolver cr = activity.getContentResolver();
                // Queries only the DATA column for the Uri. When the cursor is null or has no
                // first row, the task returns "ERROR" without decoding anything.
                Cursor cursor = cr.query(imageUri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                    cursor.close();
                } else
                    return "ERROR";
            }

            // maxWidth and maxHeight go straight to decodeSampledBitmap. The bitmap is not checked
            // for null, so a success can carry a null bitmap along with a valid path.
            Bitmap bitmap = BitmapUtil.decodeSampledBitmap(picturePath, this.maxWidth,
                    this.maxHeight);
            ImageHandleBean bean = new ImageHandleBean();
            bean.setBitmap(bitmap);
            bean.setPicturePath(picturePath);
            this.result = bean;
            return "SUCCESS";
        } catch (Exception e) {
            e.printStackTrace();
            return "ERROR";
        }
    }

    /**
     * Whichever branch ran, the dialog is dismissed first; the listener is reached only on
     * "SUCCESS".
     */
    protected void handleResult(String result) {
        if (null != progressDialog && progressDialog.isShowing()) progressDialog.dismiss();

        if ("ERROR".equals(result)) {
            Toast.makeText(activity, "选择本地相册失败，请重新选择！", Toast.LENGTH_LONG).show();
        } else {
            if (null != getListener()) getListener().onResult(this.result);
        }
    }

    @Override
    protected void initParser() {

    }

}
