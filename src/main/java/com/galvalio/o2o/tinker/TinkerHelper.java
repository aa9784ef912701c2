/*
 * Static holder that keeps the Tinker application delegate and installs Tinker at most once per
 * process. The install wires in the default load and patch reporters, the default patch listener,
 * the custom result service, and the library's upgrade patch routine.
 */
package com.galvalio.o2o.tinker;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerHelper {
    private static final String TAG = "GalvaLioTinker";

    private static ApplicationLike applicationLike = null;

    private static boolean installed = false;

    public static void setApplicationLike(ApplicationLike like){
        TinkerHelper.applicationLike = like;
    }

    public static void setRetryEnabled(boolean enabled){
        // Requires setApplicationLike to have run first; with no stored delegate, this line throws
        // NullPointerException.
        UpgradePatchRetry upgradePatchRetry = UpgradePatchRetry.getInstance(applicationLike.getApplication());
        upgradePatchRetry.setRetryEnable(enabled);

    }

    public static void installTinker(ApplicationLike like){
        // The flag is a plain static field, so any repeat call in the same process only logs a
        // warning.
        if(installed){
          TinkerLog.w(TAG,"install tinker, but has installed, ignore");
          return;
        }

        // The library's UpgradePatch is fully qualified below because this package declares its
        // own UpgradePatch class.
        TinkerInstaller.install(like,
                new DefaultLoadReporter(like.getApplication()),
                new DefaultPatchReporter(like.getApplication()),
                new DefaultPatchListener(like.getApplication()),
                GalvaLioTinkerResultService.class,
                new com.tencent.tinker.lib.patch.UpgradePatch());
        installed = true;
    }
}
