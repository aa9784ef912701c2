/*
 * Fetches a page of trial applications from /v1/trial/trialApplyList into GoodsTrialModel. Callers
 * set page index and size through chained setters. setParams sends these with the user id from the
 * base class. generalCacheKey hashes the URL, the same values and the city id into a cache key.
 * Because uid is part of the key, different users get separate cache entries.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.GoodsTrialModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 试用申请列表
 *
 */
public class GoodsTrialRequest extends ApiRequest<GoodsTrialModel>
{
    /**
     * Both fields start at 0 and are sent and keyed exactly as set; nothing checks them against a
     * range.
     */
    private int pageIndex, pageSize;
    
    @Override
    public int getServerAPIVersion()
    {
        return 0;
    }

    @Override
    protected String getUrl()
    {
        return getServerApiUrl() + "/v1/trial/trialApplyList";
    }

    @Override
    protected Class<GoodsTrialModel> getResponseClass()
    {
        return GoodsTrialModel.class;
    }

    @Override
    protected String generalCacheKey() {
        // Keyed by the URL, cityId, pageIndex, pageSize and uid. cityId is in the key but not sent.
        String cacheKey = getUrl();
        // A separate Params object is used only for the key, so it has no effect on what is sent.
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "pageIndex", pageIndex);
        checkNullAndSet(params, "pageSize", pageSize);
        checkNullAndSet(params, "uid", getUid());

        List<Map.Entry<String, String>> paramList = new ArrayList<Map.Entry<String, String>>(
                params.getParamMap().entrySet());
        // Sorting gives the order cityId, pageIndex, pageSize, uid ('I' sorts before 'S'), so the JSON
        // does not depend on map order.
        Collections.sort(paramList, new Comparator() {
            public int compare(Object o1, Object o2) {
                Map.Entry entry1 = (Map.Entry) o1;
                Map.Entry entry2 = (Map.Entry) o2;

                return entry1.getKey().toString()
                        .compareTo(entry2.getKey().toString());
            }
        });
        // The key is the URL followed by the JSON of the sorted entries, run through
        // HashUtils.hash.
        cacheKey += GsonProvider.getGson().toJson(paramList);
        cacheKey = HashUtils.hash(cacheKey);
        return cacheKey;
    }
    
    /**
     * Returns this so the page size can be chained after it.
     */
    public GoodsTrialRequest setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
        return this;
    }
    
    public GoodsTrialRequest setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        checkNullAndSet(params, "pageIndex", pageIndex);
        checkNullAndSet(params, "pageSize", pageSize);
        // getUid() is read each time params are built, so the value reflects whoever is signed in
        // at that moment.
        checkNullAndSet(params, "uid", getUid());
    }
}
