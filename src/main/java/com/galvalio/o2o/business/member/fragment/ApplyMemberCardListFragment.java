/*
 * Shows the cards handed in through the fragment arguments as a three-column grid. The arguments
 * must hold an ApplyMemberCardDataModel under MEMBERCARDS. initViews reads its card list when the
 * view is inflated and gives it to a private grid adapter, whose cells are FashionBrandItemView
 * views bound by ApplyMemberCardGridItemController. onStartLoading does nothing, and requestLoad
 * is called on every resume.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recyclerview.BaseGridAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.ApplyMemberCardDataModel;
import com.galvalio.o2o.business.member.model.ApplyMemberCardDetailDataModel;
import com.galvalio.o2o.business.member.mvc.controller.ApplyMemberCardGridItemController;
import com.galvalio.o2o.business.member.mvc.view.FashionBrandItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 领卡中心 列表
 */
public class ApplyMemberCardListFragment extends AsyncLoadFragment {


    private List<ApplyMemberCardDetailDataModel> cards;
    private RecyclerView recyclerView;
    private CardGridAdapter gridAdapter;

    @Override
    protected void onStartLoading() {
    // 空实现
    }


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews(contentView);
    }

    private void initViews(View contentView) {
        // Throws if the arguments are missing or have no MEMBERCARDS entry, because the result is
        // cast and dereferenced with no check.
        cards = ((ApplyMemberCardDataModel) getArguments().get("MEMBERCARDS")).getCards();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gridAdapter = new CardGridAdapter();
        recyclerView.setAdapter(gridAdapter);
        gridAdapter.setData(cards);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.member_card_gridview_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to this screen requests a load
        // again.
        requestLoad();

    }

    /**
     * Grid adapter whose cells and binders do not depend on viewType. Its bindItem only defers to
     * the base class.
     */
    private class CardGridAdapter extends BaseGridAdapter {

        @Override
        protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
            return FashionBrandItemView.create(parent);

        }

        @Override
        protected BaseBinder createBinder(int viewType) {
            return new ApplyMemberCardGridItemController();
        }

        @Override
        public void bindItem(ItemHolder holder, int position) {
            super.bindItem(holder, position);
        }

    }

}
