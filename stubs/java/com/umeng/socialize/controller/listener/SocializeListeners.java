// Stand-in for the Umeng social SDK's listener interfaces (not served by any registry here).
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

	/** Hears how a platform sign-in (authorization) ends. */
	public interface UMAuthListener {
		void onCancel(SHARE_MEDIA media);

		void onComplete(Bundle value, SHARE_MEDIA media);

		void onError(SocializeException e, SHARE_MEDIA media);

		void onStart(SHARE_MEDIA media);
	}

	/** Receives the signed-in account's profile; status 200 means it was fetched. */
	public interface UMDataListener {
		void onStart();

		void onComplete(int status, Map<String, Object> info);
	}
}
