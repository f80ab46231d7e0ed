/*
 * Maps the response body onto GetTTBResultBean with fastjson in one call. Any exception during
 * parsing is logged under the inherited tag and turns into a null result instead of a throw.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.GetTTBResultBean;
import com.fenvorio.econuser.util.EconLog;

/**
 * 嗵嗵币余额及兑换配置
 */
public class IntegralParser extends BaseParser {

    @Override
    public BaseBean parse(String content) {
        GetTTBResultBean bean;
        try {
            bean = JSON.parseObject(content, GetTTBResultBean.class);
        } catch (Exception e) {
            EconLog.logError(tag, e.getMessage());
            bean = null;
        }
        return bean;
    }

}
