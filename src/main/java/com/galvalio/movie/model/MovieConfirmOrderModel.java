/*
 * Carries the state of the payment confirmation screen for one ticket order. The constructor fixes
 * the order info, goods info, promotion number and play id. The other slots are filled later
 * through setters and read back by getters: available and selected coupons, the chosen activity,
 * pricing results, collocation items, the special notice and the coupon count. No method derives
 * one field from another, so callers keep the selected coupons and the pricing results in step
 * with each other.
 */
package com.galvalio.movie.model;

import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.entity.SpecialNotice;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 支付确认界面业务类
 *
 */
public class MovieConfirmOrderModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * orderInfo is public and has a setter but no getter, so readers use the field directly, and
     * setOrderInfo replaces it after construction.
     */
    public CreateOrderInfo orderInfo;
    // 可用的优惠活动
    private MovieOrderActivitiesModel activitiesModel;
    // 可用的优惠券
    private List<OrderRelatedCoupon> mAvailableCoupons;
    // 选择的可用的优惠券
    private List<OrderRelatedCoupon> mSelectedAvailableCoupons;
    // 已经选择的可用营销活动
    private MovieOrderActivitiesModel.MovieOrderActivitiesInfo selectActivitiesInfo;

    /**
     * Two pricing results are kept side by side: mCalculateResult holds the CalculateOrderResult
     * entity and mCalculateResultModel holds the real-time pricing model. Each has its own setter,
     * and neither is derived from the other.
     */
    private CalculateOrderResult mCalculateResult;

    /**
     * checkInfo and betterActivity share the SubPromotionCheckInfo type but are separate slots, so
     * setting one leaves the other unchanged.
     */
    private SubPromotionCheckModel.SubPromotionCheckInfo checkInfo;

    private List<OverflowCollocationModel.OverflowCollocationInfo> collocationInfos;

    /**
     * 实时计价返回的calculateOrderResult对象
     */
    private CalculateOrderResultModel mCalculateResultModel;

    // 支付参数
    public String promotionNum; // 优惠券销售单号
    /**
     * playId is a String here, while MovieOrderGoodsInfo keeps its playId as a long; the
     * constructor takes both and stores each as given.
     */
    public String playId;
    
    /**
     * Public field, set only by the constructor, with no getter or setter; readers access
     * goodsInfo directly.
     */
    public MovieOrderGoodsInfo goodsInfo;

    /**
     * 优惠券使用
     */
    private SpecialNotice mSpecialNotice;

    /**
     * 是否有最佳优惠
     */
    private SubPromotionCheckModel.SubPromotionCheckInfo betterActivity;

    /**
     * 下单实际使用券数量
     */
    private int couponAmount;

    /**
     * Any field not taken here stays null until its setter runs, and couponAmount stays 0. Code
     * that reads the getters before the activity, coupon and pricing data arrive must handle null.
     */
    public MovieConfirmOrderModel(CreateOrderInfo orderInfo, MovieOrderGoodsInfo goodsInfo, String promotionNum,
                                  String playId) {
        this.orderInfo = orderInfo;
        this.goodsInfo = goodsInfo;
        this.promotionNum = promotionNum;
        this.playId = playId;
    }

    public MovieOrderActivitiesModel getActivitiesModel() {
        return activitiesModel;
    }

    public void setActivitiesModel(MovieOrderActivitiesModel activitiesModel) {
        this.activitiesModel = activitiesModel;
    }

    public List<OrderRelatedCoupon> getmAvailableCoupons() {
        return mAvailableCoupons;
    }

    public void setmAvailableCoupons(List<OrderRelatedCoupon> mAvailableCoupons) {
        this.mAvailableCoupons = mAvailableCoupons;
    }

    public List<OrderRelatedCoupon> getmSelectedAvailableCoupons() {
        return mSelectedAvailableCoupons;
    }

    public void setmSelectedAvailableCoupons(List<OrderRelatedCoupon> mSelectedAvailableCoupons) {
        this.mSelectedAvailableCoupons = mSelectedAvailableCoupons;
    }

    public CalculateOrderResult getmCalculateResult() {
        return mCalculateResult;
    }

    public void setmCalculateResult(CalculateOrderResult mCalculateResult) {
        this.mCalculateResult = mCalculateResult;
    }

    public SubPromotionCheckModel.SubPromotionCheckInfo getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(SubPromotionCheckModel.SubPromotionCheckInfo checkInfo) {
        this.checkInfo = checkInfo;
    }

    public List<OverflowCollocationModel.OverflowCollocationInfo> getCollocationInfos() {
        return collocationInfos;
    }

    public void setCollocationInfos(List<OverflowCollocationModel.OverflowCollocationInfo> collocationInfos) {
        this.collocationInfos = collocationInfos;
    }

    public CalculateOrderResultModel getmCalculateResultModel() {
        return mCalculateResultModel;
    }

    public void setmCalculateResultModel(CalculateOrderResultModel mCalculateResultModel) {
        this.mCalculateResultModel = mCalculateResultModel;
    }

    public MovieOrderActivitiesModel.MovieOrderActivitiesInfo getSelectActivitiesInfo() {
        return selectActivitiesInfo;
    }

    public void setSelectActivitiesInfo(MovieOrderActivitiesModel.MovieOrderActivitiesInfo selectActivitiesInfo) {
        this.selectActivitiesInfo = selectActivitiesInfo;
    }

    public SpecialNotice getmSpecialNotice() {
        return mSpecialNotice;
    }

    public void setmSpecialNotice(SpecialNotice mSpecialNotice) {
        this.mSpecialNotice = mSpecialNotice;
    }

    public void setOrderInfo(CreateOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public SubPromotionCheckModel.SubPromotionCheckInfo getBetterActivity() {
        return betterActivity;
    }

    public void setBetterActivity(SubPromotionCheckModel.SubPromotionCheckInfo betterActivity) {
        this.betterActivity = betterActivity;
    }
}
