/*
 * Describes one chat message in a consultation: its type and text, the consultation and patient it
 * belongs to, who sent it, image addresses, an in-memory bitmap, a local image path, a send status
 * and optional questionnaire or teaching content. Every setter stores its argument unchanged and
 * every getter returns it as stored. toString covers the core message fields plus the bitmap and
 * questionnaire. It leaves out localImgPath, sendStatus and patientTeachingBean.
 */
package com.fenvorio.econuser.bean;

import android.graphics.Bitmap;

public class EconConversationBean extends BaseBean {

	private static final long serialVersionUID = 5198230170009261015L;
	/**
	 * An int with no named values in this class; nothing restricts its range.
	 */
	private int msgType;
	private String msgText;
	private String masterConsultId;
	/**
	 * Its accessors are isSender() and setSender(boolean), not getIsSender/setIsSender, which
	 * matters to anything that maps fields to accessor names.
	 */
	private boolean isSender;
	private String operateId;
	private String smallImage;
	private String bigImage;
	private String msgSenderImg;
	private String msgSenderName;
	private String patientId;
	private String consultTime;
	/**
	 * Held by reference: the setter keeps the caller's Bitmap object, so anything done to that
	 * object elsewhere, such as recycling it, affects this bean too.
	 */
	private Bitmap bitmap;

	private MyQuestionnireBean myQuestionnireBean;
	private String localImgPath;
	/**
	 * Starts at 0 on a new bean until set; no status values are defined here.
	 */
	private int sendStatus;

	public String getLocalImgPath() {
		return localImgPath;
	}

	public void setLocalImgPath(String localImgPath) {
		this.localImgPath = localImgPath;
	}

	public int getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(int sendStatus) {
		this.sendStatus = sendStatus;
	}

	public MyQuestionnireBean getMyQuestionnireBean() {
		return myQuestionnireBean;
	}

	public void setMyQuestionnireBean(MyQuestionnireBean myQuestionnireBean) {
		this.myQuestionnireBean = myQuestionnireBean;
	}

	/**
	 * Static, so it returns the same constant for every instance and can be called without one.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getMsgText() {
		return msgText;
	}

	public void setMsgText(String msg) {
		this.msgText = msg;
	}

	public String getMasterConsultId() {
		return masterConsultId;
	}

	public void setMasterConsultId(String masterConsultId) {
		this.masterConsultId = masterConsultId;
	}

	public boolean isSender() {
		return isSender;
	}

	public void setSender(boolean isSender) {
		this.isSender = isSender;
	}

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}

	public String getSmallImage() {
		return smallImage;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	public String getBigImage() {
		return bigImage;
	}

	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}

	public String getMsgSenderImg() {
		return msgSenderImg;
	}

	public void setMsgSenderImg(String msgSenderImg) {
		this.msgSenderImg = msgSenderImg;
	}

	public String getMsgSenderName() {
		return msgSenderName;
	}

	public void setMsgSenderName(String msgSenderName) {
		this.msgSenderName = msgSenderName;
	}

	public String getConsultTime() {
		return consultTime;
	}

	public void setConsultTime(String consultTime) {
		this.consultTime = consultTime;
	}

	// 患者宣教图文解读的bean
		private PatientTeachingBean patientTeachingBean;

		public PatientTeachingBean getPatientTeachingBean() {
			return patientTeachingBean;
		}

		public void setPatientTeachingBean(PatientTeachingBean patientTeachingBean) {
			this.patientTeachingBean = patientTeachingBean;
		}
	/**
	 * Null fields print as the word null, and the bitmap and questionnaire appear through their
	 * own toString results.
	 */
	@Override
	public String toString() {
		return "EconConversationBean [msgType=" + msgType + ", msgText="
				+ msgText + ", masterConsultId=" + masterConsultId
				+ ", isSender=" + isSender + ", operateId=" + operateId
				+ ", smallImage=" + smallImage + ", bigImage=" + bigImage
				+ ", msgSenderImg=" + msgSenderImg + ", msgSenderName="
				+ msgSenderName + ", patientId=" + patientId + ", consultTime="
				+ consultTime + ", bitmap=" + bitmap + ", myQuestionnireBean="
				+ myQuestionnireBean + "]";
	}
	

}
