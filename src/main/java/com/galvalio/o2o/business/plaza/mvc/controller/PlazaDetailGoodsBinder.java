/*
 * Fills the plaza detail page's sale-goods floor: a title, a subtitle that opens the full goods
 * list, and up to three goods tiles. bind hides all three tiles, then binds the first three list
 * entries into item1, item2 and item3 in order. bindGoodsItem fills one tile, logs its exposure
 * and attaches a GoodsDetailClickHandler for that goods and index. mallId and cityId are kept so
 * GoodsListClickHandler can read them when the subtitle is tapped.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.PriceFormatter;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaGoodsContainer;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaDetailGoodsItemView;
import com.galvalio.o2o.business.plaza.view.PlazaPromotionView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

/**
 * 商圈详情特卖商品组装器
 */
public class PlazaDetailGoodsBinder extends BaseBinder<PlazaGoodsContainer, PlazaGoodsDivisionModel.Data> {
    /**
     * Package-private so GoodsListClickHandler can read it directly; only the constructor assigns
     * it.
     */
    String mallId;
    String cityId;

    public PlazaDetailGoodsBinder(String mallId, String cityId) {
        this.mallId = mallId;
        this.cityId = cityId;
    }

    @Override
    public void bind(PlazaGoodsContainer view, PlazaGoodsDivisionModel.Data data) {
        // Null data, or an empty list, returns before the view is touched, so the view keeps
        // whatever an earlier bind put there.
        if (null == data) {
            return;
        }

        // 商品数据为空时不做处理
        if (CollectionUtils.isEmpty(data.getList())) {
            return;
        }

        view.getTitle().setText(data.getSpecialTitle());
        view.getSubTitle().setText(data.getSpecialSubTitle());
        // A fresh listener on each bind captures this data, so the subtitle always opens the list
        // for the division bound last.
        view.getSubTitle().setOnClickListener(new GoodsListClickHandler(this, data));

        // Slots not filled below stay hidden, so a rebind with fewer goods shows no earlier goods.
        view.getItem1().setVisibility(View.INVISIBLE);
        view.getItem2().setVisibility(View.INVISIBLE);
        view.getItem3().setVisibility(View.INVISIBLE);

        PlazaDetailGoodsItemView goodsView;
        // The index <= 2 check caps binding at three slots. With two goods, item3 stays hidden.
        for(int index = 0; index < data.getList().size() && index <= 2; index++) {
            switch (index) {
                case 0:
                    goodsView = view.getItem1();
                    break;
                case 1:
                    goodsView = view.getItem2();
                    break;
                case 2:
                    goodsView = view.getItem3();
                    break;
                default:
                    goodsView = view.getItem1();
            }

            // With five goods only indexes 0 to 2 reach here, so entries beyond the third are
            // never shown or tracked.
            bindGoodsItem(data.getList().get(index), goodsView, index);
        }
    }

    /**
     * A null goods entry leaves its slot hidden.
     */
    private void bindGoodsItem(final PlazaGoodsDivisionModel.Data.Goods goods, PlazaDetailGoodsItemView view, int index) {
        if (goods == null) {
            return;
        }

        // Exposure is logged on each bind, one-based, so index 2 is reported as "3".
        PlazaDetailTracker.trackGoodsSw(String.valueOf(index + 1), goods.getId());
        view.setVisibility(View.VISIBLE);
        view.getName().setText(goods.getTitle());
        view.getPicture().loadImage(goods.getPic());

        // If the minimum price is missing or cannot be parsed, the price is shown as 0 instead of
        // failing the bind.
        double price = 0;
        try {
            price = Double.parseDouble(goods.getMinPrice());
        } catch (NumberFormatException | NullPointerException e) {
            // The stack trace is printed and binding continues with price 0.
            e.printStackTrace();
        }

        view.getSalePrice().setText(view.getResources().getString(R.string.plaza_yuan,
                PriceFormatter.formatTwoDecimals(price)));

        // Both branches set visibility because a tile may be rebound; without the GONE branch, a
        // limit from earlier goods would stay visible.
        if (goods.getRuleNum() != null) {
            view.getRestrictionNum().setVisibility(View.VISIBLE);
            view.getRestrictionNum().setText(
                    view.getResources().getString(R.string.plaza_detail_goods_restriction_num,
                            goods.getRuleNum()));
        } else {
            view.getRestrictionNum().setVisibility(View.GONE);
        }

        LinearLayout promotionsLayout = view.getPromotionsLayout();
        // Labels from an earlier bind are cleared first, so an out-of-stock tile ends with no
        // labels and rebinding never stacks them.
        promotionsLayout.removeAllViews();

        // Every value other than 1 is treated as out of stock.
        if(goods.getIsHaveStock() != 1) {
            //0库存，显示缺货
            view.getSoldOut().setVisibility(View.VISIBLE);
            view.getSoldOutMask().setVisibility(View.VISIBLE);
        } else {
            //有库存，显示降价，隐藏缺货
            view.getSoldOut().setVisibility(View.GONE);
            view.getSoldOutMask().setVisibility(View.GONE);

            // The cast needs promotionsLayout to sit inside a LinearLayout; labels are then added
            // at wrap-content size with a 10-pixel top margin.
            LinearLayout.LayoutParams promotionParam = (LinearLayout.LayoutParams)promotionsLayout.getLayoutParams();
            promotionParam.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            promotionParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            promotionParam.topMargin = 10;

            String[] labels = goods.getLabel();
            // A null or empty label array adds nothing, leaving the cleared layout empty.
            if(null != labels && labels.length > 0) {
                for(String promotionText : labels){
                    PlazaPromotionView promotion = new PlazaPromotionView(view.getContext());
                    promotion.setText(promotionText);
                    promotionsLayout.addView(promotion, promotionParam);
                }
            }
        }

        // Attached last with the zero-based index; GoodsDetailClickHandler adds one when it tracks
        // the tap.
        view.setOnClickListener(new GoodsDetailClickHandler(this, goods, index));
    }

}
