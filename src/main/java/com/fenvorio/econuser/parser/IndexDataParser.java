/*
 * Parses a response into an IndexDataBean. Five lists are created empty and attached first. Only
 * the news list, from map.fourBlock, and the plan list, from map.fiveBlock, are filled here; the
 * other three stay empty. The top-level success and content strings are copied as well.
 */
package com.fenvorio.econuser.parser;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.CurrentServiceBean;
import com.fenvorio.econuser.bean.HealthPlanBean;
import com.fenvorio.econuser.bean.IndexDataBean;
import com.fenvorio.econuser.bean.MsgCenterBean;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexDataParser extends BaseParser{
    @Override
    public BaseBean parse(String json) {
        // Attaching the lists before parsing means the bean never holds null lists, and the items
        // added below appear in it directly.
        IndexDataBean bean = new IndexDataBean();
        ArrayList<HealthPlanBean> healthPlanList = new ArrayList<HealthPlanBean>();
        ArrayList<MsgCenterBean> msgCenterList = new ArrayList<MsgCenterBean>();
        ArrayList<CurrentServiceBean> currentServiceList = new ArrayList<CurrentServiceBean>();
        List<NewsBean> newsList = new ArrayList<NewsBean>();
        List<PlanBean> planList = new ArrayList<PlanBean>();
        bean.setHealthPlanList(healthPlanList);//健康计划
        bean.setCurrentServiceList(currentServiceList);//待处理服务
        bean.setMsgCenterList(msgCenterList);//消息中心
        bean.setNewsList(newsList);// 新闻资讯
        bean.setPlanList(planList);// 计划活动
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj != null) {//最外层解析
                bean.setSuccess(jsonObj.optString("success"));
                bean.setContent(jsonObj.optString("content"));
                JSONObject mapObj = jsonObj.optJSONObject("map");
                if (mapObj != null) {//mapObj解析
                    //解析新闻资讯
                    JSONArray newsArray = mapObj.optJSONArray("fourBlock");//新闻资讯
                    if (newsArray != null && newsArray.length() > 0) {
                        //解析新闻资讯
                        for (int i = 0; i < newsArray.length(); i++) {

                            NewsBean newsBean = new NewsBean();
                            // Each fourBlock item must have id and homeurl; homeurl becomes the
                            // news image URL. A missing key throws, and the catch then turns the
                            // whole result into null.
                            newsBean.setId(newsArray.getJSONObject(i).getString("id"));
                            newsBean.setImgUrl(newsArray.getJSONObject(i).getString("homeurl"));
                            newsList.add(newsBean);
                        }
                    }
                    JSONArray planArray = mapObj.optJSONArray("fiveBlock");//计划活动
                    if (planArray != null && planArray.length() > 0) {
                        //解析计划活动
                        for (int i = 0; i < planArray.length(); i++) {

                            PlanBean planBean = new PlanBean();
                            // fiveBlock items likewise need id and picUrl. For example, three
                            // fourBlock items and no fiveBlock give three news beans and an empty
                            // plan list.
                            planBean.setId(planArray.getJSONObject(i).getString("id"));
                            planBean.setPicUrl(planArray.getJSONObject(i).getString("picUrl"));
                            planList.add(planBean);
                        }
                    }

                }//mapObj解析结束
            }//最外层解析结束
        } catch (JSONException e) {
            EconLog.logError(tag, e.getMessage());
            // Any JSONException, including one from a single bad item, discards everything parsed
            // so far.
            bean = null;
        }
        return bean;
    }
}
