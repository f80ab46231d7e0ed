/*
 * Holds string constants used as Intent extra keys, almost all with the value equal to the
 * constant's name, plus two mutable static String fields. The compiler copies static final String
 * values into every class that uses them. A changed value therefore takes effect only after those
 * classes are rebuilt. All final values are distinct, so no two keys collide in one Bundle.
 */
package com.fenvorio.econuser.util;

/**
 * 意图(Intent)附带的键值
 * 
 * 
 */
public class IntentKeys {

	/**
	 * 字符串常量标记键
	 */
	public static final String KEY_STRING = "KEY_STRING";

	/**
	 * 布尔常量标记键
	 */
	public static final String KEY_BOOLEAN = "KEY_BOOLEAN";

	/**
	 * 整型常量标记键
	 */
	public static final String KEY_INTEGER = "KEY_INTEGER";

	/**
	 * Intent extras are matched by the exact string value. Changing a value breaks any sender or
	 * receiver built against the old one, while the Java name can be renamed freely.
	 */
	public static final String KEY_SHOW_DOCTOR_HINT = "KEY_SHOW_DOCTOR_HINT";

	/**
	 * KEY_FROM_BUY and KEY_FROM_SOURCE are separate keys; a value stored under one is not found
	 * under the other.
	 */
	public static final String KEY_FROM_BUY = "KEY_FROM_BUY";

	public static final String KEY_FROM_SOURCE = "KEY_FROM_SOURCE";

	public static final String KEY_NO_PATIENT = "KEY_NO_PATIENT";

	/**
	 * 患者ID
	 */
	public static final String KEY_PATIENT_ID = "KEY_PATIENT_ID";

	/**
	 * Distinct from KEY_PATIENT_ID, KEY_PATIENT_NAME and KEY_PATIENT, and each extra must be read
	 * back with the same key it was stored under.
	 */
	public static final String KEY_PATIENT_SEX = "KEY_PATIENT_SEX";

	/**
	 * 医生ID
	 */
	public static final String KEY_DOCTOR_ID = "KEY_DOCTOR_ID";

	/**
	 * 患者名字
	 */
	public static final String KEY_PATIENT_NAME = "KEY_PATIENT_NAME";

	/**
	 * 医生名字
	 */
	public static final String KEY_DOCTOR_NAME = "KEY_DOCTOR_NAME";
	/**
	 * 医生图片本地地址
	 */
	public static final String KEY_DOCTOR_IMG = "KEY_DOCTOR_IMG";
	/**
	 * 医院ID
	 */
	public static final String KEY_HOSPTAIL_ID = "KEY_HOSPTAIL_ID";

	/**
	 * The value keeps the same spelling as the constant; the value, not the name, travels in the
	 * Intent.
	 */
	public static final String KEY_HOSPTAIL_NAME = "KEY_HOSPTAIL_NAME";

	/**
	 * KEY_PHONE_CONSULT, KEY_ORDER_PLUS and KEY_CONSULT_STATUS each have their own value, so
	 * sender and receiver must agree on which one carries a given extra.
	 */
	public static final String KEY_PHONE_CONSULT = "KEY_PHONE_CONSULT";
	public static final String KEY_ORDER_PLUS = "KEY_ORDER_PLUS";
	public static final String KEY_CONSULT_STATUS = "KEY_CONSULT_STATUS";

	/**
	 * One of three flags with KEY_CONVERSATION_IS_READONLY and KEY_CONVERSATION_IS_CLOSE. The
	 * three values differ, so setting one tells a reader nothing about the others.
	 */
	public static final String KEY_CONVERSATION_IS_BROWSE = "KEY_CONVERSATION_IS_BROWSE";

	public static final String KEY_MESSAGE_ID = "KEY_MESSAGE_ID";

	public static final String KEY_IMG_MESSAGE_URL = "KEY_IMG_MESSAGE_URL";
	public static final String KEY_CLASS_ROOM = "KEY_CLASS_ROOM";
	/**
	 * KEY_URL is separate from KEY_IMG_MESSAGE_URL and KEY_MYQUESTIONNARIURL, and each of the
	 * three values is distinct.
	 */
	public static final String KEY_URL = "KEY_URL";
	/**
	 * These fields are not final. They are process-wide mutable state, start as "" each time the
	 * process loads the class, and are not carried in any Intent.
	 */
	public static String SESSION_VALUE_ONE = "";
	public static String SESSION_VALUE_TWO = "";

