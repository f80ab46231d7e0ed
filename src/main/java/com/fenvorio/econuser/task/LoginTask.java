/*
 * Registers or logs in a user, then completes the login on the client. The constructor builds the
 * form, and doInBackground posts it and parses a LoginResultBean through the LoginLogic singleton.
 * onPostExecute either toasts an error or, on server success, goes through showFirstLoginDialog.
 * That path reaches onLoginSuccess at once or after the reward dialog closes, and onLoginSuccess
 * stores the user, binds push, navigates and finishes the activity. loginResult carries the parsed
 * reply into onLoginSuccess, so that method needs a successful run first.
 */
package com.fenvorio.econuser.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.PatientAddActivity;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.LoginResultBean;
import com.fenvorio.econuser.parser.LoginLogic;
import com.fenvorio.econuser.util.DialogFactory;
import com.fenvorio.econuser.util.HttpHelper;
import com.fenvorio.econuser.util.PushUtil;
import com.fenvorio.econuser.util.UserPrefs;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Title: 注册用户
 */
public class LoginTask extends BaseTask {

    private Activity activity;
    private LoginResultBean loginResult;

    private String userName;
    private String code;
    private String loginType;
    private String nickName;
    private String sex;
    private String netPic;

    private String userNameKey = "userName";
    private String codeKey = "code";
    private String loginTypeKey = "loginType";
    private String nickNameKey = "nickName";
    private String sexKey = "sex";
    private String netPicKey = "netPic";

    public LoginTask(Activity activity, String userName, String code, String loginType,
            String nickName, String sex, String netPic) {
        this.activity = activity;
        this.userName = userName;
        this.code = code;
        this.loginType = loginType;
        this.nickName = nickName;
        this.sex = sex;
        this.netPic = netPic;

        params = new ArrayList<NameValuePair>();
        BasicNameValuePair userNameBNVP = new BasicNameValuePair(userNameKey, this.userName);
        params.add(userNameBNVP);
        BasicNameValuePair codeBNVP = new BasicNameValuePair(codeKey, this.code);
        params.add(codeBNVP);
        BasicNameValuePair loginTypeBNVP = new BasicNameValuePair(loginTypeKey, this.loginType);
        params.add(loginTypeBNVP);
        // For loginType "1" only userName, code and loginType are sent; any other type also sends
        // nickName, sex and netPic.
        if (!"1".equals(loginType)) {
            BasicNameValuePair nickNameBNVP = new BasicNameValuePair(nickNameKey, this.nickName);
            params.add(nickNameBNVP);
            BasicNameValuePair sexBNVP = new BasicNameValuePair(sexKey, this.sex);
            params.add(sexBNVP);
            BasicNameValuePair netPicBNVP = new BasicNameValuePair(netPicKey, this.netPic);
            params.add(netPicBNVP);
        }
    }

    @Override
    protected void onPreExecute() {
        // Unlike the other tasks, the progress dialog is always shown here, without checking
        // isShowDialog().
        progressDialog = DialogFactory.createProgressDialog(activity);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected void initParser() {
        parser = LoginLogic.getInstance();
    }

    @Override
    protected String doInBackground(Void... arg0) {
        url = HttpHelper.postForm("http://s.clinic.example/client/user/save.do", params);
        if (HttpHelper.isErrorResult(url)) {
            return "ERROR";
        } else {
            loginResult = (LoginResultBean) parseResult(url);
            if (loginResult == null) {
                return "ERROR";
            } else {
                return "SUCCESS";
            }
        }
    }

    @Override
    protected void onPostExecute(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if ("ERROR".equals(msg)) {
            showToast(activity, activity.getString(R.string.netErrorMsgStr),
                    Toast.LENGTH_LONG);
        } else {
            // Success is a string flag compared to "true", so null or any other value takes the
            // toast branch and shows the server's content message.
            if ("true".equals(loginResult.getSuccess())) {
                showFirstLoginDialog(loginResult.getUser().getTtbBean());
            } else {
                showToast(activity, loginResult.getContent(), Toast.LENGTH_LONG);
            }
        }
    }

    final void onLoginSuccess() {
        // Starts empty so that a missing user skips push binding instead of failing.
        String id = "";
        if (loginResult.getUser() != null) {
            id = loginResult.getUser().getId();
        }
        if (!TextUtils.isEmpty(id)) {
            // Hyphens are stripped before binding, e.g. an id "ab-12-cd" is bound as "ab12cd".
            id = id.replace("-", "");
            PushUtil.bindUserId(activity, id);
        }

        EconApplication.loggedIn = true; // If login successfully, set
        // the flag as true.
        EconApplication.getInstance().setUser(loginResult.getUser());
        UserPrefs.getInstance(activity).saveUser(loginResult.getUser());

        // When isCount() is false the user is sent to add a patient, with KEY_BOOLEAN set to true.
        // Otherwise a pending login callback is run once and cleared, or MainActivity is opened if
        // there is none.
        if (!loginResult.isCount()) {
            Intent intent = new Intent(activity, PatientAddActivity.class);
            intent.putExtra("KEY_BOOLEAN", true);
            activity.startActivity(intent);
        } else {
            if (LoginLogic.getInstance().getLoginCallback() != null) {
                LoginLogic.getInstance().getLoginCallback().onLoginSuccess();
                LoginLogic.getInstance().setLoginCallback(null);
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
        }
        // The login activity is finished here; the steps below do not touch it and use the
        // application instance instead.
        activity.finish();

        // 获取私人医生消息
        UnreadCountTask unreadCountTask = new UnreadCountTask(EconApplication.getInstance()
                .getCurrentUser().getId());
        unreadCountTask.setListener(new LoginUnreadMsgCallback(this));
        unreadCountTask.execute();

        // 发送广播
        Intent intent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_LOGIN_SUCCESS");
        EconApplication.getInstance().sendBroadcast(intent);
    }

    private void showFirstLoginDialog(GetTTBBean bean) {
        // Without a reward bean, or with either reward value empty, login completes at once with
        // no dialog.
        if (bean == null || TextUtils.isEmpty(bean.getConsumeNum())
                || TextUtils.isEmpty(bean.getIntegralSum())) {
            onLoginSuccess();
        } else {
            Dialog dialog = DialogFactory.createRewardDialog(activity,
                    "\u9996\u6b21\u767b\u5f55\u6210\u529f", bean.getConsumeNum(),
                    bean.getIntegralSum());
            dialog.show();
            // onLoginSuccess runs only when this reward dialog is dismissed, so navigation waits
            // until the user closes it.
            dialog.setOnDismissListener(new LoginDismissListener(this));
        }
    }
}
