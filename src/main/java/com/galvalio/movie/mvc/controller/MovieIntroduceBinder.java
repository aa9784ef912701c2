/*
 * Fills the film introduction block with the director, cast and description, plus a horizontal
 * strip of trailer thumbnails followed by stills. A tap on a trailer plays it in one of two ways,
 * chosen by NetworkUtils.getNetworkType: by posting its URL on the EventBus or by opening an
 * external player. A tap on a still opens FilmDetailPhotoExplorActivity at that still. A null data
 * leaves the view unchanged.
 */
package com.galvalio.movie.mvc.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.movie.activity.FilmDetailPhotoExplorActivity;
import com.galvalio.movie.mvc.adapter.MovieDetailImageAdapter;
import com.galvalio.movie.model.MovieDetailImageModel;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.model.MovieDetailModel.MovieDetailData;
import com.galvalio.movie.mvc.view.MovieDetailIntroduceContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.uicomp.widget.listview.horizontal.AdapterView;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片介绍
 */

public class MovieIntroduceBinder extends BaseBinder<MovieDetailIntroduceContainer, MovieDetailData> {
    
    @Override
    public void bind(final MovieDetailIntroduceContainer view, final MovieDetailData data) {
        if (data != null) {
            view.getTvDirector().setText(data.getDirector());
            view.getTvStarring().setText(data.getStarring());
            view.getCTVDes().setText(data.getDescription(), TextView.BufferType.NORMAL);
            
            HorizontalListView stillistView = view.getStillistView();
            
            //图集
            ArrayList<String> stills = data.getStills();
            // Built from every still, empty URLs included, for the photo explorer; the strip's own
            // list is built separately below.
            final ArrayList<FilmPhotoListItemModel> photoModels = new ArrayList<FilmPhotoListItemModel>();
            if (!CollectionUtils.isEmpty(stills)) {
                for (int i = 0; i < stills.size(); i++) {
                    FilmPhotoListItemModel photoModel = new FilmPhotoListItemModel();
                    photoModel.setPhotoUrl(stills.get(i));
                    photoModels.add(photoModel);
                }
            }

            //视频
            final List<MovieDetailModel.MovieVideoData> trailers = data.getTrailers();

            // The strip is hidden when there are neither stills nor trailers.
            if (CollectionUtils.isEmpty(stills) && CollectionUtils.isEmpty(trailers)) {
            	stillistView.setVisibility(View.GONE);
            } else {
            	List<MovieDetailImageModel> modelList = new ArrayList<MovieDetailImageModel>();

            	// Trailers come first in the strip, and null entries are skipped.
            	if (trailers != null && trailers.size() > 0) {
            		for (MovieDetailModel.MovieVideoData videoData : trailers) {
            			if (videoData != null) {
            				MovieDetailImageModel model = new MovieDetailImageModel();
            				model.postUrl = videoData.getImg();
            				model.url = videoData.getUrl();
            				model.isVideo = true;
            				modelList.add(model);
            			}
            		}
            	}

            	// Stills follow with empty URLs skipped, so each still's strip position is offset
            	// by the number of trailers added.
            	if (stills != null && stills.size() > 0) {
            		for (String url : stills) {
            			if (!TextUtils.isEmpty(url)) {
            				MovieDetailImageModel model = new MovieDetailImageModel();
            				model.postUrl = url;
            				model.isVideo = false;
            				modelList.add(model);
            			}
            		}
            	}

            	// If every entry was skipped, the list is empty and the strip is hidden.
            	if (modelList.size() > 0) {
            		MovieDetailImageAdapter imageAdapter = new MovieDetailImageAdapter();
            		imageAdapter.setData(modelList);
            		stillistView.setAdapter(imageAdapter);
            		stillistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							if (parent != null && parent.getAdapter() != null) {
								MovieDetailImageModel model = (MovieDetailImageModel) parent.getAdapter().getItem(position);

								if (model != null) {
									if (model.isVideo) {
										// A trailer tap passes the film id as a string, the
										// trailer URL and the tapped view.
										playVideo(NumberUtils.intToString(data.getId()), model.url, view);
									} else {
                                        // Maps a strip position back to a still index by
                                        // subtracting the trailer count: with 2 trailers, position
                                        // 3 opens still 1.
                                        int selectedPosition;
                                        if (CollectionUtils.isEmpty(trailers)) {
                                            selectedPosition = position;
                                        } else {
                                            selectedPosition = position - trailers.size();
                                        }
                                        FilmDetailPhotoExplorActivity.launch(view.getContext(), NumberUtils.intToString(data.getId()), data.getName(), photoModels, selectedPosition);
                                        MovieStatHelper.statFilmCurrentPic();
									}
								}
							}
						}
					});
            		stillistView.setVisibility(View.VISIBLE);
            	} else {
            	    stillistView.setVisibility(View.GONE);
            	}
            }
        }
    }

    /**
     * A network type of 0 posts the URL on the EventBus under MOVIE_DETAIL_VIDEO_PLAY_TAG, and any
     * other value opens an external player; the stat is logged in both cases.
     */
    private void playVideo(String mid, String movieUrl, View view) {
        int statError = NetworkUtils.getNetworkType();
        if (statError == 0) {
            EventBus.getInstance().post("MOVIE_DETAIL_VIDEO_PLAY_TAG", movieUrl);
        } else {
            startExternalVideo(view.getContext(), movieUrl);
        }
        MovieStatHelper.statCinemaFilm(mid);
    }

    private void startExternalVideo(Context context, String url) {
        try {
            // Asks the system for an activity that can view the URL as video/mp4.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setDataAndType(uri, "video/mp4");

            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if(!(context instanceof Activity)){
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String msg = e.getMessage();
        }
    }
}
