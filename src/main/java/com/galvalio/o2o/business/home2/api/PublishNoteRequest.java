/*
 * Publishes a note with title, text, place and media and parses the answer into a
 * PublishNoteResultModel. Callers chain the setters and then build the request. setParams gathers
 * the values into a map, serializes it with the shared Gson instance and sends that JSON as the
 * FFAN_JSON_FORM field.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.PublishMediaItem;
import com.galvalio.o2o.business.home2.model.PublishNoteResultModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布随记
 */
public class PublishNoteRequest extends ApiRequest<PublishNoteResultModel> {
    private String userId;
    private String blogId;
    private String title;
    /**
     * The coordinates are primitives that default to 0.0, and setParams always sends them, so a
     * note with no location set goes out with 0.0 for both.
     */
    private double longitude;
    private double latitude;
    private String location;
    private String content;
    /**
     * Only the reference to the list is stored, and it is read when setParams runs, so changes
     * made to the list before build are included.
     */
    private List<PublishMediaItem> mediaList;

    public PublishNoteRequest setBlogId(String blogId) {
        this.blogId = blogId;
        return this;
    }

    public PublishNoteRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public PublishNoteRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public PublishNoteRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public PublishNoteRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public PublishNoteRequest setLocation(String location) {
        this.location = location;
        return this;
    }

    public PublishNoteRequest setMediaList(List<PublishMediaItem> mediaList) {
        this.mediaList = mediaList;
        return this;
    }
    
    public PublishNoteRequest setContent(String content) {
        this.content = content;
        return this;
    }
    
    public PublishNoteRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()+ "/ffan/v3/feed/feed/create";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Text values are added to the map only when they are non-null. For example, userId "u1",
        // title unset and content "hi" give JSON with userId, content, longitude 0.0 and latitude
        // 0.0, plus mediaList, and no title key; HashMap keeps the keys in no fixed order.
        Map<String, Object> postParams = new HashMap<>();
        if (blogId != null)
            postParams.put("blogId", blogId);
        if (userId != null)
            postParams.put("userId", userId);
        // puid comes from the base class at build time, not from a setter, and is left out when no
        // id is available.
        if (getPlatformUserId() != null)
            postParams.put("puid", getPlatformUserId());
        if (title != null)
            postParams.put("title", title);
        postParams.put("longitude", longitude);
        postParams.put("latitude", latitude);
        if (location != null)
            postParams.put("location", location);
        if (content != null)
            postParams.put("content", content);
        // mediaList is added without a null check, so whether an unset list appears as null or is
        // omitted depends on how the shared Gson instance writes null map values.
        postParams.put("mediaList", mediaList);
        checkNullAndSet(params, "FFAN_JSON_FORM", GsonProvider.getGson().toJson(postParams));
    }

    @Override
    protected Class<PublishNoteResultModel> getResponseClass() {
        return PublishNoteResultModel.class;
    }
}
