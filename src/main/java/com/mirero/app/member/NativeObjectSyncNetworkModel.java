/*
 * Keeps one subclass-defined object cached in an app-private file, with a copy in memory, and
 * refreshes it from the network when it is missing or old. The constructor loads the file and
 * starts a sync if nothing was cached. getReadOnlyObject starts a sync when the object is older
 * than getUpdateInterval. parseJsonAndSave and clearObject go through saveObjectAndBroadCast,
 * which writes the file, replaces mObject and broadcasts the subclass's intent action. The static
 * sObjectState is shared by every subclass, so one sync in flight suppresses staleness checks in
 * all of them.
 */
package com.mirero.app.member;

import android.content.Context;
import android.content.Intent;

import com.mirero.app.wanhui.MainApp;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.http.WandaServerAPI;
import com.mirero.sdk.utils.FileUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 不需要使用参数与用户有关的返回值
 * 
 */

public abstract class NativeObjectSyncNetworkModel implements Serializable {
    
    private static final long serialVersionUID = -1540565785160356668L;
    
    static public final int OBJECT_STATE_NORMAL = 0;
    static public final int OBJECT_STATE_UPDATING = 1;
    static public final int OBJECT_STATE_UPDATE_FAILED = 2;
    
    /**
     * Set to UPDATING by synchronous and reset by the network callback; isUpdateObject reads it so
     * no second sync starts while one is running.
     */
    static public int sObjectState = OBJECT_STATE_NORMAL;
    
    public class NativeObject implements Serializable {
        
        private static final long serialVersionUID = 5183149918665821216L;
    
        /**
         * Stamped with the current time in milliseconds by saveToDisk and measured against
         * getUpdateInterval in isUpdateObject.
         */
        protected long mUpdateTime;
        
        protected NativeObject(JSONObject json) throws JSONException {
        };
    }
    
    public NativeObjectSyncNetworkModel() {
        
        // Calls the subclass hooks getCacheFileName and, when nothing is cached, getUpdateApi from
        // inside this constructor.
        mObject = getOjbectFromDisk();
        
        if (!isReady()) {
            synchronous();
        }
    }
    
    public boolean isReady() {
        return null != mObject;
    }
    
    /**
     * 该方法是获取记录，是只读的，不可以修改已获得的Record对象
     */
    public NativeObject getReadOnlyObject() {
        if (isReady()) {
            // A stale object still comes back right away; checkUpdateObject only starts a refresh.
            checkUpdateObject(mObject);
        } else {
            synchronous();
        }
        return mObject;
    }
    
    /**
     * 清除缓存的对象
     */
    public void clearObject() {
        if (mObject != null) {
            // Writing null stores an empty cache file entry, sets mObject to null and broadcasts;
            // skipped when already null, so listeners get no duplicate notice.
            saveObjectAndBroadCast(null);
        }
    }
    
    public void parseJsonAndSave(JSONObject json) throws JSONException {
        NativeObject object = getObjectFromJson(json);
        // Null results and objects equal to the cached one are dropped, so the broadcast fires
        // only on a change.
        if (object != null && !object.equals(mObject)) {
            saveObjectAndBroadCast(object);
        }
    }
    
    public void synchronous() {
        // Marked before the request so staleness checks made meanwhile do not start another sync.
        sObjectState = OBJECT_STATE_UPDATING;
        updateFromNet();
    }
    
    protected void saveObjectAndBroadCast(NativeObject object) {
        // Listeners are told only when the file write returned true.
        if (saveToDisk(object)) {
            MainApp.getInst().getApplicationContext().sendBroadcast(new Intent(getChangedIntentAction()));
        }
    }
    
    private boolean saveToDisk(NativeObject object) {
        
        boolean ret = false;
        FileOutputStream fos = null;
        
        try {
            // A null object, as written by clearObject, carries no timestamp.
            if (object != null) {
                long ctime = System.currentTimeMillis();
                object.mUpdateTime = ctime;
            }
            
            fos = MainApp.getInst().getApplicationContext().openFileOutput(getCacheFileName(), Context.MODE_PRIVATE);
            FileUtils.saveSerializableObjectToFile(object, fos);

            // The in-memory copy is replaced only after the write; on FileNotFoundException
            // mObject keeps its old value and false is returned.
            mObject = object;
            ret = true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            ret = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        
        return ret;
        
    }
    
    private NativeObject getOjbectFromDisk() {
        NativeObject object = null;
        
        FileInputStream fis = null;
        try {
            fis = MainApp.getInst().getApplicationContext().openFileInput(getCacheFileName());
            // A missing file leaves object null, which makes isReady false.
            object = (NativeObject) FileUtils.readSerializableObjectFromFile(fis);
        } catch (FileNotFoundException ex) {
            // no cached object yet
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        
        return object;
    }
    
    private boolean isUpdateObject(NativeObject object) {
        long ctime = System.currentTimeMillis();
        boolean ret = false;
        // No object, or an update already running, means no refresh is requested.
        if (object == null) {
            
        } else if (sObjectState == OBJECT_STATE_UPDATING) {
            
        } else if (ctime <= object.mUpdateTime) {
            // A stamp at or after the current time, for example after the clock was set back, is
            // treated as stale.
            ret = true;
        } else {
            // With the default interval, an object saved 25 hours ago gives 90,000,000 ms, which
            // exceeds 86,400,000, so a sync starts.
            long interval = ctime - object.mUpdateTime;
            if (interval > this.getUpdateInterval())
                ret = true;
        }
        
        return ret;
    }
    
    private void checkUpdateObject(NativeObject object) {
        if (isUpdateObject(object)) {
            synchronous();
        }
    }
    
    private void updateFromNet() {
        WandaServerAPI api = getUpdateApi(); 
        
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                // Status 0 restores NORMAL; any other value sets UPDATE_FAILED, which does not
                // block a later staleness check from starting another sync.
                if(response.status == 0){
                    sObjectState = OBJECT_STATE_NORMAL;
                } else {
                    sObjectState = OBJECT_STATE_UPDATE_FAILED;
                }
            }
        });
        
        // The callback above only changes sObjectState; it does not call parseJsonAndSave.
        WandaRestClient.execute(api);

    }
    
    protected long getUpdateInterval() {
        // 86,400,000 ms, or 24 hours; subclasses override this to refresh more or less often.
        return 1000 * 60 * 60 * 24;
    }

    
    protected abstract WandaServerAPI getUpdateApi();
    protected abstract String getCacheFileName();
    protected abstract NativeObject getObjectFromJson(JSONObject json) throws JSONException;
    protected abstract String getChangedIntentAction();
    
    /**
     * Null means nothing is cached; the constructor fills it from disk.
     */
    protected NativeObject mObject;
    
}
