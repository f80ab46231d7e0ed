// Stand-in for the WeChat SDK's API handle (not served by any registry here).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	void unregisterApp();
}
