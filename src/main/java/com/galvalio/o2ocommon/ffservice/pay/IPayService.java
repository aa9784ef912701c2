package com.galvalio.o2ocommon.ffservice.pay;

import android.content.Context;

/**
 * The pay module's service: its page navigation plus the find-password entries other modules open.
 */
public interface IPayService extends PayNavigator {

    void openSecurityPage(Context context);

    void openFindPayPassword(Context context);

    void startFindPassword(Context context);

    void openSearchPassword(Context context);

    void retrievePassword(Context context);
}
