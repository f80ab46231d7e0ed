// Stand-in for the WeChat SDK's factory (not served by any registry here). WeChat sign-in itself
// goes through the Umeng social stand-in; this handle only unregisters, which does nothing here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public void unregisterApp() {
			}
		};
	}
}
