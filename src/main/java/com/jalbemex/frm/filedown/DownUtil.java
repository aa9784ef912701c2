/*
 * Fetches imap map files over HTTP into external storage and reports progress and errors through
 * Handlerlist. downloadFile takes a floor key and a version from the URL's file name and streams
 * the body into a .tmp file named by the MD5 of that file name. It then copies the .tmp file to
 * the final MD5 name and deletes the temporary file and a cached .jpg. State lives in public
 * static fields shared with DownImap and UpdateImap. silent mutes progress and error notifications
 * for background updates, and createMapDirectory must set mapDirectory before DownImap downloads
 * into it.
 */
package com.jalbemex.frm.filedown;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.jalbemex.frm.data.DownloadMessage;
import com.jalbemex.frm.utils.Constants;
import com.jalbemex.frm.utils.Handlerlist;
import com.jalbemex.frm.utils.MD5Util;
import com.jalbemex.frm.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * <b>DownUtil为文件下载类</b>
 * <p>
 * <b>该类实现下载地图文件、复制地图文件、创建地图目录等功能</b>
 * </p>
 */
@SuppressWarnings("static-access")
@NBSInstrumented
public class DownUtil {
	/** 自动升级状态 */
	public static boolean silent = false;
	/** imap文件下载完成标志 */
	public static boolean downloaded = false;
	
	/**
	 * 地图目录的相对路径
	 */
	public static String mapSubPath = "/rtmap/map";
	
	/** 已解析文件Md5 */
	public static String currentFileMd5;

	/** 下载文件总大小 */
	public static int contentLength;

	/** 地图存储的目录 */
	public static String mapDirectory;

