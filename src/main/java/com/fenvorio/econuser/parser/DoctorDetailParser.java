/*
 * Builds a DoctorBean from a JSON object with a "doctor" profile and a "visit" array of weekly
 * visit slots. The profile fields are copied with optString. A fixed schedule of seven VisitBeans
 * with days "0" to "6" is then attached, and each visit entry fills the morning and afternoon
 * beans of the day it names. The am and pm texts are turned into VisitAMBean and VisitPMBean by
 * fastjson, while the surrounding structure is read with org.json.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.VisitAMBean;
import com.fenvorio.econuser.bean.VisitBean;
import com.fenvorio.econuser.bean.VisitListBean;
import com.fenvorio.econuser.bean.VisitPMBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorDetailParser extends BaseParser {

	@Override
	public BaseBean parse(String str) {
		// Stays null unless the text parses as a JSON object, so invalid input returns null while
		// later failures return a partly filled bean.
		DoctorBean bean = null;
		try {

			JSONObject json = new JSONObject(str);

			if (json != null) {
				bean = new DoctorBean();

				// optJSONObject returns null when "doctor" is absent or not an object; the bean
				// then keeps only its visit schedule.
				JSONObject doctorJson = json.optJSONObject("doctor"); //医生信息

				if (doctorJson != null) {
					// Each missing profile key becomes an empty string rather than an error.
					bean.setId(doctorJson.optString("doctorId"));
					bean.setIsBind(doctorJson.optString("isBind"));
					bean.setDoctorName(doctorJson.optString("familyname"));
					bean.setDoctorTitle(doctorJson
							.optString("professionalRanksName"));
					bean.setDoctorImageUrl(doctorJson.optString("picUrl"));
					bean.setDisease(doctorJson.optString("docEntityName"));
					bean.setHospitalName(doctorJson.optString("hospitalName"));
					bean.setDepartmentName(doctorJson.optString("deptName"));
					bean.setSign(doctorJson.optString("sign"));
					bean.setDoctorDesc(doctorJson.optString("selfInfo"));
					bean.setOrderIndex(doctorJson.optString("orderIndex"));
					bean.setChatId(doctorJson.optString("chatId"));
				}

				VisitListBean visitListBean = new VisitListBean();
				List<VisitBean> visitList = new ArrayList<VisitBean>();
				// Holding each day's bean in its own variable lets the visit loop below fill the
				// right slot directly, and the list keeps the days in order 0 to 6 whatever order
				// the JSON uses.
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
				// The schedule is attached before it is filled, so all seven days are present even
				// when "visit" is missing or empty.
				bean.setVisitListBean(visitListBean);

				// optJSONArray gives null for a missing or non-array "visit", which skips the
				// loop.
				JSONArray visitArray = json.optJSONArray("visit");
				if (visitArray != null && visitArray.length() > 0) {
					for (int i = 0; i < visitArray.length(); i++) {
						// An element that is not an object throws here; the catch then returns the
						// bean with the days filled so far.
						JSONObject visitJson = visitArray.getJSONObject(i);

						if (visitJson != null) {
							String visitDay = visitJson
									.optString("visitDay");
							// visitDay is compared as text, so a number 3 and a string "3" both
							// select bean3; any value other than "0" to "6" leaves the entry
							// unused.
							if ("0".equals(visitDay)) {
								// optString yields the nested object's JSON text, which fastjson
								// then maps onto VisitAMBean; an empty or missing am leaves the
								// day's morning unset.
								String amJson = visitJson.optString("am");

								if (!TextUtils.isEmpty(amJson)) {
									VisitAMBean visitAMBean = JSON.parseObject(
											amJson, VisitAMBean.class);
									bean0.setAmBean(visitAMBean);
								}

								// If two entries name the same day, the later one replaces only
								// the halves it actually provides.
								String pmJson = visitJson.optString("pm");

								if (!TextUtils.isEmpty(pmJson)) {
									VisitPMBean visitPMBean = JSON.parseObject(
											pmJson, VisitPMBean.class);
									bean0.setPmBean(visitPMBean);
								}
							} else if ("1".equals(visitDay)) {

								// Days 1 to 6 repeat the day 0 steps against their own bean, so a
								// change to the parsing must be made in every branch.
								String amJson = visitJson.optString("am");

								if (!TextUtils.isEmpty(amJson)) {
									VisitAMBean visitAMBean = JSON.parseObject(
											amJson, VisitAMBean.class);
									bean1.setAmBean(visitAMBean);
								}

								String pmJson = visitJson.optString("pm");
								if (!TextUtils.isEmpty(pmJson)) {
									VisitPMBean visitPMBean = JSON.parseObject(
											pmJson, VisitPMBean.class);
									bean1.setPmBean(visitPMBean);
								}

							} else if ("2".equals(visitDay)) {

								String amJson = visitJson.optString("am");

								if (!TextUtils.isEmpty(amJson)) {
									VisitAMBean visitAMBean = JSON.parseObject(
											amJson, VisitAMBean.class);
									bean2.setAmBean(visitAMBean);
								}

								String pmJson = visitJson.optString("pm");

								if (!TextUtils.isEmpty(pmJson)) {
									VisitPMBean visitPMBean = JSON.parseObject(
											pmJson, VisitPMBean.class);
									bean2.setPmBean(visitPMBean);
								}

							} else if ("3".equals(visitDay)) {
								String amJson = visitJson.optString("am");

								if (!TextUtils.isEmpty(amJson)) {
									VisitAMBean visitAMBean = JSON.parseObject(
											amJson, VisitAMBean.class);
									bean3.setAmBean(visitAMBean);
								}

								String pmJson = visitJson.optString("pm");

								if (!TextUtils.isEmpty(pmJson)) {
									VisitPMBean visitPMBean = JSON.parseObject(
											pmJson, VisitPMBean.class);
									bean3.setPmBean(visitPMBean);
								}

							} else if ("4".equals(visitDay)) {
								String amJson = visitJson.optString("am");

								if (!TextUtils.isEmpty(amJson)) {
									VisitAMBean visitAMBean = JSON.parseObject(
											amJson, VisitAMBean.class);
									bean4.setAmBean(visitAMBean);
								}

								String pmJson = visitJson.optString("pm");

								if (!TextUtils.isEmpty(pmJson)) {
									VisitPMBean visitPMBean = JSON.parseObject(
											pmJson, VisitPMBean.class);
									bean4.setPmBean(visitPMBean);
								}
							} else if ("5".equals(visitDay)) {
								String amJson = visitJson.optString("am");

								if (!TextUtils.isEmpty(amJson)) {
									VisitAMBean visitAMBean = JSON.parseObject(
											amJson, VisitAMBean.class);
									bean5.setAmBean(visitAMBean);
								}

								String pmJson = visitJson.optString("pm");

								if (!TextUtils.isEmpty(pmJson)) {
									VisitPMBean visitPMBean = JSON.parseObject(
											pmJson, VisitPMBean.class);
									bean5.setPmBean(visitPMBean);
								}

							} else if ("6".equals(visitDay)) {

								String amJson = visitJson.optString("am");
								if (!TextUtils.isEmpty(amJson)) {
									VisitAMBean visitAMBean = JSON.parseObject(
											amJson, VisitAMBean.class);
									bean6.setAmBean(visitAMBean);
								}

								String pmJson = visitJson.optString("pm");

								if (!TextUtils.isEmpty(pmJson)) {
									VisitPMBean visitPMBean = JSON.parseObject(
											pmJson, VisitPMBean.class);
									bean6.setPmBean(visitPMBean);
								}
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			EconLog.logError(tag, e.toString() + e.getMessage());
		}

		return bean;
	}

	@Override
	public void handleIntent(Intent intent) {

	}
}
