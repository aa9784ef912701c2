/*
 * Fills a big-brand goods cell from its item: picture, title, hot-sale badge, purchase limit,
 * price block, first promotion tag, click listener and an exposure statistic. The price block has
 * three layouts, chosen by which price strings parse: a promotion price, else a minimum price with
 * a computed discount, else an empty price. Each branch sets every affected view's visibility
 * explicitly, because a recycled view keeps whatever the previous item left.
 */
package com.galvalio.o2o.business.home.controller;

import android.graphics.Color;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.BigBrandItemModel;
import com.galvalio.o2o.business.home.view.BigBrandItemView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;
import java.util.Map;

public class BigBrandItemController extends BaseBinder<BigBrandItemView, BigBrandItemModel.Item> {

    /**
     * Rounds to one decimal, e.g. a discount of 7.96 becomes "8.0".
     */
    private String formatDiscount(double discount){
        return String.format("%.1f", discount);
    }

    @Override
    public void bindView(final BigBrandItemView view, final BigBrandItemModel.Item item) {
        // With a null view or item nothing is rebound, so the view keeps its previous content and
        // listener.
        if (view == null || item == null) {
            return;
        }
        view.getPic().loadImage(item.getPic());
        view.getTitle().setText(item.getTitle());

        // Any nonzero isHotSale value shows the badge.
        if(item.isHotSale == 0){
            view.getHotSale().setVisibility(View.GONE);
        }
        else {
            view.getHotSale().setVisibility(View.VISIBLE);
        }

        int limitNum = item.getRuleNum();
        // A rule number of 0 means no limit; otherwise, e.g. 2, it is formatted into
        // R.string.limit_sale.
        if(limitNum != 0){
            view.getmRlLimit().setVisibility(View.VISIBLE);
            view.getmTvLimit().setText(view.getResources().getString(R.string.limit_sale, String.valueOf(limitNum)));
        }else {
            view.getmRlLimit().setVisibility(View.GONE);
        }

        // -1 marks a price that did not parse, and an original price of 0 marks one that is
        // unusable; the branches below test these values, not the strings.
        double priceNum =-1;
        double priceOriNum =0;
        double promotionPriceNum =-1;
        double discount =0;

        try{
            // Double.parseDouble throws on null or non-numeric text, and each field has its own
            // try, so one bad price leaves the others parsed.
            priceNum = Double.parseDouble(item.getMinPrice());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        try{
            priceOriNum = Double.parseDouble(item.getOriPrice());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        try{
            promotionPriceNum = Double.parseDouble(item.getPromotionMinPrice());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        // A zero, negative or unparsed original price gives discount 0, which avoids dividing by
        // zero and later hides the badge. Otherwise the ratio is scaled to ten, e.g. 79 over 100
        // gives 7.9.
        if(priceOriNum <= 0){
            discount =0d;
        }
        else{
            //算法:报价除以原价
            discount = (priceNum / priceOriNum) * 10d;
        }

        // A promotion price that parses always wins over the minimum price; it shows the member
        // badge and never a discount.
        if(promotionPriceNum != -1) {
            view.getPrice().setText("¥" + item.getPromotionMinPrice());
            view.getPrice().setTextColor(Color.parseColor("#af8d52"));

            view.getFfanVip().setVisibility(View.VISIBLE);
            view.getDiscount().setVisibility(View.GONE);

            // The original price appears only when it is positive and higher than the price
            // actually displayed.
            if(promotionPriceNum >= priceOriNum || priceOriNum <= 0) {
                view.getOriginPrice().setVisibility(View.GONE);
            }
            else{
                view.getOriginPrice().setVisibility(View.VISIBLE);
            }

            // The text is set even when hidden, so the view never shows a previous item's price if
            // it is made visible.
            view.getOriginPrice().setText("¥" + item.getOriPrice());
        }
        else if(priceNum != -1){
            view.getPrice().setText("¥" + item.getMinPrice());
            view.getPrice().setTextColor(Color.parseColor("#fd6154"));

            view.getFfanVip().setVisibility(View.GONE);

            //设置折扣
            String showDiscount = formatDiscount(discount);
            view.getDiscount().setText(showDiscount + "折");
            // The string checks catch rounding cases that pass the numeric test, e.g. 9.96 formats
            // as "10.0" and 0.04 as "0.0", and both are hidden.
            if (discount >= 10 || discount <= 0 || "10.0".equals(showDiscount)||"0.0".equals(showDiscount)) {
                view.getDiscount().setVisibility(View.GONE);
            } else {
                view.getDiscount().setVisibility(View.VISIBLE);
            }

            view.getOriginPrice().setText("¥" + item.getOriPrice());
            // Same rule as the promotion branch, but compared against the minimum price.
            if(priceNum >= priceOriNum || priceOriNum <= 0) {
                view.getOriginPrice().setVisibility(View.GONE);
            }
            else{
                view.getOriginPrice().setVisibility(View.VISIBLE);
            }
        }
        else{
            // Neither price parsed: no price is shown, and the badge, discount and original price are hidden.
            view.getPrice().setText("");
            view.getPrice().setTextColor(Color.parseColor("#fd6154"));
            view.getFfanVip().setVisibility(View.GONE);
            view.getDiscount().setVisibility(View.GONE);
            view.getOriginPrice().setText("¥" + item.getOriPrice());
            view.getOriginPrice().setVisibility(View.GONE);
        }

        List<String> tags = item.getPromotionTags();
        if ( !CollectionUtils.isEmpty(tags)) {
            view.getTvTag().setVisibility(View.VISIBLE);
            view.getTvTag().setText(tags.get(0));// 只取第一个显示
        } else {
            view.getTvTag().setVisibility(View.INVISIBLE); //不显示时占位
        }

        //商品点击进入
        view.setTag(item);
        // Each bind sets a new listener that replaces the recycled view's old one, so a click
        // opens the item bound now.
        view.setOnClickListener(new BigBrandItemController$1(this, item));

        try{
            // The exposure event is sent on every bind, so a cell scrolled back into view reports
            // again; a failure is only printed.
            Map<String, String> params = PlazaDetailTracker.buildCommonParams();
            params.put("list_num", item.mIndex+"");//列表位置
            params.put("product_id",item.getId());
            params.put("brand_id",item.getBrandId());
            StatHelper.trackDefaultWithParams("APP_BRANDGOODSLIST1_BRANDGOODS_SW",params);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
