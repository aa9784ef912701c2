/*
 * Looks up a recharge order's detail by an index number and index type and parses it into
 * RechargeOrderDetailModel. The constructor selects method 0, and setParams sends just these two
 * fields after the base parameters.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**********************************
 * 服务端接口，查询北京卡充值订单详情 *
 **********************************/

public class RechargeOrderDetailRequest extends ApiRequest<RechargeOrderDetailModel> {

    /**
     * 订单索引号
     */
    private String indexNo;

    /**
     * 索引类型
     */
    private String indexType;

    public RechargeOrderDetailRequest() {
        setMethod(0);
    }

    /**
     * Path only; this class prefixes no server address itself.
     */
    @Override
    protected String getPath() {
        return "/ffan/v1/card/order";
    }

    @Override
    protected Class<RechargeOrderDetailModel> getResponseClass() {
        return RechargeOrderDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Both values come straight from the setters with no check here, so an unset one reaches
        // checkNullAndSet as null.
        checkNullAndSet(params, "indexNo", indexNo);
        checkNullAndSet(params, "indexType", indexType);
    }

    public RechargeOrderDetailRequest setIndexNo(String indexNo) {
        this.indexNo = indexNo;
        return this;
    }

    public RechargeOrderDetailRequest setIndexType(String indexType) {
        this.indexType = indexType;
        return this;
    }

}
