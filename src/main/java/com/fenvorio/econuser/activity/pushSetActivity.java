/*
 * Screen for turning article pushes on or off. onCreate sets the layout before calling initView,
 * because initView looks up views. initView wires the back icon to PushSetBackListener, sets the
 * switch from the stored "is_stop_push" value and then attaches PushSwitchListener.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.UserPrefs;
import com.fenvorio.econuser.view.SwitchButton;

/**
 * 开启或者关闭推送
 */
public class pushSetActivity extends BaseActivity {
    private TextView titleView;
    private SwitchButton pushSwitch;
    private boolean stopPush;
    ImageView backButton;

    private View.OnClickListener backClickListener =new PushSetBackListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushset);
        initView();
    }

    /**
     * Left empty because BaseActivity calls it before the layout exists.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        pushSwitch = (SwitchButton) findViewById(R.id.switchButton);
        backButton = (ImageView) findViewById(R.id.title_bar_left); // 返回图标；

        backButton.setImageResource(R.drawable.btn_back_selector);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(R.string.pushSetStr);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(backClickListener);
        // With nothing stored the default is true, so the switch starts on. PushSwitchListener is
        // attached only after setChecked, so setting the initial state does not show a toast or
        // change the push tag.
        stopPush=UserPrefs.getInstance(this).getBoolean(
                "is_stop_push", true);
        // 如果为true,就是可以接收，所以开关按钮是打开的
        pushSwitch.setChecked(stopPush);
        // 开启或关闭推送
        pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));

    }

}
