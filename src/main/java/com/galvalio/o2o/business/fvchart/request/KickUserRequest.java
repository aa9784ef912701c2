package com.galvalio.o2o.business.fvchart.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * A room's manager takes its anchor off the air.
 */
public class KickUserRequest extends BaseRequestBuilder<BaseErrorModel> {

    private String anchorId;
    private String roomId;

    public KickUserRequest() {
        setMethod(1);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/live/rooms/kick";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setupParams(GsonRequestBuilder.Params params) {
        super.setupParams(params);
        addParam(params, "uid", GalvalioAccountManager.getInstance().getUserId());
        addParam(params, "anchorId", anchorId);
        addParam(params, "roomId", roomId);
    }
}
