/*
 * Android service that checks for a newer app version, stores the pending update in default
 * SharedPreferences, and then either prompts through subclass dialogs or downloads the APK in the
 * background over Wi-Fi. onStartCommand picks the path: a background-download intent starts
 * FileBreakpointDownloader directly; otherwise the choice rests on a stored incompatible update, a
 * user-initiated check, an expired check interval or a stored newer version. The fields mUrl,
 * mPath, mVersion, mChangeLog and mIsCompatible hold the current task, and sendApkInstallBroadcast
 * reports them. The downloader calls back into downloadFileCompleted, and NetStateChangeReceiver
 * pauses or resumes it as connectivity changes.
 */
package com.mirero.sdk.versionupdate;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.http.WandaServerAPI;
import com.mirero.sdk.utils.IntentUtils;
import com.mirero.sdk.utils.PackageUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public abstract class BaseVersionUpdateService extends Service {

	/**
	 * Action of the local broadcast sent when a verified APK is ready; its extras use the
	 * INTENT_EXTRA_APK_FILE_* keys.
	 */
	public static final String INTENT_ACTION_APK_INSTALL_PACKAGES = "com.mirero.app.INSTALL_PACKAGES";

	public static final String INTENT_EXTRA_BGDOWNLOAD_IS = "background_download_is";
	public static final String INTENT_EXTRA_BGDOWNLOAD_VERSION = "background_download_version";
	public static final String INTENT_EXTRA_BGDOWNLOAD_URL = "background_download_url";
	public static final String INTENT_EXTRA_APK_FILE_URI = "apk_file_uri";
	public static final String INTENT_EXTRA_APK_FILE_URL = "apk_file_url";
	public static final String INTENT_EXTRA_APK_FILE_VERSION = "apk_file_version";
	public static final String INTENT_EXTRA_APK_FILE_CHANGELOG = "apk_file_changelog";
	public static final String INTENT_EXTRA_APK_FILE_ISCOMPATIBLE = "apk_file_iscompatible";
	public static final String INTENT_EXTRA_IS_ACTIVE = "isActive";
	public static final String INTENT_EXTRA_EXPIRED_TIME = "expiredTime";

	/**
	 * Default SharedPreferences keys for the pending update; processUpdateResponse writes them,
	 * and onStartCommand and processStoredDownloadTask read them back after a restart.
	 */
	public static final String APK_DOWNLOAD_URL = "apkDownloadUrl";
	public static final String APK_DOWNLOAD_VERSION = "apkDownloadVersion";
	public static final String APK_DOWNLOAD_CHANGELOG = "apkDownloadChangeLog";
	public static final String APK_DOWNLOAD_ISCOMPATIBLE = "apkDownloadIsCompatible";

	/**
	 * Time in milliseconds of the last compatible check; it is compared with sExpiredTime to
	 * decide whether to ask the server again.
	 */
	public static final String LAST_VERSION_UPDATE_TIME = "lastVersionUpdateTime";

	public static final String SEPARATOR = "/";

	private String mUrl;
	private String mDir;
	private String mFileName;
	private String mPath;
	private String mChangeLog;
	private boolean mIsCompatible;
	private int mVersion;
	private NetStateChangeReceiver mNetStateChangeReceiver;
	private FileBreakpointDownloader mDownloader;
	private boolean mIsActive;
	/**
	 * Minimum interval between automatic checks, by default 24*60*60*1000 = 86,400,000 ms; because
	 * it is static, each non-background start overwrites it for the whole process.
	 */
	private static long sExpiredTime = 24 * 60 * 60 * 1000;
	

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		// Registers the connectivity receiver once per service instance; onDestroy unregisters it,
		// so each registration is paired with one removal.
		if (null == mNetStateChangeReceiver) {
			mNetStateChangeReceiver = new NetStateChangeReceiver();
			IntentFilter filter = new IntentFilter();
			filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			registerReceiver(this.mNetStateChangeReceiver, filter);
		}
	}

	/**
	 * A background-download start takes the version and URL from the extras and reads only the
	 * change log and compatibility flag from preferences; any other start first resets the check
	 * interval from the extras. START_NOT_STICKY means the system does not recreate a killed
	 * service unless new starts are pending.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		boolean isBgDownload = intent.getBooleanExtra(INTENT_EXTRA_BGDOWNLOAD_IS,false);
		if (isBgDownload) {
			int version = intent.getIntExtra(INTENT_EXTRA_BGDOWNLOAD_VERSION,0);
			String url = intent.getStringExtra(INTENT_EXTRA_BGDOWNLOAD_URL);
			SharedPreferences bgSp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			mVersion = version;
			mUrl = url;
			mDir = getAPKDwonloadDirectory();
			// When the URL extra is missing, mFileName stays null and no file name is derived.
			mFileName = null != url ? getFileName(url) : null;
			mPath = mDir + SEPARATOR + mFileName;
			mChangeLog = bgSp.getString(APK_DOWNLOAD_CHANGELOG, "");
			mIsCompatible = bgSp.getBoolean(APK_DOWNLOAD_ISCOMPATIBLE, true);
			startBackgroundDownload(version, url);
		} else {
			sExpiredTime = intent.getLongExtra(INTENT_EXTRA_EXPIRED_TIME, 24 * 60 * 60 * 1000);
			// 重启服务后，先判断之前是否有下载的任务
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			mVersion = sp.getInt(APK_DOWNLOAD_VERSION, 0);
			// A stored newer version marked incompatible is handled before everything else,
			// ignoring both the interval and the user-initiated flag, so the forced update
			// resurfaces on each start.
			if (mVersion > PackageUtils.getVersionCode(getApplicationContext()) && !sp.getBoolean(APK_DOWNLOAD_ISCOMPATIBLE, true)) {
				processStoredDownloadTask(sp);
			}else {
				mIsActive = intent.getBooleanExtra(INTENT_EXTRA_IS_ACTIVE, false);
				if (mIsActive) {
					requestUpdateVersion();
				} else {
					// Example: with the default interval, a check done 25 hours ago (90,000,000 ms
					// > 86,400,000 ms) queries the server, while one done 2 hours ago falls
					// through to the stored task.
					long lastUpdateTime = sp.getLong(LAST_VERSION_UPDATE_TIME, 0);
					if (System.currentTimeMillis() - lastUpdateTime > sExpiredTime) {
						requestUpdateVersion();
					} else {
						// Inside the interval, a newer stored version resumes its download or
						// install; otherwise there is nothing to do and the service stops.
						if (mVersion > PackageUtils.getVersionCode(getApplicationContext())) {
							processStoredDownloadTask(sp);
						} else {
							stopService();
						}
					}
				}
			}
		}

		return START_NOT_STICKY;
	}

	/**
	 * Rebuilds the current task from the stored URL and flags, with the version already in
	 * mVersion; an empty stored URL means there is no task, so the service stops.
	 */
	private void processStoredDownloadTask(SharedPreferences sp) {
		mUrl = sp.getString(APK_DOWNLOAD_URL, "");
		if (!TextUtils.isEmpty(mUrl)) {
			mDir = getAPKDwonloadDirectory();
			mFileName = getFileName(mUrl);
			mPath = mDir + SEPARATOR + mFileName;
			mChangeLog = sp.getString(APK_DOWNLOAD_CHANGELOG, "");
			mIsCompatible = sp.getBoolean(APK_DOWNLOAD_ISCOMPATIBLE, true);
			if (isFileExist(mPath, mVersion)) { //判断是否下载完毕
				sendApkInstallBroadcast();
			} else {
				// 不兼容时直接提示升级，否则在后台下载
				if (!mIsCompatible) {
					showUpdateAPKDialog(mChangeLog, mVersion,mUrl, mIsCompatible);
				} else {
					startBackgroundDownload(mVersion, mUrl);
				}
			}
		} else {
			stopService();
		}
	}

	/**
	 * The progress dialog is shown only for user-initiated checks and is hidden again in the
	 * callback; every outcome either hands the response to processUpdateResponse or stops the
	 * service.
	 */
	private void requestUpdateVersion() {
		if (mIsActive) {
			showProgressDialog();
		}
		WandaServerAPI api = getCheckUpdateAPI();
		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse r) {
				if (mIsActive) {
					hideProgressDialog();
				}
				if (r.status == 0) {
					// The cast requires getCheckUpdateAPI to produce a BaseCheckUpdateResponse
					// subclass for status 0; any other type throws ClassCastException here.
					BaseCheckUpdateResponse response = (BaseCheckUpdateResponse) r;
					
					// Only compatible responses restart the check interval.
					if (response.getIsCompatible()) {
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseVersionUpdateService.this.getApplicationContext());
						SharedPreferences.Editor edit = sp.edit();
						edit.putLong(LAST_VERSION_UPDATE_TIME, System.currentTimeMillis());
						edit.commit();
					}
					// An update is offered only when the server version is strictly greater than
					// the installed version code and a URL is given; an equal version counts as no
					// update.
					if (response.getLatestVersion() > PackageUtils.getVersionCode(getApplicationContext())
							&& !TextUtils.isEmpty(response.getUrl())) {
						processUpdateResponse(response.getChangeLog(), response.getLatestVersion(),
												response.getUrl(), response.getIsCompatible());
					} else {
						// Only user-initiated checks get the no-update notice; automatic checks
						// stop silently.
						if (mIsActive) {
							handleNoUpdateVersion();
						}
						stopService();
					}
				} else {
					stopService();
				}
			}
		});
		WandaRestClient.execute(api);
	}

	/**
	 * Persists the update with commit(), which writes synchronously, before acting on it, so a
	 * restarted service can resume it in processStoredDownloadTask; then sets the current-task
	 * fields that sendApkInstallBroadcast reports.
	 */
	private void processUpdateResponse(String changeLog,int version, String url,boolean isCompatible) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		sp.edit().putInt(APK_DOWNLOAD_VERSION, version)
				.putString(APK_DOWNLOAD_URL, url)
				.putString(APK_DOWNLOAD_CHANGELOG, changeLog)
				.putBoolean(APK_DOWNLOAD_ISCOMPATIBLE, isCompatible)
				.commit();

		mDir = getAPKDwonloadDirectory();
		mFileName = getFileName(url);
		mPath = mDir + SEPARATOR + mFileName;
		
		mChangeLog = changeLog;
		mIsCompatible = isCompatible;
		mVersion = version;
		mUrl = url;

		// 判断是否下载完毕
		if (isFileExist(mPath, version)) {
			sendApkInstallBroadcast();
		} else {
			// When no matching APK is on disk, the subclass dialog decides how to fetch it.
			showUpdateAPKDialog(changeLog, version, url, isCompatible);
		}

	}

	/**
	 * Replaces any running download: clearing the old downloader's flag makes its thread quit at
	 * its next buffer. The new transfer starts at once only over Wi-Fi; otherwise it is left to
	 * connectionChangeReceiver.
	 */
	protected void startBackgroundDownload(int version, String url) {
		if (null != mDownloader) {
			// 停止之前的下载
			mDownloader.setIsDownload(false);
		}
		String dir = getAPKDwonloadDirectory();
		// The constructor creates the directory, or else deletes the files in it other than this
		// URL's APK and its .tmp part.
		mDownloader = new FileBreakpointDownloader(BaseVersionUpdateService.this, url, dir);
		if (isWifiAvaliable()) {
			mDownloader.download();
		}
	}

	protected void downloadAPKByBrowser(String downloadUrl) {
		Intent intent = IntentUtils.getBrowseWebIntent(downloadUrl);
		// An activity started from a Service needs FLAG_ACTIVITY_NEW_TASK because there is no
		// activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Opens the system installer on a file URI; failures such as no matching activity are logged
	 * and swallowed.
	 */
	protected void installAPK(String path) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri = Uri.fromFile(new File(path));
			intent.setDataAndType(uri,"application/vnd.android.package-archive");
			startActivity(intent);
		} catch (Exception e) {
			Log.e("BaseVersionUpdateService", "Failed to start package install for " + path, e);
		}
	}

	/**
	 * Takes the text after the last slash: "a/b/app-5.apk" gives "app-5.apk", a string without a
	 * slash is returned whole, and one ending in a slash gives an empty name.
	 */
	private String getFileName(String url) {
		int index = url.lastIndexOf(SEPARATOR);
		return index >= 0 ? url.substring(index + 1, url.length()) : url;
	}

	/**
	 * A file counts as downloaded only if it parses as an APK, its versionCode equals the expected
	 * version and hasSameSigner accepts it; a missing file parses to null and gives false.
	 */
	private boolean isFileExist(String path, int version) {
		PackageManager pm = getPackageManager();  
        PackageInfo info = pm.getPackageArchiveInfo(path,PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);  
        return null != info && info.versionCode == version && hasSameSigner(info);
	}

	/**
	 * Signatures are compared as sets, so order and repeats do not matter, and the archive must
	 * also carry this app's package name. Missing or empty archive signatures, missing own
	 * signatures or an unknown own package all give false.
	 */
	private boolean hasSameSigner(PackageInfo archiveInfo) {
		try {
			PackageInfo own = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (null == archiveInfo.signatures || archiveInfo.signatures.length == 0 || null == own.signatures) {
				return false;
			}
			return getPackageName().equals(archiveInfo.packageName)
					&& new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
							.equals(new HashSet<Signature>(Arrays.asList(own.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	protected void stopService() {
		stopSelf();
	}

	public void onDestroy() {
		super.onDestroy();
		// Clearing the downloader flag makes its thread return at the next buffer, and the .tmp
		// file stays for a later resume.
		if (null != this.mDownloader) {
			this.mDownloader.setIsDownload(false);
			this.mDownloader = null;
		}
		if (null != this.mNetStateChangeReceiver) {
			unregisterReceiver(this.mNetStateChangeReceiver);
			this.mNetStateChangeReceiver = null;
		}
	}

	public class NetStateChangeReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
					connectionChangeReceiver();
				}
			}
		}
	}

	/**
	 * On Wi-Fi, a stopped downloader restarts and resumes from its .tmp length; losing Wi-Fi only
	 * clears the flag, which ends the running thread.
	 */
	private void connectionChangeReceiver() {
		if (mDownloader != null) {
			if (isWifiAvaliable()) {
				if (!mDownloader.getIsDownload()) {
					mDownloader.setIsDownload(true);
					mDownloader.download();
				}
			} else {
				mDownloader.setIsDownload(false);
			}
		}
	}

	/**
	 * Only an active network that is available, connected and of type 1 counts; a missing
	 * ConnectivityManager or no active network gives false.
	 */
	private boolean isWifiAvaliable() {
		boolean bool = false;
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connMgr != null) {
			NetworkInfo info = connMgr.getActiveNetworkInfo();
			if ((info != null) && (info.isAvailable()) && (info.isConnected())
					&& (1 == info.getType())) {
				bool = true;
			}
		}
		return bool;
	}

	/**
	 * Runs on the downloader thread after the rename. The path comes from the current downloader,
	 * or from mPath if there is none; an unparseable file or one signed differently is deleted and
	 * no broadcast is sent.
	 */
	public void downloadFileCompleted() {
		FileBreakpointDownloader downloader = mDownloader;
		String path = null != downloader ? downloader.getFilePath() : mPath;
		PackageInfo info = null == path ? null
				: getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
		if (null == info || !hasSameSigner(info)) {
			if (null != path) {
				new File(path).delete();
			}
			return;
		}
		sendApkInstallBroadcast();
	}

	/**
	 * Sent through LocalBroadcastManager, so only receivers registered with it in this process get
	 * the ready-to-install notice carrying the current-task fields.
	 */
	private void sendApkInstallBroadcast() {
		Intent intent = new Intent(INTENT_ACTION_APK_INSTALL_PACKAGES);
		intent.putExtra(INTENT_EXTRA_APK_FILE_URI, mPath);
		intent.putExtra(INTENT_EXTRA_APK_FILE_URL, mUrl);
		intent.putExtra(INTENT_EXTRA_APK_FILE_VERSION, mVersion);
		intent.putExtra(INTENT_EXTRA_APK_FILE_CHANGELOG, mChangeLog);
		intent.putExtra(INTENT_EXTRA_APK_FILE_ISCOMPATIBLE, mIsCompatible);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}

	/**
	 * Subclass hooks: the APK storage directory, the UI around checks, the server call whose
	 * response must be a BaseCheckUpdateResponse, and the update prompt.
	 */
	protected abstract String getAPKDwonloadDirectory();
	
	protected abstract void handleNoUpdateVersion();

	protected abstract void showProgressDialog();

	protected abstract void hideProgressDialog();

	protected abstract WandaServerAPI getCheckUpdateAPI();

	protected abstract void showUpdateAPKDialog(String changeLog, int version,String downloadUrl, boolean isCompatible);

}
