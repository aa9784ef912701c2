package com.galvalio.pay.sub.zhongyintong.cps.callback;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.galvalio.pay.sub.zhongyintong.cps.CpsClientManager;
import com.melnerio.android.hceclient.CPSApplicationInterface;
import com.melnerio.android.hceclient.CPSError;
import com.melnerio.android.hceclient.CPSPaymentCard;
import com.melnerio.android.hceclient.CPSPaymentTransaction;
import com.mirero.base.config.AppContextHolder;

/**
 * Drives the card lifecycle from CPS events. An added card is activated, and an activated card
 * becomes the default payment card.
 */
public class CardEventHandler implements CPSApplicationInterface
{
    /**
     * Built from the telephony device ID, or the Android ID when that read throws, so it stays the
     * same on one device. If no ID can be read, string concatenation gives "nullffan".
     */
    @Override
    public String getUserId() {
        // return same ID on the same device
        return getDeviceId4(AppContextHolder.getContext()) + "ffan";
    }

    @Override
    public void onClientEvent(ClientEvent clientEvent) {

    }

    @Override
    public void onOperationError(CPSError cpsError, String s) {

    }

    @Override
    public void onOperationEvent(OperationEvent operationEvent)
    {

    }

    @Override
    public void onPaymentCardError(CPSError cpsError, CPSPaymentCard cpsPaymentCard, String s)
    {
        if (listener != null) listener.onCardError();
    }

    @Override
    public void onPaymentCardEvent(final PaymentCardEvent paymentCardEvent, CPSPaymentCard cpsPaymentCard)
    {
        switch (paymentCardEvent) {
            case CARD_ADDED: {
                // Each newly added card is activated right away with the fixed code.
                CpsClientManager.activateCard(cpsPaymentCard.getCardId());
                break;
            }
            case CARD_ACTIVATED: {
                // The listener is notified before the card is set as default.
                if (listener != null) listener.onCardActivated();
                CpsClientManager.setDefaultCard(cpsPaymentCard);
                break;
            }
            case CARD_DELETED: {
                if (listener != null) listener.onCardDeleted();
                break;
            }
            default:
                break;

        } // switch
    }

    @Override
    public void onPaymentTransactionError(CPSError cpsError, CPSPaymentTransaction cpsPaymentTransaction, String s)
    {

    }

    @Override
    public void onPaymentTransactionEvent(PaymentTransactionEvent paymentTransactionEvent, CPSPaymentTransaction cpsPaymentTransaction)
    {
    }

    @Override
    public void pushNotificationIdArrived() {

    }

    /**
     * Returns null when the context is null. When the read throws, for example without
     * READ_PHONE_STATE, the Android ID is returned instead.
     */
    private String getDeviceId4(Context context) {
        String deviceId = null;
        if (context != null) {
            try {
                TelephonyManager tmTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                // requires READ_PHONE_STATE permission
                deviceId = tmTelephony.getDeviceId();
            } catch (Exception e) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        return deviceId;
    }

    public interface CardEventListener{
        void onCardActivated();
        void onCardDeleted();
        void onCardError();
    }
    /**
     * Static, so one listener serves all handler instances. A later setListener replaces it, and
     * null turns notifications off.
     */
    private static CardEventListener listener;
    public static void setListener(CardEventListener ls){
        listener = ls;
    }
}
