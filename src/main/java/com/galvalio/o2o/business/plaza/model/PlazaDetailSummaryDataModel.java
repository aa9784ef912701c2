/*
 * Wraps a plaza detail page response: BaseErrorModel supplies the error fields and data holds the
 * page sections. The nested summary model groups plaza info with lists of icons, banners, buttons,
 * coupons, activities, suggested stores and restaurants, plus single flash-sale, new-user and
 * dining sections. It has only getters, so every section is null until something outside this
 * class fills it, and callers must check each one before use.
 */
package com.galvalio.o2o.business.plaza.model;

import com.galvalio.o2o.business.campaign.model.CampaignItemModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.galvalio.o2o.business.flashbuy.model.GeneralCouponModel;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class PlazaDetailSummaryDataModel extends BaseErrorModel implements BaseModel, Serializable{

	/**
	 * A non-static inner class: every instance is tied to an enclosing
	 * PlazaDetailSummaryDataModel, which matters for any code that creates one directly.
	 */
	public class PlazaDetailSummaryModel implements BaseModel, Serializable{

	    private PlazaDetailInfoModel plazaInfo;

	    private List<PlazaDetailIconModel> icon;

	    private List<PlazaDetailFlashBuyModel> flashbuy;
	    
	    private PlazaDetailFlashSaleNewUserModel new_user_goods;  //新客专享
	    
	    private List<PlazaDetailCouponsModel> coupons;
	    
	    private List<GeneralCouponModel> general_coupon; //广场代金券
	    
	    private List<CampaignItemModel> activities; //活动
	    
	    private List<PlazaDetailSuggestModel> suggest_store;  //推荐商铺

	    private List<PlazaDetailBannersModel> supportBanners;  //轮播图

	    /**
	     * A second banner list of the same type as supportBanners, kept in a separate field with
	     * its own getter.
	     */
	    private List<PlazaDetailBannersModel> supportBanners2;

	    private List<PlazaDetailButtonModel> supportBtns; //按钮项

	    private List<PlazaDetailFoodShopModel> suggestFoodShop;  //推荐餐厅
	    
	    private FlashBuyListModel flashsales; // 超级抢
	    
	    private PlazaDetailDelicacyModel diningList;  //美食

	    /**
	     * The element type is the ActivityItem nested two levels inside PlazaCouponActivityModel,
	     * so this list shares its item shape with that model and not with the CampaignItemModel
	     * used by activities.
	     */
	    private List<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> activity; //广场活动

	    private List<PlazaDetailShoppingDirectoryModel> shopGuide; //导购部分
	    
	    /**
	     * Named after the model type, but returns the diningList field.
	     */
	    public PlazaDetailDelicacyModel getPlazaDetailDelicacyModel() {
            return diningList;
        }
	    
	    public List<PlazaDetailFoodShopModel> getSuggestFoodShop() {
            return suggestFoodShop;
        }

	    /**
	     * This getter is spelled getFashbuy and returns the flashbuy list.
	     */
	    public List<PlazaDetailFlashBuyModel> getFashbuy() {
            return flashbuy;
        }
	    
	    public List<PlazaDetailBannersModel> getSupportBanners() {
            return supportBanners;
        }
	    
	    public List<PlazaDetailBannersModel> getSupportBanners2() {
            return supportBanners2;
        }
	    
	    public PlazaDetailInfoModel getPlazaInfo() {
            return plazaInfo;
        }
	    
	    public List<PlazaDetailCouponsModel> getCoupons() {
            return coupons;
        }
	    
	    public List<CampaignItemModel> getActivities() {
            return activities;
        }
	    
	    public FlashBuyListModel getFlashsales() {
            return flashsales;
        }
	    
	    public List<GeneralCouponModel> getGeneralCoupon() {
            return general_coupon;
        }
	    
	    public List<PlazaDetailSuggestModel> getSuggestStore() {
            return suggest_store;
        }
	    
	    public List<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> getActivity() {
            return activity;
        }
	    
	    public List<PlazaDetailIconModel> getIcon(){
			return icon;
	    }
	    
	    public List<PlazaDetailButtonModel> getSupportBtns(){
	        return supportBtns;
	    }
	    
	    public List<PlazaDetailShoppingDirectoryModel> getShopGuide(){
	        return shopGuide;
        }
	    
	    public PlazaDetailFlashSaleNewUserModel getNewUserGoods(){
	        return new_user_goods;
        }
	}

	private PlazaDetailSummaryModel data;
	
	public PlazaDetailSummaryModel getData(){
		return data;
	}
	
}
