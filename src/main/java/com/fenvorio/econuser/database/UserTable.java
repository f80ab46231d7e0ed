/*
 * Names the user table and its phone number and nickname columns; it has no conversion methods.
 */
package com.fenvorio.econuser.database;

public class UserTable extends BaseDao {
    public static final String TABLE_NAME = "user";

    public static final String PHONE_NUM = "phone_num";
    public static final String NICKNAME = "nickname";

}
