/*
 * Dispatches app-wide broadcasts to MainActivity and its tab fragments by matching the intent
 * action string and calling refresh or clear methods. Fragments are looked up in the support
 * fragment manager by tag ("healthFile", "index", "myDoctor", "communication") and skipped when
 * not yet added, so a broadcast never creates a fragment. Login, logout and deleting the current
 * patient each fan out to several fragments in a fixed order, while the other actions touch a
 * single view.
 */
package com.fenvorio.econuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvorio.econuser.fragment.HealthFileFragment;
import com.fenvorio.econuser.fragment.IndexFragment;
import com.fenvorio.econuser.fragment.MyDoctorFragment;
import com.fenvorio.econuser.fragment.MyServiceFragment;
import com.fenvorio.econuser.fragment.SetFragment;

/**
 * @description 广播接收器
 */
class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;
    
    MainActivityReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * 重写接收广播方法
     */
	@Override
	public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Each comparison calls equals on the constant, so a null action matches no branch and the
        // broadcast is ignored.
        if("com.fenvorio.econuser.activity.MainActivity.ACTION_RESET_FRAGMENT".equals(action)){
            String partTag = intent.getStringExtra("Fragment_Tag");
            // The "Fragment_Tag" extra names the tab to show and is passed to replaceFragment
            // unchecked.
            activity.replaceFragment(partTag);
        }else if("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY".equals(action)){
            //底部tab未读数量控制
            activity.refreshTabBadges();
        }else if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_LOGIN_LOGOFF".equals(action)) {
            //注销/退出登录
            activity.loadAvatar();
            // On logout the avatar is reloaded and the home tab badge hidden before each fragment
            // drops its per-user data.
            activity.tabHome.hideBadge();

            //我的健康档案fragment 切换回默认的emptyView
            HealthFileFragment healthFileFragment = (HealthFileFragment) activity.getSupportFragmentManager().findFragmentByTag(
                    "healthFile");
            // findFragmentByTag returns null for a fragment that was never added, and a fragment
            // of another type under this tag would throw ClassCastException at the cast above.
            if(healthFileFragment!=null){
                healthFileFragment.showEmptyView();
            }

            //恢复首页顶部信息
            IndexFragment indexFragment = (IndexFragment) activity.getSupportFragmentManager().findFragmentByTag("index");
            // Clears the message-center header and the service red point so nothing from the
            // logged-out user stays on the home page.
            if(indexFragment!=null){
                indexFragment.clearMsgCenter();
                indexFragment.hideServiceRedPoint();
            }

            //清空医生列表
            MyDoctorFragment myDoctorFragment = (MyDoctorFragment) activity.getSupportFragmentManager().findFragmentByTag("myDoctor");
            if(null != myDoctorFragment){
                myDoctorFragment.clearDoctors();
            }

            //清空会话列表
            MyServiceFragment myServiceFragment = (MyServiceFragment) activity.getSupportFragmentManager().findFragmentByTag("communication");
            if(null != myServiceFragment){
                myServiceFragment.clearConsults();
            }
        } else if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_LOGIN_SUCCESS".equals(action)) {
            //登录成功
            HealthFileFragment healthFileFragment = (HealthFileFragment) activity.getSupportFragmentManager().findFragmentByTag(
                    "healthFile");
            // After login each present fragment is told to load its data again;
            // SetFragment.updateUserInfo is static and runs whether or not that fragment exists,
            // then the avatar is reloaded.
            if(healthFileFragment!=null){
                healthFileFragment.loadHealthFile();
            }

            IndexFragment indexFragment = (IndexFragment) activity.getSupportFragmentManager().findFragmentByTag("index");
            if(indexFragment!=null){
                indexFragment.refreshData();
            }

            //医生列表
            MyDoctorFragment myDoctorFragment = (MyDoctorFragment) activity.getSupportFragmentManager().findFragmentByTag("myDoctor");
            if(null != myDoctorFragment){
                myDoctorFragment.loadDoctors();
            }

            //会话列表
            MyServiceFragment myServiceFragment = (MyServiceFragment) activity.getSupportFragmentManager().findFragmentByTag("communication");
            if(null != myServiceFragment){
                myServiceFragment.loadConsults();
            }
            //加载当前就诊人信息
            SetFragment.updateUserInfo();

            //加载个人头像
            activity.loadAvatar();
        } else if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_DEL_CURRENT_PATIENT".equals(action)) {
            //删除当前就诊人
            HealthFileFragment healthFileFragment = (HealthFileFragment) activity.getSupportFragmentManager().findFragmentByTag(
                    "healthFile");
            // Deleting the current patient reloads the same four fragments as login but leaves
            // user info and avatar untouched.
            if(healthFileFragment!=null){
                healthFileFragment.loadHealthFile();
            }
            IndexFragment indexFragment = (IndexFragment) activity.getSupportFragmentManager().findFragmentByTag("index");
            if(indexFragment!=null){
                indexFragment.refreshData();
            }
            //医生列表
            MyDoctorFragment myDoctorFragment = (MyDoctorFragment) activity.getSupportFragmentManager().findFragmentByTag("myDoctor");
            if(null != myDoctorFragment){
                myDoctorFragment.loadDoctors();
            }

            //会话列表
            MyServiceFragment myServiceFragment = (MyServiceFragment) activity.getSupportFragmentManager().findFragmentByTag("communication");
            if(null != myServiceFragment){
                myServiceFragment.loadConsults();
            }
        }else if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_GET_PATIENT".equals(action)) {
            HealthFileFragment healthFileFragment = (HealthFileFragment) activity.getSupportFragmentManager().findFragmentByTag(
                    "healthFile");
            if(healthFileFragment!=null){
                // Only the health file fragment reacts to ACTION_GET_PATIENT.
                healthFileFragment.reloadIfShown();
            }
        }else if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYDOCTOR_UPDATE".equals(action)) {
            //"我的医生"列表变更
            MyDoctorFragment myDoctorFragment = (MyDoctorFragment)activity.getSupportFragmentManager().findFragmentByTag("myDoctor");
            // The doctor list is loaded again in full rather than patched.
            if(myDoctorFragment!=null){
                myDoctorFragment.loadDoctors();
            }
        }else if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION".equals(action)) {
            //有新的聊天消息，刷新会话列表
            if (intent != null) {
                MyServiceFragment myServiceFragment = (MyServiceFragment) activity.getSupportFragmentManager().findFragmentByTag("communication");
                if(myServiceFragment!=null){
                    // A new chat message triggers the fragment's refresh, a different call from
                    // the reloadFirstPage used for ACTION_UPDATE_CONVERSATION_LIST below.
                    myServiceFragment.refresh();
                }
            }
        }else if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION_LIST".equals(action)) {
            //重新加载会话列表
            MyServiceFragment myServiceFragment = (MyServiceFragment) activity.getSupportFragmentManager().findFragmentByTag("communication");
            if(myServiceFragment!=null){
                myServiceFragment.reloadFirstPage();
            }
        }
	}
	
}
