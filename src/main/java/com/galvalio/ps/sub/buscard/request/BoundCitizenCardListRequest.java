/*
 * Fetches the list of citizen cards bound to the user and parses the reply into
 * BoundCitizenCardListModel. Callers chain the setters to fill the device and card fields. The
 * base ApiRequest then calls setParams, which turns those fields into request parameters along
 * with the platform login token and fixed app and OS values. The endpoint is a full address built
 * on getServerApiUrl rather than a relative path.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BoundCitizenCardListRequest extends ApiRequest<BoundCitizenCardListModel> {

    /**
     * sim卡mid类型id
     */
    private String mideTypeId;

    /**
     * 城市代码
     */
    private String cityCode;

    /**
     * 设备厂商
     */
    private String manuCode;

    /**
     * 设备型号
     */
    private String goodsModel;

    /**
     * 手机唯一设备号
     */
    private String deviceId;

    /**
     * 手机型号
     */
    private String mobileName;

    /**
     * 手机类型
     */
    private String mobileModel;

    /**
     * Overrides getUrl rather than giving a path, so the endpoint is appended to the plain server
     * base returned by getServerApiUrl, not the HTTPS variant.
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/card/applys";
    }

    @Override
    protected Class<BoundCitizenCardListModel> getResponseClass() {
        return BoundCitizenCardListModel.class;
    }

    /**
     * Pins the API version to 0 instead of whatever the base class would supply.
     */
    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters go in first, and the card-specific keys are added after them.
        super.setParams(params);
        // The token is read from the account manager singleton when the parameters are built, not
        // when the setters run, so it reflects the login state at send time.
        checkNullAndSet(params, "ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "appid", "galvalio");
        checkNullAndSet(params, "mideTypeId", mideTypeId);
        // cityCode has no setter in this class, so the value passed here is whatever the field
        // holds when setParams runs.
        checkNullAndSet(params, "cityCode", cityCode);
        checkNullAndSet(params, "manuCode", manuCode);
        checkNullAndSet(params, "goodsModel", goodsModel);
        checkNullAndSet(params, "deviceId", deviceId);
        // osType is a fixed literal rather than a field, so every instance sends the same value.
        checkNullAndSet(params, "osType", "1");
        checkNullAndSet(params, "mobileModel", mobileModel);
        checkNullAndSet(params, "mobileName", mobileName);
    }

    public BoundCitizenCardListRequest setMideTypeId(String mideTypeId) {
        this.mideTypeId = mideTypeId;
        return this;
    }

    public BoundCitizenCardListRequest setManuCode(String manuCode) {
        this.manuCode = manuCode;
        return this;
    }

    public BoundCitizenCardListRequest setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
        return this;
    }

    public BoundCitizenCardListRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public BoundCitizenCardListRequest setMobileName(String mobileName) {
        this.mobileName = mobileName;
        return this;
    }

    public BoundCitizenCardListRequest setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
        return this;
    }
}
