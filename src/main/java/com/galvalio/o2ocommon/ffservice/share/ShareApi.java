/*
 * One call shares content, a short message, an image URL and a link.
 */
package com.galvalio.o2ocommon.ffservice.share;

import android.content.Context;

public interface ShareApi {
    void share(Context context, String content, String shortMsg, String imageUrl, String url);
}
