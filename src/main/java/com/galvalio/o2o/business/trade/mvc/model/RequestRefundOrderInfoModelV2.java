package com.galvalio.o2o.business.trade.mvc.model;

import com.galvalio.o2o.business.order.model.RefundsProductListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 申请退款的订单信息
 */
public class RequestRefundOrderInfoModelV2 implements Serializable{
    /**
     * 订单金额，总计金额，
     */
    private double orderAmt;
    
    /**
     * 实际支付金额，最后金额，总计
     */
    private double realPayAmt;
    
    /**
     * 使用的积分
     */
    private double usePoint;
    /**
     * 订单号，唯一标识
     */
    private int orderCode;
    
    /**
     * 订单商品列表
     */
    private List<RefundsProductListModel>  productList;
    /**
     * 订单使用的优惠券列表
     */
    private List<RequestRefundUseCouponListModel> useCouponList;
    
    /**
     * No description is given for this list; like the other lists, it stays null until its setter
     * is called.
     */
    private List<PayInfoPosModel> payInfoPos;
    
    /**
     * 订单商品总价
     */
    private float productAllPrice;

    /**
     * @return the orderAmt
     */
    public double getOrderAmt() {
        return orderAmt;
    }

    /**
     * @param orderAmt the orderAmt to set
     */
    public void setOrderAmt(double orderAmt) {
        this.orderAmt = orderAmt;
    }

    /**
     * @return the realPayAmt
     */
    public double getRealPayAmt() {
        return realPayAmt;
    }

    /**
     * @param realPayAmt the realPayAmt to set
     */
    public void setRealPayAmt(double realPayAmt) {
        this.realPayAmt = realPayAmt;
    }

    /**
     * @return the usePoint
     */
    public double getUsePoint() {
        return usePoint;
    }

    /**
     * @param usePoint the usePoint to set
     */
    public void setUsePoint(double usePoint) {
        this.usePoint = usePoint;
    }

    /**
     * @return the orderCode
     */
    public int getOrderCode() {
        // orderCode is an int, so it cannot exceed 2,147,483,647.
        return orderCode;
    }

    /**
     * @param orderCode the orderCode to set
     */
    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * @return the productList
     */
    public List<RefundsProductListModel> getProductList() {
        // The getter returns the stored list itself, so changes a caller makes to it show up in
        // this model.
        return productList;
    }

    /**
     * @param productList the productList to set
     */
    public void setProductList(List<RefundsProductListModel> productList) {
        // The list is stored as passed, without a copy, and null is accepted.
        this.productList = productList;
    }

    /**
     * @return the useCouponList
     */
    public List<RequestRefundUseCouponListModel> getUseCouponList() {
        return useCouponList;
    }

    /**
     * @param useCouponList the useCouponList to set
     */
    public void setUseCouponList(List<RequestRefundUseCouponListModel> useCouponList) {
        this.useCouponList = useCouponList;
    }

    /**
     * @return the payInfoPos
     */
    public List<PayInfoPosModel> getPayInfoPos() {
        return payInfoPos;
    }

    /**
     * @param payInfoPos the payInfoPos to set
     */
    public void setPayInfoPos(List<PayInfoPosModel> payInfoPos) {
        this.payInfoPos = payInfoPos;
    }
    
    /**
     * @return the productAllPrice
     */
    public float getProductAllPrice() {
        // Unlike the double amounts above, this total is a float, which keeps only about seven
        // significant digits; a value such as 12345.67 is already at that limit.
        return productAllPrice;
    }

    /**
     * @param productAllPrice the productAllPrice to set
     */
    public void setProductAllPrice(float productAllPrice) {
        this.productAllPrice = productAllPrice;
    }
    
}
