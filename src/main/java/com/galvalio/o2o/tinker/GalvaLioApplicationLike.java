/*
 * Tinker application delegate. During construction it checks whether the app version code changed
 * and, if so, deletes the Tinker patch directories in the main process. When the base context
 * attaches, it installs MultiDex and then sets up Tinker through TinkerHelper. The stored
 * "app_version_code" preference links the version check to the cache wipe, so the wipe runs only
 * on the first construction after the version changes.
 */
package com.galvalio.o2o.tinker;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.galvalio.o2ocommon.base.ffservice.router.ProcessUtils;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.FileUtils;
import com.mirero.base.utils.SystemUtil;

import java.io.File;

public class GalvaLioApplicationLike extends DefaultApplicationLike {
    private static final String VERSION_CODE = "app_version_code";


    public GalvaLioApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {

        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // isUpgraded is evaluated first, and it records the new version code even when the process
        // check that follows fails.
        if(isUpgraded() && ProcessUtils.isMainProcess(AppContextHolder.getContext())){
          clearTinkerCache();
        }
    }

    private boolean isUpgraded(){
       // A missing entry reads as -1, so the first launch after install never equals a real
       // version code and counts as an upgrade.
       int savedVersionCode =  PreferenceStore.getInstance().getInt(VERSION_CODE,-1);
       int newVersionCode = SystemUtil.getVersionCode(AppContextHolder.getContext());
       if(savedVersionCode == newVersionCode){
           return false;
       }
       else {
           // The new code is stored before returning true, so the next start with the same version
           // returns false.
           PreferenceStore.getInstance().putInt(VERSION_CODE,newVersionCode);
           return true;
        }
    }

    private void clearTinkerCache(){
        // Any exception from deleting the two directories is ignored, so construction continues.
        try {
          FileUtils.delete(new File("/data/data/com.mirero.app.wanhui/tinker"));
          FileUtils.delete(new File("/data/data/com.mirero.app.wanhui/tinker_temp"));
        }
        catch (Exception e){
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        // setApplicationLike must run before setRetryEnabled, because setRetryEnabled reads the
        // stored delegate's application and would throw if it were still null.
        TinkerHelper.setApplicationLike(this);
        TinkerHelper.setRetryEnabled(true);
        TinkerInstaller.setLogIml(TinkerLog.getImpl());
        TinkerHelper.installTinker(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }
}
