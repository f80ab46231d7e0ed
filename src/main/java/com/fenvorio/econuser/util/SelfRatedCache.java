/*
 * Process-wide map of self-rated health lists by string key, created on the first getCache call;
 * if the public field is read directly, it may still be null.
 */
package com.fenvorio.econuser.util;

import com.fenvorio.econuser.bean.SelfRatedHealthListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 自测健康列表缓存类
 */
public class SelfRatedCache {
	
	public static Map<String, SelfRatedHealthListBean> cache = null;
	
	public static Map<String, SelfRatedHealthListBean> getCache(){
		if (null == cache) {
			cache = new HashMap<String, SelfRatedHealthListBean>();
		}
		return cache;
	}
	

}
