/*
 * Loads the featured channel list for a city. It sends size, city id, device id, puid, uid and a
 * fixed mock value of 0. The device id is read once from the Settings.Secure ANDROID_ID when the
 * request is constructed. generalCacheKey is overridden so the cache key depends only on the URL,
 * city id and size: it builds a separate parameter set, sorts it by key, serializes it with Gson,
 * and hashes the URL joined with that JSON.
 */
package com.galvalio.o2o.business.home.request;

import android.provider.Settings;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.EssenceListModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 精选频道
 */
@NBSInstrumented
public class EssenceListRequest extends ApiRequest<EssenceListModel>{

    private int size;
    /**
     * Captured in the constructor, so AppContextHolder must already hold a context when an
     * instance is created.
     */
    private String deviceId;
    
    public EssenceListRequest()
    {
        setMethod(0);
        deviceId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    @Override
    public int getServerAPIVersion() {

        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/shopChannel/v1/essence";
    }

    @Override
    protected Class<EssenceListModel> getResponseClass() {
        return EssenceListModel.class;
    }
    
    @Override
    protected String generalCacheKey() {
    
        String urlStr = getUrl();
        // A fresh Params object is used so that only cityId and size feed the key. deviceId, puid,
        // uid and mock are left out, so requests from different users or devices with the same
        // city and size produce one key.
        GsonRequestBuilder.Params p = new GsonRequestBuilder.Params();
        checkNullAndSet(p, "cityId", getCityId());
        checkNullAndSet(p, "size", size);
        List<Map.Entry<String,String>> entries = new ArrayList<Map.Entry<String,String>>(p.getParamMap().entrySet()); 
        // Sorting by key makes the JSON independent of the map's iteration order; with these two
        // keys the order is always cityId then size, since c sorts before s.
        Collections.sort(entries, new Comparator<Object>() {  
            public int compare(Object obj, Object anotherObj) {
                Map.Entry<String,String> entry1 = (Map.Entry<String,String>)obj; 
                Map.Entry<String,String> entry2 = (Map.Entry<String,String>)anotherObj;
                return compareEntries(entry1,entry2);  
            }  
      
            public int compareEntries(Map.Entry<String,String> entry1, Map.Entry<String,String> entry2) {  
                return entry1.getKey().toString().compareTo(entry2.getKey());                
            }  
        });  
        
        Gson gson = GsonProvider.getGson();
        StringBuilder totalParam = new StringBuilder();
        // For any non-null gson the instanceof test is true, so serialization goes through
        // NBSGsonInstrumentation.toJson; the URL and the sorted entries' JSON are joined before
        // hashing.
        totalParam.append(urlStr)
        .append(!(gson instanceof Gson) ? gson.toJson(entries) : NBSGsonInstrumentation.toJson(gson, entries));
        String urlWithParams =  totalParam.toString();
        return HashUtils.hash(urlWithParams);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "deviceId", deviceId);
        checkNullAndSet(params, "mock", 0);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "uid", getUid());
    }
    
    public EssenceListRequest setSize(int size)
    {
        this.size = size;
        return this;
    }

}
