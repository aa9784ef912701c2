/*
 * Builds the discount section of order creation as a stack of radio groups, one per inner list of
 * promotions in the model, each filled by its own DiscountPromotionsBinder. Child binders are kept
 * under the inner list's index in promotionBinders, and each group's tag holds the same index. A
 * caller can therefore reach a group's binder from the group itself, or clear every group at once.
 * All groups share one AmountListener and one checked-change callback.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.CustomRadioGroup;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.DiscountPromotionItemModel;
import com.galvalio.o2o.business.trade.model.DiscountPromotionsModel;
import com.galvalio.o2o.business.trade.model.DiscountRulesModel;
import com.galvalio.o2o.business.trade.mvc.view.DiscountRulesContainerView;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单金额创建时的优惠信息
 */
public class DiscountRulesBinder extends BaseBinder<DiscountRulesContainerView, DiscountRulesModel> {

    /**
     * 用于清除优惠,处理切换选中问题
     */
    private Map<Integer, DiscountPromotionsBinder> promotionBinders = new HashMap<>();
    
    private AmountListener callback;
    
    private CustomRadioGroup.CheckedChangeCallback checkedChangeListener;
    
    /**
     * Read while groups are built, so setDiscountHidden must come before bind to affect them.
     */
    private boolean discountHidden = false;

    public DiscountRulesBinder(AmountListener callback,
            CustomRadioGroup.CheckedChangeCallback checkedChangeListener) {
        this.callback = callback;
        this.checkedChangeListener = checkedChangeListener;
    }
    
    public void setDiscountHidden(boolean byAuth) {
        this.discountHidden = byAuth;
    }
    
    @Override
    public void bind(DiscountRulesContainerView container, DiscountRulesModel model) {
        // Cleared before the empty check, so a bind with no promotions also drops binders left
        // from an earlier bind.
        promotionBinders.clear();
        if (model == null || model.getPromotions() == null
                || model.getPromotions().size() == 0) {
            // An empty result shows a toast and then hides the section, leaving its old child
            // views in place.
            ToastUtils2.showToast(R.string.flash_pay_no_matching);
            container.setVisibility(View.GONE);
            return;
        }
        
        container.setVisibility(View.VISIBLE);
        // Removing the old groups keeps a rebind from adding duplicate groups.
        container.removeAllViews();
        
        List<List<DiscountPromotionItemModel>> allPromotions = model.getPromotions();
        for (int i = 0; i < allPromotions.size(); i++) {
            // Passing the outer index keeps keys and tags aligned with the model's order. A
            // skipped empty inner list leaves a gap in the keys.
            addPromotionGroup(container, allPromotions.get(i), i);
        }
    }
    
    /**
     * 清除当前所有的优惠信息
     */
    public void clearAllSelections() {
        // Walks every group binder from the last bind; each one disables its rows and clears its
        // check.
        for(Map.Entry<Integer, DiscountPromotionsBinder> entry : promotionBinders.entrySet()){
            DiscountPromotionsBinder promotionsBinder = entry.getValue();
            promotionsBinder.clearSelection();
        }
    }

    public Map<Integer, DiscountPromotionsBinder> getPromotionBinders() {
        return promotionBinders;
    }

    private void addPromotionGroup(ViewGroup container, List<DiscountPromotionItemModel> items, int itemIndex) {
        // A null or empty inner list gets no group and no binder entry.
        if (items == null || items.size() == 0) {
            return ;
        }
        
        CustomRadioGroup radioGroup = new CustomRadioGroup(container.getContext());
        radioGroup.setLayoutParams(new CustomRadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attached before the child binder runs, so any check made during that bind happens with
        // the listener already set.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        DiscountPromotionsBinder promotionBinder = new DiscountPromotionsBinder(callback);
        // Must precede bind, which reads the flag while building rows.
        promotionBinder.setHideDiscount(discountHidden);
        promotionBinder.bind(radioGroup, new DiscountPromotionsModel(items));
        
        promotionBinders.put(itemIndex, promotionBinder);
        radioGroup.setTag(Integer.valueOf(itemIndex));
        
        container.addView(radioGroup);
    }

}
