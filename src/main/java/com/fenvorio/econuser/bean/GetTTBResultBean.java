/*
 * Combines one IntegralBean with a list of IntegralConfigBean entries into a single result. Both
 * references stay null until set, and the getters return exactly the objects stored, not copies.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class GetTTBResultBean extends BaseBean {

	/**天天币配置
	 * 
	 */
	private static final long serialVersionUID = 3263850074343422146L;
	private IntegralBean integralBean;
	private List<IntegralConfigBean> configBeanList;
	public IntegralBean getIntegralBean() {
		return integralBean;
	}
	public void setIntegralBean(IntegralBean integralBean) {
		this.integralBean = integralBean;
	}
	public List<IntegralConfigBean> getConfigBeanList() {
		return configBeanList;
	}
	public void setConfigBeanList(List<IntegralConfigBean> configBeanList) {
		this.configBeanList = configBeanList;
	}
}
