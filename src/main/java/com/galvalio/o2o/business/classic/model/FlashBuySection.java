/*
 * Turns a flash-buy plaza list into grid rows, one per plaza. Null or ended entries are first
 * removed from the model's own list, in place. Each remaining plaza then becomes a row holding its
 * plaza cell followed by its goods. The first row is this header section, with view type 4 and a
 * fixed title, and the rest are GoodsRow objects. Each plaza is stamped with its row index, and
 * each goods item with a position.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlashBuySection extends GoodsRow implements HeaderRow {

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public String getTitle() {
        return "限时抢购";
    }

    public static List<GoodsRow> buildSections(FlashBuyPlazaListModel model) {

        // A null model or an empty plaza list gives null. If every entry is filtered out below,
        // the result is an empty list instead.
        if (model == null || CollectionUtils.isEmpty(model.getPlazaList())) {
            return null;
        } else {
            List<FlashBuyPlazaItemModel> plazaItems = model.getPlazaList();
            Iterator<FlashBuyPlazaItemModel> iterator = plazaItems.iterator();
            // Expired items are collected here and removed after the loop, not through the
            // iterator.
            ArrayList<FlashBuyPlazaItemModel> invalidItemList = new ArrayList<FlashBuyPlazaItemModel>();
            while (iterator.hasNext()) {
                FlashBuyPlazaItemModel item = iterator.next();
                // Null entries are removed right away through the iterator, which keeps the
                // iteration valid.
                if (item == null) {
                    iterator.remove();
                    continue;
                }
                FlashBuyPlazaListAdInfo adInfo = item.getAdInfo();
                // A plaza stays only while server time is strictly before its end time. Missing ad
                // info, or a server time equal to the end time, counts as ended.
                if (adInfo != null && adInfo.getServerTime() < adInfo.getEndTime()) {
                    continue;// not yet ended, keep it
                }
                invalidItemList.add(item);
            }
            // removeAll removes every element equal to a collected one, so all equal copies leave
            // together.
            plazaItems.removeAll(invalidItemList);
            
            List<GoodsRow> sections = new ArrayList<GoodsRow>();

            for (int i = 0; i < plazaItems.size(); i++) {
                FlashBuyPlazaItemModel listModel = plazaItems.get(i);
                // The index is taken after filtering, so the surviving plazas are numbered 0, 1, 2
                // and so on, with no gaps.
                listModel.setHeaderRow(i);
                FlashBuyPlazaItem flashBuyPlazaItem = new FlashBuyPlazaItem(listModel);
                List<GoodsModel> goods = listModel.getList();
                setPositions(goods, i);
                // Only the first row is a FlashBuySection, reporting view type 4; the later rows
                // report 3.
                GoodsRow goodsRow = (i == 0) ? new FlashBuySection() : new GoodsRow();
                goodsRow.addPlazaItem(flashBuyPlazaItem);
                // A plaza with null goods still yields a row holding just its plaza cell.
                if (goods != null) {
                    goodsRow.addGoods(goods);
                }
                sections.add(goodsRow);
            }

            return sections;
        }

    }

    /**
     * Numbers goods in blocks of three per row with the formula index * 3 + i + 1. Row 0's goods
     * get 1, 2 and 3, and row 1's goods get 4, 5 and 6. A null or empty list is skipped.
     */
    private static void setPositions(List<GoodsModel> goods, int index) {
        if (!CollectionUtils.isEmpty(goods)) {
            for (int i = 0; i < goods.size(); i++) {
                goods.get(i).setPosition(index * 3 + (i + 1));
            }
        }
    }

}
