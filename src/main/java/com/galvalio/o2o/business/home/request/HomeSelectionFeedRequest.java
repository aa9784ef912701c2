/*
 * Builds the city selection feed request for feeds v10 and parses the reply into
 * HomeSelectionResponseModel. setParams turns each list in the held HomeSelectionRequestModel into
 * a comma-joined parameter. It then adds city, plaza, device id, a stored display time, and the
 * static page and operation values. currentPage and operationType are static, so every instance
 * shares them, and any code can change them between loads.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionRequestModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionResponseModel;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

/**
 * 精选
 */
public class HomeSelectionFeedRequest extends ApiRequest<HomeSelectionResponseModel> {

    private final String apiPath = "/ffan/v10/city/feeds";

    private HomeSelectionRequestModel requestModel;

    /**
     * Post-incremented in setParams; for example, a build that sends page 1 leaves the value at 2
     * for the next build.
     */
    public static int currentPage = 1;
    /**
     * 业务类型
     */
    public static int operationType = 1;

    {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected String getUrl() {
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<HomeSelectionResponseModel> getResponseClass() {
        return HomeSelectionResponseModel.class;
    }

    public void setRequestModel(HomeSelectionRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        //为空则新建
        if (requestModel == null){
           // The new model is kept in the field, so a later build of the same instance reuses it
           // rather than creating another.
           requestModel = new HomeSelectionRequestModel();
        }

        putJoinedList(params, "brandNews", requestModel.getBrandNews());
        putJoinedList(params, "cmsNews", requestModel.getCmsNews());
        putJoinedList(params, "film", requestModel.getFilm());
        putJoinedList(params, "couponSubject", requestModel.getCouponSubject());
        putJoinedList(params, "cmsPicSay", requestModel.getCmsPicSay());
        putJoinedList(params, "qna", requestModel.getQna());
        putJoinedList(params, "selective", requestModel.getSelective());
        putJoinedList(params, "coupon", requestModel.getCoupon());
        putJoinedList(params, "oldNews", requestModel.getOldNews());
        putJoinedList(params, "feedsAD", requestModel.getAdver());
        putJoinedList(params, "share", requestModel.getShare());

        params.put("newsCount", requestModel.getCurrentNewsNum());
        params.put("cityId", CityHolder.getInstance().getCityId());
        params.put("plazaId", CityHolder.getInstance().getPlazaId());
        // The current value is sent, then the shared counter moves on: page 3 goes out and
        // currentPage becomes 4. Building twice therefore uses up two pages.
        params.put("page",currentPage++ );
        params.put("os_type", "android");
        params.put("deviceId", DeviceInfoProvider.getUdid());

        //精选首页数据的显示时间
        params.put("nowadays", getNowadays());

        //业务
        params.put("operation", operationType);
    }

    /**
     * 以逗号拼接列表，列表为空时不传
     */
    private void putJoinedList(GsonRequestBuilder.Params params, String paramName, List<String> models){
        if (!CollectionUtils.isEmpty(models)){
            StringBuffer stringBuffer = new StringBuffer();
            for (String item : models){
                stringBuffer.append(item + ",");
            }
            String content = stringBuffer.toString();
            // Every item was given a trailing comma, so dropping the last character turns "a,b,"
            // into "a,b". The list is non-empty here, so there is always a comma to drop.
            content = content.substring(0,content.length() -1);
            params.put(paramName, content);
        }
    }

    //获取精选首页数据的显示时间
    private String getNowadays(){
        return PreferenceUtils.getString("home_selection_current_times", "");
    }
}
