/*
 * Parses a paged list of disease-course records, each carrying its own pictures, into a
 * HealthFileDCListBean. The paging fields records, page and total come back as strings. Each
 * element of rows becomes a HealthFileDCBean, and each element of that row's picMap becomes a
 * HealthFileDCPicBean.
 */
package com.fenvorio.econuser.parser;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCBean;
import com.fenvorio.econuser.bean.HealthFileDCListBean;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthFileDCListParser extends BaseParser {

    @Override
    public BaseBean parse(String json) {
        HealthFileDCListBean bean = new HealthFileDCListBean();
        // The lists are attached before parsing, so a missing or empty rows or picMap array gives
        // an empty list, not null.
        List<HealthFileDCBean> dcList = new ArrayList<HealthFileDCBean>();
        bean.setDcList(dcList);
        try {
            JSONObject obj = new JSONObject(json);
            if (obj != null) {
                // optString gives an empty string for a missing key, so absent fields never fail
                // the parse.
                bean.setRecords(obj.optString("records"));
                bean.setPage(obj.optString("page"));
                bean.setTotal(obj.optString("total"));
                JSONArray rowsArray = obj.optJSONArray("rows");
                if (rowsArray != null && rowsArray.length() > 0) {
                    for (int i = 0; i < rowsArray.length(); i++) {
                        // getJSONObject throws if an element is not an object, and the catch below
                        // then turns the whole result into null.
                        JSONObject dcObj = rowsArray.getJSONObject(i);
                        HealthFileDCBean dcBean = new HealthFileDCBean();
                        List<HealthFileDCPicBean> picList = new ArrayList<HealthFileDCPicBean>();
                        dcBean.setDcPicList(picList);
                        if (dcObj != null) {
                            dcBean.setId(dcObj.optString("id"));
                            dcBean.setCourseDiseaseTime(dcObj.optString("courseDiseaseTime"));
                            dcBean.setCourseDiseaseType(dcObj.optString("courseDiseaseType"));
                            dcBean.setRelationId(dcObj.optString("relationId"));
                            dcBean.setRemark(dcObj.optString("remark"));
                            JSONArray picArray = dcObj.optJSONArray("picMap");
                            if (picArray != null && picArray.length() > 0) {
                                // For example, two rows, the first with three pictures, give a
                                // dcList of two beans whose first picList holds three.
                                for (int j = 0; j < picArray.length(); j++) {
                                    JSONObject picObj = picArray.getJSONObject(j);
                                    HealthFileDCPicBean picBean = new HealthFileDCPicBean();
                                    // The key picId fills the bean's id.
                                    picBean.setId(picObj.optString("picId"));
                                    picBean.setBigImage(picObj.optString("bigImage"));
                                    picBean.setSmallImage(picObj.optString("smallImage"));
                                    picList.add(picBean);
                                }
                            }
                            dcList.add(dcBean);
                        }

                    }
                }
            }
        } catch (JSONException e) {
            EconLog.logError(tag, e.getMessage());
            return null;
        }

        return bean;
    }


}
