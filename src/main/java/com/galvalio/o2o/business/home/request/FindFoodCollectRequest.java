/*
 * Sends a request to the cate collect endpoint with method code 1. It carries the store id, area,
 * picture, title, label and category set through the chained setters, plus an integer type. It
 * also sends the platform user id, read from WandaAccountManager when setParams runs. The reply is
 * parsed as FindFoodCollectModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.findfood.FindFoodCollectModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FindFoodCollectRequest extends ApiRequest<FindFoodCollectModel>{

    /**
     * type is an int and is passed as 0 if setType is never called; the string fields stay null
     * until set.
     */
    private int type;
    private String storeId;
    private String area;
    private String pic;
    private String title;
    private String label;
    private String category;
    public FindFoodCollectRequest()
    {
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/collect";
    }

    @Override
    protected Class<FindFoodCollectModel> getResponseClass() {
        return FindFoodCollectModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The user id is read from the account singleton here rather than stored, so it follows
        // the account state at parameter-building time.
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "area", area);
        checkNullAndSet(params, "pic", pic);
        checkNullAndSet(params, "title", title);
        checkNullAndSet(params, "label", label);
        checkNullAndSet(params, "category", category);
    }
    
    /**
     * Each setter stores its value and returns this, so a request can be configured in one chained
     * expression.
     */
    public FindFoodCollectRequest setType(int type)
    {
        this.type = type;
        return this;
    }
    public FindFoodCollectRequest setStoreId(String storeId)
    {
        this.storeId = storeId;
        return this;
    }
    public FindFoodCollectRequest setArea(String area)
    {
        this.area = area;
        return this;
    }
    public FindFoodCollectRequest setPic(String pic)
    {
        this.pic = pic;
        return this;
    }
    public FindFoodCollectRequest setTitle(String title)
    {
        this.title = title;
        return this;
    }
    public FindFoodCollectRequest setLabel(String label)
    {
        this.label = label;
        return this;
    }
    public FindFoodCollectRequest setCategory(String category)
    {
        this.category = category;
        return this;
    }
}
