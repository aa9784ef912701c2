/*
 * Binds a movie's detail data to the info header and drives the want-to-see toggle. bindData picks
 * one of two layouts by left_days: 0 shows the rating stars and release date, while any other
 * value shows the favour count, the want-to-see state and a LikeClickListener. Both paths then
 * pass share data to MovieDetailActivity and load the main poster, whose PosterImageLoadedListener
 * blurs it into the background. A tap flows through onLikeClick to toggleAttention and then
 * addAttention or cancelAttention. Their callbacks update favourCount, liked, the bound data's
 * attentionId and the views, so the next tap goes the other way.
 */
package com.galvalio.movie.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.api.AttentionAddRequest;
import com.galvalio.movie.api.AttentionCancelRequest;
import com.galvalio.movie.model.AttentionStatusModel;
import com.galvalio.movie.model.FilmDetailUnAttentionStatusModel;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.model.MovieDetailModel.MovieDetailData;
import com.galvalio.movie.mvc.view.MovieDetailInfoContainer;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.movie.view.transferimage.MovieTransferImage;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseBinder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sliding.utils.SlidingActivityUtils;

public class MovieDetailInfoController extends BaseBinder<MovieDetailInfoContainer, MovieDetailModel.MovieDetailData> {
    private MovieTransferImage     transferImage;
    /**
     * Set by updateLikeIcon on bind and by the two request callbacks after a successful add or
     * cancel.
     */
    private boolean                 liked;
    /**
     * Count shown in the wanna-people text. It is seeded from getFavourCnt on bind, incremented on
     * a successful add and decremented, never below 0, on a successful cancel.
     */
    private int                    favourCount;
    /**
     * Holds the animation drawable started after a successful add.
     */
    private AnimationDrawable      likeAnimation;
    // time of the last accepted tap on the "want to see" button
    long                           lastClickTime;
    /**
     * Does nothing when data is null. Only a left_days value of exactly 0 takes the released
     * layout, so negative values also get the pre-release layout. The like listener is installed
     * only in the pre-release branch. The poster block runs only when the converted original-size
     * poster URL is non-empty.
     */
    @Override
    public void bindData(final MovieDetailInfoContainer container, final MovieDetailData data) {
        if (data != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getTvFilmDimen()
                    .getLayoutParams();
            int left_days = NumberUtils.parseIntSafe(data.getLeft_days());
            if (left_days == 0) {
                // Released layout: the like control is hidden, and setWannaVisibility(true) swaps
                // the count and status text for the wanna layout.
                container.getWhetherLike().setVisibility(View.GONE);
                setWannaVisibility(true, container);
                // The score is halved for a five-star bar: a parsed 8.0 shows 4 stars, and an
                // empty score defaults to 10f, which shows five full stars.
                float score = !TextUtils.isEmpty(data.getScore()) ? NumberUtils.roundToFloat(data.getScore()).floatValue() : 10f;
                container.getRatingBar().setmClickable(false);
                container.getRatingBar().setStar(score / 2f);
                // The dimension label's right margin is 20dp here and 90dp in the pre-release
                // branch.
                layoutParams.rightMargin = Utils.dip2px(
                        AppContextHolder.getContext(), 20f);
                container.getTvFilmDimen().setLayoutParams(layoutParams);
                container.getMovieDetailDash().setVisibility(View.GONE);
                container.getPremiereDate().setVisibility(View.GONE);
                container.getDurationMovie().setVisibility(View.VISIBLE);
                container.getDurationMovie().setTextColor(
                        ColorUtils.getColor2(R.color.fc_feffff));
                container.getDurationMovie()
                        .setText(
                                ResourceUtils.getString(R.string.ticket_film_main_on_date,
                                        formatDate(data.getPremiereDate())));
            } else {
                setWannaVisibility(false, container);
                // Reset from the bound data on every bind, which replaces any local increments or
                // decrements from earlier taps.
                favourCount = data.getFavourCnt();
                updateFavourText(favourCount, container);
                // The status text changes only for a logged-in user; otherwise the existing text
                // stays.
                updateLookStatus(data.getAttentionId(), container);
                updateLikeIcon(container, data);
                container.getPremiereDate().setTextColor(
                        ColorUtils.getColor2(R.color.fc_feffff));
                layoutParams.rightMargin = Utils.dip2px(
                        AppContextHolder.getContext(), 90f);
                container.getTvFilmDimen().setLayoutParams(layoutParams);
                container.getDurationMovie().setTextColor(
                        ColorUtils.getColor2(R.color.fc_fea814));
                container.getDurationMovie()
                        .setText(
                                ResourceUtils.getString(R.string.ticket_film_main_on_date,
                                        formatDate(data.getPremiereDate())));
                container.getPremiereDate()
                        .setText(
                                ResourceUtils.getString(R.string.ticket_film_main_left_date,
                                        data.getLeft_days()));

                // A new listener is attached on each bind, capturing this container and data. The
                // request callbacks mutate that same data object, so later taps see the updated
                // attentionId.
                container.getWhetherLike().setOnClickListener(new LikeClickListener(this, container, data));
            }
            // Runs in both branches, before the poster check.
            notifyActivityPoster(container, data);
            GalvalioImageView ivSecondPoster = container.getIvSecondPoster();
            // Type, dimension, score, country, length and corner are filled only when this URL is
            // non-empty; with no poster those views keep their previous text.
            if (!TextUtils.isEmpty(ImageUtils.convertImageMD5ToUrl(data.getMainPoster(),
                    ImageUtils.ImageSize.ORIG))) {
                // The listener is registered before setImageUrl starts the load.
                ivSecondPoster.setImageLoadedListener(new PosterImageLoadedListener(this, data, ivSecondPoster, container));
                ivSecondPoster.setImageUrl(data.getMainPoster());
                container.getTvFilmType().setText(
                        ResourceUtils.getString(R.string.film_type,data.getTypes()));
                container.getTvFilmDimen().setText(data.getDimensionals());
                container.getFilmScore().setScoreTextColor(R.color.fc_ff9800);
                container.getFilmScore().setScoreTextSize(15);
                container.getFilmScore().setScore(data.getScore());
                container.getFilmCountry().setText(
                        ResourceUtils.getString(R.string.film_area_country,data.getNation()));
                container.getTvFilmInfo().setText(
                        ResourceUtils.getString(R.string.film_length,data.getFootage_des()));
                // The corner label is shown only when it is non-empty and differs from the 2D
                // string resource; a corner equal to that string ends up GONE.
                if (!TextUtils.isEmpty(data.getCorner())) {
                    container.getDetailSystem().setVisibility(View.VISIBLE);
                    container.getDetailSystem().setText(data.getCorner());
                    if (container.getContext().getString(R.string.film_system_2d)
                            .equals(data.getCorner())) {
                        container.getDetailSystem().setVisibility(View.GONE);
                    }
                } else {
                    container.getDetailSystem().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Derives liked and the heart image from attentionId. An empty value counts as 0, so the movie
     * is shown as not liked; a positive number such as "42" shows it as liked.
     */
    private void updateLikeIcon(MovieDetailInfoContainer container, MovieDetailData data) {
        if(data != null) {
            int attentionId = TextUtils.isEmpty(data.getAttentionId()) ? 0 : Integer.parseInt(data.getAttentionId());
            if(attentionId > 0) {
                liked = true;
                container.getLikeXin().setImageResource(R.drawable.xin_click);
            } else {
                liked = false;
                container.getLikeXin().setImageResource(R.drawable.animation_wanna_look);
            }
        }
    }

    /**
     * Passes the M_320 poster URL, the movie id as text and the description to the hosting screen.
     * This is skipped when the container's activity is not a MovieDetailActivity.
     */
    private void notifyActivityPoster(MovieDetailInfoContainer container, MovieDetailData data) {
        Activity activity = SlidingActivityUtils.getActivity(container);
        if(activity instanceof MovieDetailActivity) {
            ((MovieDetailActivity)activity).setShareData(ImageUtils.convertImageMD5ToUrl(data.getMainPoster(),ImageUtils.ImageSize.M_320),Integer.toString(data.getId()),data.getDescription());
        }
    }

    /**
     * true shows only the wanna layout; false shows the favour count and status text and hides the
     * wanna layout. Both branches set the same three views to opposite states.
     */
    private void setWannaVisibility(boolean isWanna,MovieDetailInfoContainer container) {
        if (isWanna) {
            container.getWannaPeople().setVisibility(View.GONE);
            container.getCommentOrLook().setVisibility(View.GONE);
            container.getWannaRl().setVisibility(View.VISIBLE);
        } else {
            container.getWannaPeople().setVisibility(View.VISIBLE);
            container.getCommentOrLook().setVisibility(View.VISIBLE);
            container.getWannaRl().setVisibility(View.GONE);
        }
    }

    /**
     * Runs only for a logged-in user with a non-empty attentionId. A positive id shows the
     * has-like text, and zero or a negative id shows the like text. A non-numeric id leaves the
     * text unchanged because the parse exception is caught.
     */
    private void updateLookStatus(String attentionId, MovieDetailInfoContainer container) {
        if (WandaAccountManager.getInstance().isLogin() && !TextUtils.isEmpty(attentionId)) {
            try {
                int attentionIdInt = Integer.parseInt(attentionId);
                if (attentionIdInt > 0) {
                    container.getCommentOrLook().setText(R.string.film_detail_lookup_haslike);
                } else {
                    container.getCommentOrLook().setText(R.string.filmnew_detail_lookup_like);
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Called from LikeClickListener after the debounce. A logged-out user is sent to login and
     * nothing is toggled, and an empty attentionId also stops here. Otherwise the current
     * attentionId on the shared data decides between add and cancel.
     */
    final void onLikeClick(MovieDetailInfoContainer container, MovieDetailData data) {
        if (!WandaAccountManager.getInstance().isLogin()) {
            Context context = container.getContext();
            ServiceLocator.getService().getNavigator().startLogin(context);
            return;
        }

        if (TextUtils.isEmpty(data.getAttentionId())) {
            return;
        }
        toggleAttention(String.valueOf(data.getId()), data.getAttentionId(), data, container);
    }


    /**
     * Fills the ticket_film_fav resource with the count as a string; for example, 15 inserts "15".
     */
    private void updateFavourText(int favourCount, MovieDetailInfoContainer container) {
        String str = container.getContext().getResources().getString(
                R.string.ticket_film_fav,
                Integer.toString(favourCount));
        container.getWannaPeople().setText(str);
    }

    /**
     * Replaces every '-' with '.', so "a-b-c" becomes "a.b.c". A null or empty input yields an
     * empty string, not null.
     */
    private String formatDate(String datetime) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(datetime)) {
            sb.append(datetime.replace("-", "."));
        }
        return sb.toString();
    }

    /**
     * A positive attentionId means the movie is already followed, so it cancels. "0" or "-3" add
     * instead, and a non-numeric id such as "x" throws on parse and also falls through to add.
     */
    private void toggleAttention(String movieId, String attentionId,
                                 final MovieDetailModel.MovieDetailData data,
                                 final MovieDetailInfoContainer container) {
        try {
            int attentionIdInt = Integer.parseInt(attentionId);
            if (attentionIdInt > 0) {
                cancelAttention(attentionId, data, container);
            } else {
                addAttention(movieId, data, container);
            }
        } catch (Exception e) {
            addAttention(movieId, data, container);
        }
    }

    /**
     * The callback acts only on a non-null model. On a success status with data it stores the new
     * id in data's attentionId, so the next toggle cancels.
     */
    private void addAttention(String movieId, final MovieDetailModel.MovieDetailData data,
                              final MovieDetailInfoContainer container) {
        //添加关注
        AttentionAddRequest addRequest = new AttentionAddRequest();
        addRequest.setMovieId(movieId);
        addRequest.setCallback(new DataCallback<AttentionStatusModel>() {
            @Override
            public void onDataCallback(AttentionStatusModel model) {
                if (model != null) {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        if (model.getData() != null) {
                            if (data != null) {
                                MovieStatHelper.statFilmFutureLike(NumberUtils.intToString(data.getId()));
                                data.setAttentionId(String.valueOf(model.getData().getId()));
                            }
                            // Local increment only; the next bind resets the count from the data.
                            favourCount++;
                            // The animation resource is set before getDrawable so that the
                            // AnimationDrawable cast receives it.
                            container.getLikeXin().setImageResource(R.drawable.animation_wanna_look);
                            likeAnimation = (AnimationDrawable) container.getLikeXin().getDrawable();
                            likeAnimation.start();
                            updateFavourText(favourCount, container);
                            setCommentText(ResourceUtils.getString(R.string.film_detail_lookup_haslike), container);
                            liked = true;
                        }
                    } else {
                        // A failure status shows the server message; a success without data
                        // changes nothing.
                        ToastUtils2.show(model.getMessage());
                    }
                }
            }
        });
        addRequest.build().execute();
    }

    /**
     * On success it writes "0" into data's attentionId, so the next toggle adds again.
     */
    private void cancelAttention(String attentionId, final MovieDetailModel.MovieDetailData data, final MovieDetailInfoContainer container) {
        AttentionCancelRequest cancelRequest = new AttentionCancelRequest();
        cancelRequest.setAttentionId(attentionId);
        cancelRequest.setCallback(new DataCallback<FilmDetailUnAttentionStatusModel>() {

            @Override
            public void onDataCallback(FilmDetailUnAttentionStatusModel model) {
                if (model != null) {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        if (data != null) {
                            MovieStatHelper.statFilmFutureDislike(NumberUtils.intToString(data.getId()));
                            data.setAttentionId(String.valueOf(0));
                        }
                        // Clamped at zero: 3 becomes 2, 1 becomes 0 and 0 stays 0.
                        favourCount = (favourCount - 1 > 0 ? favourCount - 1 : 0);
                        container.getLikeXin().setImageResource(R.drawable.xin);
                        // Posts liked before it is set to false below, so subscribers receive the
                        // value held before this cancel.
                        EventBus.getInstance().post("MOVIE_DETAIL_WANT_LIKE_TAG", liked);
                        updateFavourText(favourCount, container);
                        setCommentText(ResourceUtils.getString(R.string.filmnew_detail_lookup_like), container);
                        liked = false;
                    } else {
                        ToastUtils2.show(model.getMessage());
                    }
                }
            }
        });
        cancelRequest.build().execute();
    }

    private void setCommentText(String txt, MovieDetailInfoContainer container) {
        container.getCommentOrLook().setText(txt);
    }

    public MovieTransferImage getTransferImage() {
        return transferImage;
    }
}
