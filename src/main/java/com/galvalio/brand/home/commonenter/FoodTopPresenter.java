/*
 * Binds a FoodTopModel onto the four sections of a FoodTopView: pay and queue, flash sale, coupons
 * and food channel. bind first stores the view's section containers in fields, then bindModel runs
 * the section binders in a fixed order. The flash-sale and coupon sections are hidden when their
 * lists are empty. Otherwise their data is copied into the brand result model types and rendered
 * by shared binders tagged Type.FOOD. The pay-queue and food-channel binders always receive the
 * whole model and decide for themselves what to show.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import com.galvalio.brand.home.model.BrandCouponResultModel;
import com.galvalio.brand.home.model.BrandFlashSaleResultModel;
import com.galvalio.brand.home.model.FoodTopModel;
import com.galvalio.brand.home.modelview.BrandCouponContainer;
import com.galvalio.brand.home.modelview.BrandFlashSaleContainer;
import com.galvalio.brand.home.modelview.FoodChannelContainer;
import com.galvalio.brand.home.modelview.FoodPayQueueContainer;
import com.galvalio.brand.home.modelview.FoodTopView;
import com.galvalio.brand.home.type.Type;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;

public class FoodTopPresenter extends BaseBinder<FoodTopView, FoodTopModel>
{

    /**
     * These four container fields are filled by bind from the target view and then read by the
     * private bind methods. They stay null until bind has run once with a non-null source, so
     * bindModel must not be called before that.
     */
    private FoodPayQueueContainer payQueueContainer;
    private BrandFlashSaleContainer flashSaleContainer;
    private BrandCouponContainer couponContainer;
    private FoodChannelContainer foodChannelContainer;


    @Override
    public void bind(FoodTopView target, FoodTopModel source)
    {

        // A null source returns early without touching the containers, so the fields keep whatever
        // an earlier bind stored.
        if (source != null)
        {
            payQueueContainer = target.getPayAndQueueContainer();
            flashSaleContainer = target.getFlashBuyContainer();
            couponContainer = target.getCouponsContainer();
            foodChannelContainer = target.getFoodChannelLayout();


            // The containers must be stored before this call, because every section method reads
            // them.
            bindModel(source);
        }
    }

    public void bindModel(FoodTopModel model)
    {

        // Each section is bound on every call, so calling again with new data refreshes all four
        // sections.
        if (model != null)
        {
            //绑定排队
            bindPayQueue(model);
            //绑定限时抢购
            bindFlashSale(model);
            //绑定优惠券
            bindCoupons(model);
            //绑定美食频道
            bindFoodChannel(model);
        }
    }

    //绑定限时抢购
    private void bindFlashSale(FoodTopModel model)
    {

        // Only a non-empty list shows the section. For example, a flashBuy present with an empty
        // list takes the else branch and hides the container. The info part is not checked and may
        // be null.
        if (model != null && model.getFlashBuy() != null && !CollectionUtils.isEmpty(model.getFlashBuy().getList()))
        {
            flashSaleContainer.setVisibility(View.VISIBLE);
            FoodTopModel.FlashBuyBean flashBuy = model.getFlashBuy();
            // The food flash-buy data is repackaged into the brand flash-sale model so that the
            // same FlashSaleBinder can render it.
            BrandFlashSaleResultModel.FlashSaleResultModel Fsmodel = new BrandFlashSaleResultModel.FlashSaleResultModel();

            Fsmodel.setInfo(flashBuy.getInfo());
            Fsmodel.setList(flashBuy.getList());

            FlashSaleBinder flashSaleBinder = new FlashSaleBinder();
            // The type is set before bindView so the binder renders in food mode.
            flashSaleBinder.setType(Type.FOOD);
            flashSaleBinder.bindView(flashSaleContainer, Fsmodel);

        } else
        {
            flashSaleContainer.setVisibility(View.GONE);
        }

    }

    //绑定排队
    private void bindPayQueue(FoodTopModel model)
    {
        // A new binder with the application context is created on every bind. The model is passed
        // without a null check, so the binder must handle missing pay or queue data itself.
        PayQueueBinder payQueueBinder = new PayQueueBinder(AppContextHolder.getContext());
        payQueueBinder.bind(payQueueContainer, model);
    }

    //绑定优惠券
    private void bindCoupons(FoodTopModel model)
    {

        // A null or empty discount list hides the coupon container.
        if (model != null && !CollectionUtils.isEmpty(model.getDiscountList()))
        {
            ArrayList<BrandCouponResultModel.CouponResultModel.CouponItemModel> list = model.getDiscountList();
            // Only the coupon list is filled. payCardsList stays null in this model.
            BrandCouponResultModel.CouponResultModel couponModel = new BrandCouponResultModel.CouponResultModel();
            couponModel.setCoupon(list);
            couponContainer.setVisibility(View.VISIBLE);
            CouponBinder couponBinder = new CouponBinder();
            couponBinder.setType(Type.FOOD);
            couponBinder.bindView(couponContainer, couponModel);

        } else
        {
            couponContainer.setVisibility(View.GONE);
        }
    }

    //绑定美食频道
    private void bindFoodChannel(FoodTopModel model)
    {

        // A new binder is created on every bind and receives the whole model. Showing or hiding
        // the food-channel section is left to that binder.
        FoodChannelBinder foodChannelBinder = new FoodChannelBinder();
        foodChannelBinder.bind(foodChannelContainer,model);

    }


}
