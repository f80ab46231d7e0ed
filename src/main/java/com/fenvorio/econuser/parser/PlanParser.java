/*
 * Maps the whole content with fastjson straight into one plan bean, returning null on any
 * exception.
 */
package com.fenvorio.econuser.parser;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.util.EconLog;

public class PlanParser extends BaseParser{

    @Override
    public BaseBean parse(String content) {
        PlanBean bean = new PlanBean();
        try {
             bean = JSON.parseObject(content, PlanBean.class);

        } catch (Exception e) {
            EconLog.logError(tag, e.getMessage());
            bean = null;
        }

        return bean;
    }

}
