/*
 * Binds the dialog header: the close button, the first goods picture, a prompt listing attribute
 * names, and the price and stock of the selected SKU. The close button's listener reads the
 * TitleCloseListener at click time, so setListener may be called after bind. refresh looks up the
 * selected SKU and redraws price and stock; it does nothing before a successful bind.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;

import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.entity.GoodsStockPriceSkuObjs;
import com.galvalio.o2o.business.shopping.model.GoodsSpecHelper;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSpecChooseTitleLayout;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

public class GoodsSpecChooseTitleController extends BaseBinder<GoodsSpecChooseTitleLayout, Data> {

    private GoodsSpecChooseTitleLayout view;
    private Data data;
    /**
     * Package-visible so the close-button listener can read it when clicked.
     */
    TitleCloseListener listener;

    @Override
    public void bind(GoodsSpecChooseTitleLayout v, Data d) {
        if (v == null || d == null) {
            return;
        }

        view = v;
        this.data = d;

        // 关闭按钮
        view.getButtonClose().setOnClickListener(new GoodsSpecChooseTitleController$1(this));

        // 图片
        if (!CollectionUtils.isEmpty(d.getGoodsPics())) {
            // Only the first picture is shown, brought in front of its sibling views.
            view.getHeaderImage().loadImage(d.getGoodsPics().get(0).getPic());
            view.getHeaderImage().bringToFront();
        }

        // 说明文字
        String attrs = GoodsSpecHelper.joinAttrNames(d.getAttrs());
        view.getTip().setText(v.getContext().getString(R.string.goods_attrs_selected, attrs));
    }

    public void refresh() {
        if (view != null) {
            GoodsStockPriceSkuObjs skuObj = GoodsSpecHelper.getSelectedSku(data);
            bindPrice(skuObj);
        }
    }

    // 价格与库存信息
    private void bindPrice(GoodsStockPriceSkuObjs skuObj) {
        // All three values start as the placeholder string and change only when a SKU exists; a
        // non-empty bargain price then replaces the regular price.
        String priceStr = ResourceUtils.getString(R.string.goods_null_sign);
        String stock = ResourceUtils.getString(R.string.goods_null_sign);
        String oldPrice = ResourceUtils.getString(R.string.goods_null_sign);
        if (skuObj != null) {
            priceStr = skuObj.getPrice();
            stock = skuObj.getStockNum();
            oldPrice = skuObj.getPriceBeforePromotion();
            if (!TextUtils.isEmpty(skuObj.getBarginPrice())) {
                priceStr = skuObj.getBarginPrice();
            }
        }
        view.getMoney().setText(" " + priceStr);
        // 如果原价与现价不相同，追加一个删除线
        if (!TextUtils.isEmpty(oldPrice) && !oldPrice.equals(priceStr)) {
            String old = "  [￥] " + String.format("%.2f ", Float.valueOf(oldPrice));
            SpannableString spannablePrice = new SpannableString(old);
            Drawable rmb = view.getResources().getDrawable(R.drawable.goods_rmb_icon_gray);
            rmb.setBounds(0, 2, rmb.getIntrinsicWidth(), rmb.getIntrinsicHeight());
            ImageSpan image = new ImageSpan(rmb, ImageSpan.ALIGN_BASELINE);
            StrikethroughSpan strikethrough = new StrikethroughSpan();
            ForegroundColorSpan strikethroughColor = new ForegroundColorSpan(Color.GRAY);
            AbsoluteSizeSpan strikethroughSize = new AbsoluteSizeSpan(36);
            // Indices 2 to 5 cover "[￥]", which the gray currency drawable replaces.
            spannablePrice.setSpan(image, 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Strike-through, gray color and a 36-pixel size cover the whole old-price string,
            // icon included.
            spannablePrice.setSpan(strikethrough, 0, old.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(strikethroughColor, 0, old.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(strikethroughSize, 0, old.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.getMoney().append(spannablePrice);
        }

        view.getMoney().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.goods_rmb_icon, 0, 0, 0);
        // Shows the raw stock string, or the placeholder when no SKU is selected, inside the
        // formatted stock text.
        view.getStock().setText(view.getContext().getString(R.string.goods_attrs_store, stock));
    }

    public static interface TitleCloseListener {
        void onCloseClicked();
    }

    public void setListener(TitleCloseListener listener) {
        this.listener = listener;
    }
}
