/*
 * Parses a JSON array of weekly visit entries into a VisitListBean of seven VisitBeans for days
 * "0" to "6". The day beans are created first. Each entry then fills the am and pm of the day it
 * names, with the half-day texts mapped by fastjson onto VisitAMBean and VisitPMBean. Any error
 * from either JSON library makes the method return null instead of a partial schedule.
 */
package com.fenvorio.econuser.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.VisitAMBean;
import com.fenvorio.econuser.bean.VisitBean;
import com.fenvorio.econuser.bean.VisitListBean;
import com.fenvorio.econuser.bean.VisitPMBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 出诊时间表Logic
 * 
 *
 */
public class VisitScheduleParser extends BaseParser {

	@Override
	public BaseBean parse(String str) {

		// All seven days exist before parsing, so an empty array yields a full week with no am or
		// pm set.
		VisitListBean visitListBean = new VisitListBean();
		List<VisitBean> visitList = new ArrayList<VisitBean>();
		// Each day bean keeps its own variable so the branches below can fill it without searching
		// the list, and the list order stays 0 to 6.
		VisitBean bean0 = new VisitBean();
		bean0.setVisitDay("0");
		visitList.add(bean0);
		VisitBean bean1 = new VisitBean();
		bean1.setVisitDay("1");
		visitList.add(bean1);
		VisitBean bean2 = new VisitBean();
		bean2.setVisitDay("2");
		visitList.add(bean2);
		VisitBean bean3 = new VisitBean();
		bean3.setVisitDay("3");
		visitList.add(bean3);
		VisitBean bean4 = new VisitBean();
		bean4.setVisitDay("4");
		visitList.add(bean4);
		VisitBean bean5 = new VisitBean();
		bean5.setVisitDay("5");
		visitList.add(bean5);
		VisitBean bean6 = new VisitBean();
		bean6.setVisitDay("6");
		visitList.add(bean6);
		visitListBean.setVisitList(visitList);
		
		try {

			// The input must be a bare array, not an object wrapping one; anything else throws,
			// and the method returns null.
			JSONArray visitArray = new JSONArray(str);
			if (visitArray != null && visitArray.length() > 0) {
				for (int i = 0; i < visitArray.length(); i++) {
					// A non-object element throws, discarding the whole schedule rather than
					// skipping the entry.
					JSONObject visitJson = visitArray.getJSONObject(i);

					if (visitJson != null) {
						// Matched as text. Values outside "0" to "6" leave the entry unused, and a
						// repeated day lets the later entry overwrite only the halves it supplies.
						String visitDay = visitJson.optString("visitDay");
						if ("0".equals(visitDay)) {
							// optString renders a nested am object as its JSON text; a missing key
							// gives an empty string, so the morning stays unset.
							String amJson = visitJson.optString("am");

							if (!TextUtils.isEmpty(amJson)) {
								// A malformed half-day text makes fastjson throw, which the
								// handler below turns into a null result.
								VisitAMBean visitAMBean =
										JSON.parseObject(amJson,VisitAMBean.class);
								bean0.setAmBean(visitAMBean);
							}

							String pmJson = visitJson.optString("pm");

							if (!TextUtils.isEmpty(pmJson)) {
								VisitPMBean visitPMBean =
										JSON.parseObject(pmJson,VisitPMBean.class);
								bean0.setPmBean(visitPMBean);
							}
						} else if ("1".equals(visitDay)) {
							// Days 1 to 6 repeat these steps on their own bean.
							String amJson = visitJson.optString("am");

							if (!TextUtils.isEmpty(amJson)) {
								VisitAMBean visitAMBean =
										JSON.parseObject(amJson,VisitAMBean.class);
								bean1.setAmBean(visitAMBean);
							}

							String pmJson = visitJson.optString("pm");
							if (!TextUtils.isEmpty(pmJson)) {
								VisitPMBean visitPMBean =
										JSON.parseObject(pmJson,VisitPMBean.class);
								bean1.setPmBean(visitPMBean);
							}

						} else if ("2".equals(visitDay)) {
							String amJson = visitJson.optString("am");

							if (!TextUtils.isEmpty(amJson)) {
								VisitAMBean visitAMBean =
										JSON.parseObject(amJson,VisitAMBean.class);
								bean2.setAmBean(visitAMBean);
							}

							String pmJson = visitJson.optString("pm");

							if (!TextUtils.isEmpty(pmJson)) {
								VisitPMBean visitPMBean =
										JSON.parseObject(pmJson,VisitPMBean.class);
								bean2.setPmBean(visitPMBean);
							}

						} else if ("3".equals(visitDay)) {
							String amJson = visitJson.optString("am");

							if (!TextUtils.isEmpty(amJson)) {
								VisitAMBean visitAMBean =
										JSON.parseObject(amJson,VisitAMBean.class);
								bean3.setAmBean(visitAMBean);
							}

							String pmJson = visitJson.optString("pm");

							if (!TextUtils.isEmpty(pmJson)) {
								VisitPMBean visitPMBean =
										JSON.parseObject(pmJson,VisitPMBean.class);
								bean3.setPmBean(visitPMBean);
							}

						} else if ("4".equals(visitDay)) {
							String amJson = visitJson.optString("am");

							if (!TextUtils.isEmpty(amJson)) {
								VisitAMBean visitAMBean =
										JSON.parseObject(amJson,VisitAMBean.class);
								bean4.setAmBean(visitAMBean);
							}

							String pmJson = visitJson.optString("pm");

							if (!TextUtils.isEmpty(pmJson)) {
								VisitPMBean visitPMBean =
										JSON.parseObject(pmJson,VisitPMBean.class);
								bean4.setPmBean(visitPMBean);
							}
						} else if ("5".equals(visitDay)) {
							String amJson = visitJson.optString("am");

							if (!TextUtils.isEmpty(amJson)) {
								VisitAMBean visitAMBean =
										JSON.parseObject(amJson,VisitAMBean.class);
								bean5.setAmBean(visitAMBean);
							}

							String pmJson = visitJson.optString("pm");

							if (!TextUtils.isEmpty(pmJson)) {
								VisitPMBean visitPMBean =
										JSON.parseObject(pmJson,VisitPMBean.class);
								bean5.setPmBean(visitPMBean);
							}

						} else if ("6".equals(visitDay)) {
							String amJson = visitJson.optString("am");

							if (!TextUtils.isEmpty(amJson)) {
								VisitAMBean visitAMBean =
										JSON.parseObject(amJson,VisitAMBean.class);
								bean6.setAmBean(visitAMBean);
							}

							String pmJson = visitJson.optString("pm");

							if (!TextUtils.isEmpty(pmJson)) {
								VisitPMBean visitPMBean =
										JSON.parseObject(pmJson,VisitPMBean.class);
								bean6.setPmBean(visitPMBean);
							}
						}
					}
				}
			}
			// Returned only when every entry was processed without error.
			return visitListBean;
		} catch (Exception e) {
			EconLog.logError(tag, e.getMessage());
			return null;
		}
	}
}
