/*
 * Holds one app-scoped permission name string inside a nested holder class.
 */
package com.fenvorio.econuser;

public final class AppPermissions {
    public static final class JPushPermissions {
        public static final String messagePermission = "com.fenvorio.econuser.permission.JPUSH_MESSAGE";
    }
}
