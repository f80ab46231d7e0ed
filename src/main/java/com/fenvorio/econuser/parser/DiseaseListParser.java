/*
 * Converts a JSON array of objects, each with an "id" and a "name", into a DiseaseListResultBean
 * of DiseaseBeans.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DiseaseBean;
import com.fenvorio.econuser.bean.DiseaseListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseListParser extends BaseParser {

	@Override
	public BaseBean parse(String str) {
		DiseaseListResultBean resultBean = new DiseaseListResultBean();
		List<DiseaseBean> diseaseList = new ArrayList<DiseaseBean>();
		// Attached up front, so a failure still returns the bean: with the diseases read before
		// the failure, or with an empty list when the input is not an array.
		resultBean.setDiseaseList(diseaseList);
		
		try {
			JSONArray jsonArray = new JSONArray(str);
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int m = 0; m < jsonArray.length(); m++) {

					JSONObject json = jsonArray.getJSONObject(m);
					if (json != null) {
						DiseaseBean bean = new DiseaseBean();
						// getString throws when a key is absent, so a disease missing "id" or
						// "name" ends the loop and later elements are skipped.
						bean.setId(json.getString("id"));
						bean.setDiseaseName(json.getString("name"));
						diseaseList.add(bean);
					}
				}
			}		
		} catch (JSONException e) {
			
			e.printStackTrace();
			EconLog.logError(tag, e.getMessage());
		}
		
		return resultBean;
	}

	@Override
	public void handleIntent(Intent intent) {

	}
}
