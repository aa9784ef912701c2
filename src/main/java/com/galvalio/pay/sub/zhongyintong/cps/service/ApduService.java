/*
 * Answers contactless reader commands as an HCE service by passing them to a CPS payment
 * transaction. processCommandApdu returns null at once and queues the work on a single-thread
 * executor, whose task runs handleApdu and sends the result with sendResponseApdu. onDeactivated
 * queues its reset on the same executor, so the reset comes after any command still waiting. One
 * transaction lasts across the commands of a tap: it starts from the default card on the first
 * command and is dropped when the reader link ends.
 */
package com.galvalio.pay.sub.zhongyintong.cps.service;

import android.annotation.TargetApi;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;

import com.galvalio.pay.activity.ZhongyinTongTradeResultActivity;
import com.galvalio.pay.sub.zhongyintong.cps.CpsClientManager;
import com.melnerio.android.hceclient.CPSClient;
import com.melnerio.android.hceclient.CPSPaymentCard;
import com.melnerio.android.hceclient.CPSPaymentTransaction;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ApduService extends HostApduService {
    /**
     * Null between taps; in this class it is set and cleared only by tasks on the executor.
     */
    private CPSPaymentTransaction transaction;

    private ExecutorService executor = Executors.newSingleThreadExecutor();
    public byte[] handleApdu(byte[] commandApdu) {

        byte[] response = null;
        try {

            // initialize the CPS client if it is not initialized yet
            if (!CpsClientManager.isClientInitialized()){
                // If initialization has not finished by the next line, getReadyClient returns null
                // and this command gets a null response.
                CpsClientManager.initClient(getApplicationContext());
            }

            CPSClient client = CpsClientManager.getReadyClient();
            if (client != null) {

                if (transaction == null) {
                    try
                    {
                        CPSPaymentCard paymentCard = client.getDefaultPaymentCard();
                        // Without a default card there is nothing to pay with, so null is returned
                        // and the next command tries again.
                        if (paymentCard == null) return response;

                        // A card with no key tokens left shows a failed trade result with an empty
                        // amount, but a transaction is still started.
                        if(paymentCard.getKeyTokensCount() == 0){
                            String pan = paymentCard.getPan();
                            ZhongyinTongTradeResultActivity.showTradeResult(getApplicationContext(), false, "", pan);
                        }
                        transaction = paymentCard.startPaymentTransaction(CPSPaymentCard.PaymentMode.CONTACTLESS_PAYMENT);
                    }
                    catch (Exception e) {

                    }
                }

                if (transaction != null) {
                    // Every command is fed to the same transaction, and the state is checked after
                    // each one. On COMPLETED_SUCCESS the amount and card number are shown as a
                    // successful trade.
                    response = transaction.processCommandApdu(commandApdu);
                    try
                    {
                        if (CPSPaymentTransaction.TransactionState.COMPLETED_SUCCESS == transaction.getState())
                        {
                            BigDecimal bigDecimal = transaction.getPaymentAmount();
                            String pan = null;
                            if(transaction.getPaymentCard() != null){
                                pan = transaction.getPaymentCard().getPan();
                            }
                            ZhongyinTongTradeResultActivity.showTradeResult(getApplicationContext(), true, bigDecimal.toString(), pan);
                        }
                    }
                    catch (Exception e) {

                    }
                }
            }

        } catch (Exception e) {
            // Any exception in the steps above gives a null response for this command.
            response = null;
        }

        return response;
    }

    @Override
    public void onDeactivated(int reason) {

        executor.submit(new Runnable() {
            @Override
            public void run() {
                transaction = null;
            }
        });
    }

    // handle the command on a worker thread and send the response asynchronously
    @Override
    public byte[] processCommandApdu(final byte[] commandApdu, Bundle extras){
        executor.submit(new Runnable() {
            @Override
            public void run() {
                byte[] result = handleApdu(commandApdu);
                sendResponseApdu(result);
            }
        });
        return null;
    }

}
