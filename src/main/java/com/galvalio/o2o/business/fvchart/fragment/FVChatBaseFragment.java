/*
 * Base for chat fragments that starts their data load once the activity exists. onActivityCreated
 * shows loading tips and posts loadData to the content view, so it runs after the current message
 * loop turn; triggerLoad does the same at once. Either path records pendingLoad instead of loading
 * when active is false. It also relays loading-indicator requests to an FVChatBaseActivity host
 * and hides the indicator on detach.
 */
package com.galvalio.o2o.business.fvchart.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.fvchart.activity.FVChatBaseActivity;

public abstract class FVChatBaseFragment extends BaseFragment {
    private boolean active = true;
    private boolean pendingLoad = false;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isInflated()) {
            showLoadingTips();
            mContentView.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be removed before the posted runnable runs; loading then is
                    // skipped.
                    if (!isAdded()) {
                        return;
                    }
                    if (active) {
                        loadData();
                    } else {
                        pendingLoad = true;
                    }
                }
            });
        }
    }

    protected boolean isInflated() {
        return mIsInflated;
    }

    protected void showLoadingTips() {
    }

    protected abstract void loadData();

    protected final void triggerLoad() {
        // Does nothing before inflation; used, for example, by the empty-view retry.
        if (isInflated()) {
            showLoadingTips();
            if (active) {
                loadData();
            } else {
                pendingLoad = true;
            }
        }
    }
    
    public void requestActivityShow() {
        // Other hosts are left alone, so this is a no-op outside FVChatBaseActivity.
        if (getActivity() instanceof FVChatBaseActivity) {
            ((FVChatBaseActivity) getActivity()).showLoading();
        }
    }
    
    public void requestActivityHide() {
        if (getActivity() instanceof FVChatBaseActivity) {
            ((FVChatBaseActivity) getActivity()).hideLoading();
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the indicator so a load in progress does not leave it on screen after the fragment
        // is gone.
        requestActivityHide();
    }

    /**
     * Starts a live on the pages that publish one; the others have none.
     */
    public void startLive() {
    }
}
