/*
 * Fetches one page of the lottery prize list with method code 0, parsed into LotteryPrizeModel. It
 * extends ApiRequest directly, so unlike the other lottery requests it sends no uid or phone.
 */
package com.galvalio.o2o.business.lottery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.lottery.model.LotteryPrizeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class LotteryPrizeListRequest extends ApiRequest<LotteryPrizeModel> {

    /**
     * Neither field is changed anywhere in this class, so each request asks for page 0 with page
     * size 10.
     */
    private int nowPage = 0;
    private int pageSize = 10;

    public LotteryPrizeListRequest() {
        super();
        setMethod(0);
    }
   
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mopng/v1/lottery/point/prize";
    }

    @Override
    protected Class<LotteryPrizeModel> getResponseClass() {
        return LotteryPrizeModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        // The paging keys are added after the parameters set by the parent.
        params.put("now_page", nowPage);
        params.put("page_size", pageSize);
    }

}