	/**
	 * IMAGE_PRISE, ORDER_PRISE and PHONE_PRISE lack the KEY_ prefix, but their values follow the
	 * same name-equals-value pattern.
	 */
	public static final String IMAGE_PRISE = "IMAGE_PRISE";
	public static final String ORDER_PRISE = "ORDER_PRISE";
	public static final String PHONE_PRISE = "PHONE_PRISE";
	/**
	 * The value is "MY_QUESSION", which differs from the constant's name; always reference the
	 * constant rather than typing the string.
	 */
	public static final String MY_QUESTION = "MY_QUESSION";
	public static final String KEY_HEALTHFILE_DC = "KEY_HEALTHFILE_DC";
	/**
	 * KEY_TTBBEAN and KEY_ORDER_TTB are different keys despite sharing TTB in their names.
	 */
	public static final String KEY_TTBBEAN = "KEY_TTBBEAN";
	public static final String KEY_VISITBEAN = "KEY_VISITBEAN";
	public static final String KEY_ORDER_TTB = "KEY_ORDER_TTB";
	public static final String KEY_ORDER_MONEY = "KEY_ORDER_MONEY";
	public static final String KEY_RECOVERED_VIDEO = "KEY_RECOVERED_VIDEO";
	public static final String KEY_CONVERSATION = "KEY_CONVERSATION";
	public static final String AD_RESOURSE = "AD_RESOURSE";
	/**
	 * YI_ZHEN and KEY_ISYIZHEN hold different values and are not interchangeable.
	 */
	public static final String YI_ZHEN = "YI_ZHEN";
	public static final String NEWS_LIST_ITEM = "NEWS_LIST_ITEM";
	public static final String NEWS_BUNDLE = "NEWS_BUNDLE";
	public static final String MYQUESTIONAIRE_KEY = "MYQUESTIONAIRE_KEY";
	public static final String MYADTITLE = "MYADTITLE";
	/**
	 * DEPEMENT_NAME and KEY_DEPARTMENT_NAME are separate keys; an extra put under one is not
	 * visible under the other.
	 */
	public static final String DEPEMENT_NAME = "DEPEMENT_NAME";
	public static final String KEY_ISFREECOMSULY = "KEY_ISFREECOMSULY";
	public static final String KEY_MYQUESTIONNARIURL = "KEY_MYQUESTIONNARIURL";
	public static final String ISPRE = "ISPRE";
	/**
	 * KEY_NOTIFY_DATA and KEY_NOTIFY_START differ, so both can be put on the same Intent without
	 * clashing.
	 */
	public static final String KEY_NOTIFY_DATA = "KEY_NOTIFY_DATA";
	public static final String KEY_NOTIFY_START = "KEY_NOTIFY_START";
	public static final String KEY_BACK_MAIN = "KEY_BACK_MAIN";
	public static final String KEY_DISEASELIST = "KEY_DISEASELIST";
	public static final String KEY_EXPERT_TITLE = "KEY_EXPERT_TITLE";
	/**
	 * KEY_DISEASEID is separate from KEY_ID, so a receiver reading KEY_ID will not see a value
	 * stored here.
	 */
	public static final String KEY_DISEASEID = "KEY_DISEASEID";
	public static final String KEY_ISYIZHEN = "KEY_ISYIZHEN";
	/**
	 * KEY_NES_ID is its own key, separate from both KEY_ID and KEY_MESSAGE_ID.
	 */
	public static final String KEY_NES_ID = "KEY_NES_ID";
	/**
	 * Unlike the other keys, the value is camelCase ("galleryBean") rather than the constant's
	 * name.
	 */
	public static final String GALLERY_BEAN = "galleryBean";

	// 计划任务
	/**
	 * 某种任务的列表
	 */
	public static final String KEY_PLAN = "KEY_PLAN";

	/**
	 * 是否广告
	 */
	public static final String KEY_PLAN_AD = "KEY_PLAN_AD";

