/*
 * First row of a flash-sale section. It is a FlashBuyRowModel that also carries the ad info and
 * the section title and subtitle, and it has view type 3 instead of 2. buildRows splits the goods
 * of a FlashGoodsEntity into rows of at most three FlashBuyItem cells. The first three go into
 * this ad row and the rest into plain FlashBuyRowModel rows.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.FlashBuyListResponseModel.AdInfoEntity;
import com.galvalio.o2o.business.appliance.model.FlashBuyListResponseModel.FlashBuyModel;
import com.galvalio.o2o.business.appliance.model.FlashBuyListResponseModel.FlashGoodsEntity;
import com.galvalio.o2o.business.appliance.model.base.AdRowModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FlashBuyAdRow extends FlashBuyRowModel implements AdRowModel {
    private AdInfoEntity adInfo;
    private String sectionTitle;
    private String sectionSubtitle;

    public FlashBuyAdRow(AdInfoEntity adInfo, String title, String subtitle) {
        this.adInfo = adInfo;
        this.sectionTitle = title;
        this.sectionSubtitle = subtitle;
    }

    /**
     * 限时抢购实体类 返回行数据
     */
    public static List<FlashBuyRowModel> buildRows(FlashGoodsEntity item, String sectionTitle, String sectionSubtitle) {
        // Stays null when item is null or its list is empty, so callers get null rather than an
        // empty list.
        List<FlashBuyRowModel> flashBuyRows = null;
        if (item != null && !CollectionUtils.isEmpty(item.getList())) {
            List<FlashBuyModel> flashBuys = item.getList();
            flashBuyRows = new ArrayList<FlashBuyRowModel>();
            // The ad row is created before the loop and fills first. getAdInfo may return null,
            // and that value is stored as is.
            FlashBuyRowModel flashBuyRow = new FlashBuyAdRow(item.getAdInfo(), sectionTitle, sectionSubtitle);
            for (int i = 0; i < flashBuys.size(); i++) {
                FlashBuyModel flashBuyModel = flashBuys.get(i);
                FlashBuyItem flashBuyItem = new FlashBuyItem(flashBuyModel);
                // 每行最多三个商品
                if (i < (flashBuyRows.size() + 1) * 3) {
                    // The test above passes while i is below (finished rows + 1) * 3. With seven
                    // goods, i 0 to 2 fill the ad row; at i 3 the ad row is stored and a plain row
                    // starts; at i 6 a third row starts. This gives rows of 3, 3 and 1.
                    flashBuyRow.addItem(flashBuyItem);
                }else {
                    // A full row is stored before the new row takes item i. flashBuyRows.size()
                    // therefore grows by one, and the limit in the test moves up by three.
                    flashBuyRows.add(flashBuyRow);
                    flashBuyRow = new FlashBuyRowModel();
                    flashBuyRow.addItem(flashBuyItem);
                }
            }
            // Adds the last row, which is still open when the loop ends. With one to three goods
            // this is the ad row itself.
            if(!flashBuyRow.isEmpty()) {
                flashBuyRows.add(flashBuyRow);
            }
        }
        return flashBuyRows;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public AdInfoEntity getAdInfo() {
        return adInfo;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSectionSubtitle() {
        return sectionSubtitle;
    }

}
