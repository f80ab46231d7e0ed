/*
 * Handles clicks on the news detail screen: back navigation, saving or removing the article in the
 * local news_collect table, playing the video, opening the PDF and sharing. The activity's
 * collected flag records whether the article is currently stored. Each branch flips that flag only
 * after the database call returns something other than -1.
 */
package com.fenvorio.econuser.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.database.NewsCollectDao;
import com.fenvorio.econuser.util.ActionHelper;
import com.fenvorio.econuser.util.ShareHelper;

class NewsDetailsClickListener implements View.OnClickListener {

    final NewsInfoDetailsBrowserActivity activity;

    NewsDetailsClickListener(NewsInfoDetailsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the opening intent carries KEY_BACK_MAIN set to true, MainActivity is started
        // first, and the screen finishes in either case.
        if (v == activity.titleBarLeft) {
            if (activity.getIntent().getBooleanExtra("KEY_BACK_MAIN", false)) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        } else if (v == activity.titleBarRight) {
            if (activity.collected) {
                // The icon switches to uncollected before the delete runs, while the insert branch
                // changes its icon only after a successful insert.
                activity.titleBarRight.setImageResource(R.drawable.collect);
                // Rows are matched by news_id against the article id turned into a string, and a
                // result of -1 counts as failure.
                int id = EconApplication.getInstance().getResourceManager().
                        delete("news_collect", "news_id=?", new String[]{String.valueOf(activity.news.getId())});
                if (id != -1) {
                    activity.showToast(activity.getApplicationContext(), "文章取消收藏成功!", Toast.LENGTH_LONG);
                    activity.collected = false;
                } else {
                    activity.showToast(activity.getApplicationContext(), "文章取消收藏失败!", Toast.LENGTH_LONG);
                }
            } else {
                // NewsCollectDao turns the current news bean into column values, so news must
                // already be set; NewsDetailsDataCallback sets it when the details load.
                ContentValues values = NewsCollectDao.toContentValues(activity.news);
                long id = EconApplication.getInstance().getResourceManager().insert("news_collect", values);
                if (id != -1) {
                    activity.titleBarRight.setImageResource(R.drawable.collected);
                    Toast.makeText(activity.getApplicationContext(), "收藏成功", Toast.LENGTH_LONG).show();
                    activity.collected = true;
                } else {
                    activity.showToast(activity.getApplicationContext(), "文章收藏失败!", Toast.LENGTH_LONG);
                }
            }
        } else if (v == activity.videoImage) {
            ActionHelper.playVideo(activity, activity.videoUrl);
        } else if (v == activity.pdfLayout) {
            ActionHelper.openPdf(activity, activity.pdfUrl);
        } else if (v == activity.titleBarShare) {
            // The link joins a fixed host, the activity's singleUrl and a suffix that starts with
            // "&", so any "?" that begins the query has to come from singleUrl.
            String url = "http://share.example" + activity.singleUrl + "&type=1";
            ShareHelper.share(activity, activity.newsContent, activity.newsTitle, activity.imgUrl, url);
        }
    }
}
