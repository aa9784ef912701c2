/*
 * Shows a trailer poster for a movie's video data and starts playback when the poster or the start
 * button is tapped. bindData hides the container when the data or its image is missing. Otherwise
 * it stores the M_640 poster URL in data.postUrl and attaches StartButtonClickListener and
 * VideoPosterClickListener, which reach showPlayDialog through handleVideoClick. showPlayDialog
 * either asks for confirmation or plays at once, then records a preview stat.
 */
package com.galvalio.movie.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieDetailModel.MovieVideoData;
import com.galvalio.movie.mvc.view.MovieDetailVideoContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.mvc.BaseBinder;

public class MovieDetailVideoController extends BaseBinder<MovieDetailVideoContainer, MovieVideoData> {
    // lets the click listeners reach the private play handler
    static void handleVideoClick(MovieDetailVideoController controller, MovieVideoData data, View view) {
        controller.showPlayDialog(data, view);
    }

    @Override
    public void bindData(final MovieDetailVideoContainer container, final MovieVideoData data) {
        if (data != null && !TextUtils.isEmpty(data.getImg())) {
            data.postUrl = ImageUtils.convertImageMD5ToUrl(data.getImg(), ImageUtils.ImageSize.M_640);
            container.setVisibility(View.VISIBLE);
            container.getVideoPoster().loadImage(data.postUrl,0);
            container.getStartButton().setOnClickListener(new StartButtonClickListener(this, data));
            container.getVideoPoster().setOnClickListener(new VideoPosterClickListener(this, data));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the URL in an app that handles video/mp4 via ACTION_VIEW. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an activity from such a context
     * without it.
     */
    private void startVideo(Context context,String url) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setDataAndType(Uri.parse(url), "video/mp4");
        if(!(context instanceof Activity)) {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    private void showPlayDialog(final MovieVideoData data, final View view) {
        // A network type of 0 routes through a dialog whose OK button plays the video and whose
        // Cancel button only dismisses. Any other type plays at once.
        if(NetworkUtils.getNetworkType() == 0) {
            new AlertDialog.Builder(view.getContext())
                    .setTitle(R.string.ticket_film_play_vedio_title)
                    .setMessage(R.string.ticket_film_play_vedio_not_wifi_notice)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startVideo(view.getContext(),data.getUrl());
                        }
                    }).create().show();

        } else {
            startVideo(view.getContext(),data.getUrl());
        }
        // Recorded on every tap, whether or not the dialog is later confirmed.
        MovieStatHelper.statFilmCurrentPreview(data.movieId);
    }
}
