/*
 * Binds one dated group of goods onto a BrandDetailsGoodsListItemView. bind casts its arguments
 * and hands off to bindGoods. bindGoods hides the view's built-in header, inserts or refreshes a
 * centered date title at child index 0, and gives the grid a fresh adapter. The child count tells
 * whether the title row already exists, so rebinding a recycled view updates the text instead of
 * stacking rows.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.BrandDetailsGoodsGridAdapter;
import com.galvalio.brand.brand.model.BrandDetailsGoodsDataItemModel;
import com.galvalio.brand.brand.model.BrandDetailsGoodsItemModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsGoodsListItemView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsMoreAndMoreView;
import com.galvalio.brand.brand.view.AdaptiveGridView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class BrandDetailsGoodsBinder extends BrandImageBaseController {

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        // The casts are unchecked, so a view or model of another type throws ClassCastException
        // here.
        bindGoods((BrandDetailsGoodsListItemView) viewProvider, (BrandDetailsGoodsDataItemModel) baseModel);
    }

    public void bindGoods(BrandDetailsGoodsListItemView view, BrandDetailsGoodsDataItemModel item) {
        BrandDetailsMoreAndMoreView header = view.getModelAndMoreView();
        // With no model, the header and its more-link are hidden and the grid keeps its previous
        // adapter.
        if (item == null) {
            header.getMoreView().setVisibility(View.GONE);
            header.setVisibility(View.GONE);
            return;
        }

        List<BrandDetailsGoodsItemModel> goodsList = item.getProduct();
        header.getMoreView().setVisibility(View.GONE);
        header.setDividerLineShow(false);
        // The header gets the date too, but it is hidden right after, so the date shows only
        // through the title row managed below.
        header.getTitleView().setText(item.getTime());

        header.setVisibility(View.GONE);


        // A count of three marks a view with no title row yet; inserting at index 0 makes it four,
        // so later binds take the else branch, which relies on child 0 being that row with the
        // TextView as its first child.
        if (view.getChildCount() == 3) {//layout initial 3 views
            TextView timeTitle = new TextView(view.getContext());
            timeTitle.setTextColor(view.getContext().getResources().getColor(R.color.brand_details_goods_list_title));
            timeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // With a time of "Week 3" this gives "—Week 3—", and a null time prints as "—null—";
            // the else branch uses the same format.
            timeTitle.setText(String.format("—%s—", item.getTime()));
            LinearLayout titleHolder = new LinearLayout(view.getContext());
            titleHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(view.getContext(),
                    36)));
            titleHolder.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            timeTitle.setGravity(Gravity.CENTER);
            timeTitle.setLayoutParams(layoutParams);
            titleHolder.addView(timeTitle);
            view.addView(titleHolder, 0);
        } else {
            ((TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).setText(String.format("—%s—", item.getTime()));
        }

        AdaptiveGridView gridView = view.getGridView();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(Utils.dip2px(view.getContext(), 10), 0, Utils.dip2px(view.getContext(), 10), 0);
        gridView.setLayoutParams(lp);
        // Because a new adapter is built on every bind, a null or empty product list leaves it
        // without data rather than reusing the previous item's goods.
        BrandDetailsGoodsGridAdapter adapter = new BrandDetailsGoodsGridAdapter();
        if (!CollectionUtils.isEmpty(goodsList)) {
            adapter.setData(goodsList);
        }
        gridView.setAdapter(adapter);
    }
}
