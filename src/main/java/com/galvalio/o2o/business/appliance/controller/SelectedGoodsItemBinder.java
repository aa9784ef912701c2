/*
 * Fills one goods tile in the selection area from a GoodsEntity: image, rebate badge, name,
 * presale icon, formatted new and old prices, and discount text. It then styles both prices and
 * attaches a listener that opens the goods detail page. The old price stays visible only when it
 * is higher than the new price.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.helper.PriceFormatter;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.appliance.view.SelectedGoodsItemView;
import com.mirero.base.utils.ResourceUtils;

/**
 * 填充选货区数据列表的item
 */
public class SelectedGoodsItemBinder implements ItemBinder<SelectedGoodsItemView, DianqiDetailResponseModel.GoodsEntity> {
    
    @Override
    public void bind(SelectedGoodsItemView view, final DianqiDetailResponseModel.GoodsEntity entity) {
        view.getImg().loadImage(entity.getPic());
        // The rebate badge shows only for the exact string "1"; null or any other value hides it.
        view.getIsRebate().setVisibility("1".equals(entity.getIsRebate()) ? View.VISIBLE : View.GONE);
    
        view.getTvName().setText(entity.getName());
    
        // Equivalent to "1".equals: the presale icon shows only for exactly "1".
        if (!TextUtils.isEmpty(entity.getPresellFlag()) && entity.getPresellFlag().equals("1")) {
            view.getPresellIcon().setVisibility(View.VISIBLE);
        } else {
            view.getPresellIcon().setVisibility(View.GONE);
        }
    
        if (!TextUtils.isEmpty(entity.getCostPrice())) {
            view.getTvOldPrice().setText(ResourceUtils.getString(R.string.pay_amount,PriceFormatter.formatPrice(entity.getCostPrice())));
        }
        if (!TextUtils.isEmpty(entity.getPrice())) {
            view.getTvNewPrice().setText(ResourceUtils.getString(R.string.pay_amount,PriceFormatter.formatPrice(entity.getPrice())));
        }
    
        try {
            // Shows the old price only when it is higher than the new one: cost "99.00" with price
            // "79.00" shows it, equal values hide it, and a price that fails to parse, such as an
            // empty one, lands in the catch and hides it.
            if (TextUtils.isEmpty(entity.getCostPrice()) || Double.valueOf(entity.getCostPrice()) <= Double.valueOf(entity.getPrice())) {
                view.getTvOldPrice().setVisibility(View.GONE);
            } else {
                view.getTvOldPrice().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.getTvOldPrice().setVisibility(View.GONE);
        }
    
        if (!TextUtils.isEmpty(entity.getDiscount())) {
            view.getTvDisCount().setText(ResourceUtils.getString(R.string.appliance_price_discount,removeDecimalSuffix(entity.getDiscount())));
        } else {
            view.getTvDisCount().setText("");
        }
        // Styling runs after the texts are set, because both helpers rebuild a span from the
        // view's current text.
        setFirstCharSmall(view.getTvNewPrice());
        applyStrikethrough(view.getTvOldPrice());
        view.setOnClickListener(new SelectedGoodsItemClickListener(this, entity));
    }
    
    /**
     * Removes ".0", so a discount of "8.0" is shown as "8".
     */
    private String removeDecimalSuffix(String str) {
        return str.replace(".0","");
    }
    
    /**
     * Draws only the first character at 13 dp; empty text is left unchanged.
     */
    private void setFirstCharSmall(TextView textView) {
        if (textView != null) {
            String str = textView.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }
    /**
     * Strikes through the whole text; empty text is left unchanged.
     */
    private void applyStrikethrough(TextView textView) {
        if (textView != null) {
            String str = textView.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new StrikethroughSpan(), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }
}
