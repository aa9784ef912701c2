/*
 * Binds one review row: like state and count, nickname, grade, avatar, content and date, plus
 * avatar and thumb-up listeners. Like state and count are cached per review id in likeStates and
 * likeCounts, so a row bound again shows values changed by taps rather than the model's originals.
 * ThumbUpClickListener flips liked, records it in likeStates and calls sendLike, whose callback
 * changes likeCounts and the label once the reply has status 200.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;

import com.galvalio.movie.R;
import com.galvalio.movie.api.CommentLikeRequest;
import com.galvalio.movie.fragment.MovieInformationFragment;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.mvc.view.MovieInformationCommentView;
import com.galvalio.movie.utils.MovieSessionUtils;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class MovieInformationCommentController extends
        BaseBinder<MovieInformationCommentView, MovieCommentModel.MovieCommentItemModel> {

    /**
     * Given to the navigator by ThumbUpClickListener as the login listener when a logged-out user
     * taps thumb-up.
     */
    MovieInformationFragment.AccountLoginListener listener;

    private int likeCount;
    /**
     * Set by bind from the cached state of the row being bound; ThumbUpClickListener toggles it
     * and sends the new value with sendLike.
     */
    boolean liked;
    /**
     * Review id to like state; only 1 counts as liked. Package-visible so ThumbUpClickListener can
     * record each tap.
     */
    Map<String, Integer> likeStates;
    private Map<String, Integer> likeCounts;

    @Override
    public void bind(final MovieInformationCommentView view, final MovieCommentModel.MovieCommentItemModel data) {
        if (data == null) return;

        likeCount = data.getLikeNum();

        // Both maps are created on the first bind and then kept, so cached values outlive
        // rebinding.
        if (likeStates == null) {
            likeStates = new HashMap<String, Integer>();
        }
        if (likeCounts == null) {
            likeCounts = new HashMap<String, Integer>();
        }

        // A review's first bind seeds the cache from the model; later binds ignore the model's
        // isLike, e.g. the model says 0, the user tapped like, the cache holds 1 and the row stays
        // liked.
        if (likeStates.get(data.getReviewId()) == null) {
            likeStates.put(data.getReviewId(), data.getIsLike());
        }
        int isLike = likeStates.get(data.getReviewId());

        if (1 == isLike) {
            liked = true;
        } else {
            liked = false;
        }

        if (likeCounts.get(data.getReviewId()) == null) {
            likeCounts.put(data.getReviewId(), data.getLikeNum());
        }
        // The shown count also comes from the cache, e.g. the model says 10, after a confirmed
        // like the cache holds 11 and rebinding shows 11.
        likeCount = likeCounts.get(data.getReviewId());

        // The left compound drawable's level is set to the cached state, the same 0 or 1 values
        // ThumbUpClickListener sets on tap.
        view.getThumbUp().getCompoundDrawables()[0].setLevel(isLike);
        view.getThumbUp().setText(String.valueOf(likeCount));

        final MovieCommentModel.UserInfo userInfo = data.getUserInfo();
        // Without user info the nickname, grade and avatar are not set and no avatar listener is
        // attached.
        if (userInfo != null) {
            String nickName = userInfo.getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                // Nicknames starting with "wh" show only their last four characters
                if (nickName.startsWith("wh") && nickName.length() > 4) {
                    // E.g. "wh12345678" becomes "***5678"; "wh12" is exactly four characters, so
                    // it falls through to the length check and is shown whole.
                    view.getInfoCommentNickName().setText(
                            "***"
                                    + nickName.substring(nickName.length() - 4, nickName.length()));
                } else {
                    // Names longer than eight characters keep the first eight plus "...", e.g.
                    // "abcdefghij" becomes "abcdefgh...".
                    if (nickName.length() > 8) {
                        view.getInfoCommentNickName().setText(nickName.substring(0, 8) + "...");
                    } else {
                        view.getInfoCommentNickName().setText(nickName);
                    }
                }
            }

            view.getMemberLevel().setText("V" + userInfo.getMemberGrade());

            // With no icon URL a local headshot is chosen from the gender; otherwise the URL is
            // loaded.
            if (TextUtils.isEmpty(userInfo.getIcon())) {
                view.getCircleAsyncImageView().setImageResource(
                        MovieSessionUtils.getHeadshotResId(userInfo.getGender()));
            } else {
                view.getCircleAsyncImageView().loadImage(userInfo.getIcon(),
                        R.drawable.profile_info_a_headshot_man);
            }

            view.getCircleAsyncImageView().setOnClickListener(new AuthorClickListener(this, data));
        }

        view.getCommentContent().setText(data.getContent());

        long time = data.getCreateTime();
        // A zero or negative create time shows an empty date.
        if (time > 0) {
            String f = DateFormatUtils.formatTime(time);
            // Drop the first five characters of the formatted date
            if (f.length() > 0) {
                f = f.substring(5, f.length());
            }
            view.getCommentDate().setText(f);
        } else {
            view.getCommentDate().setText("");
        }

        view.getThumbUp().setOnClickListener(new ThumbUpClickListener(this, view, data));
    }

    /**
     * Sends the like or unlike request for one review; the row view is captured so the reply can
     * write the new count into its thumb-up label.
     */
    final void sendLike(final boolean liked, final String reviewId,
            final MovieInformationCommentView view) {
        CommentLikeRequest request = new CommentLikeRequest(liked);
        request.setReviewId(reviewId);
        request.setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object data) {
                handleResult((BaseErrorModel) data);
            }

            public void handleResult(BaseErrorModel model) {
                // Only a non-null reply with status 200 changes the count, e.g. cached 10 becomes
                // 11 when liked is true and 9 when it is false, and the result is stored back and
                // shown.
                if (model != null && 200 == model.getStatus()) {
                    int count = likeCounts.get(reviewId);
                    if (liked) {
                        count++;
                    } else {
                        count--;
                    }

                    likeCounts.put(reviewId, count);
                    view.getThumbUp().setText(String.valueOf(count));
                }
            }
        });

        request.build().execute();
    }

    public void setListener(MovieInformationFragment.AccountLoginListener listener) {
        this.listener = listener;
    }

}
