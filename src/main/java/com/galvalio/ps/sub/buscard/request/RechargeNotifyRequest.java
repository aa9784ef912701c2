/*
 * Sends the result of a recharge to the server and parses the reply into
 * ShanghaiRechargeNotifyModel. The constructor selects method 1, and callers chain setters for the
 * order, card, user and device fields. setParams then passes all eight fields through after the
 * base parameters.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.ShanghaiRechargeNotifyModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**********************************
 * 通知充值结果 *
 **********************************/
public class RechargeNotifyRequest extends ApiRequest<ShanghaiRechargeNotifyModel> {

    /**
     * The fields are package-private rather than private, so other classes in this package can
     * read or write them without going through the setters.
     */
    String orderNo;

    String order;

    String userName;

    /**
     * status is a primitive boolean, so it stays false unless setStatus(true) is called.
     */
    boolean status;

    String cardNo;

    String mobileNo;

    String seid;

    String seqNo;

    @Override
    protected String getPath() {
        return "/bluetooth/v1/rechargeNotify";
    }

    @Override
    protected Class<ShanghaiRechargeNotifyModel> getResponseClass() {
        return ShanghaiRechargeNotifyModel.class;
    }

    /**
     * Method 1 is set at construction, before any field is filled.
     */
    public RechargeNotifyRequest() {
        setMethod(1);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "orderNo", orderNo);
        checkNullAndSet(params, "order", order);
        checkNullAndSet(params, "userName", userName);
        // status is passed as a boolean value, unlike the string-valued keys around it.
        checkNullAndSet(params, "status", status);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "mobileNo", mobileNo);
        checkNullAndSet(params, "seid", seid);
        checkNullAndSet(params, "seqNo", seqNo);
    }

    public RechargeNotifyRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public RechargeNotifyRequest setOrder(String order) {
        this.order = order;
        return this;
    }

    public RechargeNotifyRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public RechargeNotifyRequest setStatus(boolean status) {
        this.status = status;
        return this;
    }

    public RechargeNotifyRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public RechargeNotifyRequest setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }

    public RechargeNotifyRequest setSeid(String seid) {
        this.seid = seid;
        return this;
    }

    public RechargeNotifyRequest setSeqNo(String seqNo) {
        this.seqNo = seqNo;
        return this;
    }

}
