/*
 * Builds the paged coin spending listing on the shared member coin path under key 25. Callers
 * chain setOffset and setLimit. When parameters are built, buildArg combines those values with the
 * device id, the screen size, a fixed resource alias, the current city from the plaza manager and
 * the item id, then serializes them into the arg JSON string. The reply is parsed into
 * CoinSpendResultModel.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.ArgModel;
import com.galvalio.o2o.business.coin.model.CoinSpendResultModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.udid.UDIDUtil;

/**
 * 消费
 */
public class CoinSpendRequestBuilder extends ApiRequest<CoinSpendResultModel> {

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
    protected Class<CoinSpendResultModel> getResponseClass() {
        return CoinSpendResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CoinSpendRequestBuilder() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params,"ploginToken",getPlatformLoginToken());   //登录标识
        checkNullAndSet(params,"key","25");           //必需key=25
        checkNullAndSet(params,"arg",buildArg());      //必需参数
    }

    /**
     * 生成请求中的Arg
     */
    private String buildArg(){
        final ArgModel argModel = new ArgModel();
        argModel.setAppType("1"); //当前App类型
        // The device id here comes from UDIDUtil with the app context, while the mission request
        // reads it through DeviceInfoProvider2 instead.
        argModel.setImei(UDIDUtil.getUdid(AppContextHolder.getContext())); //硬件ID
        argModel.setResolution( ScreenUtils.getScreenWidth(AppContextHolder.getContext())+ "*" + ScreenUtils.getScreenHeight(AppContextHolder.getContext())); //当前分辨率
        argModel.setResourceAlias("cc87ec54938f27071ea1c6ca1ad451e2"); //资源别名
        // The city comes from the plaza manager's current city, not from the inherited getCityId
        // used by the mission request.
        argModel.setCityId(PlazaManager.getInstance().getCurrentCityId());  //城市id
        argModel.setLimit(limit); //每页加载的个数
        argModel.setOffset(offset);//当前页码，提交时以0开始，因此第一页offset=0
        argModel.setItemId(itemId);
        return GsonProvider.getGson().toJson(argModel);
    }


    private int offset;//当前页码，提交时以0开始，因此第一页offset=0
    private int limit;//每页加载的个数
    private String itemId;  //商品id

    @Override
    public String getPlazaId() {
        // Supplies the plaza id from this builder's own field in place of the base class value.
        return plazaId;
    }

    private String plazaId;

    public CoinSpendRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CoinSpendRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
}
