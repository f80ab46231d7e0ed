/*
 * Turns the health-plan response JSON into a HealthPlanListBean whose single list holds
 * appointment entries followed by recovery-plan entries, all as HealthPlanBean objects. Top-level
 * success and content are copied, then only the first object of map.firstBlock is read: its
 * appointment array is walked first and its recoveryPlan array second, both appending to the same
 * list in source order. Missing scalar fields become empty strings through optString. The arrays
 * are fetched with getJSONArray, so a missing firstBlock, appointment or recoveryPlan key throws,
 * and the whole parse returns null.
 */
package com.fenvorio.econuser.parser;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthPlanBean;
import com.fenvorio.econuser.bean.HealthPlanListBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能描述：
 * <p>
 * 解析服务列表
 * </p>
 */
public class HealthPlanParser extends BaseParser {

	/**
	 * 解析JSONObject对象
	 */
	@Override
	public BaseBean parse(String content) {
		
		// The list is attached before parsing, so a response without map still yields a bean with
		// an empty, non-null plan list.
		HealthPlanListBean listResultBean = new HealthPlanListBean();
		List<HealthPlanBean> beans = new ArrayList<HealthPlanBean>();
		listResultBean.setPlanList(beans);
		
		try {
			JSONObject jsonObj = new JSONObject(content);
			if (jsonObj != null) {
				listResultBean.setSuccess(jsonObj.optString("success"));
				listResultBean.setContent(jsonObj.optString("content"));
				JSONObject jo = jsonObj.optJSONObject("map");
				if (jo != null) {
					JSONArray jsonArrayOne = jo.getJSONArray("firstBlock");
					if (jsonArrayOne != null && jsonArrayOne.length() > 0) {
						// Only index 0 of firstBlock is read; any further elements are ignored.
						JSONObject map = jsonArrayOne.getJSONObject(0);
						if (map != null) {
							JSONArray jsonArray = map.getJSONArray("appointment");
							if (jsonArray != null && jsonArray.length() > 0) {
								int i = 0;
								while(i < jsonArray.length()){
									// getJSONObject throws if an element is not an object, which
									// aborts the parse and discards the items already added,
									// because the catch returns null.
									JSONObject jo1 = jsonArray.getJSONObject(i);
									HealthPlanBean healthPlanbean = new HealthPlanBean();
									healthPlanbean.setContent(jo1.optString("illDescriptorinfo"));
									healthPlanbean.setId(jo1.optString("id"));
									healthPlanbean.setDate(jo1.optString("realTime"));
									healthPlanbean.setStatus(jo1.optString("status"));
									healthPlanbean.setServiceType(jo1.optString("type"));
									healthPlanbean.setConsultOrderId(jo1.optString("consultOrderId"));
									healthPlanbean.setServiceTime(jo1.optString("consultPreTime"));
									healthPlanbean.setConsultType(jo1.optString("consultType"));
									healthPlanbean.setDepartmentName(jo1.optString("deptName"));
									healthPlanbean.setDoctorId(jo1.optString("doctorId"));
									healthPlanbean.setDoctorName(jo1.optString("doctorName"));
									healthPlanbean.setDoctorImg(jo1.optString("localPic"));
									healthPlanbean.setMasterConsultId(jo1.optString("masterConsultId"));
									healthPlanbean.setOrderStatus(jo1.optString("orderStatus"));
									healthPlanbean.setPatientId(jo1.optString("patientId"));
									healthPlanbean.setPatientName(jo1.optString("patientName"));
									healthPlanbean.setServiceType(jo1.optString("type"));
									healthPlanbean.setStatus(jo1.optString("status"));
									healthPlanbean.setHospitalId(jo1.optString("hospitalId"));
									healthPlanbean.setProfessionalRanksName(jo1.optString("professionalRanksName"));
									healthPlanbean.setHospitalName(jo1.optString("hospitalName"));
									healthPlanbean.setDeptId(jo1.optString("deptId"));
									healthPlanbean.setPrice(jo1.optString("price"));
									healthPlanbean.setCellPhone(jo1.optString("cellPhone"));
									healthPlanbean.setYtdTime(jo1.optString("ytdTime"));
									healthPlanbean.setTmTime(jo1.optString("tmTime"));
									
									
									healthPlanbean.setDescriptorInfo(jo1.optString("descriptorInfo"));
									healthPlanbean.setConsumeNum(jo1.optString("consumeNum"));
									healthPlanbean.setRemindMoney(jo1.optString("remindMoney"));
									beans.add(healthPlanbean);
								   i++;	
								}
							}
					
							// Recovery stages are appended after all appointments. Each takes its
							// id from recoveryStageId, its content from the lowercase-i
							// descriptorinfo key, and a url from recoveryPlanUrl, while doctor,
							// patient and price fields stay unset.
							JSONArray recoveryArray  = map.getJSONArray("recoveryPlan");
							if(recoveryArray != null&&recoveryArray.length() > 0 ){
								int i =0;
						          while (i < recoveryArray.length()) {
									JSONObject  jo1=recoveryArray.getJSONObject(i);
									HealthPlanBean healthPlanbean = new HealthPlanBean();
									healthPlanbean.setContent(jo1.optString("descriptorinfo"));
									healthPlanbean.setId(jo1.optString("recoveryStageId"));
									healthPlanbean.setDate(jo1.optString("realTime"));
									healthPlanbean.setStatus(jo1.optString("status"));
									healthPlanbean.setServiceType(jo1.optString("type"));
									healthPlanbean.setUrl(jo1.optString("recoveryPlanUrl"));
									beans.add(healthPlanbean);
								   i++;	
								}
							}
						}
					}
			  }
		   }
		} catch (JSONException e) {
			// Any JSONException from the nested lookups lands here; the method logs it under the
			// inherited tag and returns null instead of the partly filled bean.
			EconLog.logError(tag, e.getMessage());
			return null;
		}

	 return listResultBean;
	}


}
