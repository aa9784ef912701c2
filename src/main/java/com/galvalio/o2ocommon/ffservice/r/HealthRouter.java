/*
 * Subclasses open the page named by a Uri from a Context.
 */
package com.galvalio.o2ocommon.ffservice.r;

import android.content.Context;
import android.net.Uri;

public abstract class HealthRouter {
    public abstract void openUri(Context appContext, Uri uriString);
}
