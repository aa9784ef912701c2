/*
 * Declares one call that opens a URL, given view, default and extra strings.
 */
package com.galvalio.o2ocommon.ffservice.appliance;

import android.content.Context;

public interface ApplianceActions {
    void openApplianceUrl(Context context, String url, String view, String defaultUrl, String extra);
}
