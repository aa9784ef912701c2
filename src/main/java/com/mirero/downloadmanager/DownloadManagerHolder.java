/*
 * Singleton front end that checks download arguments and passes enqueue, cancel, pause, status,
 * removal and query calls on to DownloadTaskManager. init must first be called with a context from
 * the main process, or addDownload logs and returns null and startDownloadServiceIfNeeded does
 * nothing. The four addDownload overloads fill in empty storage, name and a zero priority before
 * the full form runs. Cancel and pause first resolve the download's path through getDownloadPath
 * and give up if it is empty. isDownloaded joins queryDownloads and isDownloadComplete with a
 * check that the file still exists.
 */
package com.mirero.downloadmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.downloadmanager.storage.DownloadPathProvider;
import com.mirero.downloadmanager.utils.DownloadUrlUtils;
import com.mirero.downloadmanager.download.DownloadRequest;
import com.mirero.downloadmanager.download.DownloadService;
import com.mirero.downloadmanager.download.DownloadTaskManager;
import com.mirero.downloadmanager.model.DownloadRecord;

import java.io.File;
import java.util.List;

public class DownloadManagerHolder {
	
	/**
	 * Set only by init; while null, addDownload returns null and getContext falls back to
	 * AppContextHolder.
	 */
	private Context context;
	
	/**
	 * The JVM creates the instance when this holder class is first loaded, that is on the first
	 * getInstance call, and class loading makes that creation happen once.
	 */
	private static class DownloadControllerHolder {
		private static DownloadManagerHolder instance = new DownloadManagerHolder();
	}
	
	public static DownloadManagerHolder getInstance() {
		return DownloadControllerHolder.instance;
	}
	
	private DownloadManagerHolder() {
		
	}
	
	/**
	 * Keeps only the first non-null context seen in the main process; later calls, and calls from
	 * other processes, change nothing.
	 */
	public void init(Context context) {
		if(context != null && ThreadUtils.isMainProcess(context)) {
			if(this.context == null) {
				this.context = context;
			}
		}
	}
	
	public Context getContext() {
		return context == null ? AppContextHolder.getContext() : context;
	}
	
	public void startDownloadServiceIfNeeded() {
		if(context != null) {
			startDownloadService(context);
		}
	}
	
	public DownloadRecord addDownload(String url) {
		return addDownload(url, "");
	}
	
	public DownloadRecord addDownload(String url, String storage) {
		return addDownload(url, storage, "");
	}
	
	public DownloadRecord addDownload(String url, String storage, String name) {
		return addDownload(url, storage, name, 0);
	}
	
	/**
	 * Same as the three-argument form but with priority 6; the plain forms pass 0, which the full
	 * form treats as leaving the request's priority unset.
	 */
	public DownloadRecord addPrioritizedDownload(String url, String storage, String name) {
		return addDownload(url, storage, name, 6);
	}
	
	/**
	 * 
	 * @param url 下载地址
	 * @param storage 存储路径
	 * @param name 文件名称
	 * @param priority 下载优先级
	 */
	public DownloadRecord addDownload(String url, String storage, String name, int priority) {
		if(context == null) {
			Log.d("DownloadController", "DownloadController is not initialized");
			return null;
		}
		
		if(TextUtils.isEmpty(url)) {
			return null;
		}
		if(!DownloadUrlUtils.isValidUrl(url)) {
			Log.d("DownloadController", "url is invalid!");
			return null;
		}
		
		// An empty storage path is replaced by the provider's default, then tested again because
		// that default may be empty too.
		if(TextUtils.isEmpty(storage)) {
			storage = getDefaultStoragePath();
		}
		if(TextUtils.isEmpty(storage)) {
			Log.d("DownloadController", "storage is invalid!");
			return null;
		}
		
		// Any exception from parsing, name guessing or enqueueing is swallowed and the method
		// returns null.
		try {
			Uri uri = Uri.parse(url);
			if(TextUtils.isEmpty(name)) {
				name = DownloadUrlUtils.guessFileName(url, "", "");
			}
			DownloadRequest request = new DownloadRequest(uri);
			request.setDestination(storage, name);
			// Priority 0 skips setPriority, so the request keeps its own default.
			if(priority != 0) {
				request.setPriority(priority);
			}
			long downloadId = DownloadTaskManager.getInstance().enqueue(request);
			// The record holds only the id returned by enqueue and the resolved storage path and
			// file name.
			DownloadRecord record = new DownloadRecord();
			record.setDownloadId(downloadId);
			record.setStoragePath(storage);
			record.setFileName(name);
			return record;
		} catch (Exception e) {
			
		}
		return null;
	}
	
	/**
	 * getDownloadPath acts as an existence check: an unknown id gives a null or empty path, so
	 * false is returned without calling the manager.
	 */
	public boolean cancelDownload(long downloadId) {
		if(TextUtils.isEmpty(getDownloadPath(downloadId))) {
			return false;
		}
		return DownloadTaskManager.getInstance().cancel(downloadId);
	}
	
	public boolean pauseDownload(long downloadId) {
		if(TextUtils.isEmpty(getDownloadPath(downloadId))) {
			return false;
		}
		return DownloadTaskManager.getInstance().pause(downloadId);
	}
	
	/**
	 * Resume and stop are updateDownloadStatus with the fixed codes 6 and -1, passed on unchanged.
	 */
	public boolean resumeDownload(long downloadId) {
		return updateDownloadStatus(downloadId, 6);
	}
	
	public boolean stopDownload(long downloadId) {
		return updateDownloadStatus(downloadId, -1);
	}
	
	public boolean updateDownloadStatus(long downloadId, int downloadStatus) {
		return DownloadTaskManager.getInstance().updateStatus(downloadId, downloadStatus);
	}
	
	public int deleteDownloads(long... downloadIds) {
		return DownloadTaskManager.getInstance().remove(downloadIds);
	}
	
	public String getDownloadPath(long downloadId) {
		String path = null;
		try {
			Uri uri = DownloadTaskManager.getInstance().getDownloadUri(downloadId);
			path = uri.getSchemeSpecificPart();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return path;
	}
	
	public List<DownloadTaskManager.DownloadInfo> queryDownloads(String downloadUrl) {
		try {
			return DownloadTaskManager.getInstance().query(downloadUrl);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * True only when the info is non-null, its id is zero or more, its local path is non-empty and
	 * its status is exactly 8.
	 */
	public static boolean isDownloadComplete(DownloadTaskManager.DownloadInfo downloadInfo) {
		return downloadInfo != null && downloadInfo.getId() >= 0 && !TextUtils.isEmpty(downloadInfo.getLocalPath()) &&
				8L == downloadInfo.getStatus();
	}
	
	public boolean isDownloaded(String downloadUrl) {
		if(TextUtils.isEmpty(downloadUrl)) {
			return false;
		}
		// Only the first query result is examined, and the file at its local path must still
		// exist, so a finished record whose file was deleted gives false.
		List<DownloadTaskManager.DownloadInfo> downloadInfos = queryDownloads(downloadUrl);
		if(downloadInfos != null && downloadInfos.size() != 0 && isDownloadComplete(downloadInfos.get(0))) {
			String reDownloadPath = downloadInfos.get(0).getLocalPath();
			File reDownloadPathFile = new File(reDownloadPath);
			if (reDownloadPathFile.exists()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 获取默认保存路径
	 */
	public String getDefaultStoragePath() {
		return DownloadPathProvider.getInstance().getDefaultStoragePath();
	}
	
	private void startDownloadService(Context context) {
		context.startService(new Intent(context, DownloadService.class));
	}
}
