/*
 * Builds the personal settings screen: a header with avatar, nickname, phone number and logoff
 * button, and a fixed list of five entries. initViews finds the views in the host activity,
 * attaches a shared click listener and the list, and then fills the header through the static
 * updateUserInfo, which needs no instance. Because the header views are held in static fields,
 * they are valid only between initViews and onDestroyView.
 */
package com.fenvorio.econuser.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.SettingItemAdapter;
import com.fenvorio.econuser.bean.SetBean;
import com.fenvorio.econuser.callback.LoginResultListener;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 *
 */
public class SetFragment extends BaseFragment {
	protected static final String TAG = "SetFragment";
    public static final int REQUEST_CODE = 40001;
    /**
     * These views are static so the static updateUserInfo() can reach them. They are set by
     * initViews() and cleared in onDestroyView(); while unset, updateUserInfo() does nothing.
     */
    static ImageView userImage;
	static TextView userNameView;
	static TextView phoneView;
	static ImageView logoffButton;
	FrameLayout iconLayout;
	ImageView signImage;
	private ListView settingsList;
	private SettingItemAdapter adapter;
	List<SetBean> items;
	/**
	 * One listener instance serves the logoff button, the sign image and the icon layout.
	 */
	private View.OnClickListener clickListener = new SetFragmentClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_new, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the statics drops references to this fragment's destroyed views, and makes
		// later updateUserInfo calls return early instead of touching them.
		userImage = null;
		userNameView = null;
		phoneView = null;
		logoffButton = null;
	}

	@Override
	protected void initViews() {
		// initViews() runs from BaseFragment.onActivityCreated() after super.onActivityCreated(), and looks views up through getActivity()
		// rather than through the view inflated in onCreateView.
		logoffButton = (ImageView) getActivity().findViewById(R.id.logoff);
		logoffButton.setOnClickListener(clickListener);
		userImage = (ImageView) getActivity().findViewById(R.id.userImg);
		userNameView = (TextView) getActivity().findViewById(R.id.userName);
		signImage = (ImageView) getActivity().findViewById(R.id.signImg);
		signImage.setOnClickListener(clickListener);
		phoneView = (TextView) getActivity().findViewById(R.id.phoneNumber);
		iconLayout = (FrameLayout) getActivity().findViewById(R.id.iconLayout);
		iconLayout.setOnClickListener(clickListener);
		settingsList = (ListView) getActivity().findViewById(R.id.setListView);
		initSetList();
		// Called last, after all four static views are assigned, so its null guard passes and the
		// header is filled.
		updateUserInfo();
	}
    LoginResultListener userChangeListener = new UserInfoNavCallback(this);
    LoginResultListener signListener = new PatientManageNavCallback(this);
    LoginResultListener logoutListener = new SignNavCallback(this);
    private LoginResultListener pictureListener = new MyQuestionnaireNavCallback(this);
    LoginResultListener nicknameListener = new PayRecordTtbNavCallback(this);
    private LoginResultListener cancelListener = new PayRecordListNavCallback(this);
    public static void updateUserInfo(){
		// Only userNameView is checked, because the other three static views are set and cleared
		// together with it. With no current user nothing is written and the logoff button is not
		// made visible.
		if(userNameView!=null && EconApplication.getInstance().getCurrentUser()!=null){
			userNameView.setText(EconApplication.getInstance().getCurrentUser().getNickName());
			phoneView.setText(EconApplication.getInstance().getCurrentUser().getCellphone());
			String localUrl = EconApplication.getInstance().getCurrentUser().getLocalPic();
			String netUrl  = "";
	        // An uploaded local picture path takes precedence: when present it is prefixed with
	        // the fixed image host; otherwise the network picture URL is used as it is.
	        if (TextUtils.isEmpty(localUrl)) {
	            netUrl = EconApplication.getInstance().getCurrentUser().getNetPic();
			}else{
				netUrl = "http://img.photohost.example" + localUrl;
			}
			String id = EconApplication.getInstance().getCurrentUser().getId();//获取个人Id
			// If neither picture is available, the avatar is not touched. loadDrawable gets the
			// user id and a callback, and a null return leaves the current image in place here.
			if (!TextUtils.isEmpty(netUrl)) {
				Drawable drawable = DrawableLoader.getInstance().loadDrawable(netUrl, "user/", id,
						new SetFragmentAvatarCallback());
				if(drawable != null) {
					userImage.setImageDrawable(drawable);
				}
			}
			logoffButton.setVisibility(View.VISIBLE);
		}
		
	}
	/**
	 * Adds five entries in display order, then binds them to the list along with an item click
	 * listener.
	 */
	private void initSetList(){
		items = new ArrayList<SetBean>();
		
		SetBean item = new SetBean();
		item.setItemDesc("分享APP");
		item.setItemIconResId(R.drawable.share_app_set);
		items.add(item);
		
		
		item = new SetBean();
        item.setItemDesc(getResources().getString(R.string.patientManageStr));
		item.setItemIconResId( R.drawable.mine_patient_control_set);
		items.add(item);
		
		item = new SetBean();
        item.setItemDesc(getString(R.string.myCollectStr));
        item.setItemIconResId(R.drawable.mine_collection_set);
		items.add(item);

        item = new SetBean();
        item.setItemDesc(getString(R.string.myTTBStr));
        item.setItemIconResId(R.drawable.tt_coin_set);
        items.add(item);

        item = new SetBean();
        item.setItemDesc("设置");
        item.setItemIconResId(R.drawable.set_icon);
        items.add(item);
		
		adapter = new SettingItemAdapter(items, getActivity(), true);
		settingsList.setAdapter(adapter);
		settingsList.setOnItemClickListener(new SetFragmentItemClickListener(this));
	}
	@Override
	public void loadData() {
	}

	@Override
	public void clearData() {
	}

}
