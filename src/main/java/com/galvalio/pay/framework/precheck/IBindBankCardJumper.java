package com.galvalio.pay.framework.precheck;

import com.galvalio.basecore.base.activity.host.FullHost;

/**
 * The last step of the bind-card check: what happens once the user has a bank card.
 */
public interface IBindBankCardJumper {

    void attach(FullHost host);

    void doLastJump();
}
