/*
 * Builds the city recommendation feed request for feeds v3 and parses the reply into
 * RecommendResponseModel. Chained setters hold location, paging, page info and action. setParams
 * sends these with the city and user ids, the member model as JSON and a device id. It also sends
 * up to five search words parsed from the stored search history. Gson calls go through
 * NBSGsonInstrumentation whenever the provided Gson is non-null.
 */
package com.galvalio.o2o.business.home.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel;
import com.galvalio.o2o.business.search.model.SearchEngineHistoryWord;
import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.AppPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.lang.reflect.Type;
import java.util.List;

@NBSInstrumented
public class RecommendRequestBuilder extends ApiRequest<RecommendResponseModel> {

    private String latitude;
    private String longitude;
    private int page;
    private int size;
    private String pageInfo;
    private String action;

    /**
     * These static fields hold the parameter names used in setParams; the userInfo, anid and words
     * keys are written inline instead.
     */
    private static String latitudeKey = "latitude";
    private static String longitudeKey = "longitude";
    private static String cityIdKey = "cityId";
    private static String pageKey = "page";
    private static String sizeKey = "size";
    private static String uidKey = "uid";
    private static String pageInfoKey = "pageInfo";
    private static String actionKey = "action";

    {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        String apiPath = "/ffan/v3/city/feeds";
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<RecommendResponseModel> getResponseClass() {
        return RecommendResponseModel.class;
    }

    public RecommendRequestBuilder setResponseCallback(DataCallback<RecommendResponseModel> response) {
        super.setDataCallback(response);
        return this;
    }

    public RecommendRequestBuilder setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public RecommendRequestBuilder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public RecommendRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    public RecommendRequestBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public RecommendRequestBuilder setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
        return this;
    }

    public RecommendRequestBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    @Override
    public RecommendRequestBuilder setDataCallback(DataCallback<RecommendResponseModel> response) {
        return setResponseCallback(response);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, cityIdKey, getCityId());
        checkNullAndSet(params, latitudeKey, latitude);
        checkNullAndSet(params, longitudeKey, longitude);
        // page and size are ints, so 0 is sent when their setters were never called.
        checkNullAndSet(params, pageKey, page);
        checkNullAndSet(params, sizeKey, size);
        checkNullAndSet(params, uidKey, getUid());
        checkNullAndSet(params, pageInfoKey, pageInfo);
        checkNullAndSet(params, actionKey, action);

        //增加用户的会员信息
        Gson gson = GsonProvider.getGson();
        GalvalioMemberModel memberModel = GalvalioAccountManager2.getInstance().getMemberModel();
        // gson is typed as Gson, so the instanceof test is true whenever gson is non-null, and
        // serialization then goes through NBSGsonInstrumentation.toJson.
        String userInfoJson = !(gson instanceof Gson) ? gson.toJson(memberModel) : NBSGsonInstrumentation.toJson(gson, memberModel);
        checkNullAndSet(params, "userInfo", userInfoJson);
        // A new DeviceInfoProvider2 is created on each build to read the device id.
        checkNullAndSet(params, "anid", new DeviceInfoProvider2().getUdid());

        //搜索记录
        String searchHistoryJson = AppPrefs.getSearchHistory();
        // Without stored history the method returns early, so words is left out while every key
        // above is already set.
        if(TextUtils.isEmpty(searchHistoryJson)){
            return;
        }

        gson = GsonProvider.getGson();
        // The anonymous TypeToken subclass keeps the generic List<SearchEngineHistoryWord> type,
        // which a class literal would lose to erasure.
        Type type = new TypeToken<List<SearchEngineHistoryWord>>() {}.getType();

        // Parsed through the same instanceof routing as the member JSON above.
        List<SearchEngineHistoryWord> searchEngineHistoryWords = (List<SearchEngineHistoryWord>) (!(gson instanceof Gson) ? gson.fromJson(searchHistoryJson, type) : NBSGsonInstrumentation.fromJson(gson,searchHistoryJson, type));
        if(!CollectionUtils.isEmpty(searchEngineHistoryWords)){
            StringBuilder words = new StringBuilder();

            //只传最近的前五条
            int index = 0;
            for (SearchEngineHistoryWord historyWord : searchEngineHistoryWords){
                // Entries are taken in stored list order; for example, seven stored words send
                // only the first five.
                if (index >= 5){
                    break;
                }

                // A comma precedes every word except the first, so words a, b and c become
                // "a,b,c".
                if (index != 0) {
                    words.append("," + historyWord.getWord());
                } else {
                    words.append(historyWord.getWord());
                }
                index++;
            }

            // The StringBuilder itself is passed rather than its string. The list was non-empty,
            // so at least one entry was appended.
            checkNullAndSet(params, "words", words);
        }

    }

}
