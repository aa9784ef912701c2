/*
 * Gathers the state of one movie order confirmation. It takes the order info, goods info,
 * promotion number and play id at construction. Coupon lists, calculation results, a promotion
 * check, collocations, activities and a special notice are attached later through setters. The
 * class does no work of its own and does not relate these values to one another, and every setter
 * stores the reference it is given.
 */
package com.galvalio.o2o.business.movie.model;

import com.galvalio.movie.model.OverflowCollocationModel;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.entity.SpecialNotice;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单包含的参数数据
 */
public class MovieConfirmOrderModel extends BaseErrorModel implements Model, Serializable {
    /**
     * These four are public and non-final, so any holder can replace them after construction.
     */
    public CreateOrderInfo orderInfo;
    public MovieOrderGoodsInfo goodsInfo;
    public String promotionNum;
    public String playId;
    private List<OrderRelatedCoupon> mAvailableCoupons;//可用优惠券列表
    private List<OrderRelatedCoupon> mSelectedAvailableCoupons;//已选可用的优惠券列表

    /**
     * Two calculation results of different types are kept side by side; nothing here keeps them
     * consistent, so updating one leaves the other unchanged.
     */
    private CalculateOrderResult mCalculateResult;
    private CalculateOrderResultModel mCalculateResultModel;
    private SubPromotionCheckModel.SubPromotionCheckInfo checkInfo;
    private List<OverflowCollocationModel.OverflowCollocationInfo> collocationInfos;
    private MovieOrderActivitiesModel activitiesModel;
    /**
     * Not checked against activitiesModel, so it may name an activity that the model does not
     * list.
     */
    private MovieOrderActivitiesModel.MovieOrderActivitiesInfo selectActivitiesInfo;

    private SpecialNotice mSpecialNotice;

    /**
     * Only the four public fields are set; every other field stays null until its setter is
     * called.
     */
    public MovieConfirmOrderModel(CreateOrderInfo orderInfo, MovieOrderGoodsInfo goodsInfo, String promotionNum, String playId) {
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

    /**
     * The selected list is not checked against the available list. Because the reference is kept,
     * later edits to the list show through this model.
     */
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
}
