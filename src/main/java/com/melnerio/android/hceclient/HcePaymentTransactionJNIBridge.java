// Stand-in for the JNI bridge to the native HCE payment engine (libhce-engine, not part of this
// build): there is no engine object behind a transaction, so it is never valid, answers no APDU
// (null) and reports ERROR_ENGINE_NOT_AVAILABLE / COMPLETED_FAILURE.
package com.melnerio.android.hceclient;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.json.JSONObject;

class HcePaymentTransactionJNIBridge {
    private long engineObjectRef;
    private HceEngineObjects engineObjects;

    void setEngineObjectReference(long ref) {
        this.engineObjectRef = ref;
    }

    long getEngineObjectRef() {
        return engineObjectRef;
    }

    void setEngineObjects(HceEngineObjects engineObjects) {
        this.engineObjects = engineObjects;
    }

    HceEngineObjects getEngineObjects() {
        return engineObjects;
    }

    public boolean isObjectValid() {
        return false;
    }

    CPSError providePinJNI(String pin) {
        return CPSError.ERROR_ENGINE_NOT_AVAILABLE;
    }

    boolean pinUsedJNI() {
        return false;
    }

    void abortPaymentTransactionJNI(int reason) {
    }

    byte[] processCommandApduJNI(byte[] commandApdu) {
        return null;
    }

    CPSPaymentTransaction.AuthorizationState getAuthorizationResultJNI() {
        return CPSPaymentTransaction.AuthorizationState.DECLINED;
    }

    int getATCJNI() {
        return 0;
    }

    BigDecimal getPaymentAmountJNI() {
        return null;
    }

    String getUnpredictableNumberJNI() {
        return null;
    }

    CPSPaymentCard getPaymentCardJNI() {
        return null;
    }

    Currency getPaymentCurrencyJNI() {
        return null;
    }

    Date getPaymentDateTimeJNI() {
        return null;
    }

    JSONObject getPaymentTransactionDataJNI() {
        return null;
    }

    CPSPaymentTransaction.TransactionState getStateJNI() {
        return CPSPaymentTransaction.TransactionState.COMPLETED_FAILURE;
    }
}
