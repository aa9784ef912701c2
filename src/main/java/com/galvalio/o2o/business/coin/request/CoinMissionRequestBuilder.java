/*
 * Fetches the coin mission list from the shared member coin path with the fixed key 129. It has no
 * setters. buildArg gathers everything when parameters are built, from the device id, the screen
 * size and the inherited city id, and serializes it into the arg JSON string. The reply is parsed
 * into CoinMissionResultModel.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.CoinMissionResultModel;
import com.galvalio.o2o.business.coin.model.MissionArgModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ScreenUtils;

/**
 * 下载金币任务列表
 */
public class CoinMissionRequestBuilder extends ApiRequest<CoinMissionResultModel> {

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
    protected Class<CoinMissionResultModel> getResponseClass() {
        return CoinMissionResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CoinMissionRequestBuilder() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params,"ploginToken",getPlatformLoginToken());   //登录标识
        checkNullAndSet(params,"key","129");           //必需key=129
        checkNullAndSet(params,"arg",buildArg());      //必需参数
    }

    /**
     * 生成请求中的Arg
     */
    private String buildArg(){
        final MissionArgModel argModel = new MissionArgModel();
        argModel.setIsShow(1);
        argModel.setAppType("1"); //当前App类型
        // Page size is the largest int and no offset is set, so the list is requested as a single
        // page.
        argModel.setLimit(Integer.MAX_VALUE); //每页加载的个数
        argModel.setImei(new DeviceInfoProvider2().getUdid()); //硬件ID
        // Resolution is the width, an asterisk, then the height, so a 1080 by 1920 screen gives
        // "1080*1920".
        argModel.setResolution( ScreenUtils.getScreenWidth(AppContextHolder.getContext())+ "*" + ScreenUtils.getScreenHeight(AppContextHolder.getContext())); //当前分辨率
        argModel.setCityId(getCityId());
        return GsonProvider.getGson().toJson(argModel);
    }


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }


}
