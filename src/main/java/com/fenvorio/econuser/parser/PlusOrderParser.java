/*
 * Reads the bookable plus-order dates from dateList, one OrderConsultDateBean per entry. Each
 * entry's morningMap and afternoonMap objects are copied into Java maps by toMap. Any missing key
 * or wrong type ends the parse with null, while an empty dateList gives a bean with an empty list.
 */
package com.fenvorio.econuser.parser;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.OrderConsultDateBean;
import com.fenvorio.econuser.bean.OrderConsultDateListResultBean;
import com.fenvorio.econuser.util.EconLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加号可预约的日期及上午、下午时段
 */
public class PlusOrderParser extends BaseParser {

    /**
     * Parses the dateList array, each date with its morningMap and afternoonMap. Invalid JSON
     * returns null.
     */
    @Override
    public BaseBean parse(String content) {
        OrderConsultDateListResultBean result = null;
        try {
            JSONArray dateArray = new JSONObject(content).getJSONArray("dateList");
            List<OrderConsultDateBean> dateList = new ArrayList<OrderConsultDateBean>();
            for (int i = 0; i < dateArray.length(); i++) {
                JSONObject dateJson = dateArray.getJSONObject(i);
                OrderConsultDateBean date = new OrderConsultDateBean();
                date.setDate(dateJson.getString("date"));
                date.setKeys(dateJson.getString("keys"));
                // Both map objects are required. A date lacking either throws and discards every
                // date parsed so far.
                date.setMorningMap(toMap(dateJson.getJSONObject("morningMap")));
                date.setAfternoonMap(toMap(dateJson.getJSONObject("afternoonMap")));
                dateList.add(date);
            }
            result = new OrderConsultDateListResultBean();
            result.setDateList(dateList);
        } catch (JSONException e) {
            EconLog.logError(tag, e.getMessage());
        }
        return result;
    }

    /**
     * Copies every key of the object with its value as text, so {"a":"1","b":2} becomes a→"1",
     * b→"2". The HashMap keeps no key order, so callers cannot rely on the JSON order of the
     * entries.
     */
    private Map<String, String> toMap(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.getString(key));
        }
        return map;
    }

}
