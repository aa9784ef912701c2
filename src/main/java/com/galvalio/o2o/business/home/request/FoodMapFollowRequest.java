/*
 * Sends a follow request to the food map endpoint with method code 1. The caller-set fields
 * describe the target: talent, blog, store, title, background picture, type and nickname.
 * setParams also gathers the platform user id, user id and phone from WandaAccountManager, plus
 * device info, the ANDROID_ID setting and the network IP address. All of these are read when
 * setParams runs, so AppContextHolder must hold a context at that point. The reply is parsed as
 * FoodMapActionResponseModel.
 */
package com.galvalio.o2o.business.home.request;

import android.provider.Settings;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.FoodMapActionResponseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.deviceinfo.NetworkInfoHelper;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FoodMapFollowRequest extends ApiRequest<FoodMapActionResponseModel> {
    /**
     * All ten fields are strings that stay null until their setter is called; setParams passes
     * each one under a key of the same name.
     */
    private String type;
    private String nickName;
    private String talentId;
    private String talentName;
    private String talentIcon;
    private String blogId;
    private String title;
    private String storeId;
    private String storeName;
    private String bgPic;
    
    
    public FoodMapFollowRequest()
    {
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        // Fixed at 0 rather than taken from ApiVersionProvider.
        return 0;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/follow";
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "nickName", nickName);
        checkNullAndSet(params, "talentId", talentId);
        checkNullAndSet(params, "talentName", talentName);
        checkNullAndSet(params, "talentIcon", talentIcon);
        checkNullAndSet(params, "blogId", blogId);
        checkNullAndSet(params, "title", title);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "storeName", storeName);
        checkNullAndSet(params, "bgPic", bgPic);
        
        // Unlike EssenceListRequest, this request does not cache the device id on the instance; it
        // reads it from Settings.Secure on every setParams call. The IP comes from
        // NetworkInfoHelper using the application context.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "phone", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "devInfo", DeviceInfoProvider.getDeviceInfo());
        checkNullAndSet(params, "deviceId", Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        checkNullAndSet(params, "ip", NetworkInfoHelper.getIpAddressByNetwork(AppContextHolder.getContext()));
    }

    @Override
    protected Class<FoodMapActionResponseModel> getResponseClass() {
    
        return FoodMapActionResponseModel.class;
    }
    
    /**
     * Every setter returns this, so the follow target can be described in one chained call.
     */
    public FoodMapFollowRequest setType(String type)
    {
        this.type = type;
        return this;
    }
    public FoodMapFollowRequest setNickName(String nickName)
    {
        this.nickName = nickName;
        return this;
    }
    public FoodMapFollowRequest setTalentId(String talentId)
    {
        this.talentId = talentId;
        return this;
    }
    public FoodMapFollowRequest setTalentName(String talentName)
    {
        this.talentName = talentName;
        return this;
    }
    public FoodMapFollowRequest setTalentIcon(String talentIcon)
    {
        this.talentIcon = talentIcon;
        return this;
    }
    public FoodMapFollowRequest setBlogId(String blogId)
    {
        this.blogId = blogId;
        return this;
    }
    public FoodMapFollowRequest setTitle(String title)
    {
        this.title = title;
        return this;
    }
    public FoodMapFollowRequest setStoreId(String storeId)
    {
        this.storeId = storeId;
        return this;
    }
    public FoodMapFollowRequest setStoreName(String storeName)
    {
        this.storeName = storeName;
        return this;
    }
    public FoodMapFollowRequest setBgPic(String bgPic)
    {
        this.bgPic = bgPic;
        return this;
    }
}
