package com.galvalio.o2o.business.member.mvc.controller;

import com.galvalio.o2o.business.member.adapter.CardPackageAdapter;
import com.galvalio.o2o.business.member.model.CardPackageDataModel;
import com.galvalio.o2o.business.member.model.CardPackageListItemModel;
import com.galvalio.o2o.business.member.model.CardPackageModel;
import com.galvalio.o2o.business.member.mvc.view.MyMemberCardsView;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableHeaderAndFooterGridView;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员卡列表: the galvalio card first, then the other cards of the package. Pulling the grid
 * down asks the reload listener to load the package again.
 */
public class MyMemberCardsController extends BaseBinder<MyMemberCardsView, CardPackageModel> {

    private OnReloadListener onReloadListener;

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    @Override
    public void bind(MyMemberCardsView view, CardPackageModel model) {
        if (view == null || view.getGridView() == null) {
            return;
        }
        final RefreshableHeaderAndFooterGridView gridView = view.getGridView();
        gridView.onRefreshComplete();
        gridView.setOnRefreshListener(new ReloadListener());

        List<CardPackageListItemModel> cards = new ArrayList<CardPackageListItemModel>();
        CardPackageDataModel data = model != null ? model.getData() : null;
        if (data != null) {
            if (data.getGalvalioCard() != null) {
                cards.add(data.getGalvalioCard());
            }
            if (data.getList() != null) {
                cards.addAll(data.getList());
            }
        }
        CardPackageAdapter adapter = new CardPackageAdapter();
        adapter.setData(cards);
        gridView.getRefreshableView().setAdapter(adapter);
    }

    private class ReloadListener implements PullToRefreshBase.OnRefreshListener<HeaderAndFooterGridView> {
        @Override
        public void onRefresh(PullToRefreshBase<HeaderAndFooterGridView> refreshView) {
            if (onReloadListener != null) {
                onReloadListener.onReload();
            }
        }
    }

    public interface OnReloadListener {
        void onReload();
    }
}
