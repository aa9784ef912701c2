/*
 * Rebuilds a three-column flash-buy grid from a goods row on every bind. All children are removed
 * first; then each item gets a new view, which is bound and added with a span-based layout. The
 * first item is the plaza info cell and every later item is a goods cell, so the row's item list
 * must follow that order. Prices are written as yuan strings, and the original price is struck
 * through when it differs.
 */
package com.galvalio.o2o.business.classic.controller;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.helper.ClassicWidthHelper;
import com.galvalio.o2o.business.classic.model.FlashBuyPlazaItem;
import com.galvalio.o2o.business.classic.model.GoodsModel;
import com.galvalio.o2o.business.classic.model.GoodsRow;
import com.galvalio.o2o.business.classic.model.base.GridItemModel;
import com.galvalio.o2o.business.classic.view.PlazaFlashBuyNewItemView;
import com.galvalio.o2o.business.classic.view.PlazaInfoFlashBuyItemView;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class FlashBuyGridBinder implements ViewBinder<GridLayout, GoodsRow> {

    public FlashBuyGridBinder() {
    }

    @Override
    public void bind(GridLayout v, GoodsRow t) {
        // clear all items to begin
        v.removeAllViews();
        v.setColumnCount(3);
        // add the items to the view
        List<? extends GridItemModel> items = t.getItems();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            GridItemModel model = items.get(i);
            // All children were removed above, so getChildAt returns null here and bindItem
            // creates a new view for each index.
            View view = v.getChildAt(i);
            bindItem(i, view, model, v);
        }
    }

    private void bindItem(int index, View convertView, GridItemModel model, GridLayout gridLayout){
        View view = convertView;
        Context context = gridLayout.getContext();
        if(view == null) {
             // 如果view为null，则表示第一次创建
             if (index == 0) {
                 view = PlazaInfoFlashBuyItemView.create(context);
             }else{
                 view = PlazaFlashBuyNewItemView.create(context);
             }
         }
        
        // The item at index 0 must be a FlashBuyPlazaItem and every other item a GoodsModel; any
        // other type throws ClassCastException at these casts.
        if (index == 0) {
            this.bindInfoItem((PlazaInfoFlashBuyItemView) view, (FlashBuyPlazaItem) model);
        } else {
            // 后面全部都是抢购项
            this.bindFlashItem((PlazaFlashBuyNewItemView) view, (GoodsModel) model);
        }
        // A newly created view has no parent yet, so this is where it joins the grid.
        if(view.getParent() == null){
            // 重新add子view，不考虑回收
            this.addItem(gridLayout, view, model);
        }
    }
    
    private void bindInfoItem(PlazaInfoFlashBuyItemView view, FlashBuyPlazaItem model) {
        view.bindData(model.getPlazaItem());
    }
    
    protected void addItem(GridLayout gridLayout, View view, GridItemModel model){
        Context context = gridLayout.getContext();
        int length = model.getSpan();
        // add the view to the appropriate location
        android.support.v7.widget.GridLayout.Spec rowSpec = android.support.v7.widget.GridLayout.spec(GridLayout.UNDEFINED, length, GridLayout.FILL);
        GridLayout.Spec columnSpec = android.support.v7.widget.GridLayout.spec(GridLayout.UNDEFINED, length, GridLayout.FILL);
        android.support.v7.widget.GridLayout.LayoutParams lp = new android.support.v7.widget.GridLayout.LayoutParams(rowSpec, columnSpec);
        // Width is the content width divided by the column count, times the span. For example,
        // with a content width of 1080 and 3 columns, span 1 gives 360 and span 2 gives 720.
        lp.width = (int) (1f * ClassicWidthHelper.getContentWidth(context) / gridLayout.getColumnCount() * length);
        lp.setGravity(Gravity.FILL);
        // Margins are in pixels, 5 on each side.
        lp.setMargins(5, 5, 5, 5);
        gridLayout.addView(view, lp);
    }
    
    public void bindFlashItem(PlazaFlashBuyNewItemView view, GoodsModel model) {
        view.setGoodsModel(model);
    	view.getName().setText(model.getGoodsName());
    	view.getPicture().loadImage(model.getGoodsPic(), R.drawable.default_photo_small);
    	bindPrices(view.getSalePrice(), view.getOriginalPrice(), model.getFinalPrice(),model.getOriPrice());
	}
    
    private void bindPrices(TextView salePrice, TextView originalPrice, float realPrice, float originPrice) {
		try {
			// The two prices are compared as floats with exact equality. When they are equal, the
			// original price is made INVISIBLE, which keeps its space, and only the sale price is
			// shown.
			if (realPrice == originPrice) {
				originalPrice.setVisibility(View.INVISIBLE);
				salePrice.setText(ResourceUtils.getString(R.string.yuan, ResourceUtils.formatNumber(2, realPrice)));
			} else {
				originalPrice.setVisibility(View.VISIBLE);
				salePrice.setText(ResourceUtils.getString(R.string.yuan, ResourceUtils.formatNumber(2, realPrice)));
				originalPrice.setText(ResourceUtils.getString(R.string.yuan, ResourceUtils.formatNumber(2, originPrice)));
				// setFlags replaces the paint's whole flag set with the strike-through flag.
				originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			}
		} catch (Exception e) {
			// A failure while formatting or setting text is only printed; any price field not yet
			// reached keeps its earlier content.
			e.printStackTrace();
		}
	}
}
