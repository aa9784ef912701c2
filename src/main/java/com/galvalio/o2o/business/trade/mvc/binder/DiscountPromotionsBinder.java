/*
 * Renders one group of discount promotions as a single-choice radio list and tracks which
 * promotion is chosen. bind builds one row per real promotion and gives each row its running
 * position as item id. It caches the promotion under that same key in itemModels, so
 * getSelectedItem can map the group's checked id back to a model. The group passed to bind is kept
 * in a field, which clearSelection, getSelectedItem and the double-check listener use afterwards.
 * The cash of a pre-chosen promotion is reported through the AmountListener during binding.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.basecore.commonUI.widget.CustomRadioGroup;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.DiscountPromotionItemModel;
import com.galvalio.o2o.business.trade.model.DiscountPromotionsModel;
import com.galvalio.o2o.business.trade.view.FlashPayRadioButton;
import com.galvalio.o2o.business.trade.view.FlashPayRuleItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠项单选列表的Binder
 */
public class DiscountPromotionsBinder extends BaseBinder<CustomRadioGroup, DiscountPromotionsModel> {

    /**
     * Keeps at most two decimals and drops trailing zeros: 5.0 becomes "5" and 3.456 becomes
     * "3.46".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    private CustomRadioGroup radioGroup;

    /**
     * 按位置缓存的优惠项
     */
    private Map<Integer, DiscountPromotionItemModel> itemModels = new HashMap<>();

    /**
     * May be null; bind checks it before each call.
     */
    private AmountListener callback;
    /**
     * 是否隐藏优惠金额
     */
    private boolean hideDiscount = false;

    public DiscountPromotionsBinder(AmountListener callback) {
        this.callback = callback;
    }

    /**
     * 是否隐藏优惠金额
     *
     */
    public void setHideDiscount(boolean hideDiscount) {
        this.hideDiscount = hideDiscount;
    }

    @Override
    public void bind(CustomRadioGroup radioGroup, DiscountPromotionsModel model) {
        // Empty input, or a list whose only entry is the no-promotion placeholder, hides the
        // group. These early returns leave the earlier radioGroup and itemModels as they were.
        if (model == null || model.getPromotionItems() == null
                || model.getPromotionItems().size() == 0) {
            radioGroup.setVisibility(View.GONE);
            return;
        }

        if (model.getPromotionItems().size() == 1
                && model.getPromotionItems().get(0).getType() == DiscountPromotionItemModel.NO_PROMOTION_TYPE) {
            radioGroup.setVisibility(View.GONE);
            return;
        }

        this.radioGroup = radioGroup;

        // Cached models and rows are dropped together so row ids and map keys stay matched.
        itemModels.clear();
        radioGroup.setVisibility(View.VISIBLE);
        radioGroup.removeAllViews();

        List<DiscountPromotionItemModel> promotionItems = model.getPromotionItems();
        int enabledNum = 0;
        int checkItemId = -1;
        // pos counts only rows actually added, so placeholder entries are skipped and pos serves
        // as both row id and map key.
        int pos = 0;

        for (DiscountPromotionItemModel item : promotionItems) {
            if (item.getType() == DiscountPromotionItemModel.NO_PROMOTION_TYPE) {
                continue;
            }

            FlashPayRuleItemView.Builder builder = new FlashPayRuleItemView.Builder();
            builder.setTitle(item.getPromotionName()).setItemId(pos);
            // If several items are marked chosen, each one's cash is reported and the last of them
            // ends up checked.
            if (item.getChoiced() == 1) { // 选中优惠
                if (callback != null) callback.onAmount(item.getPromotionCash());
                checkItemId = pos;
            }

            // Only usable promotions get an amount text and the listener that lets a second tap
            // clear the choice.
            if (item.getAllowUse() == 1) { // 可用优惠
                ++enabledNum;
                builder.setDesc(this.formatDiscount(item.getPromotionCash()));
                builder.setRadioListener(radioButtonListener);
            }
            // The bottom line is hidden while pos is below the full list size minus one. That size
            // includes any skipped placeholder entries.
            if(pos < promotionItems.size() - 1) {
                builder.setBottomLineVisible(false);
            }
            // Only the first added row shows the discount icon.
            builder.setDiscountIconVisible(pos == 0);

            FlashPayRuleItemView itemView = builder.build(radioGroup.getContext());
            if(hideDiscount) {
                itemView.getDiscount().setVisibility(View.GONE);
            } else {
                itemView.getDiscount().setVisibility(View.VISIBLE);
            }

            radioGroup.addView(itemView);

            itemModels.put(pos, item);
            pos++;
        }

        radioGroup.updateCheckedState();
        // checkItemId stays -1 when no item is marked chosen.
        radioGroup.check(checkItemId);
    }

    public void clearSelection() {
        // Does nothing if bind never stored a group or the group has no rows. Otherwise it
        // disables every promotion row and then clears the check.
        if (radioGroup == null || radioGroup.getChildCount() == 0) {
            return;
        }
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = radioGroup.getChildAt(i);
            if (!(child instanceof FlashPayRuleItemView)) {
                continue;
            }

            ((FlashPayRuleItemView) child).disable();
        }
        radioGroup.clearCheck();
    }

    public Map<Integer, DiscountPromotionItemModel> getItemModels() {
        return itemModels;
    }

    public DiscountPromotionItemModel getSelectedItem() {
        // The checked id equals the pos used as the key in bind, so the lookup returns that
        // promotion. An id with no cached row yields null.
        return radioGroup == null ? null : itemModels.get(radioGroup.getCheckedRadioButtonId());
    }

    /**
     * 取消选择的优惠
     */
    private FlashPayRadioButton.OnDoubleCheckListener radioButtonListener = new FlashPayRadioButton.OnDoubleCheckListener() {
        @Override
        public void onDoubleCheck() {
            // Reads the radioGroup field at tap time; bind sets that field before any row receives
            // this listener.
            radioGroup.clearCheck();
        }
    };

    private String formatDiscount(double promotionCash) {
        return String.format(ResourceUtils.getString(R.string.trade_create_order_discount_format),
                priceFormat.format(promotionCash));
    }
}
