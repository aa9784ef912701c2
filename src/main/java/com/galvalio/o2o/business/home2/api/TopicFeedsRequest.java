/*
 * Loads one page of feed posts for a topic into a HomeFeedsListModel, sorted by orderType.
 * setParams sends the city, device id, location, topic, sort order, user id and paging values.
 * Only topicId and orderType have setters, so every other value comes from a field default or a
 * global source.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class TopicFeedsRequest extends ApiRequest<HomeFeedsListModel> {
    /**
     * Page size and page number start at 20 and 1 and have no setters, so every request asks for
     * the first 20 items.
     */
    private int size = 20;
    private int page = 1;
    private String userId;
    private double latitude;
    private double longitude;
    private String topicId;
    private String orderType;//排序方式

    public TopicFeedsRequest() {
        super();
        setMethod(0);
    }

    public TopicFeedsRequest setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    public TopicFeedsRequest setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/topic/feeds";
    }

    @Override
    protected Class<HomeFeedsListModel> getResponseClass() {
        return HomeFeedsListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "userId", userId);
        checkNullAndSet(params, "deviceId", DeviceInfoProvider.getDeviceId());
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (location != null) {
                // A coordinate field left at 0 is replaced by the cached fix; for example,
                // latitude 0 with a cached 30.5 sends 30.5. When nothing is cached, neither
                // coordinate is sent, even if a field is non-zero.
                params.put("latitude", latitude == 0 ? location.getLatitude() : latitude);
                params.put("longitude", longitude == 0 ? location.getLongitude() : longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNullAndSet(params, "topicId", topicId);
        checkNullAndSet(params, "orderType", orderType);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "page", page);
    }
}
