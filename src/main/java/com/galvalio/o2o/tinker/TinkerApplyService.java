/*
 * Intent service that asks the server for hotfix patch info and acts on the first entry only. If
 * the entry is flagged for clearing, it removes installed patches. It skips a patch whose MD5 is
 * already recorded. Otherwise it applies a patch file already on disk, or queues a download whose
 * listener verifies and applies the file when the download finishes. Patch paths built from server
 * fields are accepted only if they resolve inside the external cache directory.
 */
package com.galvalio.o2o.tinker;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.downloadmanager.DownloadObserverRegistry;
import com.mirero.downloadmanager.model.DownloadRecord;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.File;
import java.io.IOException;

public class TinkerApplyService extends IntentService {
    private static final String TAG = "GalvaLioTinker";

    public TinkerApplyService(){
       super("TinkerApplyService");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
       // The response arrives through this anonymous callback; handleResponse is a helper on the
       // callback object, not on the service.
       UpgradePatch.requestPatchInfo(new DataCallback<UpgradePatch.TinkerPatchJson>(){

           @Override
           public void onDataCallback(UpgradePatch.TinkerPatchJson data) {
             handleResponse(data);
           }

        public void handleResponse(UpgradePatch.TinkerPatchJson json){
          // A null response or an absent or empty data list ends the work here.
          if(json == null || json.getData() == null || json.getData().isEmpty()){
            Log.e(TAG,"tinker json data is null");
            return;
          }
    
          try {
            // A non-success status stops processing even when data is present.
            if(!ResponseUtils.isSuccess(json.getStatus())){
               return;
            }

            UpgradePatch.TinkerPatchModule model = json.getData().get(0);

            // The clear flag takes precedence over any patch fields in the same entry: installed
            // patches are removed and nothing is downloaded.
            if(model.isClearPatch()){
              UpgradePatch.clearTinkerPatch(AppContextHolder.getContext());
              return;
            }


            String patchName = model.getPatchName();
            String patchDownloadUrl = model.getDownloadUrl();
            String localStorePath = model.getPatchLocalPath();
            String patchMd5 = model.getPatchMd5();

            // a patch with the same md5 has already been applied
            PreferenceStore preferenceStore =  PreferenceStore.getInstance();
            // The "patch" preference holds the MD5 that the result service stored after a
            // successful apply, so a match means this patch is already in place.
            if(preferenceStore.containsValue("patch",patchMd5,false)){
              Log.e(TAG,"md5:" + patchMd5 + " applied, just return");
              return;
            }

            if(TextUtils.isEmpty(patchDownloadUrl)){
              Log.e(TAG,"patchDownloadUrl is null");
              return;
            }
            File externalDir = getApplicationContext().getExternalCacheDir();

            if(externalDir == null){
              Log.e(TAG,"cache dir is null, just return");
              return;
            }

            // With both fields empty, the defaults give <externalCache>/patch/patch.
            if(TextUtils.isEmpty(patchName)){
              patchName = "patch";
            }

            if(TextUtils.isEmpty(localStorePath)){
              localStorePath = "/patch";
            }

            // The path is joined by plain concatenation, so "/hotfix" yields <cache>/hotfix, while
            // "hotfix" yields a sibling such as <cache>hotfix, which the containment check
            // rejects.
            String patchStorePath = externalDir.getAbsolutePath() + localStorePath;
            File patchFile = new File(patchStorePath,patchName);
            // Both the directory and the file are checked, so ".." segments in either server field
            // are refused before any download starts.
            if(!isInsideDir(externalDir, new File(patchStorePath)) || !isInsideDir(externalDir, patchFile)){
              Log.e(TAG,"patch path is outside cache dir, just return");
              return;
            }
            // An existing file is verified and applied at once; otherwise a download is queued and
            // the listener applies the file later.
            if(!patchFile.exists()){
             DownloadRecord record =  UpgradePatch.buildDownloadTask(patchName,
                      externalDir.getAbsolutePath() + localStorePath,
                      patchDownloadUrl);
              // When no record comes back, no listener is registered and nothing further happens.
              if(record != null){
                UpgradePatch.PatchDownloadListener downloadListener = new UpgradePatch.PatchDownloadListener();
                // The listener is registered before its id is set, so until setDownloadId runs it
                // reports an id of -1.
                DownloadObserverRegistry.getInstance().register(downloadListener,true);
                downloadListener.setDownloadId(record.getDownloadId());
                downloadListener.setPatchMd5(patchMd5);
                // The store path lets the listener locate the file when the completion data
                // carries no file name.
                downloadListener.setStorePath(patchFile.getAbsolutePath());
              }
            }
            else{
              UpgradePatch.verifyAndApplyPatch(patchFile,patchMd5);
            }
          }
          catch (Exception e){
            Log.e(TAG,
                    !TextUtils.isEmpty(e.getMessage()) ? e.getMessage():"TinkerApplyService onDataCallback error");
          }
        }
      });
    }

    /**
     * Compares canonical paths, which resolve "." and "..", and requires a separator after the
     * base path, so a sibling such as /cache2 is not treated as inside /cache. The IOException
     * from resolving a path propagates to the caller's catch block.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
    }

}
