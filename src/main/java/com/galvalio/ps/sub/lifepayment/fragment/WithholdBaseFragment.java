/*
 * Base for the withhold screens. It lets a subclass set up its content first, then builds a shared
 * head view holding a progress view and an info text and hands it to the subclass. It also shows
 * error tips over the content view and clears them when back is pressed.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.views.WithholdProgressView;

/**
 * Base fragment that adds the withhold progress head view to its content.
 */
public abstract class WithholdBaseFragment extends FFBaseAsyncFragment {

    protected WithholdProgressView progressView;
    protected TextView infoView;

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        // Content setup runs first, so when onHeadInflated is called both the content and
        // progressView and infoView are ready.
        onInflatedContent(mainContentView, savedInstanceState);
        initHeadView();
    }

    private void initHeadView() {
        // The head is built from life_payment_withhold_head_layout, with the content view passed
        // as the parent argument.
        ViewGroup headView = (ViewGroup) ViewUtils.newInstance((ViewGroup) getContentView(),
                R.layout.life_payment_withhold_head_layout);
        progressView = (WithholdProgressView) headView.findViewById(R.id.withhold_progress_view);
        infoView = (TextView) headView.findViewById(R.id.withhold_info_tv);
        onHeadInflated(headView);
    }

    protected void showError(String msg) {
        // Shows the message with no retry action.
        showTipWithRetry(msg, null);
    }

    /**
     * Ready-made retry that reloads; subclasses can pass it to showTipWithRetry, since showError
     * does not use it.
     */
    protected GalvalioEmptyView.OnRetryListener retryListener = new GalvalioEmptyView.OnRetryListener() {
        @Override
        public void onRetry() {
            requestLoad();
        }
    };

    protected void showTipWithRetry(String msg, GalvalioEmptyView.OnRetryListener retryListener) {
        // A null listener gives a tip with no retry action.
        EmptyTipsHelper.showEmpty(mContentView, msg, retryListener);
    }

    @Override
    public boolean onBackPressed() {
        // The tip is removed and the content hidden before the base class handles back; its result
        // is returned unchanged.
        EmptyTipsHelper.removeEmpty(mContentView);
        mContentView.setVisibility(View.GONE);
        return super.onBackPressed();
    }

    protected abstract void onInflatedContent(View content, Bundle savedInstanceState);
    protected abstract void onHeadInflated(ViewGroup headView);
}
