/*
 * Declares the paired presenter and view for binding a card. The presenter binds through an
 * Activity, or through a MeizuTsmManager with a secure element id, or submits the card and
 * identity numbers. The view shows an error message, the bound card list, or a bind result with
 * its card number.
 */
package com.galvalio.ps.sub.buscard.contract;

import android.app.Activity;

import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.tsmwrapper.MeizuTsmManager;

/**
 * 卡绑定.
 */
public interface CardBindContract {

    interface CardBindPresenter extends Presenter<CardBindView> {
        void bindCard(Activity activity);
        void bindCardWithTsm(MeizuTsmManager manager, Activity activity, String seid);
        void submitCardInfo(String seid,String userCardNo,String idCardNo);
    }

    interface CardBindView extends MvpView<CardBindPresenter> {
        void showBindError(String errMsg);
        void showBoundCards(BoundCitizenCardListModel model);
        void showBindResult(boolean result, String cardNo);
    }
}
