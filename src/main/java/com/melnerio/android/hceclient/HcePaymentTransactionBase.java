/*
 * Implements CPSPaymentTransaction by forwarding each call to a JNI method inherited from
 * HcePaymentTransactionJNIBridge. The class has no fields of its own, so every result comes from
 * that bridge. HceEngineObjects creates the instances and sets their engine reference and owner
 * before handing them out.
 */
package com.melnerio.android.hceclient;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.json.JSONObject;

class HcePaymentTransactionBase extends HcePaymentTransactionJNIBridge implements CPSPaymentTransaction {

    public HcePaymentTransactionBase() {
    }

    @Override
    public boolean isObjectValid() {
        return super.isObjectValid();
    }

    public CPSError providePin(String pin) {
        return super.providePinJNI(pin);
    }

    public boolean isPinUsed() {
        return super.pinUsedJNI();
    }

    @Override
    public void abortPaymentTransaction(CPSPaymentTransaction.AbortReason abortReason) {
        // Only the enum's ordinal crosses to the native side, so reordering AbortReason constants
        // changes which reason the engine receives.
        super.abortPaymentTransactionJNI(abortReason.ordinal());
    }


    @Override
    public byte[] processCommandApdu(byte[] commandApdu) {
        // Command bytes go straight to the engine, and its response array is returned as is.
        return super.processCommandApduJNI(commandApdu);
    }

    public com.melnerio.android.hceclient.CPSPaymentTransaction.AuthorizationState getAuthorizationState() {
        return super.getAuthorizationResultJNI();
    }

    @Override
    public int getATC() {
        return super.getATCJNI();
    }

    @Override
    public BigDecimal getPaymentAmount() {
        return super.getPaymentAmountJNI();
    }

    @Override
    public String getUnpredictableNumber() {
        return super.getUnpredictableNumberJNI();
    }

    @Override
    public CPSPaymentCard getPaymentCard() {
        return super.getPaymentCardJNI();
    }

    @Override
    public Currency getPaymentCurrency() {
        return super.getPaymentCurrencyJNI();
    }

    @Override
    public Date getPaymentDateTime() {
        return super.getPaymentDateTimeJNI();
    }

    @Override
    public JSONObject getPaymentTransactionData() {
        return super.getPaymentTransactionDataJNI();
    }

    @Override
    public CPSPaymentTransaction.TransactionState getState() {
        return super.getStateJNI();
    }
}
