package com.galvalio.o2ocommon.ffservice.mycomment;

import android.app.Activity;
import android.content.Context;

/**
 * Pages of the comment module: the photo album picker and the preview of the picked photos.
 */
public interface CommentService {

    void openAlbum(Activity activity);

    void openPreview(Context context, int position);

    // The names callers use for the pages above.
    default void openPicker(Activity activity) {
        openAlbum(activity);
    }

    default void previewImage(Context context, int position) {
        openPreview(context, position);
    }
}
