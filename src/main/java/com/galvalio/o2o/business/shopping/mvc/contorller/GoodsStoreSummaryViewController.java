/*
 * Binds a store goods summary: image, current and original price ranges, discount, goods name and
 * a brand line. The summary comes from setSummary before binding, and the model argument is not
 * read. Tapping the brand name opens brand detail through BrandClickListener, which reads summary
 * at click time.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.entity.StoreSummary;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsStoreSummaryView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.ResourceUtils;

public class GoodsStoreSummaryViewController extends BaseBinder<GoodsStoreSummaryView, BaseModel> {

    /**
     * Package-private so BrandClickListener can read the brand name and id from it.
     */
    StoreSummary summary;

    @Override
    public void bindView(GoodsStoreSummaryView view, BaseModel model) {
        // Without a summary nothing is bound, and the view keeps what it had.
        if (null == summary) {
            return;
        }

        view.getImageView().loadImage(summary.getGoodImageUrl(), R.drawable.home_image_default);

        bindPriceRange(view.getPriceView(), summary.getGoodMinPrice(), summary.getGoodMaxPrice());

        bindPriceRange(view.getOriPriceView(), summary.getMinOriPrice(), summary.getMaxOriPrice());

        // An empty discount hides the sale view rather than showing blank text.
        if (!TextUtils.isEmpty(summary.getDiscount())) {
            view.getSaleView().setVisibility(View.VISIBLE);
            view.getSaleView().setText(summary.getDiscount());
        } else {
            view.getSaleView().setVisibility(View.GONE);
        }

        view.getRemarkView().setText(summary.getGoodName());

        // 如果品牌名称和品牌ID都有值，则显示品牌名称
        if (!TextUtils.isEmpty(summary.getBrandName()) && !TextUtils.isEmpty(summary.getBrandId())) {
            view.getBrandNameView().setVisibility(View.VISIBLE);
            // 虚线在有品牌的时候显示
            view.getDividerLineView().setVisibility(View.VISIBLE);
            view.getBrandNameView().setText(ResourceUtils.getFormattedString(R.string.store_goods_name, summary.getBrandName()));
        } else {
            view.getBrandNameView().setVisibility(View.GONE);
            view.getDividerLineView().setVisibility(View.GONE);
        }

        // Attached in every case, including when the brand view is hidden.
        view.getBrandNameView().setOnClickListener(new BrandClickListener(this));
    }

    /**
     * Example: min "10" and max "20" gives the range string, while "10" and "10" gives one amount.
     * Only one value gives that amount, and neither hides the view. Visibility is only ever set to
     * GONE here, never back to VISIBLE.
     */
    private void bindPriceRange(TextView view, String min, String max) {

        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            if (TextUtils.equals(min, max)) {
                view.setText(ResourceUtils.getFormattedString(R.string.pay_amount, min));
            } else {
                view.setText(ResourceUtils.getFormattedString(R.string.goods_list_price_range, min, max));
            }
        } else if (!TextUtils.isEmpty(min)) {
            view.setText(ResourceUtils.getFormattedString(R.string.pay_amount, min));
        } else if (!TextUtils.isEmpty(max)) {
            view.setText(ResourceUtils.getFormattedString(R.string.pay_amount, max));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so setting the summary can be chained with other calls.
     */
    public GoodsStoreSummaryViewController setSummary(StoreSummary summary) {
        this.summary = summary;
        return this;
    }
}
