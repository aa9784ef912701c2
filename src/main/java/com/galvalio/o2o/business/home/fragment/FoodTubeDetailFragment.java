/*
 * Shows a food video detail screen: a 16:9 video player on top and an embedded H5 page below. Both
 * are driven by bundle arguments, which onParseArgs reads first and onInflated then applies. After
 * setup, a request with page size 2 fetches recommendations. Its response goes through
 * ModelDataCallback, which drops it once the fragment is detached or the response is unsuccessful,
 * and then fills the player's related list, count and clarities. Picking a recommended video
 * arrives as a String id on the "HomeVideoView" event bus key; it switches the player and H5 page
 * to that item and requests fresh recommendations. Lifecycle hooks pause the screen's player in
 * the background, resume it only if this fragment paused it, and release it and unregister the
 * event key on destroy.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZVideoPlayer;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.FoodTubeDetailActivity;
import com.galvalio.o2o.business.home.model.FoodVideoModel;
import com.galvalio.o2o.business.home.request.FoodVideoRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.HomeVideoView;
import com.galvalio.o2o.h5.H5Fragment;
import com.squareup.picasso.Picasso;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FoodTubeDetailFragment extends BaseFragment {

    final String TAG = FoodTubeDetailFragment.class.getCanonicalName();

    /**
     * H5 child added in onInflated; the delayed page load, the related-click JS call and
     * selectRecommendItem all use it, so they depend on onInflated having run first.
     */
    private H5Fragment h5Fragment;

    private HomeVideoView videoView;

    /**
     * Latest recommendation items. The list is cleared before each request, refilled only by a
     * non-empty response, and searched by id in selectRecommendItem.
     */
    private List<FoodVideoModel.Item> recommendItems = new ArrayList<>();

    /**
     * Launch arguments, set to an empty string by default when a bundle is given; pageUrl may gain
     * a trailing "?" in onInflated.
     */
    private String videoUrl, pageUrl, videoSize, coverUrl, videoId, type;

    /**
     * Start position handed to the player before playback; 0, the default, means no seek is set.
     */
    private int seekTime;

    /**
     * Set only when onPause paused a player whose status was 2, so onResume restarts only playback
     * this fragment stopped and never a player that was in another status.
     */
    private boolean autoResumePending = false;

    @Override
    protected void onParseArgs(Bundle bundle) {
        if (bundle != null) {
            videoUrl = bundle.getString("videoUrl", "");
            pageUrl = bundle.getString("pageUrl", "");
            videoSize = bundle.getString("videoSize", "");
            coverUrl = bundle.getString("picName", "");
            // The picName value is turned into an image URL sized to the screen width by 194 dp.
            coverUrl = ImageUtils.convertImageMD5ToUrl(
                    coverUrl,
                    ScreenUtils.getScreenWidth(FoodTubeDetailFragment.this.getContext()),
                    ScreenUtils.dip2px(getContext(), 194.0F));
            videoId = bundle.getString("id", "");
            type = bundle.getString("type", "");
            seekTime = bundle.getInt("seekTime", 0);
        }
    }

    /**
     * Clears the list at once so stale items are not matched while the request is pending. It then
     * asks for page 0, size 2, category "video", for this id. The model reaches showVideoModel, or
     * null on failure.
     */
    private void loadRecommendList(String videoId) {
        recommendItems.clear();
        FoodVideoRequest request = new FoodVideoRequest();
        ModelDataCallback callback = new ModelDataCallback<FoodVideoModel>(new ModelCallback<FoodVideoModel>() {
            @Override
            public void onResult(FoodVideoModel model) {
                showVideoModel(model);
            }
        });
        request.setPageFrom(0).setPageSize(2).setCategory("video").setVideoId(videoId).setDataCallback(callback);
        request.build().start();
    }


    private void showVideoModel(FoodVideoModel model) {
        // A null, failed or empty response leaves the player's previous recommendation data
        // untouched; recommendItems was already cleared by loadRecommendList.
        if (model == null || model.getData() == null || model.getData().size() < 1) {
            return;
        }
        recommendItems.clear();
        recommendItems.addAll(model.getData());

        videoView.setRecommendData(recommendItems);
        videoView.setRelatedCount(model.getRelatedCount());
        // Clarity options are set up only when the URL map has entries, using the default index
        // from the response.
        if (!CollectionUtils.isEmpty(model.getUrlMap())) {
            videoView.setUpClarities(model.getUrlMap(), model.getDefaultIndex(), false);
        }
    }


    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        videoView = (HomeVideoView) rootView.findViewById(R.id.tube_view);
        int width = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) videoView.getLayoutParams();
        // Height is 9/16 of the screen width, with integer division: a width of 1080 gives
        // 1080*9/16 = 607.
        layoutParams.height = width * 9 / 16;
        videoView.setLayoutParams(layoutParams);
        // commit() schedules the transaction rather than running it now; the page load below is
        // posted 500 ms later and rechecks the fragment before using it.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        h5Fragment = new FoodTubeDetailH5Fragment();
        fragmentTransaction.add(R.id.tube_fragment, h5Fragment);
        fragmentTransaction.commit();

        // The thumbnail loads at screen width by a 16:9 height and falls back to the default video
        // image on error; FIT_XY stretches it to fill the view.
        if (!TextUtils.isEmpty(coverUrl)) {
            Picasso.with(FoodTubeDetailFragment.this.getContext())
                    .load(ImageUtils.convertImageMD5ToUrl(
                            coverUrl,
                            ScreenUtils.getScreenWidth(FoodTubeDetailFragment.this.getContext()),
                            ScreenUtils.getScreenWidth(getContext()) * 9 / 16))
                    .error(R.drawable.homepage_defalt_video_image)
                    .into(videoView.thumbImageView);
            videoView.thumbImageView.setAdjustViewBounds(true);
            videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.playUrl(videoUrl, false);
            // The seek position is handed over before playback, so the video starts from seekTime
            // instead of zero.
            if (seekTime > 0) {
                videoView.setSeektimeInAdvance(seekTime);
            }
        }
        videoView.setVideoSize(videoSize);
        videoView.setCurrentTag(videoId);
        videoView.setAutoExitFullscreen(false);
        // Tapping the related count calls the page's JS bridge handler common.scrollToMentions and
        // records the click for this video id.
        videoView.setRelatedListener(new HomeVideoView.RelatedClickListener() {
            @Override
            public void onRelatedClick() {
                System.out.print("");
                h5Fragment.getJsBridge().callHandler("common.scrollToMentions", "", null);
                HomeTrackUtils.trackVideoDetailMentionClick(videoId);
            }
        });
        if (!TextUtils.isEmpty(pageUrl)) {
            // Adds "?" when there is no query, so "a/detail" becomes "a/detail?"; a URL that
            // already has one is left as it is.
            if (!pageUrl.contains("?")) {
                pageUrl = pageUrl + "?";
            }
            ToastUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs 500 ms later, when the fragment may be gone. It returns early if
                    // the H5 child is missing or detached, or if this fragment has no context.
                    if (h5Fragment == null
                            || h5Fragment.isDetached()
                            || getContext() == null) {
                        return;
                    }
                    h5Fragment.loadUrlIfNotEmpty(pageUrl);
                    // Playback resumes only while the network is connected.
                    if (NetworkUtils.isConnected(getContext())) {
                        videoView.resumePlayback();
                    }
                }
            }, 500);

        }
        subscribeVideoEvents();
        // Subscription happens before the first recommendation request, and that request is made
        // only with a non-empty id.
        if (!TextUtils.isEmpty(videoId)) {
            loadRecommendList(videoId);
        }

        // Both tracking events are sent on every inflation, even when videoId is empty.
        HomeTrackUtils.trackVideoClick(videoId, type, "");
        HomeTrackUtils.trackVideoDetailExposure(videoId, type, "");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tube_detail_layout;
    }

    @Override
    public boolean onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the back press is consumed here and the fragment
        // stays.
        if (JZVideoPlayer.backPress()) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Returns null unless the current player is a HomeVideoView.
     */
    private HomeVideoView findFullscreenVideo() {
        // The current player is global to the JZ library, so it may belong to any screen or be
        // null; null fails the instanceof test.
        JZVideoPlayer videoPlayer = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd();
        if (!(videoPlayer instanceof HomeVideoView)) {
            return null;
        }
        HomeVideoView fullscreenVideo = (HomeVideoView) videoPlayer;
        // only handle players that belong to the food tube detail screen
        if (!(cn.jzvd.JZUtils.scanForActivity(fullscreenVideo.getContext()) instanceof FoodTubeDetailActivity)) {
            return null;
        }
        return fullscreenVideo;
    }

    /**
     * Null-tolerant wrapper, so callers can pass the result of findFullscreenVideo directly.
     */
    private void pauseVideo(HomeVideoView fullscreenVideo) {
        if (fullscreenVideo != null) {
            fullscreenVideo.pausePlayback();
        }
    }

    private void resumeVideo(HomeVideoView fullscreenVideo) {
        if (fullscreenVideo != null) {
            fullscreenVideo.resumePlayback();
        }
    }

    /**
     * When going to the background, a player with status 2 is paused and the pause is remembered.
     * When coming to the foreground with a remembered pause, the flag is cleared and, 100 ms
     * later, the player resumes only if it is visible and its status is not 2.
     */
    private void updatePlaybackState(boolean foreground) {
        if (foreground) {
            if (autoResumePending) {
                // The flag is cleared before the lookup, so a missing player drops the pending
                // resume instead of keeping it for the next onResume.
                autoResumePending = false;
                final HomeVideoView fullscreenVideo = findFullscreenVideo();
                if (fullscreenVideo != null) {
                    fullscreenVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // These checks run when the runnable fires, not when it is posted, so
                            // a player that was hidden or returned to status 2 within the 100 ms
                            // is left alone.
                            if (fullscreenVideo.isViewVisible(fullscreenVideo)
                                    && fullscreenVideo.getStatus() != 2) {
                                resumeVideo(fullscreenVideo);
                            }
                        }
                    }, 100);
                }
            }
        } else {
            HomeVideoView fullscreenVideo = findFullscreenVideo();
            if (fullscreenVideo != null) {
                if (fullscreenVideo.getStatus() == 2) {
                    pauseVideo(fullscreenVideo);
                    autoResumePending = true;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlaybackState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlaybackState(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player only if it is the current JZ player and belongs to
        // FoodTubeDetailActivity. It then unregisters the key that subscribeVideoEvents listened
        // on.
        HomeVideoView fullscreenVideo = findFullscreenVideo();
        if (fullscreenVideo != null) {
            fullscreenVideo.releasePlayer();
        }
        unsubscribeVideoEvents();
    }

    /**
     * Takes the first recommendation whose id matches case-insensitively. It switches the
     * thumbnail, tag, size and video to that item and loads the item's detail page in the H5
     * child. Recommendations are reloaded for the new id even without a match, so an unknown id
     * only refreshes the list.
     */
    private void selectRecommendItem(String videoId) {
        FoodVideoModel.Item item = null;
        for (int i = 0; i < recommendItems.size(); i++) {
            FoodVideoModel.Item candidate = recommendItems.get(i);
            if (candidate.getId().equalsIgnoreCase(videoId)) {
                item = candidate;
                break;
            }
        }

        if (item != null) {
            if (!TextUtils.isEmpty(item.getPicName())) {
                Picasso.with(FoodTubeDetailFragment.this.getContext())
                        .load(ImageUtils.convertImageMD5ToUrl(
                                item.getPicName(),
                                ScreenUtils.getScreenWidth(FoodTubeDetailFragment.this.getContext()),
                                ScreenUtils.getScreenWidth(getContext()) * 9 / 16))
                        .error(R.drawable.homepage_defalt_video_image)
                        .into(videoView.thumbImageView);
                videoView.thumbImageView.setAdjustViewBounds(true);
                videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            videoView.setCurrentTag(item.getId());
            videoView.setVideoSize(item.getPicVideoSize());
            videoView.startPlay(item.getPicVideoUrl());
            h5Fragment.loadUrlIfNotEmpty(item.getDetailUrl());
        }

        loadRecommendList(videoId);
    }

    private void subscribeVideoEvents() {
        // Payloads on the "HomeVideoView" key are treated as video ids. They are handled on the
        // main thread because selectRecommendItem updates views.
        EventBus.getInstance().toObservable("HomeVideoView", String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        selectRecommendItem(s);
                    }
                });
    }

    private void unsubscribeVideoEvents() {
        EventBus.getInstance().unregister("HomeVideoView");
    }

    /**
     * isAdded is checked first, so a response arriving after the fragment is removed is rejected
     * even when it succeeded. Otherwise it rejects null models and any status ResponseUtils does
     * not count as success.
     */
    private boolean isResponseInvalid(BaseErrorModel model) {
        if (!isAdded()) {
            return true;
        }
        return model == null || !ResponseUtils.isSuccess(model.getStatus());
    }

    /**
     * Receives the parsed model, or null when the request failed.
     */
    interface ModelCallback<T extends BaseErrorModel> {
        void onResult(T model);
    }


    /**
     * Adapts DataCallback to ModelCallback. noNeedDataDeal reports isResponseInvalid,
     * onDataCallback forwards the response, and onFailCallback forwards null, which showVideoModel
     * ignores.
     */
    class ModelDataCallback<T extends BaseErrorModel> extends DataCallback {
        ModelCallback callback = null;

        public ModelDataCallback(ModelCallback callback) {
            this.callback = callback;
        }

        public void deliverModel(T model) {
            if (callback != null) {
                callback.onResult(model);
            }
        }

        public boolean shouldIgnore(T model) {
            return isResponseInvalid(model);
        }

        @Override
        public boolean noNeedDataDeal(Object response) {
            // The cast is unchecked because T is erased, so the response type is not verified
            // here.
            return shouldIgnore((T) response);
        }

        @Override
        public void onDataCallback(Object response) {
            deliverModel((T) response);
        }

        @Override
        public void onFailCallback(BaseErrorCode errorCode) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

}
