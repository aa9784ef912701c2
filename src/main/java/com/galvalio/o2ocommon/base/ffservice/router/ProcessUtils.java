/*
 * Identifies the running process by matching this process's pid against the activity manager's
 * list of running app processes. The process whose name equals the package name is treated as the
 * main one.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.mirero.base.utils.SystemUtil;

/**
 * 获得进程信息工具类
 *
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        // TextUtils.equals accepts null, so a process name that cannot be resolved yields false.
        return TextUtils.equals(getCurrentProcessName(context), SystemUtil.getPackageName());
    }

    /**
     * 获得当前进程的名字
     *
     * @return 进程名，找不到时为null
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                return processName;
            }
        }
        return processName;
    }
}
