/*
 * Asks the server for a user's unread count, with no UI of its own: no dialog and no toast. The
 * constructor fixes the uid and a constant client field in params, and requestData posts them and
 * parses the reply. handleResult forwards result to the listener only when the request did not
 * fail.
 */
package com.fenvorio.econuser.task;

import com.fenvorio.econuser.parser.UnReadCountParser;
import com.fenvorio.econuser.util.HttpHelper;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UnreadCountTask extends BaseTask {
	private final String uidKey = "uid";

	private String uid;

	@Override
	protected String doInBackground(Void... arg0) {
		return requestData(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	public UnreadCountTask(String uid) {
		this.uid = uid;

		params = new ArrayList<NameValuePair>();
		NameValuePair pair = new BasicNameValuePair(uidKey, uid);
		params.add(pair);
		// This field is sent on every request with the same value, whatever uid is passed in.
		NameValuePair pair2 = new BasicNameValuePair("client", "2");
		params.add(pair2);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected String requestData(Void... arg0) {
		String unreadURL = "http://s.health-app.example/client/im/unview_count.do";
		url = HttpHelper.postForm(unreadURL, params);
		if (HttpHelper.isErrorResult(url)) {
			return "ERROR";
		} else {
			result = parser.parse(url);
			return "SUCCESS";
		}
	}

	protected void handleResult(String result) {
		// A failed request is dropped silently; the listener hears nothing.
		if (!"ERROR".equals(result) && getListener() != null) {
			getListener().onResult(this.result);
		}
	}

	@Override
	protected void initParser() {
		parser = new UnReadCountParser();
	}

}
