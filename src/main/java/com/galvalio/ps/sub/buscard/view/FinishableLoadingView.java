package com.galvalio.ps.sub.buscard.view;

import com.galvalio.basecore.base.activity.loading.LoadingView;

/**
 * A {@link com.galvalio.basecore.base.activity.loading.LoadingView} that has the ability to let other
 * know you finish.
 */
interface FinishableLoadingView extends LoadingView {
    /**
     * Implementations call this listener when their loading finishes; passing null clears it.
     */
    void setLoadingFinishListener(LoadingFinishListener loadingFinishListener);
}
