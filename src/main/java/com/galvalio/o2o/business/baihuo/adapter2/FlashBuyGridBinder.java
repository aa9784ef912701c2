/*
 * Fills a GridLayout with flash sale items through AbstractGridBinder's create, bind and add
 * steps. Each item view shows the name, the picture, a struck-through original price and the sale
 * price, both formatted as yuan. The original price is hidden when the sale price is not lower
 * than it. Items are added with a span taken from the item and a width derived from the content
 * width.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.AbstractGridBinder;
import com.galvalio.o2o.business.baihuo.helper.PriceFormatter;
import com.galvalio.o2o.business.baihuo.helper.ViewSizer;
import com.galvalio.o2o.business.baihuo.model.FlashBuyGroup;
import com.galvalio.o2o.business.baihuo.model.FlashBuyItem;
import com.galvalio.o2o.business.baihuo.view.FlashBuyItemView;

public class FlashBuyGridBinder extends AbstractGridBinder<GridLayout, FlashBuyGroup, FlashBuyItemView, FlashBuyItem> {

    @Override
    protected FlashBuyItemView createItemView(int position, FlashBuyItem data, GridLayout parentView) {
        return FlashBuyItemView.inflate(parentView);
    }

    @Override
    protected void bindItemView(FlashBuyItemView view, FlashBuyItem data, int position, GridLayout parent) {
        Context context = view.getContext();
        view.getTitleView().setText(data.getGoodsName());
        view.getPicture().setImageUrl(data.getGoodsPic());

        view.getOriginalPrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice(data.getOriPrice()+"")));
        // setFlags replaces all of the paint's flags with the strike-through flag rather than
        // adding it to them.
        view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        view.getSalePrice().setText(context.getResources().getString(R.string.yuan, PriceFormatter.formatPrice(data.getFinalPrice()+"")));
        
        //售价不低于原价时不显示被划掉的原价
        if (data.getFinalPrice() != null && !TextUtils.isEmpty(data.getFinalPrice()) && data.getOriPrice() != null && !TextUtils.isEmpty(data.getOriPrice())) {
            try {
                // Both strings must parse as doubles; if either fails, the exception is printed
                // and the original price keeps its previous visibility. For example, sale "99"
                // with original "99" hides it, and sale "79" with original "99" shows it.
                Double finalPriceDouble = Double.valueOf(data.getFinalPrice());
                Double oriPriceDouble = Double.valueOf(data.getOriPrice());
                if (finalPriceDouble >= oriPriceDouble) {
                    view.getOriginalPrice().setVisibility(View.GONE);
                } else {
                    view.getOriginalPrice().setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        
        view.setDetail(data.getDetailUrl(), data.getId());
    }

    @Override
    protected void addItemView(GridLayout parentView, FlashBuyItemView item, FlashBuyItem data) {
        Context context = parentView.getContext();
        
        int itemSpan = data.getSpan();
        // The same span is used for columns and rows, so an item with span 2 takes a 2×2 block at
        // an undefined start, placed by GridLayout itself.
        GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, itemSpan, GridLayout.FILL);
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, itemSpan, GridLayout.FILL);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(columnSpec, rowSpec);
        // Width is content width divided by column count times span, e.g. 1080 over 2 columns with
        // span 1 gives 540; the 5-pixel margins on each side are set separately.
        layoutParams.width = (int) (ViewSizer.getContentWidth(context) * 1f / parentView.getColumnCount() * itemSpan);
        layoutParams.setMargins(5, 5, 5, 5);

        parentView.addView(item, layoutParams);
    }

}
