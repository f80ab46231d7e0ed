/*
 * Reads the successFlag field of a JSON object into a BooleanBean.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.BooleanBean;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BooleanParser extends BaseParser {
    @Override
    public BaseBean parse(String json) {
        // Malformed JSON leaves bean null, so null is returned. A missing successFlag returns the
        // bean created before the lookup failed, with its flag unset.
        BooleanBean bean = null;
        try {
            JSONObject jsonObj = new JSONObject(json);
            bean = new BooleanBean();
            if (jsonObj != null) {
                // parseBoolean gives true only for "true" in any letter case, so "1" or "yes" give
                // false.
                bean.setFlag(Boolean.parseBoolean(jsonObj.getString("successFlag")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EconLog.logError(tag, e.getMessage());
        }


        return bean;
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
