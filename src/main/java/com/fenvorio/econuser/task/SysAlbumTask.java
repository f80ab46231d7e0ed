/*
 * Builds the list of device image albums from the media store, with one entry per bucket, holding
 * its id, name, a sample image path and an image count. The background step runs a grouped query
 * and fills a shared list. The post-execute step closes any progress dialog and passes the
 * wrapping list bean to the listener. No network or parser is used.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore.Images.ImageColumns;

import com.fenvorio.econuser.bean.SysAlbumBean;
import com.fenvorio.econuser.bean.SysAlbumListBean;
import com.fenvorio.econuser.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class SysAlbumTask extends BaseTask {
	private Activity activity;
	private List<SysAlbumBean> albums;
	private SysAlbumListBean albumList;
	public SysAlbumTask(Activity activity){
		this.activity=activity;
		albumList=new SysAlbumListBean();
		albums=new ArrayList<SysAlbumBean>();
		// albums is attached to albumList up front, so the beans that queryAlbums adds reach the
		// listener through albumList.
		albumList.setAlbumList(albums);
		
	}
	@Override
	protected void onPreExecute() {
		if(isShowDialog()){
			progressDialog=DialogFactory.createProgressDialog(activity);
			progressDialog.show();
		}
		super.onPreExecute();
	}
	@Override
	protected String doInBackground(Void... arg0) {
		return queryAlbums(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	protected String queryAlbums(Void...arg0){
		ContentResolver cr=activity.getContentResolver();
		// The columns are read by position below: 0 is the bucket id, 1 the bucket name, 2 an
		// image path and 3 the COUNT(*) of images in the bucket.
		String[] projections = new String[] { ImageColumns.BUCKET_ID,ImageColumns.BUCKET_DISPLAY_NAME,ImageColumns.DATA,"COUNT(*) AS "+ ImageColumns.DATA  };
		String[] params = { "image/jpg", "image/jpeg", "image/png" };
		// 通过闭合括号把 GROUP BY 与 ORDER BY 拼进 selection，按相册分组
		String cs = " 1=1 AND mime_type IN (?,?,?)) GROUP BY (" + ImageColumns.BUCKET_ID + ") ORDER BY (" + ImageColumns.BUCKET_DISPLAY_NAME;
		Cursor c=cr.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections,
				cs, params, null);
		// A null or empty cursor leaves the album list empty, and the task still reports
		// "SUCCESS".
		if(c!=null&&c.getCount()>0){
			while(c.moveToNext()){
				SysAlbumBean bean=new SysAlbumBean();
				bean.setDirId(c.getString(0));
				bean.setDirName(c.getString(1));
				// Because the rows are grouped by bucket, this path comes from one of the album's
				// images, and it is stored as the album's first picture.
				bean.setFirstPicPath(c.getString(2));
				// The count is read as an int from the aggregate column, so a bucket of 12
				// matching images gives an album count of 12.
				bean.setAlbumCount(c.getInt(3));
				albums.add(bean);
			}
			c.close();
		}
		return "SUCCESS";
	}
	protected void showResult(String result){
		if(progressDialog!=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		if(getListener()!=null){
			getListener().onResult(albumList);
		}
	}
	@Override
	protected void initParser() {
		// 本地查询，不需要解析器
	}

}
