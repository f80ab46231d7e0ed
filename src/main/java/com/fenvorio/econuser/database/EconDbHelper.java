/*
 * Owns the app's single SQLite database: it creates the schema on first open, rebuilds some tables
 * when moving to version 2, and wraps insert, delete, update and query calls for the DAO classes.
 * getInstance must run before any data method, because it is the only place in this class that
 * assigns the static database field those methods share. DAO classes supply table names and
 * ContentValues; results come back as row ids, row counts or cursors, with failures logged and
 * turned into -1 or null. closeDatabase clears both static fields so the next getInstance reopens.
 */
package com.fenvorio.econuser.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenvorio.econuser.util.EconLog;

public class EconDbHelper extends SQLiteOpenHelper {
	private static final String TAG = "EconSQLiteOpenHelper";
	private static final String DB_NAME = "econ_user.db";
	/**
	 * Raising this above the version stored in an existing database makes SQLiteOpenHelper call
	 * onUpgrade on the next open; onUpgrade only acts when the new version is 2.
	 */
	private static final int DB_VERSION = 2;

	/**
	 * Both static fields are set together in getInstance and cleared together in closeDatabase.
	 */
	private static EconDbHelper instance;
	private static SQLiteDatabase database;

	private EconDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Synchronized so concurrent first calls create one helper; only the first caller's context is
	 * used until closeDatabase clears the instance. Opening the writable database here runs
	 * onCreate or onUpgrade immediately rather than on the first query.
	 */
	public static synchronized EconDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new EconDbHelper(context);
			database = instance.getWritableDatabase();
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper calls this only when the database is first created, so every table is
		// created in one pass.
		createTables(db);
	}

	private void createTables(SQLiteDatabase db) {
		// 公共信息---版本
		createCommonVersionTable(db);
		// 新闻类型
		createNewsTypeTable(db);
		// 新闻详情---版本
		createNewsTable(db);
		// 广告类型
		createAdvertisementTable(db);
		// 会诊医院
		createHospitalTable(db);
		// 疾病类型
		createEntityTable(db);
		// 会诊时段
		createPaysInfoTable(db);
		// 推荐医生
		createDoctorTable(db);
		// 创建新闻收藏
		createNewsCollectTable(db);
		// 好友表2
		createDoctorFriendsTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only a move to version 2 is handled: going from 1 to 2 rebuilds news, news_collect and
		// doctor_friends_table, while any other target version leaves the schema unchanged.
		if (oldVersion != newVersion) {
			if (newVersion == 2) {
				rebuildTables(db);
			}
		}
	}

	/**
	 * Dropping and recreating discards all rows of those three tables, and common_version keeps
	 * its structure but loses its rows; news_type, advertisement_table, hospital_table,
	 * entity_table, paysinfo_table and doctor_table keep their data.
	 */
	private void rebuildTables(SQLiteDatabase db) {
		// 修复资讯表
		dropTable(db, "news"); //资讯
		createNewsTable(db);
		db.delete("common_version", null, null); //公共
		
		dropTable(db, NewsCollectDao.TABLE_NAME); // 资讯- 收藏 
		createNewsCollectTable(db);
		dropTable(db, DoctorDao.FRIENDS_TABLE_NAME);	//我的医生
		createDoctorFriendsTable(db); // 推荐医生表2
	}

	private void createCommonVersionTable(SQLiteDatabase db) {
		// create table
		db.execSQL("CREATE TABLE common_version (_id INTEGER PRIMARY KEY AUTOINCREMENT,type_name TEXT,type_version TEXT)");
	}

	private void createNewsTypeTable(SQLiteDatabase db) {
		// create table
		db.execSQL("CREATE TABLE news_type (_id INTEGER PRIMARY KEY AUTOINCREMENT,type_id TEXT,type_name TEXT)");
	}

	/**
	 * Uses the same column names as news_collect but has no UNIQUE constraint on news_id, so
	 * inserting one article twice adds two rows.
	 */
	private void createNewsTable(SQLiteDatabase db) {
		// create table
		db.execSQL("CREATE TABLE news (_id INTEGER PRIMARY KEY AUTOINCREMENT,type_id TEXT,title TEXT,img_url TEXT,reserve_three TEXT,reserve_two TEXT,reserve_one TEXT,video_img_url TEXT,video_url TEXT,pdf_url TEXT,view_num TEXT,news_id TEXT,news_date TEXT,singleUrl TEXT,author TEXT,content TEXT)");
	}

	private void createAdvertisementTable(SQLiteDatabase db) {
		StringBuffer newsTypeTable = new StringBuffer();
		// Built from AdvertisementDao constants, giving columns _id, ad_id, image_url, ad_title
		// and link_url, so renaming a constant there changes this schema too.
		newsTypeTable.append("CREATE TABLE ").append(AdvertisementDao.TABLE_NAME).append(" (").append(AdvertisementDao.ID_COLUMN)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,").append(AdvertisementDao.AD_ID).append(" TEXT,").append(AdvertisementDao.IMAGE_URL)
				.append(" TEXT,").append(AdvertisementDao.AD_TITLE).append(" TEXT,").append(AdvertisementDao.LINK_URL).append(" TEXT")
				.append(")");
		// create table
		db.execSQL(newsTypeTable.toString());
	}

	private void createHospitalTable(SQLiteDatabase db) {
		StringBuffer newsTypeTable = new StringBuffer();
		newsTypeTable.append("CREATE TABLE ").append(HospitalDao.TABLE_NAME).append(" (").append(HospitalDao.ID_COLUMN)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,").append(HospitalDao.ID).append(" TEXT,").append(HospitalDao.NAME)
				.append(" TEXT,").append(HospitalDao.AREA_NAME).append(" TEXT")
				.append(")");
		// create table
		db.execSQL(newsTypeTable.toString());
	}

	private void createEntityTable(SQLiteDatabase db) {
		StringBuffer newsTypeTable = new StringBuffer();
		newsTypeTable.append("CREATE TABLE ").append(EntityDao.TABLE_NAME).append(" (").append(EntityDao.ID_COLUMN)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,").append(EntityDao.ID).append(" TEXT,").append(EntityDao.NAME).append(" TEXT,")
				.append(EntityDao.TYPE_NAME).append(" TEXT")
				.append(")");
		// create table
		db.execSQL(newsTypeTable.toString());
	}

	private void createNewsCollectTable(SQLiteDatabase db) {
		StringBuffer newsTypeTable = new StringBuffer();
		// UNIQUE(news_id) makes a second insert of the same article fail, and insert below then
		// returns -1 instead of adding a duplicate.
		newsTypeTable.append("CREATE TABLE ").append(NewsCollectDao.TABLE_NAME).append(" (").append(NewsCollectDao.ID_COLUMN)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,").append(NewsCollectDao.NEWS_ID).append(" TEXT,").append(NewsCollectDao.TYPE_ID)
				.append(" TEXT,").append(NewsCollectDao.TITLE).append(" TEXT,")
				.append(NewsCollectDao.IMG_URL).append(" TEXT,")
				.append(NewsCollectDao.NEWS_DATE).append(" TEXT,")
				.append(NewsCollectDao.SINGLE_URL).append(" TEXT,")
				.append(NewsCollectDao.VIDEO_URL).append(" TEXT,")
				.append(NewsCollectDao.PDF_URL).append(" TEXT,")
				.append(NewsCollectDao.VIEW_NUM).append(" TEXT,")
				.append(NewsCollectDao.RESERVE_THREE).append(" TEXT,")
				.append(NewsCollectDao.RESERVE_TWO).append(" TEXT,")
				.append(NewsCollectDao.RESERVE_ONE).append(" TEXT,")
				.append(NewsCollectDao.VIDEO_IMG_URL).append(" TEXT,")
				.append(NewsCollectDao.AUTHOR).append(" TEXT,")
				.append(NewsCollectDao.CONTENT).append(" TEXT, UNIQUE(")
				.append(NewsCollectDao.NEWS_ID).append("))");
		// create table
		db.execSQL(newsTypeTable.toString());
	}

	private void createPaysInfoTable(SQLiteDatabase db) {
		// create table
		db.execSQL("CREATE TABLE paysinfo_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,paysinfo_code TEXT,paysinfo_content TEXT)");
	}

	private void createDoctorTable(SQLiteDatabase db) {
		StringBuffer newsTypeTable = new StringBuffer();
		// Has a column for every DoctorDao column constant, with UNIQUE(doctor_id): one row per
		// doctor whatever its user_id, so storing a known doctor again needs update rather than
		// insert.
		newsTypeTable.append("CREATE TABLE ").append(DoctorDao.TABLE_NAME).append(" (").append(DoctorDao.ID_COLUMN)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,").append(DoctorDao.DOCTOR_ID).append(" TEXT,").append(DoctorDao.USER_ID)
				.append(" TEXT,").append(DoctorDao.PATIENT_ID).append(" TEXT,").append(DoctorDao.DOCTOR_NAME).append(" TEXT,")
				.append(DoctorDao.DOCTOR_TITLE).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_DESC).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_DISEASE).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_IMAGE).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_SEX).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_PHONE).append(" TEXT, ")
				.append(DoctorDao.DISEASE_ID).append(" TEXT, ")
				.append(DoctorDao.HOSPITAL_ID).append(" TEXT, ")
				.append(DoctorDao.HOSPITAL_NAME).append(" TEXT, ")
				.append(DoctorDao.DEPARTMENT_ID).append(" TEXT, ")
				.append(DoctorDao.DEPARTMENT_NAME).append(" TEXT, ")
				.append(DoctorDao.PRAISE_INDEX).append(" TEXT, ")
				.append(DoctorDao.IMAGE_TEXT_PRICE).append(" TEXT, ")
				.append(DoctorDao.PHONE_PRICE).append(" TEXT, ")
				.append(DoctorDao.ORDER_PLUS_PRICE).append(" TEXT, ")
				.append(DoctorDao.IMAGE_FLAG).append(" TEXT, ")
				.append(DoctorDao.COLLECT_FLAG).append(" TEXT, ")
				.append(DoctorDao.PHONE_FLAG).append(" TEXT, ")
				.append(DoctorDao.ORDER_FLAG).append(" TEXT, ").append(" TEXT, UNIQUE(")
				.append(DoctorDao.DOCTOR_ID).append("))");
		// create table
		db.execSQL(newsTypeTable.toString());
	}

	// 创建好友表
	private void createDoctorFriendsTable(SQLiteDatabase db) {
		StringBuffer newsTypeTable = new StringBuffer();
		// Same DoctorDao columns and UNIQUE(doctor_id) as doctor_table; the separate table lets
		// the same ContentValues be written to either by passing its table name.
		newsTypeTable.append("CREATE TABLE ").append(DoctorDao.FRIENDS_TABLE_NAME).append(" (").append(DoctorDao.ID_COLUMN)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,").append(DoctorDao.DOCTOR_ID).append(" TEXT,").append(DoctorDao.USER_ID)
				.append(" TEXT,").append(DoctorDao.PATIENT_ID).append(" TEXT,").append(DoctorDao.DOCTOR_NAME).append(" TEXT,")
				.append(DoctorDao.DOCTOR_TITLE).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_DESC).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_DISEASE).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_IMAGE).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_SEX).append(" TEXT, ")
				.append(DoctorDao.DOCTOR_PHONE).append(" TEXT, ")
				.append(DoctorDao.DISEASE_ID).append(" TEXT, ")
				.append(DoctorDao.HOSPITAL_ID).append(" TEXT, ")
				.append(DoctorDao.HOSPITAL_NAME).append(" TEXT, ")
				.append(DoctorDao.DEPARTMENT_ID).append(" TEXT, ")
				.append(DoctorDao.DEPARTMENT_NAME).append(" TEXT, ")
				.append(DoctorDao.PRAISE_INDEX).append(" TEXT, ")
				.append(DoctorDao.IMAGE_TEXT_PRICE).append(" TEXT, ")
				.append(DoctorDao.PHONE_PRICE).append(" TEXT, ")
				.append(DoctorDao.ORDER_PLUS_PRICE).append(" TEXT, ")
				.append(DoctorDao.IMAGE_FLAG).append(" TEXT, ")
				.append(DoctorDao.COLLECT_FLAG).append(" TEXT, ")
				.append(DoctorDao.PHONE_FLAG).append(" TEXT, ")
				.append(DoctorDao.ORDER_FLAG).append(" TEXT,  UNIQUE(")
				.append(DoctorDao.DOCTOR_ID)
				.append("))");
		// create table
		db.execSQL(newsTypeTable.toString());
	}

	/**
	 * 添加一列
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param tableName
	 *            表名
	 * @param columnName
	 *            列名
	 * @param columnType
	 *            列类型
	 * @param constraint
	 *            约束，可为空
	 */
	private void addColumn(SQLiteDatabase db, String tableName, String columnName, String columnType, String constraint) {
		// Produces ALTER TABLE <table> ADD COLUMN <name> <type> [constraint]; for example (news,
		// x, TEXT, null) gives "ALTER TABLE news ADD COLUMN x TEXT;".
		StringBuffer sql = new StringBuffer();
		sql.append("ALTER TABLE ").append(tableName).append(" ADD COLUMN ").append(columnName).append(" ").append(columnType);
		if (constraint != null) {
			sql.append(" ").append(constraint);
		}
		sql.append(";");
		db.execSQL(sql.toString());
	}

	/**
	 * 移除一张表
	 * 
	 * @param db
	 *            SQLiteDatabase
	 * @param tableName
	 *            表名
	 */
	private void dropTable(SQLiteDatabase db, String tableName) {
		// 移除表
		String sql = "DROP TABLE IF EXISTS " + tableName;
		// IF EXISTS lets rebuildTables run even when a table was never created, instead of failing
		// the upgrade.
		db.execSQL(sql);
		EconLog.logDebug("删除表---", tableName);
	}

	/**
	 * 添加，保存数据
	 * 
	 * @param tableName
	 *            表名
	 * @param values
	 *            插入数据
	 * @return 返回行号
	 */
	public long insert(String tableName, ContentValues values) {
		// Returns the new row id, or -1 when SQLite rejects the row (such as a duplicate news_id
		// or doctor_id) or an exception is thrown; exceptions are logged, not rethrown.
		long id = -1;
		try {
			id = database.insert(tableName, null, values);
		} catch (Exception e) {
			EconLog.logError(TAG, e.toString() + e.getMessage());
			id = -1;
		}
		return id;
	}

	/**
	 * 删除，移除数据
	 * 
	 * @param tableName
	 *            表名
	 * @param whereClause
	 *            条件语句
	 * @param whereArgs
	 *            条件参数
	 * @return 返回受影响的行数
	 */
	public int delete(String tableName, String whereClause, String[] whereArgs) {
		// Returns the number of deleted rows, or -1 after a logged exception; a null whereClause
		// deletes every row.
		int changeRows = -1;
		try {
			changeRows = database.delete(tableName, whereClause, whereArgs);
		} catch (Exception e) {
			EconLog.logError(TAG, e.toString() + e.getMessage());
			changeRows = -1;
		}
		return changeRows;
	}

	/**
	 * 更新，修改数据
	 * 
	 * @param tableName
	 *            表名
	 * @param values
	 *            更新数据
	 * @param whereClause
	 *            条件语句
	 * @param whereArgs
	 *            条件参数
	 * @return 返回受影响的行数
	 */
	public int update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
		// Returns the number of changed rows: 0 means the where clause matched nothing and -1
		// means an exception was logged, so callers can tell the two apart.
		int changeRows = -1;
		try {
			changeRows = database.update(tableName, values, whereClause, whereArgs);
		} catch (Exception e) {
			EconLog.logError(TAG, e.toString() + e.getMessage());
			changeRows = -1;
		}
		return changeRows;
	}

	/**
	 * 查询
	 * 
	 * @param tableName
	 *            表名
	 * @param columns
	 *            需要查询的列名 (null代表所有)
	 * @param selection
	 *            条件语句 (null代表所有)
	 * @param selectionArgs
	 *            条件参数
	 * @param groupBy
	 *            分组 (null代表所有)
	 * @param having
	 *            条件
	 * @param orderBy
	 *            排序语句 (指定的列名 asc（升序）/desc（降序）)
	 * @return Cursor
	 */
	public Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
		// Returns null when the query throws, and the DAO list converters turn a null cursor into
		// an empty list. A returned cursor must be closed by the caller unless it goes to a
		// converter that closes it, such as EntityDao.toEntityList.
		Cursor cursor = null;
		try {
			cursor = database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
		} catch (Exception e) {
			EconLog.logError(TAG, e.toString() + e.getMessage());
		}
		return cursor;
	}

	/**
	 * 查询
	 * 
	 * @param tableName
	 *            表名
	 * @param columns
	 *            需要查询的列名 (null代表所有)
	 * @param selection
	 *            条件语句 (null代表所有)
	 * @param selectionArgs
	 *            条件参数
	 * @param groupBy
	 *            分组 (null代表所有)
	 * @param having
	 *            条件
	 * @param orderBy
	 *            排序语句 (指定的列名 asc（升序）/desc（降序）)
	 * @param limit
	 *            语句
	 * @return Cursor
	 */
	public Cursor queryWithLimit(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
		Cursor cursor = null;
		try {
			// limit is the text of a LIMIT clause, for example "10" for at most ten rows; a
			// failure gives null just as in query.
			cursor = database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		} catch (Exception e) {
			EconLog.logError(TAG, e.toString() + e.getMessage());
		}
		return cursor;
	}

	/**
	 * 关闭数据库
	 */
	public void closeDatabase() {
		// After closing, both static fields are cleared; the next getInstance creates a fresh
		// helper and reopens the database, while data calls made before that hit the null database
		// and return -1 or null through their catch blocks.
		if (database != null && database.isOpen()) {
			database.close();
		}
		if (instance != null) {
			instance.close();
		}
		database = null;
		instance = null;
	}
}
