/*
 * Sends HTTP requests with the Apache HttpClient and downloads images over HttpURLConnection.
 * postForm and getForm build a request through newPost or newGet, skip URLs without a host, run it
 * through executePost or executeGet and return the body text of a 200 response. postForm reports
 * each failure as one of four sentinel strings, which isErrorResult recognises; getForm and
 * postJson instead throw or return null. Each Apache request creates a new client, so no
 * connection or cookie state carries over between calls.
 */
package com.fenvorio.econuser.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 网络访问
 * 
 * 
 */
public class HttpHelper {

	/**
	 * 编码异常
	 */
	public static final String ENCODING_EXCEPTION = "EncodingException";

	/**
	 * 网络IO异常
	 */
	public static final String NET_IO_EXCEPTION = "NetIOException";

	/**
	 * 解析异常
	 */
	public static final String PARSE_EXCEPTION = "ParseException";

	/**
	 * host为空
	 */
	public static final String HOST_NULL = "HostNull";

	private static final String LOG_TAG = "EconHttp";

	/**
	 * 连接超时
	 */
	private static final int CONNECT_TIMEOUT = 1000 * 10;

	/**
	 * 请求超时
	 */
	private static final int SOCKET_TIMEOUT = 1000 * 50;

	/**
	 * 执行网络请求
	 * 
	 * @param get
	 *            网络请求底层类
	 * 
	 */
	public static HttpResponse executeGet(HttpGet get)
			throws ClientProtocolException, IOException {
		// Returns null without any network activity when get is null; the client uses default
		// parameters, so unlike executePost no connect or read timeout is set here.
		HttpResponse response = null;

		if (get != null) {
			HttpClient httpClient = new DefaultHttpClient();

			// 发送请求

			response = httpClient.execute(get);
		}

		return response;
	}

	/**
	 * 执行网络请求
	 * 
	 * @param post
	 *            网络请求底层类
	 */
	public static HttpResponse executePost(HttpPost post)
			throws ClientProtocolException, IOException {
		HttpResponse response = null;

		if (post != null) {
			// The connection wait is 1000*10 = 10,000 ms and the wait for data is 1000*50 = 50,000
			// ms.
			HttpParams httpParameters = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is
			// established.
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					CONNECT_TIMEOUT);

			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.

			HttpConnectionParams.setSoTimeout(httpParameters, SOCKET_TIMEOUT);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);

