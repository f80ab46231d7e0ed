/*
 * Handles uncaught exceptions: starts a thread that logs the stack trace, waits three seconds,
 * then makes the application exit.
 */
package com.fenvorio.econuser;

import android.os.SystemClock;

class CrashHandler implements Thread.UncaughtExceptionHandler {

	final EconApplication application;

	CrashHandler(EconApplication application) {
		this.application = application;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		new CrashReportThread(this, throwable).start();
		SystemClock.sleep(3000);
		application.exit();
	}
}
