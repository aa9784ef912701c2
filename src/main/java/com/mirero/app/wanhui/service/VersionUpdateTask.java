/*
 * Service that checks for a newer app version at most once per day. On each start it reads the
 * time of the last successful check from shared preferences and, if more than a day has passed,
 * sends the check-update request. On a status 0 reply it stores the current time and, when the
 * reported latest version code exceeds the installed one, opens the update dialog with the reply's
 * change log, version, URL and compatibility flag.
 */
package com.mirero.app.wanhui.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.format.DateUtils;

import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.assist.VersionUpdateDialogActivity;
import com.mirero.app.wanhui.net.UtilAPICheckUpdate;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.PackageUtils;

/**
 * 版本更新小助手
 *
 */
public class VersionUpdateTask extends Service {

    public static final String URL = "url";
    public static final String ISCOMPATIBEL = "isCompatible";
    public static final String CHANGE_LOG = "changeLog";
    public static final String LATEST_VERSION = "latestVersion";
    
    /**
     * Preference key for the time of the last successful check, in milliseconds since the epoch.
     */
    public static final String LAST_VERSION_UPDATE_TIME = "lastVersionUpdateTime";

    private long lastUpdateTime;

    public static final int NOTIFICATION_ID = 1; 
    
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override 
    public void onCreate() {
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        lastUpdateTime = MainApp.getInst().getSharedPreferences().getLong(LAST_VERSION_UPDATE_TIME, 0);
        // With no saved time the default 0 makes the difference huge, so the first start always
        // checks; for example a check saved 23 hours ago is skipped and one saved 25 hours ago
        // runs again.
        if (System.currentTimeMillis() - lastUpdateTime > DateUtils.DAY_IN_MILLIS) {
            requestUpdateVersion();
        }

        // START_NOT_STICKY: if the process is killed, the service is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }

    private void requestUpdateVersion() {
        UtilAPICheckUpdate api = new UtilAPICheckUpdate(PackageUtils.getVersionCode(getApplicationContext()));
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse resp) {
                // The time is saved only on status 0, so a failed request leaves the old time and
                // the check is retried at the next start.
                if (resp.status == 0) {
                	
                	SharedPreferences.Editor editor = MainApp.getInst().getSharedPreferences().edit();
                	editor.putLong(LAST_VERSION_UPDATE_TIME, System.currentTimeMillis());
                	editor.commit();
                	
                	UtilAPICheckUpdate.UtilAPICheckUpdateResponse update = (UtilAPICheckUpdate.UtilAPICheckUpdateResponse)resp;
                	// Both sides are version codes; an equal code opens no dialog.
                	if(update.latestVersion > PackageUtils.getVersionCode(getApplicationContext())) {
                		startActivity(VersionUpdateDialogActivity.buildIntent(VersionUpdateTask.this,
                				update.changeLog,update.latestVersion,update.url,update.isCompatible));
                	}
                }

            }
        });
        WandaRestClient.execute(api);
    }

}
