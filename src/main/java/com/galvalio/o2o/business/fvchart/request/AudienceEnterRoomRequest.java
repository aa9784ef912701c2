package com.galvalio.o2o.business.fvchart.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.fvchart.model.AudienceEnterRoomModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * A viewer enters a room: the answer holds the room, its anchor, its play address and its chat group.
 */
public class AudienceEnterRoomRequest extends BaseRequestBuilder<AudienceEnterRoomModel> {

    private String roomId;

    public AudienceEnterRoomRequest() {
        setMethod(0);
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
        return getBaseUrl() + "/ffan/v1/live/rooms/enter";
    }

    @Override
    protected Class<AudienceEnterRoomModel> getResponseClass() {
        return AudienceEnterRoomModel.class;
    }

    @Override
    protected void setupParams(GsonRequestBuilder.Params params) {
        super.setupParams(params);
        addParam(params, "uid", GalvalioAccountManager.getInstance().getUserId());
        addParam(params, "roomId", roomId);
    }
}
