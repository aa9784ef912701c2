/*
 * Splits coupon entities into grid rows of two. The first row is this section, with view type 6
 * and a fixed title. The rest are plain CouponRow objects with view type 5. It takes no hasMore
 * flag.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponSection extends CouponRow implements HeaderRow {

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public String getTitle() {
        // The title is a hard-coded literal, not a string resource, so it does not follow the
        // app's locale.
        return "优惠活动";
    }

    public static List<CouponRow> buildSections(List<CitySummaryResponseModel.CouponEntity> itemList) {
        // When CollectionUtils.isEmpty reports the list empty, the result is null, not an empty
        // list.
        if (CollectionUtils.isEmpty(itemList)) {
            return null;
        } else {
            List<CouponRow> sections = new ArrayList<CouponRow>();
            CouponRow currentSection = new CouponSection();
            // two coupons per row
            int rowIndex = 0;
            for (int i = 0; i < itemList.size(); i++) {
                CitySummaryResponseModel.CouponEntity entity = itemList.get(i);
                CouponItem couponItem = new CouponItem(entity);
                // Example with 5 coupons: indices 0 and 1 fill the header section. Index 2 starts
                // a second row and index 4 a third, giving rows of 2, 2 and 1.
                if (i < (rowIndex + 1) * 2) {
                    currentSection.addCoupon(couponItem);
                } else {
                    sections.add(currentSection);
                    currentSection = new CouponRow();
                    currentSection.addCoupon(couponItem);
                    rowIndex++;
                }
            }
            // The last row is added here because the loop only adds a row when a new one starts.
            if (!currentSection.isEmpty()) {
                sections.add(currentSection);
            }

            return sections;
        }

    }

}
