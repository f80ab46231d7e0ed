/*
 * Checks mobile number format and converts text between full-width and half-width forms by
 * shifting char codes.
 */
package com.fenvorio.econuser.util;

import java.util.regex.Pattern;

/**
 * 提供文本工具方法。
 */
public class TextUtil {

	/**
	 * 验证是否为电话号码。
	 * @para phone 电话号码
	 * @return true/false
	 */
	public static boolean isPhoneNumber(String phone) {

		// Eleven digits that begin with 13, 14, 15, 17 or 18; after 15 any digit except 4 is
		// allowed, so 13800000000 matches and 15400000000 does not.
		String teleRegex = "^((13[0-9])|(15[^4,\\D])|(17[0-9])|(14[0-9])|(18[0-9]))\\d{8}$";
	    Pattern p = Pattern.compile(teleRegex);
	    boolean isTele = p.matcher(phone).matches();
		return isTele;
	}

	/**
	 * 将中文全角转化成半角。
	 * @para text 要转变的文本
	 * @Return 转换后文本
	 */
    public static String toHalfWidth(String text) {
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Char 12288 becomes a plain space (32), and chars from 65281 to 65374 shift down by
            // 65248, so 65281 becomes 33.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] -= 65248;
            }
        }
        return new String(c);
    }

	/**
	 * 将中文半角转化成全角。 
	 * @para text 要转变的文本
	 * @Return 转换后文本
	 */
    public static String toFullWidth(String text) {
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
            } else if (c[i] < 127) {
                c[i] += 65248;
            }
        }
        return new String(c);
    }
}
