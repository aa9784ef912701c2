package com.galvalio.pay.sub.card.util;

import com.galvalio.pay.sub.base.runner.RechargeRunner;
import com.galvalio.pay.sub.card.protocol.CardProtocol;

/**
 * 上海: cards are recharged through the operator's own order flow, not a runner here, so this
 * always returns null.
 */
public class ShanghaiRechargeRunnerFactory implements RechargeRunnerFactory {

    @Override
    public RechargeRunner createRechargeRunner(BusCardFactory.CardProcessor processor, CardProtocol cardProtocol) {
        return null;
    }
}
