package com.galvalio.o2o.business.member.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.HeaderModel;
import com.galvalio.o2o.business.member.model.CardApplyForItemModel;
import com.galvalio.o2o.business.member.mvc.controller.ApplyCardListItemBinder;
import com.galvalio.o2o.business.member.mvc.view.ApplyCardListItemView;
import com.galvalio.o2o.business.plaza.mvc.controller.LetterStickHeaderController;
import com.galvalio.o2o.business.plaza.view.LetterStickHeaderView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 可申请会员卡列表, grouped by the first letter of the card name's pinyin: header id 0..25 for
 * 'A'..'Z' and 26 for every other card ('#'), matching the alphabet_card header array.
 */
public class ApplyCardAdapter extends SectionedListAdapter<CardApplyForItemModel, HeaderModel> {

    private static final int NON_ALPHA_SECTION = 26;

    @Override
    public long getHeaderId(int position) {
        char letter = getItem(position).getFirstLetter();
        return letter >= 'A' && letter <= 'Z' ? letter - 'A' : NON_ALPHA_SECTION;
    }

    @Override
    protected ViewProvider createHeaderViewHolder(ViewGroup parent, int viewType) {
        return LetterStickHeaderView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderBinder(int viewType) {
        return new LetterStickHeaderController();
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return ApplyCardListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new ApplyCardListItemBinder();
    }
}
