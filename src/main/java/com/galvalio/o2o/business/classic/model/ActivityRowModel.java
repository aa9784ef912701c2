/*
 * Groups activity entities into grid rows of at most two ActivityItemModel cells each. The static
 * splitIntoRows walks the input once, wrapping each entity and filling one row at a time. Each row
 * keeps its own mutable item list, and getType tags every row of this exact class with 7.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.grid.GridModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动行的model
 *
 */
public class ActivityRowModel implements GridModel {

    private List<ActivityItemModel> items = new ArrayList<>();
    
    /**
     * Returns null, not an empty list, when CollectionUtils.isEmpty reports the input empty, so
     * callers must check for null before iterating.
     */
    public static List<ActivityRowModel> splitIntoRows(final List<CitySummaryResponseModel.ActivityEntity> activities) {

        List<ActivityRowModel> rows = null;

        //1.能否折分成行
        if (!CollectionUtils.isEmpty(activities)) {
            rows = new ArrayList<>();

            //2.创建空的行
            int curRow = 0;
            ActivityRowModel row = new ActivityRowModel();

            //3.遍历活动条目，每行两条
            for (int i=0; i<activities.size(); i++) {

                CitySummaryResponseModel.ActivityEntity currentActivity = activities.get(i);
                ActivityItemModel item = new ActivityItemModel(currentActivity);
                // Row curRow holds indices 2*curRow and 2*curRow+1: with five entities, indices 0
                // and 1 fill row 0, index 2 fails 2 < 2 and starts row 1, index 3 joins it, and
                // index 4 starts row 2, giving sizes 2, 2, 1.
                if (i < ((curRow + 1) * 2)) {
                    row.addItem(item);
                } else {
                    rows.add(row);
                    row = new ActivityRowModel();
                    row.addItem(item);
                    ++curRow;
                }
            }

            //4.是否还剩下没有添加的行
            if (!row.isEmpty()) {
                // The loop adds a row only when the next one begins, so the last row is added
                // here; any non-empty input leaves it holding at least one item.
                rows.add(row);
            }
        }

        return rows;
    }

    @Override
    public List<ActivityItemModel> getItems() {
        return items;
    }

    @Override
    public int getType() {
        return 7;
    }
    
    public void addItem(ActivityItemModel item) {
        this.items.add(item);
    }
    
    public boolean isEmpty() {
        return this.items.isEmpty();
    }
}
