package com.galvalio.pay.sub.base.runner;

import com.galvalio.pay.sub.card.protocol.CardProtocol;
import com.galvalio.pay.sub.card.util.BusCardFactory;

/**
 * One recharge (or check) of a bus card: the order values from the CardProcessor and the protocol
 * that reaches the card. active marks a runner started by the user at the card; checkOnly runs
 * only the card check, without writing the recharge.
 */
public class RechargeRunner {

    /** Progress of the card write, 0 to 100. A listener overrides either form. */
    public interface ProgressListener {
        default void onProgress(int progress) {
            updateProgress(progress);
        }

        default void updateProgress(int progress) {
        }
    }

    private final BusCardFactory.CardProcessor processor;
    private final CardProtocol protocol;
    private boolean active;
    private boolean checkOnly;

    public RechargeRunner(BusCardFactory.CardProcessor processor, CardProtocol protocol) {
        this.processor = processor;
        this.protocol = protocol;
    }

    public BusCardFactory.CardProcessor getProcessor() {
        return processor;
    }

    public CardProtocol getProtocol() {
        return protocol;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCheckOnly() {
        return checkOnly;
    }

    public void setCheckOnly(boolean checkOnly) {
        this.checkOnly = checkOnly;
    }
}
