/*
 * Maps the whole response body onto a TaskDetailsBean with fastjson, returning null if parsing
 * throws.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TaskDetailsBean;
import com.fenvorio.econuser.util.EconLog;

/**
 * 
 * TaskDetailsParser.java
 * 功能描述：查询确认计划详情解析类
 */
public class TaskDetailsParser extends BaseParser {

	@Override
	public BaseBean parse(String responseBody) {
		// This bean is always replaced, either by the parsed object or, on error, by null.
		TaskDetailsBean result = new TaskDetailsBean();

		try {
			result = JSON.parseObject(responseBody, TaskDetailsBean.class);
		} catch (Exception e) {
			EconLog.logError(tag,e.getMessage());
			result = null;
		}
		return result;
	}

}
