package com.galvalio.o2ocommon.ffservice.account;

import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * The account module, registered with ServiceManager as "account"; its navigator opens the login
 * and account pages and manages the account listeners.
 */
public abstract class ServiceLocator extends com.galvalio.o2ocommon.base.ffservice.ServiceLocator {

    /**
     * Returns null if no "account" service is registered.
     */
    public static ServiceLocator getService() {
        try {
            return (ServiceLocator) getService("account");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract AccountNavigator getNavigator();

    public static ServiceLocator getInstance() {
        return getService();
    }

    public AccountNavigator getProvider() {
        return getNavigator();
    }

    public AccountNavigator getAccountProvider() {
        return getNavigator();
    }

    public AccountNavigator getAccountNavigator() {
        return getNavigator();
    }

    public AccountNavigator getAccountManager() {
        return getNavigator();
    }

    public AccountNavigator getAccountService() {
        return getNavigator();
    }

    public AccountNavigator getAccountFacade() {
        return getNavigator();
    }
}
