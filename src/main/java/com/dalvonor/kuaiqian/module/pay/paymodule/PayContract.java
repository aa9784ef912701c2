/*
 * Declares the pay screen's view side as the nested interface View2, which extends LoadingHost
 * with calls for filling in text, toggling visibility and enabled state, and moving between pages
 * or finishing.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import com.dalvonor.kuaiqian.framework.business.foundation.context.LoadingHost;

public interface PayContract {

    /**
     * Implementers must also provide everything LoadingHost requires, since View2 extends it.
     */
    interface View2 extends LoadingHost {

        void showPayPage();

        void setSubmitEnabled(boolean enabled);

        void showPayAmount(String text);

        void showBankName(String text);

        void showOrderNo(String text);

        void showTip(String text);

        void showError(String message);

        void hideKeyboard();

        void showDialog(String message);

        void finishPay();

        void goBack();

        void reloadPage();

        void clearInput();

        void showSuccess();

        void showFailure();

        void setPageIndex(int pageIndex);

        void setOptionVisible(boolean visible1, boolean visible2);

        void showOptionMessage(boolean visible1, boolean visible2, String message);

        void setCardVisible(boolean visible);

        void showCardNumber(String cardNumber);

        void setButtonsState(boolean primaryVisible, boolean secondaryVisible);

        void showTitle(String title);

        /**
         * Takes the same two flags as setButtonsState, plus a title, in one call.
         */
        void showStatus(boolean primaryVisible, boolean secondaryVisible, String title);

        void setProgressVisible(boolean visible);
    }
}
