/*
 * Copies an ARSMStoreListItemModel onto a StoreListItemView: store name, distance, pin-money and
 * coupon counts, and picture URL. The model is then kept as the view's tag.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.binder;

import com.galvalio.o2o.business.arseekmonsters.model.ARSMStoreListItemModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.StoreListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class StoreListBinder extends BaseBinder {
    @Override
    public void bind(final ViewProvider viewProvider, final BaseModel baseModel) {
        // Casts its arguments and delegates. Other types raise ClassCastException.
        bindModel((StoreListItemView)viewProvider, (ARSMStoreListItemModel)baseModel);
    }

    public void bindModel(StoreListItemView itemView, ARSMStoreListItemModel model) {
        // A null model or a null view ends the call with nothing bound.
        if (model == null || itemView == null) {
            return;
        }

        itemView.setStoreName(model.getStoreName());
        // The distance is turned into text by concatenation. For example, a value of 350 becomes
        // "350", with no unit added here.
        itemView.setDistance(model.getDistanceBetween() + "");
        itemView.setPinMoneyCount(model.getAmountCount());
        itemView.setCouponCount(model.getCouponCount());
        itemView.setImageUrl(model.getStorePicsrc());
        // The model stored as the tag lets code that holds only the view recover the bound store.
        itemView.setTag(model);
    }
}
