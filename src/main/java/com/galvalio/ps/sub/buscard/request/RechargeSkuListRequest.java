/*
 * Fetches the recharge SKU list for a goods code and parses it into RechargeSKUModel. The
 * constructor selects method 0, and setParams adds the base-class uid ahead of the caller's goods
 * code.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**********************************
 * 北京卡SKU列表接口 *
 **********************************/
public class RechargeSkuListRequest extends ApiRequest<RechargeSKUModel> {

    /**
     * 商品编码
     */
    private String goodsCode;

    public RechargeSkuListRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/ocard-xapi/v1/puc/skus";
    }

    @Override
    protected Class<RechargeSKUModel> getResponseClass() {
        return RechargeSKUModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // uid is read from the base class when the parameters are built; callers never set it.
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "goodsCode", goodsCode);
    }

    public RechargeSkuListRequest setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }



}
