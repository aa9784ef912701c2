package com.galvalio.o2o.business.fvchart.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.fvchart.lottery.model.LotteryInnerResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Draws the room's lottery for the user.
 */
public class LotteryDrawRequest extends BaseRequestBuilder<LotteryInnerResultModel> {

    private String anchorId;

    public LotteryDrawRequest() {
        setMethod(1);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/live/lottery/draw";
    }

    @Override
    protected Class<LotteryInnerResultModel> getResponseClass() {
        return LotteryInnerResultModel.class;
    }

    @Override
    protected void setupParams(GsonRequestBuilder.Params params) {
        super.setupParams(params);
        addParam(params, "uid", GalvalioAccountManager.getInstance().getUserId());
        addParam(params, "anchorId", anchorId);
    }
}
