/*
 * Lists the JPEG and PNG images of one device photo album by querying the media store through the
 * activity's content resolver. The background step fills a list of path and name beans. The
 * post-execute step closes any progress dialog and hands the wrapping list bean to the listener.
 * No network or parser is involved.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore.Images.ImageColumns;

import com.fenvorio.econuser.bean.SysAlbumPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicListBean;
import com.fenvorio.econuser.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class SysAlbumPicTask extends BaseTask{
	private Activity activity;
	private String albumId;
	private List<SysAlbumPicBean> pics;
	private SysAlbumPicListBean picList;
	public SysAlbumPicTask(Activity activity,String albumId){
		this.activity=activity;
		this.albumId=albumId;
		// pics is attached to picList before the query, so every bean that queryAlbumPics adds to
		// pics appears in the picList handed to the listener.
		picList=new SysAlbumPicListBean();
		pics=new ArrayList<SysAlbumPicBean>();
		picList.setAlbumPicList(pics);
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
		return queryAlbumPics(arg0);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	protected String queryAlbumPics(Void...arg0){
		ContentResolver cr=activity.getContentResolver();
		String[] projections = new String[] { ImageColumns.DATA,
				ImageColumns.DISPLAY_NAME };
		// The values bind in order: the first ? takes the album (bucket) id, and the other three
		// take the MIME types.
		String[] params_select = { albumId, "image/jpg", "image/jpeg", "image/png"};
		String cs = "bucket_id= ?  AND mime_type IN (?,?,?)";
		Cursor c=cr.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projections, cs, params_select, null);
		// A null or empty cursor leaves the list empty, and the method still returns "SUCCESS".
		if(c!=null&&c.getCount()>0){
		    while(c.moveToNext()){
		    	SysAlbumPicBean bean=new SysAlbumPicBean();
		    	// Columns are read by projection position: 0 is the file path and 1 is the display
		    	// name.
		    	bean.setPicPath(c.getString(0));
		    	bean.setPicName(c.getString(1));
		    	
		    	pics.add(bean);
		    }
		    c.close();
		}
		
		return "SUCCESS";
	}
	protected void showResult(String result){
		if(progressDialog!=null&&progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		// The listener receives picList whatever status string was passed in.
		if(getListener()!=null){
			getListener().onResult(picList);
		}
	}
	@Override
	protected void initParser() {
		// 本地查询，不需要解析器
	}

}
