/*
 * Implements CommentService by opening the album screen for an activity, or the preview screen at
 * a given position for any context.
 */
package com.galvalio.o2o.business.mycomment.service;

import android.app.Activity;
import android.content.Context;

import com.galvalio.o2o.business.mycomment.activity.AlbumActivity;
import com.galvalio.o2o.business.mycomment.activity.PreviewActivity;
import com.galvalio.o2ocommon.ffservice.mycomment.CommentService;

/**
 * com.galvalio.o2o.business.mycomment.service.AlbumPreviewNavigator
 *
 */
public class AlbumPreviewNavigator implements CommentService {
    @Override
    public void openAlbum(Activity activity) {
        AlbumActivity.launch(activity);
    }

    @Override
    public void openPreview(Context context, int position) {
        PreviewActivity.launch(context, position);
    }
}
