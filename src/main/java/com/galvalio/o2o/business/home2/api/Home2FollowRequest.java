/*
 * Requests the follow feed through BaseHomeRequest, supplying only its path, response class and
 * parameters. The host puid is taken from the signed-in account when parameters are built, not
 * from the caller.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.o2o.business.home2.model.Home2FollowDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class Home2FollowRequest extends BaseHomeRequest<Home2FollowDataModel>{
    
    /**
     * Public and static, so the key name is shared by every instance and visible to other classes.
     */
    public static String moreRecommendKey = "moreRecommend";
    private static String followPath = "/ffan/v2/pangu/feed/follow";
    private int recommendValue = 0;
    
    public Home2FollowRequest(){
        this.setMethod(0);
    }
    
    /**
     * @return 子类的接口时,重写
     */
    @Override
    protected String getPath(){
        return followPath;
    }

    @Override
    protected Class<Home2FollowDataModel> getResponseClass() {
        return Home2FollowDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "hostPuid", WandaAccountManager.getInstance().getPlatformUserId());
        // moreRecommend is added only when recommendValue is positive. At its starting value of 0
        // the key is omitted.
        if(recommendValue > 0){
            checkNullAndSet(params, moreRecommendKey, recommendValue);
        }
    }
}
