/*
 * Parses a bare JSON array into TaskLogBean items with fastjson and wraps them in a
 * TaskLogListBean.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TaskLogBean;
import com.fenvorio.econuser.bean.TaskLogListBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * TaskLogParser.java
 * 功能描述：执行情况日志
 */
public class TaskLogParser extends BaseParser {

	@Override
	public BaseBean parse(String responseBody) {
		TaskLogListBean result = new TaskLogListBean();
		List<TaskLogBean> taskLogList = new ArrayList<TaskLogBean>();
		result.setTaskLogList(taskLogList);
		try {
			// Any failure, including a null array from fastjson that makes addAll throw, gives
			// null instead of an empty list.
			taskLogList.addAll(JSON.parseArray(responseBody, TaskLogBean.class));
		} catch (Exception e) {
			EconLog.logError(tag,e.getMessage());
			result = null;
		}
		return result;
	}

}
