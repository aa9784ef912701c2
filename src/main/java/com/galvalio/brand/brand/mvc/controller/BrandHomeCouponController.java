/*
 * Fills the coupon section of the brand home page. bind casts its arguments and passes them to
 * bindCoupons, which rebuilds up to three coupon rows from the model's coupon list. Each row is
 * styled as either priced or free and gets its own click listener: priced rows use
 * CouponDetailClickListener and free rows use CouponPurchaseClickListener. The header uses
 * CouponHeaderClickListener, which calls back into openCouponActivity. When the list holds three
 * or more coupons, a horizontal pull-to-load-more is enabled, and pulling it also opens the coupon
 * list, using the context saved during binding.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandCouponActivity;
import com.galvalio.brand.brand.model.BrandHomePayCouponResultModel;
import com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeCouponListItemView;
import com.galvalio.brand.brand.mvc.view.LoadMoreItemTwo;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.RefreshCallback;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;

/**
 *
 * 品牌详情首页 -- 优惠券
 */
public class BrandHomeCouponController extends BrandBaseController {
    /**
     * Created on the first bind that needs load-more and then reused, so later binds hand the same
     * helper instance to the refresh layout.
     */
    private HorizontalRefreshHelper loadMoreView;
    /**
     * Taken from the container in bindCoupons. It stays null until a bind gets past the
     * empty-input check, so openCouponActivity does nothing before then.
     */
    private Context context;

    @Override
    public void bind(ViewProvider provider, BaseModel model) {
        // Both casts are unchecked, so a provider that is not a BrandHomeCouponContainer, or a
        // model of another type, throws ClassCastException here.
        BrandHomeCouponContainer container = (BrandHomeCouponContainer) provider;
        BrandHomePayCouponResultModel.PayCouponResultModel couponInfo = (BrandHomePayCouponResultModel.PayCouponResultModel) model;
        bindCoupons(container, couponInfo);
    }

    public void bindCoupons(final BrandHomeCouponContainer container, BrandHomePayCouponResultModel.PayCouponResultModel couponInfo) {
        // A null container or model, or an empty coupon list, returns before any view is touched,
        // so the section keeps whatever an earlier bind drew.
        if (container == null || couponInfo == null || CollectionUtils.isEmpty(couponInfo.getCoupon())) {
            return;
        }

        this.context = container.getContext();

        /** 设置Header点击事件 */
        container.getCouponHeader().setOnClickListener(new CouponHeaderClickListener(this));

        /** 添加优惠券布局 */
        container.getCouponItems().removeAllViews();
        // The row container was just cleared. That also drops the load-more tile appended by a
        // previous bind, so rebinding never stacks duplicate rows.
        ArrayList<BrandHomePayCouponResultModel.PayCouponResultModel.CouponItemModel> coupons = couponInfo.getCoupon();
        int i = 0;
        for (final BrandHomePayCouponResultModel.PayCouponResultModel.CouponItemModel coupon : coupons) {
            // The counter is bumped before the limit check, so rows get 1-based indices "1" to "3"
            // and the fourth coupon breaks out before any view is built.
            i++;
            if (i > 3) {
                break;
            }
            final String index = String.valueOf(i);
            BrandHomeCouponListItemView couponItemView = BrandHomeCouponListItemView.inflate((ViewGroup)container.getView());
            // Background image URL for the row, chosen by the priced or free branch and loaded
            // into the row's content view after the branch.
            String thumbnamil = null;
            couponItemView.getCouponName().setText(coupon.getDiscountName());
            couponItemView.getExpiryDate().setText(coupon.getExpiryDate());
            // Only the exact string "0" is treated as free here. Any other non-empty price, for
            // example "5", takes the priced branch.
            if (!PriceFormatUtils.isEmpty(coupon.getFinalPrice()) && !"0".equals(coupon.getFinalPrice())) {
                //收费
                couponItemView.getPrice().setVisibility(View.VISIBLE);
                final String finalPrice = coupon.getFinalPrice();
                // Splits the price at its first dot. For "12.50" the position is 2, so "12" gets a
                // 20dp span and ".50" a 14dp span. A price with no dot ("15") or a leading dot
                // (".5", position 0) is set as plain text.
                int position = coupon.getFinalPrice().indexOf(".");
                if (position > 0) {
                    Spannable WordtoSpan = new SpannableString(finalPrice);
                    WordtoSpan.setSpan(new AbsoluteSizeSpan(20, true), 0, position, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    WordtoSpan.setSpan(new AbsoluteSizeSpan(14, true), position, finalPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    couponItemView.getPriceValue().setText(WordtoSpan);
                } else {
                    couponItemView.getPriceValue().setText(finalPrice);
                }
                //去购买
                couponItemView.getCouponName().setTextColor(couponItemView.getResources().getColor(R.color.coupon_name_has_price));
                couponItemView.getGetCoupon().setText(container.getResources().getString(R.string.coupon_can_buy));
                thumbnamil = ImageUtils.convertImageMD5ToUrl("T1kPLTBjZv1RCvBVdK", ImageUtils.ImageSize.ORIG);
                // Priced rows get the detail listener with the row index and coupon; unlike the
                // free branch, no container is passed.
                couponItemView.setOnClickListener(new CouponDetailClickListener(this,index,coupon));
            } else {
                //不收费
                couponItemView.getPrice().setVisibility(View.GONE);
                //立即领取
                couponItemView.getGetCoupon().setText(container.getResources().getString(R.string.coupon_free));
                couponItemView.getCouponName().setTextColor(couponItemView.getResources().getColor(R.color.coupon_name_free));
                thumbnamil = ImageUtils.convertImageMD5ToUrl("T1pvWTB4Lv1RCvBVdK", ImageUtils.ImageSize.ORIG);
                // Free rows also pass the container, because the purchase listener takes its
                // Context from it when sending the claim request.
                couponItemView.setOnClickListener(new CouponPurchaseClickListener(this,index,coupon,container));
            }
            BrandColorUtils.loadBackground(container.getContext(), thumbnamil, couponItemView.getViewContent());
            container.getCouponItems().addView(couponItemView);
        }

        // Checks the full list size rather than the rows drawn, so a list of exactly three coupons
        // enables load-more, as longer lists do.
        if (coupons.size() >= 3) {
            container.getRefreshLayout().setEnable(true);
            container.getRefreshLayout().setRefreshMode(0);
            if (loadMoreView == null) {
                // Built lazily with the context saved above, so the context assignment must come
                // before this point.
                loadMoreView = new HorizontalRefreshHelper(context, 2, ResourceUtils.getString(R.string.load_more_more));
            }
            container.getRefreshLayout().addLoadMoreView(loadMoreView, 1);
            container.getRefreshLayout().setRefreshCallback(new RefreshCallback() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // Loading is finished first so the layout leaves its loading state; the pull
                    // then only opens the full coupon list.
                    container.getRefreshLayout().finishLoading();
                    openCouponActivity();
                }
            });

            // Trailing load-more tile after the rows, removed along with them by removeAllViews on
            // the next bind.
            container.getCouponItems().addView(LoadMoreItemTwo.inflate(container.getCouponItems()));
        }
    }

    /**
     * 点击打开优惠券列表页面
     */
     final void openCouponActivity() {
        // Guarded because context is set only by a bind that passed the empty check. The tracking
        // event is recorded before BrandCouponActivity starts.
        if (context != null) {
            BrandStatHelper.trackHomeCouponMore();
            BrandCouponActivity.start(context);
        }
    }
}
