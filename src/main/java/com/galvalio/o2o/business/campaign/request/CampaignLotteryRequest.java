/*
 * Builds the signed HTTPS request to the lottery free-chance endpoint and parses the reply into a
 * CrazyLotteryAddModel. Callers may set a source. The constructor sets method code 1 and turns
 * caching off, and setParams adds uid and source before signing.
 */
package com.galvalio.o2o.business.campaign.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.campaign.model.CrazyLotteryAddModel;
import com.galvalio.o2o.ffcommon.utils.SignUtil;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CampaignLotteryRequest extends ApiRequest<CrazyLotteryAddModel> {
    /**
     * Null until setSource is called.
     */
    private String source;

    public CampaignLotteryRequest setSource(String source) {
        this.source = source;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return this.getHttpsServerApiUrl() + "/mop/v2/app/lottery/freechance";
    }

    @Override
    protected Class<CrazyLotteryAddModel> getResponseClass() {
        return CrazyLotteryAddModel.class;
    }
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "source", source);
        // Signing comes last so it sees uid and source; a param added after this line would not be
        // seen by the call.
        SignUtil.signParams(params);
    }

    public CampaignLotteryRequest() {
        this.setMethod(1);
        this.setNeedCache(false);
    }

}
