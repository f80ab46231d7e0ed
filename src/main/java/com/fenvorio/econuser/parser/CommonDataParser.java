/*
 * Parses the server's common-data response into a CommonDataBean and then mirrors it into local
 * tables. parse reads one date string and one optional array for each category: article types, pay
 * info, advertisements, entity tags and area hospitals. It then hands the bean to saveCommonData,
 * which replaces each category's table and records that category's date through updateVersion in
 * the common_version table. All categories share the NewsTypeBean shape and the database helper
 * obtained from EconApplication.
 */
package com.fenvorio.econuser.parser;

import android.content.Intent;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.CommonDataBean;
import com.fenvorio.econuser.bean.NewsTypeBean;
import com.fenvorio.econuser.database.AdvertisementDao;
import com.fenvorio.econuser.database.EconDbHelper;
import com.fenvorio.econuser.database.EntityDao;
import com.fenvorio.econuser.database.HospitalDao;
import com.fenvorio.econuser.database.NewsTypeTable;
import com.fenvorio.econuser.database.PaysInfoTable;
import com.fenvorio.econuser.database.VersionTable;
import com.fenvorio.econuser.util.EconLog;
import com.fenvorio.econuser.util.SdCardUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 实现了BaseParser主要用来解析服务器请求返回的通用数据
 */
public class CommonDataParser extends BaseParser {

	/**
	 * 解析结果json字符串 转换为对象 CommonDataBean
	 * 
	 * @param arg0
	 *            json
	 * 
	 * @return 解析后的对象CommonDataBean
	 */
	@Override
	public BaseBean parse(String arg0) {
		CommonDataBean commonDate = new CommonDataBean();

		try {
			JSONObject object = new JSONObject(arg0);
			if (object != null) {
				// optString gives an empty string when a date key is absent, so these date setters
				// never receive null from here.
				commonDate.setAdvertisementDate(object
						.optString("advertisementDate"));
				commonDate.setAreahospitalsDate(object
						.optString("areahospitalsDate"));
				commonDate.setArticletypeDate(object
						.optString("articletypeDate"));
				commonDate
						.setEntitytagsDate(object.optString("entitytagsDate"));
				commonDate.setPaysinfoDate(object.optString("paysinfoDate"));

				// Each list stays null unless its key is present; saveCommonData treats null and
				// empty alike and leaves that category's table alone.
				List<NewsTypeBean> articletypeData = null, paysinfoData = null, advertisements = null, entityTags = null, areaHospitals = null;

				if (object.has("articleType")) {
					articletypeData = JSON.parseArray(
							object.getJSONArray("articleType").toString(),
							NewsTypeBean.class);
				}
				if (object.has("paysInfo")) {
					paysinfoData = JSON.parseArray(
							object.getJSONArray("paysInfo").toString(),
							NewsTypeBean.class);
				}
				if (object.has("advertisements")) {
					advertisements = JSON.parseArray(
							object.getJSONArray("advertisements").toString(),
							NewsTypeBean.class);
				}
				if (object.has("entityTags")) {
					entityTags = JSON.parseArray(
							object.getJSONArray("entityTags").toString(),
							NewsTypeBean.class);
				}
				if (object.has("areaHospitals")) {
					areaHospitals = JSON.parseArray(
							object.getJSONArray("areaHospitals").toString(),
							NewsTypeBean.class);
				}

				// The lists are attached only after every array has parsed, so a failure in any of
				// them leaves the bean with dates but no lists.
				commonDate.setAdvertisemrntList(advertisements);
				commonDate.setAreahosptiaList(areaHospitals);
				commonDate.setArticList(articletypeData);
				commonDate.setEntitytagsList(entityTags);
				commonDate.setPaysinfoList(paysinfoData);
			}
		} catch (JSONException e) {
			EconLog.logError(tag, e.getMessage());
			// On a parse failure the bean is returned without calling saveCommonData, so nothing
			// stored locally changes.
			return commonDate;
		}
		// 保存到数据库中
		saveCommonData(commonDate);

		return commonDate;
	}

