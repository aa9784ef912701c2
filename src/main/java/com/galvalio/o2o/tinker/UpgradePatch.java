/*
 * Static helpers for the hotfix flow driven by TinkerApplyService: fetching patch info, queuing a
 * download, checking a file's MD5 before handing it to Tinker, and removing installed patches.
 * PatchRequest builds the request, and TinkerPatchJson and TinkerPatchModule carry the response.
 * PatchDownloadListener holds the download id, expected MD5 and target path, so its completion
 * callback can find the file and pass it to verifyAndApplyPatch. Clearing patches also removes the
 * "patch" preference, where the result service records the MD5 of the applied patch.
 */
package com.galvalio.o2o.tinker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.FileUtils;
import com.mirero.base.utils.HashUtils;
import com.mirero.base.utils.SystemUtil;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.DownloadObserverRegistry;
import com.mirero.downloadmanager.model.DownloadRecord;
import com.mirero.downloadmanager.model.NotificationData;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class UpgradePatch {
    private static final String TAG = "GalvaLioTinker";


    /**
     * Returns null without queuing anything when the URL is empty; otherwise it returns the
     * download manager's record for the given URL, directory and file name.
     */
    static DownloadRecord buildDownloadTask(String name,String localPath,String url){
     if(TextUtils.isEmpty(url)){
       return null;
     }
     return DownloadManagerHolder.getInstance().addDownload(url,localPath,name);

    }


    /**
     * A null callback returns early, so no request is built or sent.
     */
    static void requestPatchInfo(DataCallback<TinkerPatchJson> dataCallback){

        if(dataCallback == null){
          return;
        }

        PatchRequest patchRequest = new PatchRequest();

        patchRequest.setDataCallback(dataCallback);

        RpcRequest request =  patchRequest.build();

        // The response is delivered later through the callback set on the request.
        Log.e(TAG,"tinker downloadUrl:" + request.getUrl());
        request.send();
    }


    public static class  PatchDownloadListener implements DownloadObserverRegistry.DownloadObserver{
        /**
         * Starts at -1 and is reported through getDownloadId; TinkerApplyService sets the real id
         * after registering the listener.
         */
        private long downloadId = -1;

        private String patchMd5;

        private String storePath;

        public PatchDownloadListener(){

        }
        public void setDownloadId(long downloadId){
         this.downloadId = downloadId;
        }

        public void  setStorePath(String path){
          this.storePath = path;
        }

        /**
         * An empty MD5 leaves the field null, so verification later passes only if the computed
         * hash is also null.
         */
        public void  setPatchMd5(String patchMd5){
          if(!TextUtils.isEmpty(patchMd5)){
          this.patchMd5 = patchMd5;
          }
        }

        @Override
        public long getDownloadId() {
           return downloadId;
        }

        @Override
        public void onDownloadComplete(NotificationData data) {
          if(data != null){
              // When the completion data has no file name, the path stored by TinkerApplyService
              // is used; otherwise the file is located as the download path joined with that name.
              String patchFilePath =   data.getDownloadFileName();
              // patchFilePath is fileName
            if(TextUtils.isEmpty(patchFilePath)){
              Log.e(TAG,"tinker patch download success, now try to apply & storePath :"+ storePath);
              applyPatchFromPath(storePath,patchMd5);
            }
            else {
              Log.e(TAG,"tinker patch download success, now try to apply & patchFilePath :"+ patchFilePath);
              applyPatchFromPath(new File(data.getDownloadPath(),patchFilePath).getPath(),patchMd5);
            }
          }
        }

        @Override
        public void onDownloadRunning(NotificationData data) {
        }

        /**
         * Any status change deletes the file at the download's path and name if it exists, and
         * deletion errors are ignored.
         */
        @Override
        public void onDownloadStatusChanged(NotificationData data) {
          if(data != null){
            try {
              File file = new File(data.getDownloadPath(),data.getDownloadFileName());
              if(file.exists()){
                 file.delete();
              }
            }
            catch (Exception e){
            }
          }
        }
    }


    static void verifyAndApplyPatch(File patchFile,String patchMd5){
        try {
              // Only an exact match between the computed and expected MD5 strings hands the file
              // to Tinker. On a mismatch the file is deleted, so TinkerApplyService finds no file
              // on its next run and downloads it again.
              String fileMd5 = HashUtils.getFileMd5(patchFile.getAbsolutePath());
              if(TextUtils.equals(fileMd5,patchMd5)){
                Log.e(TAG,"md5 verify success, apply patch & fileMd5 "+ fileMd5);
                TinkerInstaller.onReceiveUpgradePatch(AppContextHolder.getContext() ,patchFile.getAbsolutePath());
              }
          else {
                Log.e(TAG,"md5 verify failed, delete patch " +
                        "& fileMD5:" + fileMd5 + " & expectedMD5:" + patchMd5);
                patchFile.delete();
              }
            }
            catch (Exception e){
            // Exceptions from hashing or applying are only logged, and the file is left in place.
            Log.e(TAG,"apply patch error:"+e.getMessage());
             }
    }

    static void applyPatchFromPath(String path,String patchMd5){
        // An empty path is logged, and no verification or apply takes place.
        if(TextUtils.isEmpty(path)) {
            Log.e(TAG, "apply patch path is null");
        }
        else {
            File patchFile = new File(path);
            verifyAndApplyPatch(patchFile,patchMd5);
        }
    }


    public static void clearTinkerPatch(Context context){
      // Tinker's directory is taken as "tinker" beside the cache directory; for example, a cache
      // directory of /data/data/pkg/cache gives /data/data/pkg/tinker.
      File cacheFile = context.getCacheDir();
      if(cacheFile == null){
        Log.e(TAG,"cacheFile is not exist");
        return;
      }

       File tinkerPatchFile = new File(cacheFile.getParentFile().getAbsolutePath() + "/tinker");
        if(tinkerPatchFile.exists()){
          Log.e(TAG,"now delete tinkerPatchFile " + tinkerPatchFile.getAbsolutePath());
          // The stored MD5 is removed so that a later response for the same patch is not skipped
          // as already applied.
          PreferenceStore.getInstance().remove("patch");
          FileUtils.delete(tinkerPatchFile);
          // Tinker's own cleanPatch runs only after the manual delete; when the directory is
          // absent, neither step runs.
          Tinker.with(AppContextHolder.getContext()).cleanPatch();
        }
       else{
          Log.e(TAG,"tinkerPatchFile not exist " + tinkerPatchFile.getAbsolutePath());
        }
    }

    public static class TinkerPatchModule implements Serializable {
        private String downloadUrl;

        private String patchMd5;

        private String patchLocalPath;

        private String patchName;

        /**
         * Sent as a string; isClearPatch treats only the exact value "1" as true, and null or any
         * other value as false.
         */
        private String clearPatch;


        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getPatchLocalPath() {
            return patchLocalPath;
        }

        public String getPatchMd5() {
            return patchMd5;
        }

        public String getPatchName() {
            return patchName;
        }


        public boolean isClearPatch(){
          return TextUtils.equals("1",clearPatch);
        }
    }


    public static class  TinkerPatchJson extends BaseErrorModel{
        private List<TinkerPatchModule> data;

        public List<TinkerPatchModule> getData() {
            return data;
        }
    }


    public static class PatchRequest extends ApiRequest<TinkerPatchJson>{

        @Override
        public int getServerAPIVersion() {
            return ApiVersionProvider.getVersion();
        }

        @Override
        protected String getUrl() {
            // The endpoint path is appended to the base URL returned by getServerApiUrl.
            return getServerApiUrl() + "/ffan/v1/frame/AndroidHotfix";
        }

        @Override
        protected Class<TinkerPatchJson> getResponseClass() {
            return TinkerPatchJson.class;
        }

        @Override
        protected void setParams(GsonRequestBuilder.Params params) {
            super.setParams(params);
            // betaTest defaults to "1" when nothing is stored; FFClientVersion sends the installed
            // app's version code.
            checkNullAndSet(params, "betaTest", PreferenceStore.getInstance().getString("betaTest","1"));
            checkNullAndSet(params, "FFClientVersion", SystemUtil.getVersionCode(AppContextHolder.getContext()));

        }
    }
}
