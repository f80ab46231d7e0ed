/*
 * Supplies the _id primary-key column name that the DAO-based table definitions share.
 */
package com.fenvorio.econuser.database;

public class BaseDao {
	public static final String ID_COLUMN = "_id";
}
