package com.galvalio.pay.sub.card.util;

import com.galvalio.pay.sub.base.runner.RechargeRunner;
import com.galvalio.pay.sub.card.protocol.CardProtocol;

/**
 * 岭南通 (广州): no recharge is offered for this card, so this always returns null.
 */
public class LingnantongRechargeRunnerFactory implements RechargeRunnerFactory {

    @Override
    public RechargeRunner createRechargeRunner(BusCardFactory.CardProcessor processor, CardProtocol cardProtocol) {
        return null;
    }
}