	public static boolean isSdCardMounted() {
		// Returns false for any other state, including storage that is mounted read-only.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 用于创建地图存储的目录
	 * 
	 * @param subPath
	 *            地图存储的目录
	 * @return true:创建成功，false:创建失败
	 */
	public static boolean createMapDirectory(String subPath) {
		boolean success = true;
		// Drops the last character of MAP_PATH, so a value such as "/x/map/" becomes "/x/map".
		// mkdir creates only that last level, which is why the code checks exists() again.
		File mapdir = new File(Constants.MAP_PATH.substring(0, Constants.MAP_PATH.length() - 1));
		if (!mapdir.exists()) {
			mapdir.mkdir();
			if (mapdir.exists()) {
				mapDirectory = mapdir.getAbsolutePath();
			} else {
				// On failure mapDirectory keeps whatever value an earlier call left in it.
				success = false;
			}
		} else {
			mapDirectory = mapdir.getAbsolutePath();
		}
		return success;
	}

	/**
	 * 将资源文件对存储在SDcard上
	 * 
	 * @param src
	 *            资源文件对地址
	 * @param dest
	 *            存储文件对地址
	 */
	public static void copyFile(String src, String dest) {
		try {
			// A missing source does nothing. Any exception is printed and swallowed, so the caller
			// cannot tell that the copy failed.
			if (new File(src).exists()) {
				InputStream in = new FileInputStream(src);
				FileOutputStream out = new FileOutputStream(dest);
				byte[] buf = new byte[1444];
				int length = 0;
				while ((length = in.read(buf)) != -1) {
					out.write(buf, 0, length);
				}
				in.close();
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * <b>isNetworkAvailable方法用于判断当前手机是否有网络连接</b>
	 * <p>
	 * 
	 * @param context
	 *            上下文
	 * @return true:手机网络可用，false:手机网络未连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNettworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// True if either Wi-Fi or mobile is connected or connecting. Any other network type counts
		// as unavailable.
		if ((null != wifiNettworkInfo && wifiNettworkInfo.isConnectedOrConnecting()) || null != mobileNetworkInfo && mobileNetworkInfo.isConnectedOrConnecting()) {
			result = true;
		}
		return result;
	}

	/**
	 * <p>
	 * <b>download方法用于开启imap资源下载，完成后重置静默标识</b>
	 * </p>
	 * 
	 * @param urlStr
	 *            imap下载地址
	 * @param folder
	 *            imap文件存放路径
	 */
	public static void download(final String urlStr, final String folder) {

		// downloadFile catches its own exceptions, so silent is reset here whether or not the
		// download worked.
		downloadFile(urlStr, folder);
		// 重置标识符
		silent = false;

	}

	/**
	 * <b>用于下载imap文件的方法</b>
	 * <p>
	 * 
	 * @param urlStr
	 *            下载地址
	 * @param folder
	 *            下载的目标文件夹（文件存放路径）
	 */
	public static void downloadFile(String urlStr, String folder) {
		/* 临时数据 */
		URLConnection conn = null;
		InputStream is = null;
		FileOutputStream out = null;
		int totalRead = 0;
		Message msg = new Message();
		String fileName2 = "";
		int version = 0;
		// Example: ".../map_2/B1_3.imap" gives building_floor "B1", the text before the last "_".
		// A last segment with no "_" or "." throws here, before the try block.
		String building_floor = urlStr.substring(urlStr.lastIndexOf("/") + 1);
		building_floor = building_floor.substring(0, building_floor.lastIndexOf("_"));
		fileName2 = urlStr.substring(urlStr.lastIndexOf("/") + 1);
		fileName2 = fileName2.substring(fileName2.lastIndexOf("_") + 1, fileName2.lastIndexOf("."));
		// Continuing the example, fileName2 is "3" and version is 3. For DownImap URLs this
		// "version" is the floor number.
		version = Utils.toInt(fileName2);

		// Reset first so that a failed or empty download leaves the flag false.
		downloaded = false;
		if (!"".equals(urlStr)) {
			// Both the temporary and final files are named by the MD5 of the URL's last segment,
			// such as md5("B1_3.imap").
			currentFileMd5 = MD5Util.md5(urlStr.substring(urlStr.lastIndexOf("/") + 1));
			try {
				URL url = new URL(urlStr);
				conn = NBSInstrumentation.openConnection(url.openConnection());
				// Progress notifications use what 103: 10 once the connection is opened, 20 after
				// connect, then 20 to 100 while reading.
				Handlerlist.getInstance().notifications(103, 0, 10, new DownloadMessage(10, building_floor, version));
				conn.setConnectTimeout(10 * 1000);
				// Asks for an uncompressed body so that getContentLength matches the bytes
				// actually read.
				conn.setRequestProperty("Accept-Encoding", "identity");
				conn.connect();
				Handlerlist.getInstance().notifications(103, 0, 20, new DownloadMessage(20, building_floor, version));
				is = conn.getInputStream();
				contentLength = conn.getContentLength();
				// A length of -1 or 0 is reported as code 904 with the length as arg. No file is
				// written and downloaded stays false.
				if (contentLength <= 0) {
					if (!silent) {
						Handlerlist.getInstance().notifications(104, contentLength, 904, urlStr);
					}
				} else {
					if (Utils.fileExists(folder + "/" + currentFileMd5 + ".tmp")) {
						new File(folder + "/" + currentFileMd5 + ".tmp").delete();
					}

					out = new FileOutputStream(folder + "/" + currentFileMd5 + ".tmp");

					// Buffers at most 8192 bytes, and smaller for files shorter than that.
					byte[] buffer = new byte[Math.min(contentLength, 8192)];
					int read = -1;
					while (true) {
						read = is.read(buffer);
						if (read == -1)
							break;
						out.write(buffer, 0, read);
						totalRead += read;

						if (!silent) {
							// Maps bytes read onto 20 to 100. Example: contentLength 1000 and
							// totalRead 500 give 20 + 500*80/1000 = 60.
							int per = 20 + totalRead * (100 - 20) / contentLength;
							int message = per == 0 ? 1 : per;
							Handlerlist.getInstance().notifications(103, 0, message, new DownloadMessage(message, building_floor, version));
						}

					}
					new File(folder + "/" + currentFileMd5 + ".tmp");

					if (Utils.fileExists(folder + "/" + currentFileMd5)) {
						new File(folder + "/" + currentFileMd5).delete();
					}
					copyFile(folder + "/" + currentFileMd5 + ".tmp", folder + "/" + currentFileMd5);
					// copyFile swallows its errors, so this flag is set once the copy call
					// returns.
					downloaded = true;
					if (Utils.fileExists(folder + "/" + currentFileMd5 + ".tmp")) {
						new File(folder + "/" + currentFileMd5 + ".tmp").delete();
					}
					// This .jpg lives under Constants.MAP_PATH, not folder, and is keyed by the
					// MD5 of building_floor_version, such as md5("B1_3").
					if (Utils.fileExists(Constants.MAP_PATH + MD5Util.md5(building_floor + "_" + version) + ".jpg")) {
						new File(Constants.MAP_PATH + MD5Util.md5(building_floor + "_" + version) + ".jpg").delete();
					}

				}
			} catch (Exception ex) {
				ex.printStackTrace();
				msg.what = 2;
				if (!silent) {
					// Download errors are reported as code 905 with the current contentLength
					// static as arg.
					Handlerlist.getInstance().notifications(104, contentLength, 905, urlStr);
				}

			} finally {
				try {
					// Removes a partial .tmp left by a failed download. Errors raised while
					// closing the streams are ignored.
					if (Utils.fileExists(folder + "/" + currentFileMd5 + ".tmp")) {
						new File(folder + "/" + currentFileMd5 + ".tmp").delete();
					}
					if (out != null) {
						out.close();
					}
					if (is != null) {
						is.close();
					}
				} catch (Exception e) {

				}
			}
		}
	}
}