			// 发送请求
			response = httpClient.execute(post);
		}

		return response;
	}

	/**
	 * 提交Post表单
	 * 
	 * @param postUrl
	 *            提交地址
	 * @param params
	 *            提交参数
	 * @return
	 */
	public static String postForm(String postUrl, List<NameValuePair> params) {
		// Failures return a sentinel constant instead of throwing, so callers should pass the
		// result to isErrorResult before treating it as a response body.
		EconLog.logDebug(LOG_TAG, postUrl);

		HttpPost post = newPost(postUrl);

		// A URL without a host, such as "/login", has a null host, so no request is sent.
		if (TextUtils.isEmpty(post.getURI().getHost())) {
			EconLog.logDebug(LOG_TAG, "host=null");
			return HOST_NULL;
		}

		String responseJson = null;

		// With no parameters the post is sent with no body at all.
		if (params != null && params.size() > 0) {
			EconLog.logDebug(LOG_TAG, "参数：");

			for (NameValuePair nameValuePair : params) {
				EconLog.logDebug(LOG_TAG, nameValuePair.getName() + "："
						+ nameValuePair.getValue());
			}

			try {
				// Pairs become an application/x-www-form-urlencoded body encoded in UTF-8.
				post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				EconLog.logDebug(LOG_TAG, e.getMessage());
				return ENCODING_EXCEPTION;
			}
		}

		HttpResponse response = null;

		try {
			response = executePost(post);
		} catch (Exception e) {
			e.printStackTrace();
			EconLog.logDebug(LOG_TAG, e.getMessage());
			return NET_IO_EXCEPTION;
		}

		EconLog.logDebug(LOG_TAG,
				"statusCode:" + response.getStatusLine().getStatusCode());

		if (response != null
				&& response.getStatusLine().getStatusCode() == 200) {
			try {
				// ParseException and IOException while reading the body map to different
				// sentinels, so a cut-off stream reads as a network error.
				responseJson = EntityUtils.toString(response.getEntity());
			} catch (ParseException e) {
				e.printStackTrace();
				EconLog.logDebug(LOG_TAG, e.getMessage());
				return PARSE_EXCEPTION;
			} catch (IOException e) {
				e.printStackTrace();
				EconLog.logDebug(LOG_TAG, e.getMessage());
				return NET_IO_EXCEPTION;
			}
		} else {
			// Any status other than 200, including other 2xx codes, is reported as
			// NET_IO_EXCEPTION, so the caller cannot tell an HTTP error from a network failure.
			responseJson = NET_IO_EXCEPTION;
		}

		EconLog.logDebug(LOG_TAG, "response：" + (responseJson == null ? "null"
				: responseJson));

		return responseJson;
	}

	/**
	 * 
	 * 提交Get表单
	 * 
	 * @param getUrl
	 *            提交地址
	 * 
	 * @param params
	 * 
	 *            提交参数
	 * 
	 */

	public static String getForm(String getUrl, List<NameValuePair> params)

	throws IOException {

		// Unlike postForm, this lets IOException from the request or the body read reach the
		// caller, and returns null for a missing host or a non-200 status.
		String responseJson = null;

		if (params != null && params.size() > 0) {

			getUrl += "?";

			for (NameValuePair nameValuePair : params) {

				// Each value is URL-encoded as UTF-8, while names are appended as given.
				getUrl += nameValuePair.getName() + "="

				+ URLEncoder.encode(nameValuePair.getValue(), "UTF-8")

				+ "&&";

			}

			getUrl = getUrl.substring(0, getUrl.length() - 1);

		}

		HttpGet get = newGet(getUrl);

		if (TextUtils.isEmpty(get.getURI().getHost())) {

			return null;

		}

		HttpResponse response = executeGet(get);

		if (response != null

		&& response.getStatusLine().getStatusCode() == 200) {

			responseJson = EntityUtils.toString(response.getEntity());

		}

		return responseJson;

	}

	/**
	 * 提交Json
	 * 
	 * @param postUrl
	 * @param json
	 * @return
	 * @throws Exception
	 */
	public static String postJson(String postUrl, JSONObject json)
			throws Exception {

		// No timeout, host check or status check applies here: the body of any response is
		// returned, error pages included, and every failure is thrown to the caller.
		HttpPost post = new HttpPost(postUrl);

		StringEntity entity = new StringEntity(json.toString(), "UTF-8");

		entity.setContentType("application/json;charset=UTF-8");

		entity.setContentEncoding(new BasicHeader("Content-Type",
				"application/json;charset=UTF-8"));
		post.setEntity(entity);

		String response = EntityUtils.toString(new DefaultHttpClient()
				.execute(post).getEntity());

		return response;
	}

	/**
	 * 
	 * 根据图片地址从网络上载入图片
	 * 
	 * @param url
	 * 
	 *            图片地址
	 * 
	 * @return Bitmap, 载入的图片
	 */

	public static Bitmap downloadBitmap(String url) {
		// Returns null when url is empty, the download fails or the data does not decode as an
		// image; exceptions are printed and not rethrown.
		Bitmap bitmap = null;
		try {
			if (!TextUtils.isEmpty(url)) {
				URL myFileUrl = new URL(url);
				HttpURLConnection conn;
				conn = (HttpURLConnection) myFileUrl.openConnection();
				conn.setDoInput(true);
				conn.connect();
				InputStream is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 实例化HttpPost
	 * 
	 * @param url
	 * @return
	 */
	public static HttpPost newPost(String url) {
		// HttpPost parses the string with URI.create, so an invalid URI throws
		// IllegalArgumentException here, before postForm's host check and outside its try blocks.
		HttpPost httpPost = new HttpPost(url);
		return httpPost;
	}

	/**
	 * 
	 * 实例化HttpGet
	 * 
	 * @param url
	 * @return
	 */

	public static HttpGet newGet(String url) {
		HttpGet httpGet = new HttpGet(url);
		return httpGet;
	}

	/**
	 * 请求失败返回结果
	 * 
	 * @param result
	 * @return
	 */
	public static boolean isErrorResult(String result) {
		// Compares by value with equals, so a null result is not an error, while a server body
		// that equals one of these strings is counted as one.
		return ENCODING_EXCEPTION.equals(result)
				|| NET_IO_EXCEPTION.equals(result)
				|| PARSE_EXCEPTION.equals(result) || HOST_NULL.equals(result);
	}

}
