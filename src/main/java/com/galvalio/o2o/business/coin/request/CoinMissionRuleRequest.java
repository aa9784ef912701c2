/*
 * Fetches the coin mission rule text from the shared member coin path with the fixed key 256 and a
 * fixed arg, so every instance sends the same query. The reply is parsed into
 * CoinMissionRuleModel. There is no callback override here, so callers register through the
 * inherited setDataCallback.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.CoinMissionRuleModel;
import com.galvalio.o2o.business.coin.model.MissionRuleArgModel;
import com.mirero.base.utils.GsonProvider;

/**
 * 金币规则说明
 */
public class CoinMissionRuleRequest extends ApiRequest<CoinMissionRuleModel> {

    /**
     * API具体路径URL
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/whalecoin";
    }

    /**
     * 对应URL返回的Model类型
     */
    @Override
    protected Class<CoinMissionRuleModel> getResponseClass() {
        return CoinMissionRuleModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CoinMissionRuleRequest() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params,"ploginToken",getPlatformLoginToken()); //平台登录标识
        checkNullAndSet(params,"key","256");      //必需key=256
        checkNullAndSet(params,"arg",buildArg());
    }

    /**
     * 生成请求中的Arg
     */
    private String buildArg(){
        final MissionRuleArgModel argModel = new MissionRuleArgModel();
        // The type is fixed at 1, and Gson serializes the model into the arg JSON string.
        argModel.setType(1);
        return GsonProvider.getGson().toJson(argModel);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
}
