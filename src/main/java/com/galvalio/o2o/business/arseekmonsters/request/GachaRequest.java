/*
 * Requests a gacha prize from /ffan/v1/ar with action gacha and returns an ARSMPrizeDataModel. The
 * caller fills the beacon id, gacha type, plaza id and task id with chainable setters; the
 * platform login token is read from WandaAccountManager when the parameters are built.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 扭蛋请求
 */
public class GachaRequest extends ArBaseRequest<ARSMPrizeDataModel> {

    private String beaconId;
    private String gachaType;
    /**
     * An int defaulting to 0, so task_id is sent as 0 when setTaskId is not called.
     */
    private int taskId;
    private String plazaId;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public GachaRequest setGachaType(String gachaType) {
        this.gachaType = gachaType;
        return this;
    }

    public GachaRequest setBeaconId(String beaconId) {
        this.beaconId = beaconId;
        return this;
    }

    public GachaRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public GachaRequest setTaskId(int taskId) {
        this.taskId = taskId;
        return this;
    }

    public GachaRequest(){

        this.setMethod(0);
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", "gacha");
        checkNullAndSet(params, "beacon_id",   beaconId);
        // Read when the parameters are assembled rather than stored, so it reflects the account
        // state at that moment.
        checkNullAndSet(params, "ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "gacha_type", gachaType);
        checkNullAndSet(params, "plaza_id", plazaId);
        checkNullAndSet(params, "task_id", taskId);

    }

    public GachaRequest setCallback(DataCallback<ARSMPrizeDataModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    /**
     * Same URL as DualEggGachaRequest and SeekMonstersRequest; the action parameter tells them
     * apart.
     */
    @Override
    protected String getUrl()  { return getServerApiUrl()+"/ffan/v1/ar";
    }

    @Override
    protected Class<ARSMPrizeDataModel> getResponseClass() {
        return ARSMPrizeDataModel.class;
    }

}
