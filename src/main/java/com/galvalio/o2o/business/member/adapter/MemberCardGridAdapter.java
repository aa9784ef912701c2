/*
 * Grid adapter for member cards that can limit how many items it reports. Each cell is a
 * MyMemberCardGridItemViewV5 bound by a new MyMemberCardGridController, whatever the view type.
 */
package com.galvalio.o2o.business.member.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.member.model.MemberCardsResponseModel;
import com.galvalio.o2o.business.member.mvc.controller.MyMemberCardGridController;
import com.galvalio.o2o.business.member.mvc.view.MyMemberCardGridItemViewV5;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MemberCardGridAdapter extends BaseListAdapter<MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel> {
    /**
     * Item limit for getCount. Any value of zero or less, including the starting -1, means no
     * limit.
     */
    int maxCount = -1;

    @Override
    public int getCount() {
        // With a positive limit this returns the smaller of the data size and maxCount: 10 cards
        // with maxCount 6 give 6, and 4 cards give 4.
        return maxCount <= 0 ? super.getCount() : super.getCount() > maxCount ? maxCount : super.getCount();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return MyMemberCardGridItemViewV5.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new MyMemberCardGridController();
    }
}
