/*
 * Contract pairing the sample's view and presenter interfaces, each typed to the other. The
 * presenter loads cards, and the view is told of each card added, removed or updated, and of
 * errors.
 */
package com.galvalio.ps.sub.mvpsample.contract;

import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.framework.nfc.bean.BusCard;

public interface SampleContract {

    interface SampleView extends MvpView<SamplePresenter> {
        void onError(String message);

        void onCardAdded(BusCard busCard);

        void onCardRemoved(BusCard busCard);

        void onCardUpdated(BusCard busCard);
    }

    interface SamplePresenter extends Presenter<SampleView> {
        void loadCards();

        void showMessage(String message);
    }
}
