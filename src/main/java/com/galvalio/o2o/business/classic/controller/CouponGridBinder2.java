/*
 * Fills a custom grid with coupon cells through the GridBinder hooks. Each cell is a new
 * CouponItemView that gets the image, title, prices, product id and position, and is then added at
 * wrap-content size. A zero price shows a free label, and the old price is hidden whenever it adds
 * nothing.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.GridBinder;
import com.galvalio.o2o.business.classic.model.CouponItem;
import com.galvalio.o2o.business.classic.model.CouponRow;
import com.galvalio.o2o.business.classic.view.CouponItemView;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;
import com.mirero.base.utils.ResourceUtils;

public class CouponGridBinder2 extends GridBinder<CustomGridLayout, CouponRow, CouponItemView, CouponItem> {

    public CouponGridBinder2(int columnSize) {
        super(columnSize);
    }

    @Override
    protected CouponItemView createItemView(int index, CouponItem model, CustomGridLayout gridLayout){
        return CouponItemView.create(gridLayout.getContext());
    }
    
    @Override
    protected void bindItemView(CouponItemView view, CouponItem item, int index, CustomGridLayout gridLayout) {
        view.getImageView().loadImage(item.getPic());
        view.getTitleView().setText(item.getTitle());
        bindPrices(view.getNewPrice(), view.getOldPrice(), item.getPrice(), item.getOriPrice());
        
        view.setProductId(item.getId());
        view.setPosition(index);
    }
    
    /**
     * A zero price shows the free-receive string; any other price goes through formatNumber(2,
     * price) into price_rmb. The old price is made INVISIBLE, which keeps its space, when oriPrice
     * is 0 or equals price. For example, price 0 with oriPrice 20 shows the free label plus a
     * face-value 20, while 9.9 against 9.9 hides the old price.
     */
    private void bindPrices(TextView newPrice, TextView oldPrice, double price, double oriPrice) {
        
        if(price == 0) {
          newPrice.setText(ResourceUtils.getString(R.string.receive_free));
        }else{
          newPrice.setText(ResourceUtils.getString(R.string.price_rmb,ResourceUtils.formatNumber(2, price)));
        }
        if(oriPrice == 0) {
            oldPrice.setVisibility(View.INVISIBLE);
        }else if(price == oriPrice){
            oldPrice.setVisibility(View.INVISIBLE);
        }else{
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText(ResourceUtils.getString(R.string.mianzhi_price_rmb,ResourceUtils.formatNumber(2, oriPrice)));
        }
    }
    
    @Override
    protected void addItemView(CustomGridLayout parentView, CouponItemView childView, CouponItem item) {
        parentView.addView(childView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
