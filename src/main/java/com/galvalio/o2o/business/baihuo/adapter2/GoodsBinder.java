/*
 * Binds a goods container: a title, a subtitle and up to three goods slots from the item's goods
 * data. bind hides all three slots, then fills them in list order through bindGoodsItem. That
 * method sets name, picture, price, purchase limit, and tags or sold-out marks, logs a display
 * stat and attaches a click listener. Subtitle taps go to GoodsSpecialClickListener and slot taps
 * to GoodsItemClickListener, each holding the data from this bind.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.GoodsItem;
import com.galvalio.o2o.business.baihuo.model.GoodsItemModel;
import com.galvalio.o2o.business.baihuo.view.BaihuoGoodsItemView;
import com.galvalio.o2o.business.baihuo.view.GoodsContainer;
import com.galvalio.o2o.business.home.utils.PriceFormatter;
import com.galvalio.o2o.business.plaza.view.PlazaPromotionView;
import com.mirero.base.utils.CollectionUtils;

public class GoodsBinder implements ViewBinder<GoodsContainer, GoodsItem> {

    // 每个货馆中只展示前3个goods
    private static final int MAX_ITEM = 3;

    @Override
    public void bind(GoodsContainer view, GoodsItem item) {
        if (item == null) {
            return;
        }
        GoodsItemModel.Data data = item.getGoodsData();

        // A null item, null data or empty list returns early and leaves the container as it was
        // last bound.
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            return;
        }

        view.getTitle().setText(data.getSpecialTitle());
        view.getSubTitle().setText(data.getSpecialSubTitle());
        view.getSubTitle().setOnClickListener(new GoodsSpecialClickListener(this, data));

        // Slots not filled below stay hidden, so a reused container shows no earlier goods.
        view.getItem1().setVisibility(View.INVISIBLE);
        view.getItem2().setVisibility(View.INVISIBLE);
        view.getItem3().setVisibility(View.INVISIBLE);

        for (int index = 0; index < data.getList().size(); index++) {
            // Stops after three goods: a list of 5 fills slots 1 to 3 and drops the rest, and a
            // list of 2 leaves slot 3 hidden.
            if (index > MAX_ITEM - 1) {
                break;
            }

            BaihuoGoodsItemView goodsItem;
            switch (index) {
                case 0:
                    goodsItem = view.getItem1();
                    break;
                case 1:
                    goodsItem = view.getItem2();
                    break;
                case 2:
                    goodsItem = view.getItem3();
                    break;
                // Not reached, since the loop breaks before index 3.
                default:
                    goodsItem = view.getItem1();
                    break;
            }

            bindGoodsItem(data.getList().get(index), goodsItem, index);
        }

    }

    /**
     * 绑定商品数据
     */
    private void bindGoodsItem(final GoodsItemModel.Data.Goods goods, BaihuoGoodsItemView item, final int index) {
        // A null entry leaves its slot hidden from the reset in bind.
        if (null == goods) {
            return;
        }

        // The position is reported 1-based, so index 0 is sent as "1".
        DepartmentStoreStats.trackPlazaGoodsSwitch(String.valueOf(index + 1), goods.getId());
        item.setVisibility(View.VISIBLE);
        // 商品名称
        item.getName().setText(goods.getTitle());

        // 商品图片
        item.getPicture().loadImage(goods.getPic());

        // 价格
        double minPrice = 0;
        try {
            // An unparsable price such as "abc" is caught, and the slot then shows 0.
            minPrice = Double.parseDouble(goods.getMinPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        item.getSalePrice().setText(item.getResources().getString(R.string.plaza_yuan, PriceFormatter.formatTwoDecimals(minPrice)));

        // 限购
        if (goods.getRuleNum() != null) {
            item.getRestrictionNum().setVisibility(View.VISIBLE);
            item.getRestrictionNum().setText(item.getResources().getString(R.string.plaza_detail_goods_restriction_num, goods.getRuleNum()));
        } else {
            // Hiding the limit here keeps a reused slot from showing an earlier goods' limit text.
            item.getRestrictionNum().setVisibility(View.GONE);
        }

        // 标签
        LinearLayout tags = item.getPromotionsLayout();
        // Old tags are removed because the same slot view is bound again on each bind.
        tags.removeAllViews();
        // 有货，显示标签列表
        if (goods.getIsHaveStock() == 1) {
            item.getSoldOut().setVisibility(View.GONE);
            item.getSoldOutMask().setVisibility(View.GONE);
            // These are the tag layout's own params, changed and then passed for every tag, so
            // each tag gets wrap-content size and a 10-pixel top margin.
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) tags.getLayoutParams();
            lps.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lps.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lps.topMargin = 10;
            String[] labels = goods.getLabel();
            if (null != labels && labels.length > 0) {
                for (String label : labels) {
                    PlazaPromotionView promotion = new PlazaPromotionView(item.getContext());
                    promotion.setText(label);
                    tags.addView(promotion, lps);
                }
            }
        }
        // 无货，显示售罄标记
        else {
            item.getSoldOut().setVisibility(View.VISIBLE);
            item.getSoldOutMask().setVisibility(View.VISIBLE);
        }

        // 点击事件
        item.setOnClickListener(new GoodsItemClickListener(this, goods, index));
    }

}
