/*
 * Holds the request paths, page paths and shared strings that the network tasks read. BaseTask
 * implements this interface, so every task uses these names without qualification. Relative paths
 * are joined to serverBaseUrl by plain concatenation, for example serverBaseUrl + clinicListPath.
 * The shown tasks post form parameters to the .do paths and compare their status against
 * resultSuccess and resultError. The .html and .jsp entries are pages, and those ending in "?"
 * expect a query string written straight after them. localQuestionnaireAppPagePath is already a
 * complete URL with its own host, so it must not be prefixed with serverBaseUrl.
 */
package com.fenvorio.econuser.task;

/**
 * Fields of an interface are implicitly public static final, so the repeated modifiers change
 * nothing, and any implementing class inherits every name below.
 */
public interface ApiUrls {
	
	/** 更新用户信息*/
	public static final String userUpdatePath = "/client/user/update.do";
	/**
	 * These /client/im/ paths share one prefix with unviewCountPath, imSendPath and
	 * messageListPath further down, so a change to that prefix has to be made in each of them.
	 */
	public static final String patientChatListPath = "/client/im/patient_chat_list.do";
	/**
	 * The phoneOrder and plusOrder entries come in parallel pairs (save, patient list, status,
	 * patient order, confirm, detail) that differ only in the order segment of the path.
	 */
	public static final String phoneDetailPath = "/client/phoneOrder/getPhoneDetail.do";
	public static final String phoneOrderSavePath = "/client/phoneOrder/save.do";
	public static final String plusOrderSavePath = "/client/plusOrder/save.do";
	public static final String patientPhoneListPath = "/client/phoneOrder/patientPhoneList.do";
	public static final String patientPlusListPath = "/client/plusOrder/patientPlusList.do";
	/** 更新咨询状态*/
	public static final String consultOrderStatusPath = "/client/consultOrder/updateStatus.do";
	/**
	 * Phone and plus counterparts of consultOrderStatusPath; the three differ only in the order
	 * segment and all end in updateStatus.do.
	 */
	public static final String phoneOrderStatusPath = "/client/phoneOrder/updateStatus.do";
	public static final String plusOrderStatusPath = "/client/plusOrder/updateStatus.do";
	/** 根据用户id获取所有就诊的医生*/
	public static final String entityListPath = "/client/doctorPatient/listEntityByUserId.do";
	/**
	 * Compare firstDeptPath below, which is a second action under the same /client/dept/ group.
	 */
	public static final String deptPath = "/client/dept/get.do";
	/** 所有咨询信息*/
	public static final String consultOrderListPath = "/client/consultOrder/listByDoctorId.do";
	public static final String unviewCountPath = "/client/im/unview_count.do";
	/** 图文详情*/
	public static final String patientPlusOrderPath = "/client/plusOrder/getPatientPlusOrder.do";
	public static final String patientPhoneOrderPath = "/client/phoneOrder/getPatientPhoneOrder.do";
	public static final String consultOrderPath = "/client/consultOrder/get.do";
	/**
	 * videoPath further down holds exactly the same string, so editing one constant leaves the
	 * other pointing at the old path.
	 */
	public static final String videoLecturesPath = "/client/videoLectures/list.do";
	/**
	 * Ends with "?", so callers append the query directly, e.g. serverBaseUrl + payPath + "k=v",
	 * with no extra separator.
	 */
	public static final String payPath = "/pay/send.jsp?";
	public static final String userAgreementPath = "/useragreement.html";
	/**
	 * Like payPath this ends with "?" and takes its query appended directly; the spelling of the
	 * path must match the server exactly.
	 */
	public static final String questionListPagePath = "/quessionList.html?";
	/** 自测表页面*/
	public static final String selfRatedHealthPagePath = "/selfratedhealth.html";
	/** 关于我们*/
	public static final String aboutPagePath = "/about.html";
	/** 用户余额*/
	public static final String financialRecordListPath = "/client/financialRecord/financialRecordList.do";
	/** 城市列表接口*/
	public static final String cityListPath = "/client/hospital/listCity.do";
	/** 删除记录*/
	public static final String patientDeletePath = "/client/patient/delete.do";
	/**
	 * Sits in the /client/news/ group; it has no partner constant in this interface.
	 */
	public static final String newsListPath = "/client/news/list.do";
	/** 得到康复方案*/
	public static final String recoveryPlanByIdPath = "/client/recoveryplan/getRecoveryPlanById.do";
	/** 保存康复方案*/
	public static final String recoveryPlanSavePath = "/client/recoveryplan/save.do";
	/** 更新康复方案*/
	public static final String recoveryPlanUpdatePath = "/client/recoveryplan/update.do";
	/** 删除康复方案*/
	public static final String recoveryPlanDeletePath = "/client/recoveryplan/delete.do";
	/** 更新康复方案状态*/
	public static final String recoveryPlanStatePath = "/client/recoveryplan/updateState.do";
	/** 康复方案操作记录*/
	public static final String operateHistoryPath = "/client/recoveryplan/getOperateHistoryListByPlanUserId.do";
	/** 就诊信息详情页面单个记录*/
	public static final String singlePatientPath = "/client/patient/getSinglePatient.do";
	/** 更新病历*/
	public static final String healthFileUpdatePath = "/client/patient/updateHealthFile.do";
	/** 上传生病日历图片*/
	public static final String courseUploadPath = "/client/trade_leads_pic/uploadCourse.do";
	/** 删除图片*/
	public static final String tradeLeadsPicDeletePath = "/client/trade_leads_pic/delete.do";
	/** 保存生病日历*/
	public static final String courseDiseaseSavePath = "/client/courseDisease/save.do";
	/** 获取生病日历信息*/
	public static final String courseDiseaseListPath = "/client/courseDisease/list.do";
	/** 积分记录列表*/
	public static final String integralListPath = "/client/integralConsume/list.do";
	/** 积分获取*/
	public static final String integralPath = "/client/integralConsume/getIntegral.do";
	/** 获取用户当前积分*/
	public static final String userIntegralPath = "/client/integralConsume/getIntegralByUserId.do";
	/** 获取就诊时间*/
	public static final String visitSettingListPath = "/client/visitsetting/list.do";
	/** 社群分享链接*/
	public static final String userSharePagePath = "/share/usershare.html";
	/** 邀请我的主治医生*/
	public static final String applyDoctorPath = "/client/doctorPatient/applyMyDoctor.do";
	/** 是否有主治医生*/
	public static final String myDoctorListPath = "/client/doctorInfo/myDoctorList.do";
	/** 获取就诊医生信息(保存已关注)*/
	public static final String doctorPatientUpdatePath = "/client/doctorPatient/updateDp.do";
	/** 删除就诊信息*/
	public static final String consultOrderDeletePath = "/client/consultOrder/deleteConsultOrderById.do";
	/** 首页获取视频专区列表*/
	public static final String videoListPath = "/client/common/videoList.do";
	/** 获取中医外治类型列表*/
	public static final String recoveryTypeListPath = "/client/recoveryplan/typeList.do";
	/** 获取中医外治列表*/
	public static final String recoveryPlanListPath = "/client/recoveryplan/recoveryPlanList.do";
	/** 获取康复机构列表*/
	public static final String rehabAgencyListPath = "/client/rehabilitationAgency/list.do";
	/** 首页获取下方轮播图列表*/
	public static final String commonListPath = "/client/common/list.do";
	/** 获取指导方案列表*/
	public static final String getSelfRatedHealthListPath = "/client/selfratedHealth/list.do";
	/**
	 * Posts to the saveByFree action of the consultOrder group, next to consultOrderSavePath at
	 * the end of this interface.
	 */
	public static final String getFreeConsultOrderPath = "/client/consultOrder/saveByFree.do";
	/** 首页获取视频讲座列表*/
	public static final String videoPath = "/client/videoLectures/list.do";
	/** 问卷列表*/
	public static final String questionnairePath = "/client/quessionList/listByUserId.do";
	/** 与主治医生就诊、关注就诊*/
	public static final String relationPath = "/client/doctorPatient/save.do";
	/** 取消关注就诊*/
	public static final String unRelationPath = "/client/doctorPatient/remove.do";
	/** 获取主治医信息*/
	public static final String getDefaultDoctorPath = "/client/doctorPatient/listRelationDoctorByUserId.do";
	/** 问卷app h5页面*/
	public static final String questionnaireAppPagePath = "/quession/quessionPage/quesstionList4App.html?";
	/** 获取问卷*/
	public static final String getSingleQuestionPath = "/client/quessionList/getSingleByClient.do";
	/** 本地服务器  问卷app h5页面*/
	public static final String localQuestionnaireAppPagePath = "http://192.168.1.139:8081/app/quession/quessionPage/quesstionList4App.html?";
	/** 获取文章分类*/
	public static final String getArticleTagPath = "/client/articleTag/list.do";
	/** 视频讲座搜索*/
	public static final String getVideoLecturesListBySearchPath = "/client/videoLectures/listBySearch.do";
	/**
	 * Plus-order detail action, separate from patientPlusOrderPath, which reads
	 * getPatientPlusOrder.do in the same group.
	 */
	public static final String getPlusDetailPath = "/client/plusOrder/getPlusDetail.do";
	/** 更新检查相关*/
	public static final String versionPath = "/client/common/getVersion.do";
	/** 查询医生擅长*/
	public static final String getDoctorDiseaseListPath = "/client/doctorDiseaseSet/list.do";
	/** 获取视频讲座详情*/
	public static final String getVideoLecturePath = "/client/videoLectures/getById.do";
	/**
	 * The path segment is spelled bussinessRecordDetail and must stay so, since it is matched
	 * literally on the server.
	 */
	public static final String getBusinessRecordListPath = "/client/bussinessRecordDetail/list.do";
	/** 电话图文确认服务按钮*/
	public static final String updatePhoneStatusPath = "/client/phoneOrder/patientConfirm.do";
	/**
	 * plusOrder twin of updatePhoneStatusPath; both end in patientConfirm.do.
	 */
	public static final String updatePlusStatusPath = "/client/plusOrder/patientConfirm.do";
	/**
	 * Lives under /client/doctorInfo/ together with myDoctorListPath, doctorListPath and
	 * doctorInfoPath; ClinicListTask posts to this path.
	 */
	public static final String clinicListPath = "/client/doctorInfo/cliniclist.do";
	public static final String masterConsultPath = "/client/masterConsult/getByDoctorPatient.do";
	/**
	 * userHomePagePath and firstUserHomePagePath below are two distinct actions in
	 * /client/common/, so they must not be swapped.
	 */
	public static final String userHomePagePath = "/client/common/userHomePageBussiness.do";
	public static final String recoveryListPath = "/client/recoveryplan/list.do";
	/** 康复方案(方案详情)*/
	public static final String getRecoveryPlanPath = "/client/recoveryplan/get.do";
	/**
	 * Counterpart of userHomePagePath, named with a first prefix.
	 */
	public static final String firstUserHomePagePath = "/client/common/firstUserHomePageBussiness.do";
	public static final String rehabAgencyDetailPath = "/client/rehabilitationAgency/selectById.do";
	public static final String rehabCategoryListPath = "/client/rehabilitationCategory/list.do";
	public static final String rehabVideoListPath = "/client/rehabilitationVideo/listByTypeId.do";
	public static final String rehabVideoPlayNumPath = "/client/rehabilitationVideo/getPlayNumById.do";
	/**
	 * Joins the doctorPatient group with applyDoctorPath, relationPath, unRelationPath and
	 * doctorPatientUpdatePath.
	 */
	public static final String bindDoctorPath = "/client/doctorPatient/bindDoctorPatient.do";
	//公告接口
	public static final String announcementListPath = "/client/announcement/list.do";
	//更多公告接口
	public static final String announcementMorePath = "/client/announcement/moreList.do";
	//公告页面
	public static final String announcementPagePath = "/announcement/announcement.html";
	//更新检测接口
	public static final String versionUpdatePath = "/client/common/getVersionUpdate.do";
	
