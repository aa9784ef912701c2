/*
 * Fills an add-on item view from its data model: the image, the name, the minimum price, an
 * optional original price, and the model itself as the image view's tag.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.mvc.model.AddOnItemData;
import com.galvalio.o2o.business.trade.mvc.view.AddOnItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class AddOnItemController extends BaseBinder<AddOnItemView, AddOnItemData>
{

    @Override
    public void bindView(AddOnItemView rootView, AddOnItemData model)
    {
        // If either argument is null the method returns at once, so a reused view keeps whatever
        // it showed before.
        if (rootView == null || model == null)
            return;
        
        rootView.getGoodsImg().loadImageUrl(model.getGoodsImageUrl(), R.drawable.default_photo_small);
        rootView.getGoodsName().setText(model.getGoodsName());
        rootView.getPrice().setText(ResourceUtils.getString(R.string.pay_amount, model.getGoodsMinPrice()));
        
        // A null or empty original price hides that field. Any other value shows it, formatted
        // with the same pay_amount string as the main price.
        if(TextUtils.isEmpty(model.getPrice())) {
            rootView.getOriginalPrice().setVisibility(View.GONE);
        }else{
            rootView.getOriginalPrice().setVisibility(View.VISIBLE);
            rootView.getOriginalPrice().setText(ResourceUtils.getString(R.string.pay_amount, model.getPrice()));
        }
        
        rootView.getGoodsImg().setTag(model);
    }
}
