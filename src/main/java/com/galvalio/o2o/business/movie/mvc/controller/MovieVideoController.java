package com.galvalio.o2o.business.movie.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.model.MovieDetailModel.MovieVideoData;
import com.galvalio.o2o.business.movie.mvc.view.MovieDetailVideoContainer;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.mvc.BasePresenter;

/**
 * One trailer page: shows the poster and plays the video when the poster or the start button is
 * tapped.
 */
public class MovieVideoController extends BasePresenter<MovieDetailVideoContainer, MovieVideoData> {

    @Override
    public void bindData(MovieDetailVideoContainer container, final MovieVideoData data) {
        // Null data or an empty image hides the whole page.
        if (data == null || TextUtils.isEmpty(data.getImg())) {
            container.setVisibility(View.GONE);
            return;
        }
        data.postUrl = ImageUtils.convertImageMD5ToUrl(data.getImg(), ImageUtils.ImageSize.M_640);
        container.setVisibility(View.VISIBLE);
        container.getVideoPoster().loadImage(data.postUrl, 0);
        View.OnClickListener playListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayDialog(data, v);
            }
        };
        container.getStartButton().setOnClickListener(playListener);
        container.getVideoPoster().setOnClickListener(playListener);
    }

    private void startVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/mp4");
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Off wifi (network type 0) the user confirms first; otherwise the video plays at once.
     */
    private void showPlayDialog(final MovieVideoData data, final View view) {
        if (NetworkUtils.getNetworkType() == 0) {
            new AlertDialog.Builder(view.getContext())
                    .setTitle(R.string.ticket_film_play_vedio_title)
                    .setMessage(R.string.ticket_film_play_vedio_not_wifi_notice)
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startVideo(view.getContext(), data.getUrl());
                        }
                    }).create().show();
        } else {
            startVideo(view.getContext(), data.getUrl());
        }
        MovieStatHelper.statFilmCurrentPreview(data.movieId);
    }
}
