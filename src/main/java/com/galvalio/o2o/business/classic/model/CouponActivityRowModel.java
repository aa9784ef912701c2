/*
 * Builds activity rows for a promotion section whose first row also carries a header. It
 * subclasses ActivityRowModel, keeping the same item list and addItem, but reports type 8 and a
 * fixed title. splitIntoPromoRows uses this class only for the first row.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.grid.HeaderRow;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponActivityRowModel extends ActivityRowModel implements HeaderRow {
    @Override
    public String getTitle() {
        // Constant title, the same for every instance.
        return "优惠活动";
    }

    @Override
    public int getType() {
        return 8;
    }

    /**
     * Same two-per-row split as ActivityRowModel.splitIntoRows, returning null for empty input,
     * except that row 0 is a CouponActivityRowModel: three entities give a header row with indices
     * 0 and 1, then a plain row with index 2.
     */
    public static List<ActivityRowModel> splitIntoPromoRows(final List<CitySummaryResponseModel.ActivityEntity> activities) {

        List<ActivityRowModel> rows = null;

        //1.能否折分成行
        if (!CollectionUtils.isEmpty(activities)) {
            rows = new ArrayList<>();

            //2.创建第一行提示行、和空的行
            int curRow = 0;
            ActivityRowModel row = new CouponActivityRowModel();

            //3.遍历优惠条目
            for (int i=0; i<activities.size(); i++) {

                CitySummaryResponseModel.ActivityEntity currentCoupon = activities.get(i);
                ActivityItemModel item = new ActivityItemModel(currentCoupon);

                if (i < ((curRow + 1) * 2)) {
                    row.addItem(item);
                } else {
                    rows.add(row);
                    // Later rows are plain ActivityRowModel, so only the first row reports type 8
                    // and a title.
                    row = new ActivityRowModel();
                    row.addItem(item);
                    ++curRow;
                }
            }

            //4.是否还剩下没有添加的行
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }

        return rows;
    }
}