	/**
	 * 是否来自系统相册
	 */
	public static final String KEY_SYSALBUM = "KEY_SYSALBUM";

	/**
	 * 每一项任务
	 */
	public static final String KEY_PLAN_TASK = "KEY_PLAN_TASK";
	/**
	 * 标题
	 */
	public static final String KEY_TITLE = "KEY_TITLE";

	// 服务详情(静态页面)
	/**
	 * 标题意图键
	 */
	public static final String HEALTHY_EVALUATION = "HEALTHY_EVALUATION";// 健康评估

	/**
	 * 标题意图键
	 */
	public static final String SERVICE_TERM = "SERVICE_TERM";// 服务条款

	/**
	 * 标题意图键
	 */
	public static final String ABOUT_ECON = "ABOUT_ECON";// 关于我们

	/**
	 * 标题意图键
	 */
	public static final String ECON_HELP = "ECON_HELP";// 使用帮助

	/**
	 * 标题意图键
	 */
	public static final String IMAGETEXTCONSULT_HELP = "IMAGETEXTCONSULT_HELP";// 图文咨询帮助

	/**
	 * 标题意图键
	 */
	public static final String PHONE_HELP = "PHONE_HELP";// 预约电话帮助

	/**
	 * 标题意图键
	 */
	public static final String ORDERPLUS_HELP = "ORDERPLUS_HELP";// 私人专属医生

	/**
	 * 标题意图键
	 */
	public static final String MSGCENTER_MSG = "MSGCENTER_MSG";// 信件"系统消息"

	/**
	 * 标题意图键
	 */
	public static final String PATIENT_TEACHING = "PATIENT_TEACHING";// 信件-"检验检查"

	/**
	 * This key is generic; the type and meaning of its extra are set by each sender and receiver
	 * pair.
	 */
	public static final String KEY_ID = "KEY_ID";

	public static final String KEY_CONVERSATION_IS_READONLY = "KEY_CONVERSATION_IS_READONLY";

	public static final String KEY_CONVERSATION_IS_CLOSE = "KEY_CONVERSATION_IS_CLOSE";

	// 预约挂号

	/**
	 * 科室名称
	 */
	public static final String KEY_DEPARTMENT = "KEY_DEPARTMENT";

	/**
	 * 医院名称
	 */
	public static final String KEY_HOSPITAL = "KEY_HOSPITAL";
	/**
	 * 医生请求信息
	 */
	public static final String KEY_DOCTOR = "KEY_DOCTOR";

	/**
	 * KEY_INSTITUTION, KEY_HOSPITAL and KEY_HOSPTAIL_ID are three distinct values, so each pairs
	 * only with itself.
	 */
	public static final String KEY_INSTITUTION = "KEY_INSTITUTION";

	/**
	 * KEY_DEPARTMENT_ID sits beside KEY_DEPARTMENT, whose value differs. Storing under one does
	 * not satisfy a reader of the other.
	 */
	public static final String KEY_DEPARTMENT_ID = "KEY_DEPARTMENT_ID";

	public static final String KEY_DEPARTMENT_NAME = "KEY_DEPARTMENT_NAME";

	/**
	 * 患者实体
	 */
	public static final String KEY_PATIENT = "KEY_PATIENT";

	/**
	 * 新增患者后所返回的患者数据
	 */
	public static final String KEY_PATIENT_ADD_RESULT = "KEY_PATIENT_ADD_RESULT";

	/*
	 * 某个界面是否需要为跳转的其他页面传回结果数据
	 */
	public static final String KEY_IS_FORRESULT = "KEY_IS_FORRESULT";

	/*
	 * 订单状态
	 */
	public static final String KEY_ORDER_STATUS = "KEY_ORDER_STATUS";

	/*
	 * 订单ID
	 */
	public static final String KEY_ORDER_ID = "KEY_ORDER_ID";

	/**
	 * 会话ID
	 */
	public static final String KEY_CONSULT_ID = "KEY_CONSULT_ID";

	/**
	 * 咨询方式
	 */
	public static final String KEY_CONSULT_WAY = "KEY_CONSULT_WAY";
}
