/*
 * Either opens the feature directly or returns an Intent; both take fallbackUrl.
 */
package com.galvalio.o2ocommon.ffservice.smartlife;

import android.content.Context;
import android.content.Intent;

public interface SmartLife {
    void open(Context ctx,String fallbackUrl);

    Intent createIntent(Context ctx, String fallbackUrl);
}
