/*
 * Reads the bookable phone-consult dates from the dateList array. Each entry becomes a
 * PhoneConsultDateBean, and its timeList becomes PhoneConsultTimeBeans. Every key is read with the
 * throwing getters, so the result is all or nothing.
 */
package com.fenvorio.econuser.parser;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PhoneConsultDateBean;
import com.fenvorio.econuser.bean.PhoneConsultDateListResultBean;
import com.fenvorio.econuser.bean.PhoneConsultTimeBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电话咨询可预约的日期及时间段
 */
public class PhoneOrderParser extends BaseParser {

    /**
     * Parses the dateList array, each date with its timeList. Invalid JSON returns null.
     */
    @Override
    public BaseBean parse(String content) {
        PhoneConsultDateListResultBean result = null;
        try {
            // A body lacking "dateList", or holding it as a non-array, throws here and the method
            // returns null.
            JSONArray dateArray = new JSONObject(content).getJSONArray("dateList");
            List<PhoneConsultDateBean> dateList = new ArrayList<PhoneConsultDateBean>();
            for (int i = 0; i < dateArray.length(); i++) {
                JSONObject dateJson = dateArray.getJSONObject(i);
                PhoneConsultDateBean date = new PhoneConsultDateBean();
                date.setDate(dateJson.getString("date"));
                date.setKeys(dateJson.getString("keys"));
                // Each date must carry a timeList array. An empty array is accepted and gives that
                // date an empty list.
                JSONArray timeArray = dateJson.getJSONArray("timeList");
                List<PhoneConsultTimeBean> timeList = new ArrayList<PhoneConsultTimeBean>();
                for (int j = 0; j < timeArray.length(); j++) {
                    JSONObject timeJson = timeArray.getJSONObject(j);
                    PhoneConsultTimeBean time = new PhoneConsultTimeBean();
                    time.setTime(timeJson.getString("time"));
                    time.setFlag(timeJson.getString("flag"));
                    timeList.add(time);
                }
                date.setTimeList(timeList);
                dateList.add(date);
            }
            // The result is created only after both loops finish. A failure on any entry therefore
            // returns null rather than a partial list, for example when the third time of the
            // second date lacks "flag".
            result = new PhoneConsultDateListResultBean();
            result.setDateList(dateList);
        } catch (JSONException e) {
            EconLog.logError(tag, e.getMessage());
        }
        return result;
    }

}
