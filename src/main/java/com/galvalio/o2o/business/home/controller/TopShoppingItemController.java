package com.galvalio.o2o.business.home.controller;

import android.graphics.Color;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.TopShoppingModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.RankItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Binds one goods item of the hot-sale rank (排行榜) into its row: rank flag, prices, discount,
 * purchase limit and first promotion tag. The row's click listener reads the model from its tag.
 */
public class TopShoppingItemController extends BaseBinder<RankItemView, TopShoppingModel> {

    @Override
    public void bind(RankItemView view, TopShoppingModel item) {
        if (view == null || item == null) {
            return;
        }
        DecimalFormat df = new DecimalFormat("0.##");
        view.getPic().loadImage(item.getPic());
        view.getTitle().setText(item.getTitle());
        view.getSubTitle().setText(item.getSubtitle());
        view.getRank().setText(String.valueOf(item.sortInx));

        int limitNum = item.getRuleNum();
        if (limitNum != 0) {
            view.getmRlLimit().setVisibility(View.VISIBLE);
            view.getmTvLimit().setText(view.getResources().getString(R.string.limit_sale, String.valueOf(limitNum)));
        } else {
            view.getmRlLimit().setVisibility(View.GONE);
        }

        double oriPrice = item.getOriPrice();
        // A negative min price means it was not sent. The promotion price takes precedence, with
        // the VIP badge and no discount label.
        double shownPrice;
        if (item.getPromotionMinPrice() >= 0) {
            shownPrice = item.getPromotionMinPrice();
            view.getPrice().setText("¥" + df.format(shownPrice));
            view.getPrice().setTextColor(Color.parseColor("#af8d52"));
            view.getFfanVip().setVisibility(View.VISIBLE);
            view.getDiscount().setVisibility(View.GONE);
        } else {
            shownPrice = item.getMinPrice();
            view.getPrice().setText(shownPrice >= 0 ? "¥" + df.format(shownPrice) : "");
            view.getPrice().setTextColor(Color.parseColor("#fd6154"));
            view.getFfanVip().setVisibility(View.GONE);
            // The discount is in tenths, one decimal: 8.0折. Values that round to 0 or 10 are
            // hidden.
            String showDiscount = String.format("%.1f", item.getDiscount());
            view.getDiscount().setText(showDiscount + "折");
            if (item.getDiscount() <= 0 || item.getDiscount() >= 10
                    || "10.0".equals(showDiscount) || "0.0".equals(showDiscount)) {
                view.getDiscount().setVisibility(View.GONE);
            } else {
                view.getDiscount().setVisibility(View.VISIBLE);
            }
        }

        // The original price shows only when it is positive and above the price shown.
        view.getOriginPrice().setText("¥" + df.format(oriPrice));
        if (oriPrice <= 0 || shownPrice >= oriPrice) {
            view.getOriginPrice().setVisibility(View.GONE);
        } else {
            view.getOriginPrice().setVisibility(View.VISIBLE);
        }

        List<String> tags = item.getPromotionTags();
        if (!CollectionUtils.isEmpty(tags)) {
            view.getTvTag().setVisibility(View.VISIBLE);
            view.getTvTag().setText(tags.get(0));
        } else {
            // Keeps its space when there is no tag.
            view.getTvTag().setVisibility(View.INVISIBLE);
        }

        view.setTag(item);
        HomeTrackUtils.trackHotGoodsExposure(item.getId(), item.sortInx, item.getBrandId());
    }
}
