/*
 * Loads the list of rehabilitation categories. onPreExecute may show a progress dialog, and the
 * background step posts and parses the reply into result. showResult closes the dialog, shows a
 * toast on failure and always passes result to the listener.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.parser.SelfRatedHealthTypeParser;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;

public class RehabCategoryListTask extends BaseTask {
    private Activity activity;


    /**
     * The constructor builds no params, so the post sends whatever the inherited params field
     * holds.
     */
    public RehabCategoryListTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        if(isShowDialog()){
            progressDialog = DialogFactory.createProgressDialog(activity);
            progressDialog.show();
        }
        super.onPreExecute();
    }
    @Override
    protected String doInBackground(Void... arg0) {

        return fetchCategories(arg0);
    }
    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }
    protected String fetchCategories(Void...arg0){
        url = HttpHelper.postForm("http://api.service.example/client/rehabilitationCategory/list.do", params);
        if(HttpHelper.isErrorResult(url)){
            return "ERROR";
        }else{
            result = parser.parse(url);
            if(result == null){
                return "ERROR";
            }

        }
        return "SUCCESS";

    }
    protected void showResult(String result){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if("ERROR".equals(result)){
            showToast(activity,activity.getString(R.string.netErrorMsgStr),1);
        }
        // getListener() is not null-checked here, so a listener must be set before the task
        // finishes, or this line throws.
        getListener().onResult(this.result);
    }
    @Override
    protected void initParser() {
        // The categories are parsed with the self-rated-health type parser.
        parser = new SelfRatedHealthTypeParser();
    }
}
