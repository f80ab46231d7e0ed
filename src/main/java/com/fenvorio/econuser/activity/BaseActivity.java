/*
 * Base for the app's activities. onCreate fixes the orientation, runs the subclass's initData and
 * registers the activity with the application. Resume and pause are reported to Umeng analytics,
 * and pause also hides the soft keyboard. Subclasses supply initData and initView, and share the
 * toast helper and the "true" success code used to test server responses.
 */
package com.fenvorio.econuser.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.parser.ResponseParser;
import com.umeng.analytics.MobclickAgent;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends android.support.v4.app.FragmentActivity{
    protected ResponseParser userManager;

    protected String successCode = "true";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyQuestionnaireDetailsActivity is left free to rotate; every other subclass is locked to
        // portrait.
        if (!(this instanceof MyQuestionnaireDetailsActivity)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // initData runs inside super.onCreate, before a subclass has called setContentView, so it
        // must not look up views.
        initData();
        EconApplication.getInstance().addActivity(this);
    }

    /**
     * 初始数据
     */
    protected abstract void initData();

    /**
     * 初始界面
     */
    protected abstract void initView();

    /**
     * 提示消息
     */
    public void showToast(Context context, String stringId, int duration) {
        // A duration of 0 gives a short toast and 1 a long one, matching Toast.LENGTH_SHORT and
        // LENGTH_LONG, so callers may pass either the numbers or the constants. Any other value
        // falls back to short.
        switch(duration) {
            case 0:
                Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(context, stringId, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    protected void handleIntent(Intent intent) {
        initData();
        // userManager must be assigned before this is called, otherwise this line throws a
        // NullPointerException.
        userManager.handleIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Without a focused view there is no window token to hide the keyboard from, so the step
        // is skipped.
        if(getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // Back always finishes the activity and consumes the key, so it never reaches the default
        // handling.
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
