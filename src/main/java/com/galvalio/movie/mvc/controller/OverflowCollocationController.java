/*
 * Binds one extra purchasable item row on the order confirmation page and keeps a single-choice
 * selection across the adapter's items. bindData fills the row and attaches a detail listener, and
 * on enabled rows also a select listener. Those listeners call back into trackCollocationClick,
 * updateSelection and hasNoConflictingCoupon. All three read the fragment field, so setFragment
 * must be called before any row is clicked.
 */
package com.galvalio.movie.mvc.controller;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieConfirmOrderFragment;
import com.galvalio.movie.mvc.adapter.OverflowCollocationAdapter;
import com.galvalio.movie.model.OverflowCollocationModel;
import com.galvalio.movie.mvc.view.OverflowCollocationItemContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class OverflowCollocationController
        extends BaseBinder<OverflowCollocationItemContainer, OverflowCollocationModel.OverflowCollocationInfo> {
    OverflowCollocationAdapter adapter;
    /**
     * Set only through setFragment and dereferenced without a null check by the tracking,
     * selection, coupon and detail paths.
     */
    MovieConfirmOrderFragment fragment;
    public OverflowCollocationController(OverflowCollocationAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void bindData(OverflowCollocationItemContainer container, OverflowCollocationModel.OverflowCollocationInfo itemData) {
        container.getCivGoods().loadImage(itemData.getProductPic());
        container.getCollocationName().setText(itemData.getProductName());
        container.getCollocationAddress().setText(itemData.getStoreAddress());
        // A price that does not parse goes through parseDoubleSafe before one-decimal formatting,
        // so bad input does not throw here.
        container.getCollocationOriginPrice().setText(NumberUtils.formatOneDecimal(NumberUtils.parseDoubleSafe(itemData.getOriginalPrice())));
        container.getCollocationOriginPrice().getPaint().setAntiAlias(true);
        container.getCollocationOriginPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The price text is built once and styled per branch below: its first character gets the
        // size-12 style and the rest the size-16 style, grey when disabled and red otherwise.
        SpannableString priceStr = new SpannableString(ResourceUtils.getString(R.string.filmnew_buying_start, itemData.getPrice()));
        container.getSelectCollocation().setChecked(itemData.isSelect());
        // The detail listener is attached for every row, disabled or not, so details stay viewable
        // on disabled items.
        container.getCollocationDetail().setOnClickListener(new OverflowCollocationDetailClickListener(this, itemData));
        // Disabled rows get grey text and a disabled checkbox, and no select listener is attached
        // in this branch.
        if (itemData.isDisable()) {
            container.getCollocationName().setTextColor(container.getResources().getColor(R.color.fc_cccccc));
            container.getCollocationAddress().setTextColor(container.getResources().getColor(R.color.fc_cccccc));
            container.getCollocationOriginPrice().setTextColor(container.getResources().getColor(R.color.fc_cccccc));
            priceStr.setSpan(new TextAppearanceSpan(container.getContext(), R.style.film_order_real_price_size_12_color_cccccc), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(new TextAppearanceSpan(container.getContext(), R.style.film_order_real_price_size_16_color_cccccc), 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            container.getSelectCollocation().setEnabled(false);
        } else {
            container.getCollocationName().setTextColor(container.getResources().getColor(R.color.fc_333333));
            container.getCollocationAddress().setTextColor(container.getResources().getColor(R.color.fc_666666));
            container.getCollocationOriginPrice().setTextColor(container.getResources().getColor(R.color.fc_939393));
            container.getSelectCollocation().setEnabled(true);
            priceStr.setSpan(new TextAppearanceSpan(container.getContext(), R.style.film_order_real_price_size_12_color_ff4e5c), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(new TextAppearanceSpan(container.getContext(), R.style.film_order_real_price_size_16_color_ff4e5c), 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            container.getSelectCollocation().setOnClickListener(new OverflowCollocationSelectClickListener(this, container, itemData));
        }
        container.getCollocationPrice().setText(priceStr);
    }

    /**
     * 商品详情页面访问打点
     *
     * @param info 套餐数据
     */
    void trackCollocationClick(OverflowCollocationModel.OverflowCollocationInfo info) {
        // A null info yields empty shop and goods ids, so the event is still sent.
        String shopId = info == null ? "" : String.valueOf(info.getStoreId());
        String brandId = info == null ? "" : info.getGoodsId();
        MovieStatHelper.statOrderViewGoods(shopId, fragment.getStatId(), brandId);
    }

    /**
     * 更新选中状态
     *
     * @param isSelect 是否选中
     * @param info     item信息
     */
    void updateSelection(boolean isSelect, OverflowCollocationModel.OverflowCollocationInfo info) {
        // Selecting one item clears every other item, so at most one stays selected; identity
        // comparison skips the chosen item itself. Deselecting touches only the given item.
        if (isSelect) {
            for (OverflowCollocationModel.OverflowCollocationInfo infoItem : adapter.getItems()) {
                if (infoItem == info) {
                    continue;
                }
                infoItem.setSelect(false);
            }
        }
        info.setSelect(isSelect);
        // The adapter refresh rebinds every row from the model flags, so checkboxes follow the
        // model; the fragment is then told the selection changed.
        adapter.notifyDataSetChanged();
        fragment.onCollocationChanged();
    }
    /**
     * 判断优惠影券是否支持套外购
     *
     * @return true 可使用
     * false 不可使用
     */
    final boolean hasNoConflictingCoupon() {
        //判断优惠影券是否支持套外购
        boolean noConflictingCoupon;
        // Null or empty coupons mean nothing conflicts. Otherwise any coupon whose product type is
        // 1001 makes the result false; with two coupons of types 1 and 1001, the loop ends with
        // false.
        if (!CollectionUtils.isEmpty(fragment.getCoupons()) && fragment.getCoupons().size() > 0) {
            noConflictingCoupon = true;
            for (OrderRelatedCoupon orderRelatedCoupon : fragment.getCoupons()) {
                if (orderRelatedCoupon.getProductType() == 1001) {
                    noConflictingCoupon = false;
                }
            }
        } else {
            noConflictingCoupon = true;
        }
        return noConflictingCoupon;
    }

    public void setFragment(MovieConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }
}
