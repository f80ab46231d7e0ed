/*
 * Holds one doctor's profile, hospital and department, consultation prices, availability and
 * per-patient details as plain fields with getters and setters, so they can be carried around as
 * one object. Nearly every value, including prices, counts and times, is kept as text exactly as
 * set, and nothing here parses or checks it. equals, hashCode and toString all work over the same
 * fixed set of profile, price and schedule fields. The fields from visitListBean onward take no
 * part in any of them, so two beans that differ only there compare equal and print alike.
 */
package com.fenvorio.econuser.bean;

/**
 * No method in this class calls super, so whatever BaseBean holds never affects equals, hashCode
 * or toString here.
 */
public class DoctorBean extends BaseBean {

	/**
	 * Java serialization checks this value against the one recorded in a stream, so changing it
	 * makes previously serialized DoctorBean data fail to load.
	 */
	private static final long serialVersionUID = 6698720575713759999L;
	private String userId;
	private String patientId;// 医生患者ID
	private String doctorName;
	private String doctorTitle;
	private String doctorTitleId;// 医生职位编号
	private String doctorDesc;
	private String doctorImageUrl;
	private String sex;
	private String phoneNum;
	/**
	 * Kept as one string alongside disease; nothing here splits or joins it, or checks that the
	 * two stay in step.
	 */
	private String diseaseIds;
	private String disease;
	private String hospitalId;
	private String hospitalName;
	private String departmentId;
	private String departmentName;
	private String praiseIndex;

	/**
	 * This price and the other prices below are stored as strings exactly as set, and nothing in
	 * this class parses or rounds them. For equals, "0.5" and "0.50" are therefore different
	 * values.
	 */
	private String imgTextConsultPrice;

	private String phoneConsultPrice;
	private String orderIndex;

	/**
	 * The offer flags default to false on a new bean and, unlike the String fields, can never be
	 * null. hashCode folds each one in as 1231 for true and 1237 for false.
	 */
	private boolean imgTextConsultFlag;

	private boolean phoneConsultFlag;
	private boolean orderPlusFlag;
	/**
	 * toString prints this field under the label isCollect.
	 */
	private boolean collect;

	private String sign;

	/**
	 * A count held as text, for example "3"; nothing here decrements or bounds it.
	 */
	private String remainedNum;

	/**
	 * Begin and end times are plain text, so nothing checks that the begin time comes before the
	 * end time.
	 */
	private String consultBeginTime;
	private String consultEndTime;
	private String appointmentDays;
	private String plusDays;

	private String originalConsultPrice;
	private String originalPhonePrice;
	private String originalPlusPrice;
	private String alternativeDate;
	private String orderPlusPrice;

	private String serviceTime;
	private String illnessDesc;

	/**
	 * Stored by reference: the setter keeps the caller's object and the getter returns that same
	 * object, so a change made through either side is seen by both. Like every field declared from
	 * here down, it is left out of equals, hashCode and toString.
	 */
	private VisitListBean visitListBean;
	
	/**
	 * A String rather than a boolean, so any text, including null, can be set; nothing in this
	 * class interprets it.
	 */
	private String isBind;
	
