/*
 * Receives the outcome of a Tinker patch attempt. It first stops the patch process. On success, it
 * stores the raw patch file's MD5 under the "patch" preference, which TinkerApplyService checks
 * before reapplying. It then either ends the process when the app is in the background or starts
 * RestartAppService. For any non-null result, success or failure, it finishes by deleting the
 * folder that held the raw patch.
 */
package com.galvalio.o2o.tinker;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.o2o.app.GalvalioApplication;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.FileUtils;
import com.mirero.base.utils.HashUtils;

import java.io.File;
import java.util.List;

/**
 * Optional, you can just use DefaultTinkerResultService
 * we can restart process when we apply patch
 */
public class GalvaLioTinkerResultService extends DefaultTinkerResultService {
    private static final String TAG = "GalvaLioTinker";

    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result returns before anything else, so no patch folder is deleted.
        if (result == null) {
            TinkerLog.e(TAG, "GalvalioTinkerResultService received null result!!!!");
            return;
        }

        TinkerLog.i(TAG, "GalvalioTinkerResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        // The File is built before the success check because both branches end by deleting its
        // parent folder.
        File file = new File(result.rawPatchFilePath);
        if(result.isSuccess){
            Log.e(TAG,"result is success, and raw patch file path: "+result.rawPatchFilePath);
            try {
               // This MD5 is what TinkerApplyService compares against the server's expected MD5 to
               // skip a patch that is already applied.
               String patchInfo = HashUtils.getFileMd5(file.getAbsolutePath());
               PreferenceStore.getInstance().putString("patch",patchInfo,true);
            }
           catch (Exception e){
               if(!TextUtils.isEmpty(e.getMessage())){
                 TinkerLog.i(TAG,"error occurred " + e.getMessage());
               }
           }

          // checkIfNeedKill comes from the Tinker base service; when it returns false, the only
          // action is a log line asking for a restart.
          if(checkIfNeedKill(result)){
            if(isInBackground()){
              TinkerLog.i(TAG,"it is in background, just restart process");
              killProcessQuietly();
            }
            else{
              TinkerLog.i(TAG,"tinker wait screen to restart process");
              startService(new Intent(this,RestartAppService.class));
            }

          }
          else{
            Log.e(TAG,"result is success, please restart app");
          }
          }
        else{
          Log.e(TAG,"result is failed, and raw patch file path: "+result.rawPatchFilePath);
          }

          try {
            // getParentFile returns null for a bare file name, and the resulting exception is
            // caught and logged below.
            File parentFile = file.getParentFile();
            Log.e(TAG,"delete raw patch folder " + parentFile.getAbsolutePath());
            FileUtils.delete(parentFile);

          }
          catch (Exception e){
            Log.e(TAG,"delete raw patch folder error" + e.getMessage());
          }
    }

    /**
     * Reached only from the background branch; it logs and then ends the process through
     * GalvalioApplication.killProcess.
     */
    private void killProcessQuietly(){

        TinkerLog.i(TAG,"app is background now, i can kill quietly");
        GalvalioApplication.killProcess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();;
    }

    /**
     * Looks for the running process named exactly as the package and reports whether its
     * importance equals IMPORTANCE_BACKGROUND. Any other importance level, an empty or null list,
     * or no matching process yields false, which sends the caller to the restart service path.
     */
    public  boolean isInBackground(){
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos =  am.getRunningAppProcesses();
        if(processInfos != null && !processInfos.isEmpty()){
            for(ActivityManager.RunningAppProcessInfo processInfo : processInfos){
                if(TextUtils.equals(processInfo.processName,getApplicationContext().getPackageName())){
                   return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                }
            }
        }
        return false;
    }
}
