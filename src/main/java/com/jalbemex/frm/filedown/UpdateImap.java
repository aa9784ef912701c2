/*
 * Checks in the background whether the server has a newer imap file for a floor and fetches it
 * silently. requestImapUpdate reads the local file's version and builds an XML request with
 * id_phone and a floor_list entry. It passes the request to checkAndDownloadUpdate, which posts it
 * on a new thread and reads the file name between the response tags. Depending on a version
 * comparison it deletes local files, and then downloads through DownUtil.downloadFile with silent
 * set, so no progress or error notifications are sent.
 */
package com.jalbemex.frm.filedown;

import com.jalbemex.frm.map.XunluMap;
import com.jalbemex.frm.utils.Constants;
import com.jalbemex.frm.utils.MD5Util;
import com.jalbemex.frm.utils.Utils;
import com.jalbemex.frm.vmap.readmap;

import java.io.File;
import java.util.HashMap;

/**
 * <pre>
 * 版本说明: imap自动检查更新(处于静默下载状态)
 * 
 * 具体实现方式描述：将当前地图的名称和版本号提交给服务器，
 * 					若服务器返回了新的地图文件名，则在后台静默下载该地图文件
 * </pre>
 */
@SuppressWarnings("static-access")
public class UpdateImap {
	/** imap地图更新的相对路径(图片,imap文件存放路径) */
	private static String mapPath = Constants.MAP_PATH;

	/** imap文件下载地址 */
	public static String imapBaseUrl = Constants.URL_ROOT_RELEASE + "map_2/";

	/**
	 * 首次加载地图时提交的地图信息
	 * 
	 * @param areaid
	 *            请求中id_phone的值
	 * @param buildingId
	 *            购物中心id
	 * @param floorsId
	 *            对应的楼层数字id
	 * */
	public void requestImapUpdate(String areaid, String buildingId, String floorsId) {
		String postStr = "";
		int mapVersion = 0;
		StringBuffer mapNamesSb = new StringBuffer();
		// The local name is the MD5 of "building_floor.imap", the same name downloadFile gives a
		// URL ending in that segment.
		String mapFile = mapPath + MD5Util.md5(buildingId + "_" + floorsId + ".imap");
		mapVersion = readmap.getFileVersion(mapFile);
		// Example entry: "B1_3.imap|5".
		mapNamesSb.append(buildingId).append("_").append(floorsId).append(".imap").append("|").append(mapVersion);

		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<request>");
		String idPhoneStr = "<id_phone>" + areaid + "</id_phone>";
		sb.append(idPhoneStr);
		String mapNamme = "<floor_list>" + mapNamesSb.toString() + "</floor_list>";
		sb.append(mapNamme);
		XunluMap.getInstance();
		sb.append("</request>");
		postStr = sb.toString();
		// Returns at once; the query and download run on their own thread.
		checkAndDownloadUpdate(postStr, Constants.URL_ROOT_RELEASE + "api_imap_version_2.php");
	}

	/**
	 * 请求地图更新：向服务器查询是否有新版本地图，若有则在新线程中静默下载
	 * 
	 * <pre>
	 * 1.服务器返回 response 中的文件名为空时不进行任何操作
	 * 2.若本地存在该文件及其 .asset 文件，且本地版本较低，则删除这两个文件并结束
	 * 3.否则以静默方式下载该地图文件
	 * </pre>
	 * 
	 * @param postText
	 *            post请求的报文数据(本地地图信息)
	 * @param url
	 *            版本检查地址
	 */
	private void checkAndDownloadUpdate(final String postText, final String url) {
		new Thread() {
			@Override
			public void run() {
				try {
					final String strVersion = queryServer(postText, url);
					if (strVersion != null && !strVersion.equals("")) {
						// The 10 skips the length of "<response>". If either tag is missing,
						// substring throws, the outer catch swallows the error and nothing is
						// downloaded.
						String filename = strVersion.substring(strVersion.indexOf("<response>") + 10, strVersion.indexOf("</response>"));
						if (filename != null && !filename.equals("")) {
							// 下载临时文件
							String fn = MD5Util.md5(filename);
							String allfilename = String.format("%s%s", Constants.MAP_PATH, fn);
							try {
								// If the local file's version is lower than its .asset
								// companion's, the file, the .asset and every file starting with
								// fn are deleted and no download happens. Otherwise only the
								// .asset is removed. An exception here is printed and the download
								// still goes ahead.
								if (Utils.fileExists(allfilename)) {
									Utils.ensureFolder(Constants.MAP_PATH, fn);
									String removeFile = String.format("%s%s", Constants.MAP_PATH, fn + ".asset");
									if (Utils.fileExists(removeFile)) {
										int removeVersion = readmap.getFileVersion(allfilename);
										int removeOldVersion = readmap.getFileVersion(removeFile);
										if (removeVersion < removeOldVersion) {
											new File(allfilename).delete();
											new File(removeFile).delete();
											Utils.deleteFilesStartingWith(Constants.MAP_PATH, fn);
											return;
										} else {
											new File(removeFile).delete();
										}
									}
								}
							} catch (Exception o) {
								o.printStackTrace();
							}
							// silent is a shared static, so while it is true it also mutes
							// notifications from any other downloadFile call running at the same
							// time. The finally block resets it even if the download throws.
							DownUtil.silent = true;
							// 启动下载文件
							try {
								// Uses the same "map_2/" layout as DownImap and writes into
								// Constants.MAP_PATH.
								DownUtil.downloadFile(imapBaseUrl + filename, mapPath);
							} finally {
								DownUtil.silent = false;
							}
						}
					}
				} catch (Exception e) {
				}
				// This Thread was built without a target Runnable, so super.run() does nothing.
				super.run();
			}

			/**
			 * 用post请求查询服务端是否有新文件
			 */
			private String queryServer(String data, String urlPath) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("para", data);
				// The whole XML request is sent as the single form field "para".
				return Utils.postForm(urlPath, params);
			}
		}.start();
	}
}
