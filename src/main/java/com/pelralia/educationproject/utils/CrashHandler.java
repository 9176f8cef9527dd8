/*
 * Catches uncaught exceptions for the whole app, appends a crash report to a per-day log file on
 * external storage, and then passes the exception to the handler that was installed before. init
 * stores the Context and installs the single instance as the default handler while keeping the
 * previous one. On a crash, handleException prints the trace, starts a LooperThread, fills the
 * shared deviceInfo map from package info and Build fields, and saveCrashLog writes chosen map
 * entries plus the stack traces.
 */
package com.pelralia.educationproject.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "CrashHandler";
	
	public static final String CRASH_DIR;
	
	public static String storageRoot;
	
	private static CrashHandler INSTANCE = new CrashHandler();
	
	private Context context;

	static {
		storageRoot = Environment.getExternalStorageDirectory().getPath() + File.separator;
		CRASH_DIR = storageRoot + "/360/crash/";
	}
	
	private Thread.UncaughtExceptionHandler defaultExceptionHandler;

	private Map<String, String> deviceInfo = new HashMap<>();
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		this.context = context;
		// The old handler is captured before being replaced so uncaughtException can still hand
		// the exception on afterwards.
		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// The crash report is written first; the earlier handler then runs in every case.
		handleException(throwable);
		if (defaultExceptionHandler != null) {
			defaultExceptionHandler.uncaughtException(thread, throwable);
		}
	}
	
	/**
	 * 收集设备参数信息
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A null versionName is stored as the text "null" so the map never holds null
				// values.
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {

		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Build fields are static, hence get(null); a field whose value is null throws on
				// toString and is skipped by the empty catch.
				deviceInfo.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {

			}
		}
	}
	
	private boolean handleException(final Throwable ex) {
		if (ex == null) {
			return false;
		}
		ex.printStackTrace();
		new LooperThread(this).start();
		
		collectDeviceInfo(context);
		
		saveCrashLog(ex);
		return true;
	}
	
	public String saveCrashLog(Throwable throwable) {
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		sb.append(new Date().toLocaleString());
		sb.append("\n");
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			
			String key = entry.getKey();
			String value = entry.getValue();
			// Only entries whose key contains one of these substrings are written, such as
			// versionName, versionCode, MODEL, MANUFACTURER or ID.
			if(key.contains("version") || key.contains("MANUFACTURER") || key.contains("MODEL") || key.contains("ID")){
				sb.append(key + "=" + value + "\n");
			}
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		throwable.printStackTrace(printWriter);
		Throwable cause = throwable.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		sb.append(writer.toString());
		try {
			String fileName = "crash-" + dateFormat.format(new Date()) + ".log";

			// With storage not mounted nothing is written, yet the file name is still returned;
			// null comes back only when an exception is thrown.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File dir = new File(CRASH_DIR);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(CRASH_DIR + fileName, true);
				try {
					fos.write(sb.toString().getBytes());
				} finally {
					fos.close();
				}
			}
			return fileName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
