package com.galvalio.pay.sub.card.util;

import com.galvalio.pay.sub.base.runner.RechargeRunner;
import com.galvalio.pay.sub.card.protocol.CardProtocol;

/**
 * Builds a city's recharge runner. City.createRechargeRunner makes each implementation by
 * reflection, so it needs a public no-argument constructor. May return null where the city has
 * no recharge through this module.
 */
public interface RechargeRunnerFactory {
    RechargeRunner createRechargeRunner(BusCardFactory.CardProcessor processor, CardProtocol cardProtocol);
}