	/** 成功*/
	public static final String resultSuccess = "SUCCESS";
	/** 错误*/
	public static final String resultError = "ERROR";
	/**
	 * A literal "true" string; compare it with equals, not ==, like the two result codes above.
	 */
	public static final String trueValue = "true";
	
	/**
	 * Host prefix for every relative path here; it has no trailing slash, so each path keeps its
	 * leading "/", e.g. serverBaseUrl + userUpdatePath ends in /client/user/update.do.
	 */
	public static final String serverBaseUrl = "http://api.clinic.example";
	
	/**
	 * A host separate from serverBaseUrl; none of the path constants in this interface is built on
	 * it.
	 */
	public static final String imageBaseUrl = "http://img.clinic.example";
	
	/** 用户体系相关*/
	public static final String userSavePath = "/client/user/save.do";
	
	/** 获取验证码*/
	public static final String messageSendPath = "/client/messageAuthentication/send.do";
	
	/** 主页切换科室*/
	public static final String firstDeptPath = "/client/dept/firstshow.do";
	
	/** 当前科室医生列表*/
	public static final String doctorListPath = "/client/doctorInfo/list.do";
	
	/** 记录列表*/
	public static final String patientListPath = "/client/patient/list.do";
	
	/**
	 * Second action in the /client/hospital/ group next to cityListPath.
	 */
	public static final String hospitalShowPath = "/client/hospital/show.do";
	
	/** 获取标签分类*/
	public static final String entityTagListPath = "/client/entity_tag/list.do";
	
	/** 新建记录*/
	public static final String patientSavePath = "/client/patient/save.do";
	
	/** 获取单个记录*/
	public static final String patientGetPath = "/client/patient/get.do";
	
	/** 更新记录*/
	public static final String patientUpdatePath = "/client/patient/update.do";
	
	/**
	 * Single doctor lookup, alongside doctorListPath in the same /client/doctorInfo/ group.
	 */
	public static final String doctorInfoPath = "/client/doctorInfo/getByDoctorId.do";
	
	/**
	 * Send action of the /client/im/ group, next to messageListPath.
	 */
	public static final String imSendPath = "/client/im/send.do";
	
	/**
	 * Message list of the /client/im/ group that imSendPath writes to.
	 */
	public static final String messageListPath = "/client/im/message_list.do";
	
	/**
	 * Plain save action of consultOrder; the free variant is getFreeConsultOrderPath.
	 */
	public static final String consultOrderSavePath = "/client/consultOrder/save.do";
}
