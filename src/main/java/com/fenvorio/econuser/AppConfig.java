/*
 * Holds a constant debug switch, fixed at true, for other code.
 */
package com.fenvorio.econuser;

public final class AppConfig {
	public static final boolean debugEnabled = true;
}
