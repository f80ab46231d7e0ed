/*
 * Produces a bitmap for an image id. It reads a cached JPEG from the SD card first and downloads
 * from the image host only when no cached copy decodes. The bitmap is wrapped in an
 * ImageHandleBean, stored in result and delivered to the listener. Any exception becomes "ERROR"
 * and an image-error toast. No form parameters, parser or progress dialog are used.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.ImageHandleBean;
import com.fenvorio.econuser.util.BitmapUtil;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.util.SdCardUtil;

public class ImageLoadTask extends BaseTask {

    private Activity activity;

    private String imageId;

    private String imageUrl;

    private Bitmap bitmap;

    public ImageLoadTask(Activity activity, String imageId, String imageUrl) {
        this.activity = activity;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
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
        super.onPreExecute();
    }

    protected String requestData(Void... params) {
        try {
            ImageHandleBean bean = new ImageHandleBean();
            // Use the cached copy on the SD card when present, otherwise download and cache it
            bitmap = BitmapUtil.decodeSampledBitmap(SdCardUtil.storageRoot + "/EconUser/" + "/pics/"
                    + "imgMsg/big/" + imageId + ".jpg", 480.0F, 800.0F);
            // A missing or undecodable cache file gives null and triggers the download. For
            // imageId "42" the file looked for is 42.jpg under imgMsg/big/ below storageRoot.
            if (null == bitmap) {
                bitmap = HttpHelper.downloadBitmap("http://img.clinic.example" + this.imageUrl);
                bean.setBitmap(bitmap);
                // Only a non-null download is written back to the cache. A failed download still
                // returns "SUCCESS", with a null bitmap in the bean.
                if (bitmap != null) SdCardUtil.saveBitmap(bitmap, "imgMsg/big/", imageId + ".jpg");
                this.result = bean;
                return "SUCCESS";
            } else {
                bean.setBitmap(bitmap);
                this.result = bean;
                return "SUCCESS";
            }
        } catch (Exception e) {
            // Any exception from decoding, downloading or saving ends here. result is left
            // unchanged, and handleResult shows the toast without calling the listener.
            return "ERROR";
        }
    }

    protected void handleResult(String result) {
        if ("ERROR".equals(result))
            showToast(activity, activity.getString(R.string.imgErrorMsgStr),
                    Toast.LENGTH_LONG);
        else if (null != getListener()) getListener().onResult(this.result);

    }

    @Override
    protected void initParser() {

    }

}
