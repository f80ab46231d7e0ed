/*
 * Shared base for one-shot network tasks. A subclass builds its form parameters in its constructor
 * and posts them off the UI thread. It parses the reply into result with the parser that
 * initParser installs, then hands result to the ResultCallback on the UI thread. The parser is
 * only created in onPreExecute, so subclasses that override onPreExecute must still call super.
 */
package com.fenvorio.econuser.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.parser.BaseParser;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * The String that doInBackground returns is only a status, resultSuccess or resultError; the
 * parsed data travels through the result field.
 */
public abstract class BaseTask extends AsyncTask<Void, Void, String> implements
		ApiUrls {
	/** 请求返回的数据*/
	protected String url;
	/** 请求参数*/
	protected List<NameValuePair> params;
	/** 解析器*/
	protected BaseParser parser;
	/** 返回结果*/
	protected BaseBean result;
	/** 返回数据监听器*/
	protected ResultCallback listener;
	/** 是否显示对话框*/
	private boolean showDialog = true;
	/** 加载对话框*/
	protected Dialog progressDialog;
	
	@Override
	protected void onPreExecute() {
		// initParser runs before anything else so parser is non-null by the time doInBackground
		// parses the reply.
		this.initParser();
		super.onPreExecute();
	}
	
	/**
	 * Must assign parser; it is called once per execution from onPreExecute.
	 */
	protected abstract void initParser();

	/**
	 * 用解析器解析返回的数据
	 * @param content
	 * @return
	 */
	protected BaseBean parseResult(String content) {
		// parser is set only in onPreExecute, so calling this before execute throws a
		// NullPointerException.
		return parser.parse(content);
	}

	/**
	 * 同parseResult
	 */
	protected BaseBean parseResponse(String content) {
		return parseResult(content);
	}
	
	/**
	 * 吐司
	 * @param context
	 * @param message
	 * @param time
	 * 如果需要获得res里的字符串需要activity.getString(R.string.xxxxx)
	 */
	public void showToast(Context context , String message , int time) {
		// Only the two Toast constants are honoured and any other value, e.g. 5, falls back to
		// LENGTH_SHORT; the subclasses pass 1, which equals Toast.LENGTH_LONG.
		switch (time) {
		case Toast.LENGTH_SHORT:
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			break;
		case Toast.LENGTH_LONG:
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			break;
		default:
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	/**
	 * 获取请求返回的数据
	 * @return
	 */
	protected String getUrl() {
		// Despite its name, the tasks store the response text from HttpHelper.postForm in url, so
		// this returns that text.
		return url;
	}

	/**
	 * 设置请求返回的数据
	 * @param url
	 */
	protected void setUrl(String url) {
		// ResultOnlyTask depends on this: the string set here is parsed in place of a fresh
		// request.
		this.url = url;
	}

	/**
	 * 获取数据回调监听器
	 * @return
	 */
	public ResultCallback getListener() {
		return listener;
	}

	/**
	 * 设置获取数据监听器
	 * @param listener
	 */
	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}

	/**
	 * 获取当前Task是否显示对话框
	 * @return
	 */
	public boolean isShowDialog() {
		return showDialog;
	}

	/**
	 * 设置Dialog显示与否
	 * @param showDialog
	 */
	public void setShowDialog(boolean showDialog) {
		// Must be called before execute, because onPreExecute reads the flag.
		this.showDialog = showDialog;
	}

	
}
