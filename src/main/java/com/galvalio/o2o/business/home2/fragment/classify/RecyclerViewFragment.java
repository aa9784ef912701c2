/*
 * Base for refreshable list pages that always lay items out vertically, with an empty view and
 * load-more turned on and no retry action. Subclasses read their arguments in handleArguments,
 * which runs on attach, before the fragment builds its views.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.CommonNoMoreTipsView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.fragment.RefreshRecyclerViewFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 永远使用LinearLayoutManager
 */
public abstract class RecyclerViewFragment<I, M> extends RefreshRecyclerViewFragment<I, M> {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments is null when the fragment was created without arguments, so implementations
        // must accept null.
        handleArguments(getArguments());
    }

    /**
     * Called once per attach with the fragment's arguments; keep it free of view work, since no
     * views exist yet.
     */
    protected abstract void handleArguments(Bundle arguments);

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected Runnable getRetryAction() {
        // Null means no retry action is offered.
        return null;
    }

    @Override
    protected View createEmptyView() {
        CommonNoMoreTipsView emptyView = CommonNoMoreTipsView.inflate(getContext());
        // The empty view reuses the same string that getErrorMessageRes returns, not the one from
        // getEmptyMessageRes.
        emptyView.setText(ResourceUtils.getString(R.string.text_no_data_tips));
        return emptyView;
    }

    @Override
    protected int getEmptyMessageRes() {
        // Differs from the empty view's text and the error message.
        return R.string.home2_blog_no_content;
    }

    @Override
    protected int getErrorMessageRes() {
        return R.string.text_no_data_tips;
    }
}
