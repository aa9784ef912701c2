/*
 * Builds the detail page header by rebuilding its children from three sources: the main detail
 * model, an advertising response and flash-sale data. setData clears the container and appends, in
 * this order, a carousel, store-type counters, a flash-sale block, service buttons, a goods block
 * and a coupon title. The call order in fillContent is therefore the order of the children. Each
 * section is inflated from its own layout, wrapped in a list model where needed, bound to a newly
 * created presenter and appended. Sections with missing or empty data are skipped.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.model.BaihuoDataModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoFlashSaleDataModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoGeneralCouponListModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoGeneralCouponModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoGoodListModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoGoodsModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoPlazaInfoModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoStoreTypeListModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoStoreTypesModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoSupportListModel;
import com.galvalio.o2o.business.baihuo.model.BaihuoSupportModel;
import com.galvalio.o2o.business.baihuo.presenter.BaihuoCouponListPresenter;
import com.galvalio.o2o.business.baihuo.presenter.BaihuoFlashBuyPresenter;
import com.galvalio.o2o.business.baihuo.presenter.BaihuoGoodsPresenter;
import com.galvalio.o2o.business.baihuo.presenter.BaihuoServicePresenter;
import com.galvalio.o2o.business.baihuo.presenter.BaihuoStoreTypesPresenter;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class BaihuoDetailHeaderContainer extends LinearLayout implements ViewProvider {

    public BaihuoDetailHeaderContainer(Context context) {
        super(context);
    }

    public BaihuoDetailHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BaihuoDetailHeaderContainer inflate(ViewGroup parent) {
        return (BaihuoDetailHeaderContainer) ViewInflater.inflate(parent, R.layout.baihuo_detail_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public View getView() {
        return this;
    }
    
    /**
     * May be called again with new data. Each call that carries any data replaces every section
     * instead of updating the existing ones.
     */
    public void setData(BaihuoDataModel model, AdvertiseResponseModel advertisePlanModels, BaihuoFlashSaleDataModel flashSaleModel) {
        fillContent(model, advertisePlanModels, flashSaleModel);
    }
    
    /**
     * add advertise\StoreTypes\Coupon\goods etc according data
     */
    private void fillContent(BaihuoDataModel model, AdvertiseResponseModel advertisePlanModels, BaihuoFlashSaleDataModel flashSaleModel) {
        // && binds tighter than ||, so this reads as three alternatives: usable main data, a
        // non-null advertising payload, or non-null flash-sale data. If none holds, the existing
        // children stay on screen. If any holds, all children are cleared first, so a call with
        // only flash-sale data also removes a previously shown carousel and goods block.
        if ((model != null && model.getData() != null) || advertisePlanModels != null && advertisePlanModels.getData() != null || flashSaleModel != null && flashSaleModel.getData() != null) {
            this.removeAllViews();
            addAdvertise(advertisePlanModels);
            
            if (model != null && model.getData() != null) {
                addStoreTypes(model.getData().getStoreTypes());
            }
            
            //添加限时购
            addFlashSale(flashSaleModel);
            
            if (model != null && model.getData() != null) {
                addSupportButtons(model.getData().getSupportBtns2(), model.getData().getPlazaInfo());
                addGoods( model.getData().getGoodsList());
            }
            if (model != null && model.getData() != null) {
                // The coupon title is added when any of these three lists is non-empty, yet only
                // the general coupon list is passed to it. Its presenter may therefore receive an
                // empty or null list when every entry is in coupons2 or activities2.
                if ((model.getData().getGeneralCoupon() != null && model.getData().getGeneralCoupon().size() != 0)
                        || (model.getData().getCoupons2() != null && model.getData().getCoupons2().size() != 0)
                        || (model.getData().getActivities2() != null && model.getData().getActivities2().size() != 0)) {
                    addCoupons(model.getData().getGeneralCoupon());
                }
            }
        }
    }

    /**
     * 添加门店类型信息
     * 
     * @param typeModels
     */
    private void addStoreTypes(List<BaihuoStoreTypesModel> typeModels) {
        if (typeModels == null || typeModels.size() == 0) {
            return;
        }

        // Bound by its presenter before addView appends it as the last child.
        BaihuoDetailCountersView detailCountersView = BaihuoDetailCountersView.inflate(this);
        
        BaihuoStoreTypeListModel baihuoStoreTypeListModel = new BaihuoStoreTypeListModel();
        baihuoStoreTypeListModel.setModel(typeModels);
        new BaihuoStoreTypesPresenter().bind(detailCountersView, baihuoStoreTypeListModel);
        addView(detailCountersView);
    }

    /**
     * 添加服务入口
     * 
     * @param supportModels
     * @param planInfo
     */
    private void addSupportButtons(List<BaihuoSupportModel> supportModels, BaihuoPlazaInfoModel planInfo) {
        if (supportModels == null || supportModels.size() == 0) {
            return;
        }

        BaihuoServiceView baihuoServiceView = BaihuoServiceView.inflate(this);
        
        BaihuoSupportListModel baihuoSupportListModel = new BaihuoSupportListModel();
        baihuoSupportListModel.setModel(supportModels);
        BaihuoServicePresenter servicePresenter = new BaihuoServicePresenter();
        servicePresenter.bind(baihuoServiceView, baihuoSupportListModel);
        // The plaza info is handed to the presenter after bind and may be null; this method does
        // not check it.
        servicePresenter.setPlazaInfo(planInfo);
        addView(baihuoServiceView);
    }

    /**
     * 添加商品信息
     * 
     * @param goodsModels
     */
    private void addGoods(List<BaihuoGoodsModel> goodsModels) {
        if (goodsModels == null || goodsModels.size() == 0) {
            return;
        }

        BaihuoDetailGoodsView container = BaihuoDetailGoodsView.inflate(this);
        
        BaihuoGoodListModel baihuoGoodListModel = new BaihuoGoodListModel();
        baihuoGoodListModel.setModel(goodsModels);
        new BaihuoGoodsPresenter().bind(container, baihuoGoodListModel);
        addView( container );
    }

    /**
     * 添加优惠券列表信息
     * 
     * @param model
     */
     private void addCoupons(List<BaihuoGeneralCouponModel> model) {
        // Unlike the other add methods, this one has no empty check of its own and relies on the
        // condition in fillContent.
        BaihuoCouponListTitleView baihuoCouponListTitleView = BaihuoCouponListTitleView.inflate(this);
        BaihuoCouponListPresenter couponListPresenter = new BaihuoCouponListPresenter();
        BaihuoGeneralCouponListModel baihuoGeneralCouponListModel = new BaihuoGeneralCouponListModel();
        baihuoGeneralCouponListModel.setModel(model);
        couponListPresenter.bind(baihuoCouponListTitleView, baihuoGeneralCouponListModel);
        addView(baihuoCouponListTitleView);

    }
    
    /**
     *添加顶部轮播区域
     * @param planModels
     */
     private void addAdvertise(AdvertiseResponseModel planModels) {
         // Each level is checked before the next getter runs, so any missing level, or a plan list
         // of size zero, skips the carousel.
         if (planModels == null || planModels.getData() == null || planModels.getData().getPlans() == null || planModels.getData().getPlans().size() == 0) {
             return;
         }
        AdvertiseListContainer advanceListContainer = AdvertiseListContainer.inflate(this, R.layout.shopping_index_advertise_list_container);
        LinearLayout.LayoutParams params = (LayoutParams) advanceListContainer.getLayoutParams();
        // Height follows screen width at a fixed ratio. On a 1080-pixel-wide screen that is 1080 ×
        // 0.3125 = 337.5, which the int cast truncates to 337 pixels.
        params.height = (int) (ScreenUtils.getScreenWidth(this.getContext()) * 0.3125);
        advanceListContainer.setLayoutParams(params);
        if (planModels != null) {
            // The list read here comes from getPlans() on the response itself. When it is empty,
            // the inflated carousel is not added.
            List<AdvertisePlanModel> plans = planModels.getPlans();
            if (!CollectionUtils.isEmpty(plans)) {
                advanceListContainer.setData(filterImagePlans(plans));
                this.addView(advanceListContainer);
            }
        }

    }
    
     /**
      * Keeps only the plans whose image string is non-empty, in their original order, and returns
      * them in a new list. For example, [A with an image, B with "", C with null] gives [A]. The
      * input list must be non-null.
      */
     private List<AdvertisePlanModel> filterImagePlans(List<AdvertisePlanModel> plans) {
         List<AdvertisePlanModel> result = new ArrayList<>();
         for(AdvertisePlanModel model : plans) {
             if (!TextUtils.isEmpty(model.getImage())) {
                 result.add(model);
             }
         }
         return result;
     }
     
     /**
      * 添加限时购和新用户信息
      * @param model
      */
     private void addFlashSale(BaihuoFlashSaleDataModel model) {
         // Only a null model or null data is skipped. Unlike the other sections there is no size
         // check, because the data object is passed to the presenter whole.
         if (model == null || model.getData() == null) {
             return;
         }
         
         BaihuoFlashBuyAndNewUserContainer flashBuyBtn = BaihuoFlashBuyAndNewUserContainer.inflate(this);
         BaihuoFlashBuyPresenter flashBtnPreseneter = new BaihuoFlashBuyPresenter();
         flashBtnPreseneter.bind(flashBuyBtn, model.getData());
         this.addView(flashBuyBtn);
     }
}
