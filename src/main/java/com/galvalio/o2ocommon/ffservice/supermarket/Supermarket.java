package com.galvalio.o2ocommon.ffservice.supermarket;

import android.content.Context;

public interface Supermarket {

    void open(Context context);

    /**
     * Like open, but also takes a page URL, a fastlink string and a business id.
     */
    void openPage(Context context,String pageUrl, String fastlinkStr, String businessId);

    /**
     * Opens one market's goods: its name, its store id and the page it was opened from.
     */
    default void openSupermarket(Context context, String name, String storeId, String source) {
        openPage(context, storeId, name, source);
    }
}