	private String chatId;
	
	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}


	public String getIsBind() {
		return isBind;
	}

	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}


	/**
	 * Backing field for the overridden content accessors below, so content on a DoctorBean lives
	 * here rather than in anything the base class keeps.
	 */
	private String content2;//添加医生备注
	
	/**
	 * Both content accessors are overridden. Because of that, code holding only a BaseBean
	 * reference still reads and writes content2 when the object is a DoctorBean.
	 */
	@Override
	public String getContent() {
		return content2;
	}

	@Override
	public void setContent(String content2) {
		this.content2 = content2;
	}

	private String selfInfo;
	
	public String getSelfInfo() {
		return selfInfo;
	}

	public void setSelfInfo(String selfInfo) {
		this.selfInfo = selfInfo;
	}

	/**
	 * doctorId is not compared in equals or hashed, so two beans with different doctorId values
	 * but identical profile fields are equal and share a hash code.
	 */
	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	private String doctorId;
	
	private String localPic;
	private String familyname;

	public String getLocalPic() {
		return localPic;
	}

	public void setLocalPic(String localPic) {
		this.localPic = localPic;
	}

	public String getFamilyname() {
		return familyname;
	}

	public void setFamilyname(String familyname) {
		this.familyname = familyname;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * doctorPatientId is separate from patientId. Only patientId takes part in equals and
	 * hashCode, so changing doctorPatientId alone never changes equality.
	 */
	public String getDoctorPatientId() {
		return doctorPatientId;
	}

	public void setDoctorPatientId(String doctorPatientId) {
		this.doctorPatientId = doctorPatientId;
	}

	private String doctorPatientId;

	/**
	 * A text flag with no checked values; being a String it can be null, unlike the boolean flags
	 * declared above.
	 */
	private String doctorFlag;

	public String getDoctorFlag() {
		return doctorFlag;
	}

	public void setDoctorFlag(String doctorFlag) {
		this.doctorFlag = doctorFlag;
	}
	
	
	private String patientName;
	private String remark;;

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	
	/**
	 * Defaults to false on a new bean and, like the other later fields, does not affect equality.
	 */
	private boolean visitSettingFlag; /** 是否已经设置出诊时间 */


	public boolean isVisitSettingFlag() {
		return visitSettingFlag;
	}

	public void setVisitSettingFlag(boolean visitSettingFlag) {
		this.visitSettingFlag = visitSettingFlag;
	}

	public String getOriginalConsultPrice() {
		return originalConsultPrice;
	}

	public void setOriginalConsultPrice(String originalConsultPrice) {
		this.originalConsultPrice = originalConsultPrice;
	}

	public String getOriginalPhonePrice() {
		return originalPhonePrice;
	}

	public void setOriginalPhonePrice(String originalPhonePrice) {
		this.originalPhonePrice = originalPhonePrice;
	}

	public String getOriginalPlusPrice() {
		return originalPlusPrice;
	}

	public void setOriginalPlusPrice(String originalPlusPrice) {
		this.originalPlusPrice = originalPlusPrice;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getRemainedNum() {
		return remainedNum;
	}

	public void setRemainedNum(String remainedNum) {
		this.remainedNum = remainedNum;
	}

	public String getConsultBeginTime() {
		return consultBeginTime;
	}

	public void setConsultBeginTime(String consultBeginTime) {
		this.consultBeginTime = consultBeginTime;
	}

	public String getConsultEndTime() {
		return consultEndTime;
	}

	public void setConsultEndTime(String consultEndTime) {
		this.consultEndTime = consultEndTime;
	}

	public String getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(String orderIndex) {
		this.orderIndex = orderIndex;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getDoctorDesc() {
		return doctorDesc;
	}

	public void setDoctorDesc(String doctorDesc) {
		this.doctorDesc = doctorDesc;
	}

	public String getDoctorImageUrl() {
		return doctorImageUrl;
	}

	public void setDoctorImageUrl(String doctorImageUrl) {
		this.doctorImageUrl = doctorImageUrl;
	}

	public String getDoctorTitle() {
		return doctorTitle;
	}

	public void setDoctorTitle(String doctorTitle) {
		this.doctorTitle = doctorTitle;
	}

	public String getDoctorTitleId() {
		return doctorTitleId;
	}

	public void setDoctorTitleId(String doctorTitleId) {
		this.doctorTitleId = doctorTitleId;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getDiseaseIds() {
		return diseaseIds;
	}

	public void setDiseaseIds(String diseaseIds) {
		this.diseaseIds = diseaseIds;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getPraiseIndex() {
		return praiseIndex;
	}

	public void setPraiseIndex(String praiseIndex) {
		this.praiseIndex = praiseIndex;
	}

	public String getImgTextConsultPrice() {
		return imgTextConsultPrice;
	}

	public void setImgTextConsultPrice(String imgTextConsultPrice) {
		this.imgTextConsultPrice = imgTextConsultPrice;
	}

	public boolean isImgTextConsultFlag() {
		return imgTextConsultFlag;
	}

	public void setImgTextConsultFlag(boolean imgTextConsultFlag) {
		this.imgTextConsultFlag = imgTextConsultFlag;
	}

	public String getPhoneConsultPrice() {
		return phoneConsultPrice;
	}

	public void setPhoneConsultPrice(String phoneConsultPrice) {
		this.phoneConsultPrice = phoneConsultPrice;
	}

	public boolean isPhoneConsultFlag() {
		return phoneConsultFlag;
	}

	public void setPhoneConsultFlag(boolean phoneConsultFlag) {
		this.phoneConsultFlag = phoneConsultFlag;
	}

	public String getAppointmentDays() {
		return appointmentDays;
	}

	public void setAppointmentDays(String appointmentDays) {
		this.appointmentDays = appointmentDays;
	}

	public String getAlternativeDate() {
		return alternativeDate;
	}

	public void setAlternativeDate(String alternativeDate) {
		this.alternativeDate = alternativeDate;
	}

	public String getOrderPlusPrice() {
		return orderPlusPrice;
	}

	public void setOrderPlusPrice(String orderPlusPrice) {
		this.orderPlusPrice = orderPlusPrice;
	}

	public String getPlusDays() {
		return plusDays;
	}

	public void setPlusDays(String plusDays) {
		this.plusDays = plusDays;
	}

	public boolean isOrderPlusFlag() {
		return orderPlusFlag;
	}

	public void setOrderPlusFlag(boolean orderPlusFlag) {
		this.orderPlusFlag = orderPlusFlag;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getIllnessDesc() {
		return illnessDesc;
	}

	public void setIllnessDesc(String illnessDesc) {
		this.illnessDesc = illnessDesc;
	}

	/**
	 * Concatenates the same fields that equals compares, in the order they are declared at the top
	 * of the class. Null strings print as the word null, and visitListBean and the later fields
	 * never appear.
	 */
	@Override
	public String toString() {
		return "DoctorBean [userId=" + userId + ", patientId=" + patientId
				+ ", doctorName=" + doctorName + ", doctorTitle=" + doctorTitle
				+ ", doctorTitleId=" + doctorTitleId + ", doctorDesc="
				+ doctorDesc + ", doctorImageUrl=" + doctorImageUrl + ", sex="
				+ sex + ", phoneNum=" + phoneNum + ", diseaseIds=" + diseaseIds
				+ ", disease=" + disease + ", hospitalId=" + hospitalId
				+ ", hospitalName=" + hospitalName + ", departmentId="
				+ departmentId + ", departmentName=" + departmentName
				+ ", praiseIndex=" + praiseIndex + ", imgTextConsultPrice="
				+ imgTextConsultPrice + ", phoneConsultPrice="
				+ phoneConsultPrice + ", orderIndex=" + orderIndex
				+ ", imgTextConsultFlag=" + imgTextConsultFlag
				+ ", phoneConsultFlag=" + phoneConsultFlag + ", orderPlusFlag="
				+ orderPlusFlag + ", isCollect=" + collect + ", sign=" + sign
				+ ", remainedNum=" + remainedNum + ", consultBeginTime="
				+ consultBeginTime + ", consultEndTime=" + consultEndTime
				+ ", appointmentDays=" + appointmentDays + ", plusDays="
				+ plusDays + ", originalConsultPrice=" + originalConsultPrice
				+ ", originalPhonePrice=" + originalPhonePrice
				+ ", originalPlusPrice=" + originalPlusPrice
				+ ", alternativeDate=" + alternativeDate + ", orderPlusPrice="
				+ orderPlusPrice + ", serviceTime=" + serviceTime
				+ ", illnessDesc=" + illnessDesc + "]";

	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public VisitListBean getVisitListBean() {
		return visitListBean;
	}

	public void setVisitListBean(VisitListBean visitListBean) {
		this.visitListBean = visitListBean;
	}

	/**
	 * Uses the multiply-by-31 scheme over the fields equals compares, in a fixed order. The result
	 * starts at 1, and for each field it becomes 31 times the result plus that field's hash, with
	 * 0 for a null String. With alternativeDate and appointmentDays both null, the first two steps
	 * give 31*1+0 = 31 and then 31*31+0 = 961. Int overflow simply wraps, which is acceptable for
	 * a hash. Reordering the steps changes the numbers but keeps consistency with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((alternativeDate == null) ? 0 : alternativeDate.hashCode());
		result = prime * result
				+ ((appointmentDays == null) ? 0 : appointmentDays.hashCode());
		result = prime
				* result
				+ ((consultBeginTime == null) ? 0 : consultBeginTime.hashCode());
		result = prime * result
				+ ((consultEndTime == null) ? 0 : consultEndTime.hashCode());
		result = prime * result
				+ ((departmentId == null) ? 0 : departmentId.hashCode());
		result = prime * result
				+ ((departmentName == null) ? 0 : departmentName.hashCode());
		result = prime * result
				+ ((disease == null) ? 0 : disease.hashCode());
		result = prime * result
				+ ((diseaseIds == null) ? 0 : diseaseIds.hashCode());
		result = prime * result
				+ ((doctorDesc == null) ? 0 : doctorDesc.hashCode());
		result = prime * result
				+ ((doctorImageUrl == null) ? 0 : doctorImageUrl.hashCode());
		result = prime * result
				+ ((doctorName == null) ? 0 : doctorName.hashCode());
		result = prime * result
				+ ((doctorTitle == null) ? 0 : doctorTitle.hashCode());
		result = prime * result
				+ ((doctorTitleId == null) ? 0 : doctorTitleId.hashCode());
		result = prime * result
				+ ((hospitalId == null) ? 0 : hospitalId.hashCode());
		result = prime * result
				+ ((hospitalName == null) ? 0 : hospitalName.hashCode());
		result = prime * result
				+ ((illnessDesc == null) ? 0 : illnessDesc.hashCode());
		result = prime * result + (imgTextConsultFlag ? 1231 : 1237);
		result = prime
				* result
				+ ((imgTextConsultPrice == null) ? 0 : imgTextConsultPrice.hashCode());
		result = prime * result + (collect ? 1231 : 1237);
		result = prime * result
				+ ((orderIndex == null) ? 0 : orderIndex.hashCode());
		result = prime * result + (orderPlusFlag ? 1231 : 1237);
		result = prime * result
				+ ((orderPlusPrice == null) ? 0 : orderPlusPrice.hashCode());
		result = prime
				* result
				+ ((originalConsultPrice == null) ? 0 : originalConsultPrice.hashCode());
		result = prime
				* result
				+ ((originalPhonePrice == null) ? 0 : originalPhonePrice.hashCode());
		result = prime
				* result
				+ ((originalPlusPrice == null) ? 0 : originalPlusPrice.hashCode());
		result = prime * result
				+ ((patientId == null) ? 0 : patientId.hashCode());
		result = prime * result + (phoneConsultFlag ? 1231 : 1237);
		result = prime
				* result
				+ ((phoneConsultPrice == null) ? 0 : phoneConsultPrice.hashCode());
		result = prime * result
				+ ((phoneNum == null) ? 0 : phoneNum.hashCode());
		result = prime * result + ((plusDays == null) ? 0 : plusDays.hashCode());
		result = prime * result
				+ ((praiseIndex == null) ? 0 : praiseIndex.hashCode());
		result = prime * result
				+ ((remainedNum == null) ? 0 : remainedNum.hashCode());
		result = prime * result
				+ ((serviceTime == null) ? 0 : serviceTime.hashCode());
		result = prime * result + ((sex == null) ? 0 : sex.hashCode());
		result = prime * result + ((sign == null) ? 0 : sign.hashCode());
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
		// A field added to equals must also be added here; otherwise equal beans could hash
		// differently and go missing in a HashMap or HashSet.
		return result;
	}

	/**
	 * Returns true for the same reference, and false for null or for any object whose runtime
	 * class is not exactly DoctorBean, so a subclass instance never matches. Otherwise it compares
	 * the same fields hashCode uses and returns false at the first difference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail because the exact class check above has already passed.
		DoctorBean other = (DoctorBean) obj;
		// Every String field follows this null-safe pattern: two nulls match, and null against a
		// non-null value fails. In all other cases String.equals decides, so case and spaces
		// count; for example, sex "M" and "m" differ.
		if (alternativeDate == null) {
			if (other.alternativeDate != null)
				return false;
		} else if (!alternativeDate.equals(other.alternativeDate))
			return false;
		if (appointmentDays == null) {
			if (other.appointmentDays != null)
				return false;
		} else if (!appointmentDays.equals(other.appointmentDays))
			return false;
		if (consultBeginTime == null) {
			if (other.consultBeginTime != null)
				return false;
		} else if (!consultBeginTime.equals(other.consultBeginTime))
			return false;
		if (consultEndTime == null) {
			if (other.consultEndTime != null)
				return false;
		} else if (!consultEndTime.equals(other.consultEndTime))
			return false;
		if (departmentId == null) {
			if (other.departmentId != null)
				return false;
		} else if (!departmentId.equals(other.departmentId))
			return false;
		if (departmentName == null) {
			if (other.departmentName != null)
				return false;
		} else if (!departmentName.equals(other.departmentName))
			return false;
		if (disease == null) {
			if (other.disease != null)
				return false;
		} else if (!disease.equals(other.disease))
			return false;
		if (diseaseIds == null) {
			if (other.diseaseIds != null)
				return false;
		} else if (!diseaseIds.equals(other.diseaseIds))
			return false;
		if (doctorDesc == null) {
			if (other.doctorDesc != null)
				return false;
		} else if (!doctorDesc.equals(other.doctorDesc))
			return false;
		if (doctorImageUrl == null) {
			if (other.doctorImageUrl != null)
				return false;
		} else if (!doctorImageUrl.equals(other.doctorImageUrl))
			return false;
		if (doctorName == null) {
			if (other.doctorName != null)
				return false;
		} else if (!doctorName.equals(other.doctorName))
			return false;
		if (doctorTitle == null) {
			if (other.doctorTitle != null)
				return false;
		} else if (!doctorTitle.equals(other.doctorTitle))
			return false;
		if (doctorTitleId == null) {
			if (other.doctorTitleId != null)
				return false;
		} else if (!doctorTitleId.equals(other.doctorTitleId))
			return false;
		if (hospitalId == null) {
			if (other.hospitalId != null)
				return false;
		} else if (!hospitalId.equals(other.hospitalId))
			return false;
		if (hospitalName == null) {
			if (other.hospitalName != null)
				return false;
		} else if (!hospitalName.equals(other.hospitalName))
			return false;
		if (illnessDesc == null) {
			if (other.illnessDesc != null)
				return false;
		} else if (!illnessDesc.equals(other.illnessDesc))
			return false;
		// Boolean fields are compared directly, with no null case to handle.
		if (imgTextConsultFlag != other.imgTextConsultFlag)
			return false;
		if (imgTextConsultPrice == null) {
			if (other.imgTextConsultPrice != null)
				return false;
		} else if (!imgTextConsultPrice.equals(other.imgTextConsultPrice))
			return false;
		if (collect != other.collect)
			return false;
		if (orderIndex == null) {
			if (other.orderIndex != null)
				return false;
		} else if (!orderIndex.equals(other.orderIndex))
			return false;
		if (orderPlusFlag != other.orderPlusFlag)
			return false;
		if (orderPlusPrice == null) {
			if (other.orderPlusPrice != null)
				return false;
		} else if (!orderPlusPrice.equals(other.orderPlusPrice))
			return false;
		if (originalConsultPrice == null) {
			if (other.originalConsultPrice != null)
				return false;
		} else if (!originalConsultPrice.equals(other.originalConsultPrice))
			return false;
		if (originalPhonePrice == null) {
			if (other.originalPhonePrice != null)
				return false;
		} else if (!originalPhonePrice.equals(other.originalPhonePrice))
			return false;
		if (originalPlusPrice == null) {
			if (other.originalPlusPrice != null)
				return false;
		} else if (!originalPlusPrice.equals(other.originalPlusPrice))
			return false;
		if (patientId == null) {
			if (other.patientId != null)
				return false;
		} else if (!patientId.equals(other.patientId))
			return false;
		if (phoneConsultFlag != other.phoneConsultFlag)
			return false;
		if (phoneConsultPrice == null) {
			if (other.phoneConsultPrice != null)
				return false;
		} else if (!phoneConsultPrice.equals(other.phoneConsultPrice))
			return false;
		if (phoneNum == null) {
			if (other.phoneNum != null)
				return false;
		} else if (!phoneNum.equals(other.phoneNum))
			return false;
		if (plusDays == null) {
			if (other.plusDays != null)
				return false;
		} else if (!plusDays.equals(other.plusDays))
			return false;
		if (praiseIndex == null) {
			if (other.praiseIndex != null)
				return false;
		} else if (!praiseIndex.equals(other.praiseIndex))
			return false;
		if (remainedNum == null) {
			if (other.remainedNum != null)
				return false;
		} else if (!remainedNum.equals(other.remainedNum))
			return false;
		if (serviceTime == null) {
			if (other.serviceTime != null)
				return false;
		} else if (!serviceTime.equals(other.serviceTime))
			return false;
		if (sex == null) {
			if (other.sex != null)
				return false;
		} else if (!sex.equals(other.sex))
			return false;
		if (sign == null) {
			if (other.sign != null)
				return false;
		} else if (!sign.equals(other.sign))
			return false;
		if (userId == null) {
			if (other.userId != null)
				return false;
		} else if (!userId.equals(other.userId))
			return false;
		// Reached only when every compared field matched. Fields outside that set, such as
		// doctorId, chatId, remark or visitListBean, never change the outcome.
		return true;
	}

}
