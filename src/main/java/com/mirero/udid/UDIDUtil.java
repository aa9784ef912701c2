/*
 * Provides one device id, kept in memory after the first getUdid call and stored in three places:
 * a file under /data/local/tmp, the default SharedPreferences, and a file on external storage that
 * also holds a hash of the MAC address. getUdid tries these sources in that order and takes the
 * first one that the native validator accepts. It then writes that id to the sources it did not
 * come from. Only when no source is valid does it make a new id from a random UUID passed through
 * the native generator. Validation, generation, signing and hashing are all native.
 */
package com.mirero.udid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mirero.base.utils.FileUtils;
import com.mirero.base.utils.HashUtils;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.SystemUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class UDIDUtil {
	static {
		// Runs at class initialisation, so if the library is missing, the first use of the class
		// fails with UnsatisfiedLinkError.
		System.loadLibrary("wanda_udid");
	}
	/**
	 * Computed once at class load; if external storage is unavailable then, it stays empty for the
	 * process, and file reads and writes are skipped.
	 */
	private static String udidFilePath = computeUdidFilePath();

	private static native boolean isUDIDValidNative(String udid);

	private static native String generateUDIDNative(String udid);

	private static native String generateShareSignNative(String udid);

	private static native String getInfoMD5Native(String udid);

	public static boolean isUDIDValid(Context context, String udid) {
		return isUDIDValidNative(udid);
	}

	public static String getInfoMD5(Context context, String udid) {
		return getInfoMD5Native(udid);
	}

	// The file holds "udid" or "udid<TAB>hashed mac"; the udid only counts if the mac hash matches.
	private static String readUdidFromFile(Context context) {
		String file = getUdidFilePath(context);
		if (TextUtils.isEmpty(file) || !FileUtils.exists(file)) {
			return "";
		}

		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line = br.readLine();
			// Only the first line of the file counts.
			br.close();
			if (TextUtils.isEmpty(line))
				return "";

			String[] value = line.split("\t");
			// A line without a tab is returned whole. With a tab, the stored hash must equal the
			// hash of the current MAC, otherwise the result is empty.
			if (value.length >= 2) {
				String mac = SystemUtil.getMacAddress(context);
				if (TextUtils.isEmpty(mac)) {
					line = TextUtils.isEmpty(value[1]) && !TextUtils.isEmpty(value[0]) ? value[0] : "";
				} else
					line = value[1].equals(HashUtils.hash(mac)) && !TextUtils.isEmpty(value[0]) ? value[0] : "";
			}
			return line;
		} catch (FileNotFoundException e) {
			// Every failure ends in the empty string below.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	private static String getUdidFilePath(Context context) {
		return udidFilePath;
	}

	private static String computeUdidFilePath() {
		return SystemUtil.isExternalStorageAvailable() ? Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/wanda/.config/.udid" : "";
	}

	public static String generateShareSign(Context context, String udid) {
		return generateShareSignNative(udid);
	}

	public static String generateUDID(Context context, String udid) {
		return generateUDIDNative(udid);
	}

	// Reads the udid from /data/local/tmp; a valid udid in the old ".config" folder is moved to ".wanda_config".
	private static String readUdidFromTmp(Context context) {
		makeTmpWritable();

		String result = "";
		if (FileUtils.exists("/data/local/tmp/.wanda_config/.udid")) {
			makeTmpConfigWritable();
			// Once the newer location exists, the older folder is removed without being read.
			FileUtils.deleteDir("/data/local/tmp/.config");
			result = FileUtils.readFile("/data/local/tmp/.wanda_config/.udid");
		} else if (FileUtils.exists("/data/local/tmp/.config/.udid")) {
			result = FileUtils.readFile("/data/local/tmp/.config/.udid");

			// The older folder's id is only migrated if it passes the native check; otherwise the
			// folder is deleted.
			if (TextUtils.isEmpty(result) || !isUDIDValid(context, result)) {
				FileUtils.deleteDir("/data/local/tmp/.config");
				result = "";
			} else {
				// The write runs on a background thread, and that thread also deletes the older
				// folder.
				writeUdidToTmp(result);
			}
		}

		return result;
	}

	private static String readUdidFromPrefs(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Gives the empty string when the key is absent.
		return sharedPreferences.getString("udid", "");
	}
	
	private static void writeUdidToFile(Context context, String udid) {
		String file = getUdidFilePath(context);
		if (TextUtils.isEmpty(file)) {
			return;
		}

		File udidFile = new File(file);
		udidFile.getParentFile().mkdirs();
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(udidFile));
			StringBuilder builder = new StringBuilder();
			String mac = SystemUtil.getMacAddress(context);
			builder.append(udid);
			// The tab and hash are appended only when both the MAC and its hash are non-empty,
			// which gives the format readUdidFromFile splits on.
			if (!TextUtils.isEmpty(mac)) {
				String macInfo = HashUtils.hash(mac);
				if (!TextUtils.isEmpty(macInfo)) {
					builder.append("\t");
					builder.append(macInfo);
				}
			}

			bw.write(builder.toString());
			bw.close();
		} catch (IOException IOEx) {
			IOEx.printStackTrace();
		}
	}

	/**
	 * Set only inside getUdid under the class lock; once it is non-empty, later calls return it
	 * without touching storage.
	 */
	private static String cachedUdid = null;

	public static String generateUdid(Context context) {
		// The 36-character UUID text loses its 4 dashes, leaving 32 hex characters for the native
		// generator.
		String udid = UUID.randomUUID().toString().replaceAll("-", "");
		return (generateUDID(context, udid));
	}

	public static String getUdid(Context context) {
		if (!TextUtils.isEmpty(cachedUdid)) {
			return cachedUdid;
		}

		// Shares the class lock with saveUdidToFileAsync, so a background file write cannot
		// overlap this read chain.
		synchronized (UDIDUtil.class) {
			cachedUdid = readUdidFromTmp(context);
			if (TextUtils.isEmpty(cachedUdid) || !isUDIDValid(context, cachedUdid)) {
				cachedUdid = readUdidFromPrefs(context);
				if (TextUtils.isEmpty(cachedUdid) || !isUDIDValid(context, cachedUdid)) {
					cachedUdid = readUdidFromFile(context);

					if (TextUtils.isEmpty(cachedUdid) || !isUDIDValid(context, cachedUdid)) {
						cachedUdid = generateUdid(context);

						// These saves start threads and return at once, so storage may not yet
						// hold the id when this method returns.
						writeUdidToTmp(cachedUdid);
						saveUdidToPrefs(context, cachedUdid);
						saveUdidToFileAsync(context.getApplicationContext(), cachedUdid);
					} else {
						writeUdidToTmp(cachedUdid);
						saveUdidToPrefs(context, cachedUdid);
					}
				} else {
					writeUdidToTmp(cachedUdid);
					saveUdidToFileAsync(context.getApplicationContext(), cachedUdid);
				}
			} else {
				saveUdidToPrefs(context, cachedUdid);
				saveUdidToFileAsync(context.getApplicationContext(), cachedUdid);
			}
		}

		return cachedUdid;
	}

	/** The device id sent to servers: the udid. */
	public static String getDeviceId(Context context) {
		return getUdid(context);
	}

	/** The id derived from the udid that pages receive as "wdId". */
	public static String getWdId(Context context, String udid) {
		return getInfoMD5(context, udid);
	}

	public static boolean hasLocalUdid(Context context) {
		return hasUdid(context);
	}

	/**
	 * Unlike getUdid, it neither validates nor caches, and reading the tmp file may start a
	 * migration write.
	 */
	public static boolean hasUdid(Context context) {
		String udid = readUdidFromTmp(context);
		if (TextUtils.isEmpty(udid)) {
			udid = readUdidFromPrefs(context);
		}

		if (TextUtils.isEmpty(udid)) {
			udid = readUdidFromFile(context);
		}

		return !TextUtils.isEmpty(udid);
	}

	private static void saveUdidToPrefs(final Context context, final String udid) {
		// Starts a new thread on every call; an empty id is not stored.
		new Thread() {
			public void run() {
				if (!TextUtils.isEmpty(udid)) {
					SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("udid", udid);
					PreferenceUtils.apply(editor);
				}
			}
		}.start();
	}

	private static void saveUdidToFileAsync(final Context context, final String udid) {
		new Thread() {
			public void run() {
				// Takes the same lock as getUdid, so writes are serialised with its reads.
				synchronized (UDIDUtil.class) {
					writeUdidToFile(context, udid);
				}
			}
		}.start();
	}

	private static void makeTmpConfigWritable() {
		try {
			// Runtime.exec only starts the command and does not wait for it; any failure is
			// ignored.
			Runtime.getRuntime().exec("chmod 777 /data/local/tmp/.wanda_config");
			Runtime.getRuntime().exec("chmod 666 /data/local/tmp/.wanda_config/.udid");
		} catch (Exception ex) {
		}
	}

	private static void makeTmpWritable() {
		try {
			Runtime.getRuntime().exec("chmod 777 /data/local/tmp");
		} catch (Exception ex) {
		}
	}

	private static void writeUdidToTmp(final String udid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					makeTmpWritable();

					// The older folder is removed before writing, so only the newer location
					// remains.
					FileUtils.deleteDir("/data/local/tmp/.config");
					FileUtils.prepareFile("/data/local/tmp/.wanda_config/.udid");

					File udidFile = new File("/data/local/tmp/.wanda_config/.udid");
					udidFile.getParentFile().mkdirs();

					BufferedWriter bw = new BufferedWriter(new FileWriter(udidFile));
					bw.write(udid);
					bw.close();

					// Run after the write so the new file gets the widened permissions; any
					// exception on this thread is only printed.
					makeTmpConfigWritable();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}).start();
	}

}
