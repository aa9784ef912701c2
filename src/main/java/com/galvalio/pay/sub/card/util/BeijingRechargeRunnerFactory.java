package com.galvalio.pay.sub.card.util;

import com.galvalio.pay.sub.base.runner.RechargeRunner;
import com.galvalio.pay.sub.card.protocol.CardProtocol;

/**
 * 北京: recharge runs against the card through the given protocol.
 */
public class BeijingRechargeRunnerFactory implements RechargeRunnerFactory {

    @Override
    public RechargeRunner createRechargeRunner(BusCardFactory.CardProcessor processor, CardProtocol cardProtocol) {
        return new RechargeRunner(processor, cardProtocol);
    }
}
