/*
 * Copies an ARSMCouponListItemModel onto a CouponListItemView: title, subtitle, picture URL, price
 * with its type, and the coupon itself. The model is then stored as the view's tag.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.binder;

import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListItemModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.CouponListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class CouponListBinder extends BaseBinder {
    @Override
    public void bind(final ViewProvider viewProvider, final BaseModel baseModel) {
        // Casts both arguments. Any other provider or model type fails with ClassCastException.
        bindModel((CouponListItemView) viewProvider, (ARSMCouponListItemModel)baseModel);
    }

    public void bindModel(CouponListItemView itemView, ARSMCouponListItemModel model) {
        // Either argument being null skips binding entirely.
        if (model == null || itemView == null) {
            return;
        }

        itemView.setCouponName(model.getTitle());
        itemView.setCouponMsg(model.getSubTitle());
        itemView.setImageUrl(model.getPic());
        // The type and the price are handed over together in one call.
        itemView.updatePrice(model.getType(), model.getPrice());
        itemView.bindCoupon(model);
        // Storing the model as the tag lets code that holds only the view recover the item bound
        // to it.
        itemView.setTag(model);
    }
}
