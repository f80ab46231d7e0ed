/*
 * Turns a JSON array of keyword objects into an ArticleLabelBean that holds a KeyWordsBean list;
 * intent handling is a no-op.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.ArticleLabelBean;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.KeyWordsBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ArticleLabelParser extends BaseParser {

    @Override
    public BaseBean parse(String json) {
        ArticleLabelBean bean = new ArticleLabelBean();
        try {
            // org.json first checks that the text is an array, and fastjson then maps its
            // re-serialised form. On a JSONException the bean is still returned, with no list set.
            JSONArray jsonArray = new JSONArray(json);
            List<KeyWordsBean> list = JSON.parseArray(jsonArray.toString(),
                    KeyWordsBean.class);
            if (list != null) {
                bean.setList(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
