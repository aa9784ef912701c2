/*
 * Fetches the point balance from the lottery point balance path with method code 1, parsed into
 * LotteryPointInfoModel, with uid and phone added by the base class.
 */
package com.galvalio.o2o.business.lottery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.lottery.model.LotteryPointInfoModel;

/**
 * 积分信息接口
 * 
 *
 */
public class LotteryPointInfoRequest extends LotteryBaseRequest<LotteryPointInfoModel> {

    public LotteryPointInfoRequest() {
        super();
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/mopng/v1/lottery/point/balance";
    }
    
    @Override
    protected Class<LotteryPointInfoModel> getResponseClass() {
        return LotteryPointInfoModel.class;
    }

}
