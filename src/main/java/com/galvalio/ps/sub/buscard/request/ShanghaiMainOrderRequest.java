/*
 * Applies for an order at applyOrder and reads the reply as ShanghaiOrderModel. Eight string
 * fields, stored through fluent setters, become request parameters. The nested OperateType enum
 * holds string codes for two order kinds, but nothing here links it to the operateType field. The
 * setter takes any String, so a caller who wants an enum code must pass getOperateType() of a
 * constant.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.ps.base.request.PsApiRequest;
import com.galvalio.ps.sub.buscard.model.ShanghaiOrderModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 上海第三方详情订单请求
 */
public class ShanghaiMainOrderRequest extends PsApiRequest<ShanghaiOrderModel> {

    public enum OperateType{
        /**
         * Open maps to "2" and Recharge to "1". These strings are what gets sent, so changing them
         * changes the request, while reordering the constants does not.
         */
        Open("2"),Recharge("1");
        private String operateType;
        OperateType(String operateType){
            this.operateType = operateType;
        }
        public String getOperateType() {
            return operateType;
        }
    }

    //安全域ID
    private String seid;
    //erp
    private String userName;
    //来源
    private String orderSource;
    //卡类型
    private String cardType;
    //订单号
    private String orderNo;
    //cardappca订单号
    private String cardAppCaNo;
    //充值金额 分为单位
    private String chargeFee;
    //订单类型
    private String operateType;

    @Override
    protected String getPath() {
        return "/bluetooth/v1/applyOrder";
    }

    @Override
    protected Class<ShanghaiOrderModel> getResponseClass() {
        return ShanghaiOrderModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"userName",userName);
        checkNullAndSet(params,"seid",seid);
        checkNullAndSet(params,"orderSource",orderSource);
        checkNullAndSet(params,"cardType",cardType);
        checkNullAndSet(params,"orderNo",orderNo);
        checkNullAndSet(params,"cardAppCaNo",cardAppCaNo);
        checkNullAndSet(params,"chargeFee",chargeFee);
        // This key is spelled OperateType with a capital O, unlike every other key here, so
        // renaming it changes the parameter name the server receives.
        checkNullAndSet(params,"OperateType",operateType);
    }

    public ShanghaiMainOrderRequest setUserName(String userName){
        this.userName = userName;
        return this;
    }

    public ShanghaiMainOrderRequest setSeid(String seid){
        this.seid = seid;
        return this;
    }

    public ShanghaiMainOrderRequest setCardType(String cardType){
        this.cardType = cardType;
        return this;
    }
    public ShanghaiMainOrderRequest setOrderNo(String orderNo){
        this.orderNo = orderNo;
        return this;
    }
    public ShanghaiMainOrderRequest setCardAppCaNo(String cardAppCaNo){
        this.cardAppCaNo = cardAppCaNo;
        return this;
    }
    public ShanghaiMainOrderRequest setChargeFee(String chargeFee){
        this.chargeFee = chargeFee;
        return this;
    }
    public ShanghaiMainOrderRequest setOperateType(String operateType){
        this.operateType = operateType;
        return this;
    }
    public ShanghaiMainOrderRequest setOrderSource(String orderSource){
        this.orderSource = orderSource;
        return this;
    }


}