	/**
	 * 保存CommonDataBean 包括advertisement，areahosptilas，artic
	 * ，entitytags，paysinfo信息数据
	 * 
	 * @param commonDate
	 */
	public void saveCommonData(CommonDataBean commonDate) {

		if (null == commonDate) {
			return;
		}

		List<NewsTypeBean> artic = commonDate.getArticList();
		List<NewsTypeBean> paysinfo = commonDate.getPaysinfoList();
		List<NewsTypeBean> advertisement = commonDate.getAdvertisemrntList();
		List<NewsTypeBean> entitytags = commonDate.getEntitytagsList();
		List<NewsTypeBean> areahosptia = commonDate.getAreahosptiaList();

		// 获得实例
		EconDbHelper db = EconApplication.getInstance().getResourceManager();
		// 文章类型列表
		if (artic != null && artic.size() > 0) {

			// Delete-then-insert makes the table hold exactly the new list; this runs only when
			// the new list is non-empty, so an empty response never wipes stored data.
			db.delete("news_type", null, null);

			for (NewsTypeBean one : artic) {
				db.insert("news_type",
						NewsTypeTable.toContentValues(one.getId(),
								one.getName()));
			}

			// The version row is written after the rows, keyed by the same name as the JSON array
			// it came from.
			updateVersion(db, "articleType", commonDate.getArticletypeDate(),
					commonDate.getArticList(), commonDate);
		}
		// 医院数据
		if (areahosptia != null && areahosptia.size() > 0) {

			db.delete("hospital_table", null, null);

			for (NewsTypeBean one : areahosptia) {
				db.insert("hospital_table", HospitalDao
						.toContentValues(one.getId(), one.getName(),
								one.getParamName()));
			}

			updateVersion(db, "areaHospitals",
					commonDate.getAreahospitalsDate(),
					commonDate.getAreahosptiaList(), commonDate);
		}
		// 实体标签数据
		if (entitytags != null && entitytags.size() > 0) {

			db.delete("entity_table", null, null);

			for (NewsTypeBean one : entitytags) {
				db.insert("entity_table", EntityDao.toContentValues(
						one.getId(), one.getName(), one.getParamName()));
			}

			updateVersion(db, "entityTags", commonDate.getEntitytagsDate(),
					commonDate.getEntitytagsList(), commonDate);
		}
		// 广告数据
		if (advertisement != null && advertisement.size() > 0) {

			// Existing advertisement rows are read before the table is cleared, because each old
			// id names a file deleted from the ad pictures folder under SdCardUtil.storageRoot;
			// after the delete below those ids would no longer be available.
			List<NewsTypeBean> beans = AdvertisementDao
					.toAdvertisementList(EconApplication.getInstance()
							.getResourceManager()
							.query("advertisement_table", null, null,
									null, null, null, null));
			for (NewsTypeBean bean : beans) {
				String paramName = bean.getId();
				SdCardUtil.deleteFile(SdCardUtil.storageRoot + "/EconUser/"
						+ "/pics/" + "ad/", paramName);
			}

			db.delete("advertisement_table", null, null);

			for (NewsTypeBean one : advertisement) {
				db.insert("advertisement_table",
						AdvertisementDao.toContentValues(one.getId(),
								one.getName(), one.getParamName(),
								one.getTitle()));
			}
			// The broadcast goes out only after the new rows are inserted, so a receiver reading
			// the table at that point finds the new advertisements.
			EconApplication.getInstance().sendBroadcast(
					new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_AD"));

			updateVersion(db, "advertisements",
					commonDate.getAdvertisementDate(),
					commonDate.getAdvertisemrntList(), commonDate);

		}
		// 支付方式列表
		if (paysinfo != null && paysinfo.size() > 0) {

			db.delete("paysinfo_table", null, null);
			for (NewsTypeBean one : paysinfo) {
				db.insert("paysinfo_table",
						PaysInfoTable.toContentValues(one.getId(),
								one.getName()));
			}

			updateVersion(db, "paysInfo", commonDate.getPaysinfoDate(),
					commonDate.getPaysinfoList(), commonDate);

		}
	}

	/**
	 * Left empty, so calls to it have no effect.
	 */
	@Override
	public void handleIntent(Intent arg0) {

	}

	/**
	 * 本地版本持久存储
	 */
	public void updateVersion(EconDbHelper db, String name,
			String lastVersion, List<NewsTypeBean> dateArray,
			CommonDataBean commonDate) {
		// Looks up the stored row for this category name; with no row it inserts (name,
		// lastVersion), otherwise it overwrites that row. For example, the first non-empty
		// paysInfo sync inserts its paysinfoDate, and each later one updates it.
		Cursor cs = db.query("common_version", new String[] {
				"type_name", "type_version" },
				"type_name='" + name + "'", null, null, null, null);

		if (null == cs || cs.getCount() < 1) {
			db.insert("common_version",
					VersionTable.toContentValues(name, lastVersion));
		} else {
			boolean ehid = cs.moveToFirst();
			// All calls in this class pass a non-empty list, so when a row exists it is always
			// updated here.
			if (ehid && null != dateArray && dateArray.size() > 0) {
				db.update("common_version",
						VersionTable.toContentValues(name, lastVersion),
						"type_name='" + name + "'", null);
			}
		}
		if (cs != null) {
			cs.close();
		}
	}
}
