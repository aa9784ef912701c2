/*
 * List adapter for member card items that can show only the first maxCount entries. Rows are
 * MyMemberCardItemViewV5 views bound by a new MyMemberCardListController, the same for every view
 * type.
 */
package com.galvalio.o2o.business.member.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.member.model.MyMemberCardModelV5;
import com.galvalio.o2o.business.member.mvc.controller.MyMemberCardListController;
import com.galvalio.o2o.business.member.mvc.view.MyMemberCardItemViewV5;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MyMemberCardAdapter extends BaseListAdapter<MyMemberCardModelV5.CardDataModel.CartItemModel> {
    /**
     * Stays at -1 when the no-argument constructor is used, and any value of zero or less means no
     * limit.
     */
    private int maxCount = -1;

    public MyMemberCardAdapter() {
        super();
    }

    public MyMemberCardAdapter(int maxCount) {
        super();
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // With a positive limit the reported size is min(size, maxCount): 8 items with a limit of
        // 3 give 3, and 2 items give 2.
        return maxCount <= 0 ? super.getCount() : super.getCount() > maxCount ? maxCount
                : super.getCount();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        // Inflates from the parent's Context and does not inflate against the parent itself.
        return MyMemberCardItemViewV5.inflate(parent.getContext());
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new MyMemberCardListController();
    }
}
