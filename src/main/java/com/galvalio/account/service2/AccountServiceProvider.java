/*
 * Creates one AccountServiceImpl on the first getNavigator call and returns that same instance on
 * later calls.
 */
package com.galvalio.account.service2;

import com.galvalio.o2ocommon.ffservice.account.AccountNavigator;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;

public class AccountServiceProvider extends ServiceLocator {

    private AccountNavigator service;

    @Override
    public AccountNavigator getNavigator() {
        if (service == null) {
            service = new AccountServiceImpl();
        }
        return service;
    }
}
