/*
 * Answers NFC card-emulation commands for a payment card. Each incoming APDU is handed to one
 * background thread. That thread sets up the shared CPS client on first use, starts a contactless
 * transaction on the default card if none is open, feeds the APDU to it and sends back the
 * response. The transaction lives across commands until the reader deactivates, when it is cleared
 * on the same thread. Results are reported by launching the trade result screen.
 */
package com.galvalio.pay.cps.service;

import android.annotation.TargetApi;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;

import com.galvalio.pay.activity.ZhongyinTongTradeResultActivity;
import com.galvalio.pay.cps.CpsClientHolder;
import com.melnerio.android.hceclient.CPSClient;
import com.melnerio.android.hceclient.CPSPaymentCard;
import com.melnerio.android.hceclient.CPSPaymentTransaction;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@TargetApi( Build.VERSION_CODES.KITKAT )
public class ApduService extends HostApduService {
    /**
     * A single thread keeps APDU handling and the deactivation reset in the order they were
     * submitted, with no two running at once.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public byte[] processCommandApdu(final byte[] apdu, final Bundle extras) {
        Runnable runner = new Runnable () {
            @Override
            public void run() {
                byte[] rapdu = processApdu(apdu);
                sendResponseApdu(rapdu);
            }
        };
        executor.submit(runner);
        // Returning null tells HostApduService that the reply will come later through
        // sendResponseApdu, which the runner calls.
        return null;
    }


    /**
     * The open transaction; null means the next APDU tries to start a new one.
     */
    private CPSPaymentTransaction transaction;
    @Override
    public void onDeactivated(int reason) {
        executor.submit(new Runnable () {
            @Override
            public void run() {
                transaction = null;
            }
        });
    }
    public byte[] processApdu( final byte[] apdu ) {
        try{
            // Client setup happens on the first APDU that finds the holder uninitialised, not when
            // the service starts.
            if( CpsClientHolder.isInitialized() == false ) {
                CpsClientHolder.init( getApplicationContext() );
            }

            CPSClient client = CpsClientHolder.getClient();
            if( client != null ) {
                if( transaction == null ) {
                    try {
                        CPSPaymentCard card = client.getDefaultPaymentCard();

                        if (card == null) {
                            // With no default card, null goes back to the runner and on to
                            // sendResponseApdu.
                            return null;
                        }

                        // With zero key tokens, the result screen opens as a failure with an empty
                        // amount, and the transaction is still started below.
                        if (card.getKeyTokensCount() == 0) {
                            String cardPan = card.getPan();

                            ZhongyinTongTradeResultActivity.start(getApplicationContext(), false, "", cardPan);
                        }


                        transaction = card.startPaymentTransaction( CPSPaymentCard.PaymentMode.CONTACTLESS_PAYMENT );

                    } catch (Exception e) {
                    }

                }

                // If starting the transaction threw, transaction stays null and the method falls
                // through to return null.
                if (transaction != null) {
                    byte[] rapdu = transaction.processCommandApdu(apdu);

                    try {
                        // The state is checked after every APDU, so the success screen opens on
                        // the APDU that leaves the transaction in COMPLETED_SUCCESS; the amount
                        // goes over as BigDecimal.toString, e.g. 12.50 becomes "12.50".
                        if (CPSPaymentTransaction.TransactionState.COMPLETED_SUCCESS
                                == transaction.getState()) {
                            BigDecimal amount = transaction.getPaymentAmount();

                            // pan stays null when the transaction has no card.
                            String pan = null;
                            if (transaction.getPaymentCard() != null) {
                                pan = transaction.getPaymentCard().getPan();
                            }

                            ZhongyinTongTradeResultActivity.start(getApplicationContext(),
                                    true, amount.toString(), pan);
                        }
                    } catch (Exception ce) {
                    }
                    // The reader's response is returned even if reporting the result threw.
                    return rapdu;
                }
            }
        }catch(Exception e){

        }
        return null;
    }
}
