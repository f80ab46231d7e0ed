/*
 * Holds the login parsing: the server login response becomes a LoginResultBean carrying a
 * UserBean, and two QQ responses become LoginQQResultBean objects, one for the openid and one for
 * avatar, gender and nickname. A single lazily created instance is shared through getInstance.
 * That instance also stores a LoginResultListener that callers set and read back. The server parse
 * returns null on any JSON error, while both QQ parses return an empty or partly filled bean
 * instead.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;
import android.text.TextUtils;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBBean;
import com.fenvorio.econuser.bean.LoginQQResultBean;
import com.fenvorio.econuser.bean.LoginResultBean;
import com.fenvorio.econuser.bean.UserBean;
import com.fenvorio.econuser.callback.LoginResultListener;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能描述：
 * <p>
 * 登录逻辑
 * </p>
 */
public class LoginLogic extends BaseParser {
	private static final String TAG = "LoginLogic";

	/**
	 * Created on the first getInstance call and reused afterwards; the private constructor keeps
	 * code outside the class from creating more.
	 */
	private static LoginLogic instance;

	/**
	 * Only stored and returned here; nothing in this class invokes it.
	 */
	private LoginResultListener loginCallback;

	private LoginLogic() {
	}

	public static LoginLogic getInstance() {
		if (instance == null) {
			instance = new LoginLogic();
		}

		return instance;
	}

	@Override
	public void handleIntent(Intent intent) {
	}

	public LoginResultListener getLoginCallback() {
		return loginCallback;
	}

	public void setLoginCallback(LoginResultListener loginCallback) {
		this.loginCallback = loginCallback;
	}

	/**
	 * 登录出错，回调
	 * 
	 * @param msg
	 */
	public void onLoginError(String msg) {
	}

	/** 
	 * 解析登录返回的json消息
	 * @see com.fenvorio.econuser.parser.BaseParser#parse(java.lang.String)
	 */
	@Override
	public BaseBean parse(String content) {

		LoginResultBean loginResultBean = new LoginResultBean();
		try {
			JSONObject object = new JSONObject(content);
			if (object != null) {
				// success, content, map and map.user are fetched with the throwing getters, so a
				// response missing any of them falls to the catch and yields null.
				loginResultBean.setSuccess(object.getString("success"));
				loginResultBean.setContent(object.getString("content"));
				JSONObject map = object.getJSONObject("map");
				JSONObject user = map.getJSONObject("user");
				// optBoolean gives false when count is missing.
				loginResultBean.setCount(map.optBoolean("count"));
				UserBean userBean = new UserBean();
				loginResultBean.setUser(userBean);
				// Each user field is copied only when its key is present, so an absent key leaves
				// the UserBean's own default in place.
				if (user.has("id")) {
					userBean.setId(user.getString("id"));
				}

				if (user.has("userName")) {
					userBean.setUserName(user.getString("userName"));
				}

				if (user.has("sex")) {
					userBean.setSex(user.getString("sex"));
				}

				if (user.has("nickName")) {
					userBean.setNickName(user.getString("nickName"));
				}

				if (user.has("age")) {
					userBean.setAge(user.getString("age"));
				}

				if (user.has("netPic")) {
					userBean.setNetPic(user.getString("netPic"));
				}

				if (user.has("localPic")) {
					userBean.setLocalPic(user.getString("localPic"));
				}

				if (user.has("cellphone")) {
					userBean.setCellphone(user.getString("cellphone"));
				}

				if (user.has("loginType")) {
					userBean.setLoginType(user.getString("loginType"));
				}
				
				// optJSONObject returns null when "firstIntegral" is absent, so a user without it
				// leaves the TTB bean unset.
				JSONObject firstIn = user.optJSONObject("firstIntegral");
				if(firstIn != null){
					GetTTBBean ttbBean = new GetTTBBean();
					ttbBean.setConsumeNum(firstIn.optString("consumeNum"));
					ttbBean.setIntegralSum(firstIn.optString("integralSum"));
					userBean.setTtbBean(ttbBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Nulling the bean makes the return value signal failure, as the parse contract
			// describes.
			loginResultBean = null;
			EconLog.logError(TAG, e.getMessage());
		}

		return loginResultBean;
	}

	/** 
	 * 解析QQ登录返回的openid
	 */
	public BaseBean parseQqOpenId(String result) {
		LoginQQResultBean loginResultBean = new LoginQQResultBean();
		
		// Null or empty input skips parsing and returns a bean with no openid set; malformed JSON
		// is logged and the same bean is returned, never null.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject object = new JSONObject(result);
				if (object != null) {
					if (object.has("openid")) {
						loginResultBean.setOpenid(object.getString("openid"));
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
				EconLog.logError(TAG, e.getMessage());
			}
		}
		

		return loginResultBean;
	}

	/** 
	 * 解析QQ用户信息（头像、性别、昵称）
	 */
	public BaseBean parseQqUserInfo(String result) {
		LoginQQResultBean loginResultBean = new LoginQQResultBean();
		
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject object = new JSONObject(result);
				if (object != null) {
					// figureurl_qq_2 is taken as the avatar path; gender and nickname follow the
					// same present-only pattern.
					if (object.has("figureurl_qq_2")) {
						loginResultBean.setImgPath(object.getString("figureurl_qq_2"));
					}
					
					if (object.has("gender")) {
						loginResultBean.setSex(object.getString("gender"));
					}
					
					if (object.has("nickname")) {
						loginResultBean.setNickName(object.getString("nickname"));
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
				EconLog.logError(TAG, e.getMessage());
			}
		}
		

		return loginResultBean;
	}
}
