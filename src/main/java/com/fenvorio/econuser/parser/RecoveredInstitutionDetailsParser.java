/*
 * Maps the whole content with fastjson into one institution details bean; any exception during
 * mapping logs the message and returns null.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.RecoveredInstitutionDetailsBean;
import com.fenvorio.econuser.util.EconLog;

public class RecoveredInstitutionDetailsParser extends BaseParser {

    @Override
    public BaseBean parse(String content) {
        RecoveredInstitutionDetailsBean bean = new RecoveredInstitutionDetailsBean();
        try {
            bean = JSON.parseObject(content, RecoveredInstitutionDetailsBean.class);

        } catch (Exception e) {
            EconLog.logError(tag, e.getMessage());
            bean = null;
        }

        return bean;
    }

}
