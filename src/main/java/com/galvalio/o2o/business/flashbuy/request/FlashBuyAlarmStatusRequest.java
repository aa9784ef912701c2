/*
 * Builds the request that sends a user's reminder setting for one flash-sale item to the
 * remindings endpoint. The caller sets the goods, scene, plaza and notify status through setters
 * before building; setParams then adds them along with the logged-in user's id.
 */
package com.galvalio.o2o.business.flashbuy.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyAlarmStatusModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 查询秒杀提醒状态request
 */
public class FlashBuyAlarmStatusRequest extends ApiRequest<FlashBuyAlarmStatusModel> {
    
    //商品id
    private String goodsId;
    //场次id
    private String sceneId;
    //广场id
    private String plazaId;
    //提醒状态
    private int notifyStatus;
    
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
    
    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }
    
    /**
     * An int field, so a request whose status was never set sends 0.
     */
    public void setNotifyStatus(int notifyStatus) {
        this.notifyStatus = notifyStatus;
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/flashsale/v1/remindings";
    }
    
    @Override
    protected Class<FlashBuyAlarmStatusModel> getResponseClass() {
        return FlashBuyAlarmStatusModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        params.put("goodsId", goodsId);
        params.put("sceneId", sceneId);
        params.put("plazaId", plazaId);
        params.put("notifyStatus", notifyStatus);
        // The user id is read from the account manager when the parameters are built, not stored
        // on the request.
        params.put("uid", WandaAccountManager.getInstance().getUserId());
    }

}
