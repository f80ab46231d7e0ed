/*
 * Turns a throwable's full stack trace into one string and sends it both to the Android error log
 * and to SdCardUtil's log writer. CrashHandler starts this thread so the report runs alongside its
 * three-second wait.
 */
package com.fenvorio.econuser;

import android.util.Log;

import com.fenvorio.econuser.util.SdCardUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

class CrashReportThread extends Thread {

	final CrashHandler handler;
	private final Throwable throwable;

	CrashReportThread(CrashHandler handler, Throwable throwable) {
		this.handler = handler;
		this.throwable = throwable;
	}

	@Override
	public void run() {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		throwable.printStackTrace(printWriter);

		String message = stringWriter.toString();
		Log.e("uncaughtException", message);
		SdCardUtil.writeLog(message);
	}
}
