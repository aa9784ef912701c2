/*
 * Loads the feed for the follow page through BaseHomeRequest, which builds the address from
 * getPath. The constructor fixes the feed type and whose feed to load. setParams sends the type
 * and the host id, which is either the one given or, when useLoginPuid is set, the id of the
 * logged-in account.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 关注页信息流
 */
public class FollowMainRequest extends BaseHomeRequest<HomeFeedsListModel>{
    private String type;
    private boolean useLoginPuid = false;
    private String hostPuid;

    public FollowMainRequest(String type,boolean useLoginPuid, String hostPuid) {
        super();
        this.type = type;
        this.useLoginPuid = useLoginPuid;
        this.hostPuid = hostPuid;
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/ffan/v1/pangu/followmain";
    }

    @Override
    protected Class<HomeFeedsListModel> getResponseClass() {
        return HomeFeedsListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("type", type);
        // The login id is read on every build but is used only when useLoginPuid is true.
        String puid = WandaAccountManager.getInstance().getPlatformUserId();
        if(useLoginPuid){
            // This overwrites the hostPuid given to the constructor, so from here on the field
            // keeps the login id.
            hostPuid = puid;
        }
        checkNullAndSet(params, "hostPuid", hostPuid);
    }


}
