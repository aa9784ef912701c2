/*
 * Sends a lottery draw for one lottery id, together with the user id, phone number, store and
 * order number, then hands the params to SignUtil.signParams. The response is parsed into
 * LotteryDrawModel.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2o.ffcommon.utils.SignUtil;
import com.galvalio.pay.sub.main.model.LotteryDrawModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * <抽奖请求>
 */
public class LotteryDrawRequest extends SimpleApiRequest<LotteryDrawModel> {

    private String lotteryId;
    private String storeId;
    private String orderNo;

    public LotteryDrawRequest() {
        setMethod(1);
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setStoreId(String storeId){
        this.storeId = storeId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // Unlike most of these requests, the base comes from ApiVersionProvider.getBaseUrl() and
        // lotteryId is placed in the path. String.format turns a null id into the text null,
        // giving a path ending in /proof/lottery/null.
        return ApiVersionProvider.getBaseUrl() + String.format("/mop/v1/app/lottery/proof/lottery/%s", lotteryId);
    }

    @Override
    protected Class<LotteryDrawModel> getResponseClass() {
        return LotteryDrawModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // lotteryId is sent twice: once in the path and once as the id parameter.
        checkNullAndSet(params, "id", lotteryId);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "phone", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "order_no", orderNo);

        // Signing is kept as the last step so that it is given the complete parameter set.
        SignUtil.signParams(params);
    }
}
