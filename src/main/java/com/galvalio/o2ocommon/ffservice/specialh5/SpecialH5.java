/*
 * Opens the default page, or a given URL, from a Context.
 */
package com.galvalio.o2ocommon.ffservice.specialh5;

import android.content.Context;

public interface SpecialH5 {
    void open(Context ctx);
    void openUrl(Context ctx,String url);
}
