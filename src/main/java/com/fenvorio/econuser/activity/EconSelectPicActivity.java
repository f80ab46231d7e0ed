package com.fenvorio.econuser.activity;

/**
 * 选择照片：即系统相册列表，所选照片以 KEY_SYSALBUM 返回给调用者。
 */
public class EconSelectPicActivity extends SysAlbumShowActivity {
}
