/*
 * Shows a vertical list of food videos loaded by a VideoListRequest, with an empty view for no
 * data or no network. onStartLoading fetches the model, and the callback stores it in tubeModel
 * and refreshes TubeAdapter. The adapter binds each entry into a TubeViewHolder and attaches the
 * detail and share listeners. Playback is controlled only through the player that
 * getCurrentVideoView returns: it is paused when scrolled out of sight or when the fragment
 * pauses, resumed on the next resume, and released on destroy. tubeModel is the one data source
 * read by the adapter and written by the callback.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.FoodTubeListActivity;
import com.galvalio.o2o.business.home.model.TubeModel;
import com.galvalio.o2o.business.home.request.VideoListRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.HomeVideoView;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.squareup.picasso.Picasso;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 美食-列表
 */
public class TubeListFragment extends AsyncLoadFragment {

    /**
     * Replaced as a whole by each successful response; null until then, which makes the adapter
     * report 0 items.
     */
    private TubeModel tubeModel;

    private RecyclerView recyclerView;

    private TubeAdapter adapter;

    private LinearLayoutManager layoutManager;

    private GalvalioEmptyView emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * Screen width in pixels, read in onInflated; cover image URLs are sized from it.
     */
    int screenWidth = 0;


    public static TubeListFragment newInstance() {
        return new TubeListFragment();
    }

    @Override
    protected void onStartLoading() {

        // The empty view is hidden first, so a retry from it removes it before the result is
        // known.
        hideEmptyState();

        // Without a network no request is sent, and the empty view shows the network message
        // instead.
        if (!NetworkUtils.isNetworkAvailable()) {
            showNetworkError();
        } else {
            VideoListRequest request = new VideoListRequest();
            request.setDataCallback(new DataCallback<TubeModel>() {
                @Override
                public void onDataCallback(TubeModel tubeModel) {
                    // A null model, a status ResponseUtils rejects or missing data keeps the
                    // previous tubeModel and shows the empty state.
                    if (tubeModel != null && ResponseUtils.isSuccess(tubeModel.getStatus())
                            && tubeModel.getData() != null) {
                        hideEmptyState();
                        TubeListFragment.this.tubeModel = tubeModel;
                        // Every row is redrawn, since the whole list is replaced.
                        adapter.notifyDataSetChanged();
                    } else {
                        showEmptyState();
                    }
                }
            });
            request.build().start();
        }

    }

    private HomeVideoView getCurrentVideoView() {

        // Returns the player the JZ manager reports as current only when it is a HomeVideoView
        // whose context leads to a FoodTubeListActivity. Any other player, or none, gives null, so
        // the callers below leave it alone.
        if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() instanceof HomeVideoView) {
            HomeVideoView videoView = (HomeVideoView) cn.jzvd.JZVideoPlayerManager.getCurrentJzvd();
            if (cn.jzvd.JZUtils.scanForActivity(videoView.getContext()) instanceof FoodTubeListActivity) {
                return videoView;
            }
        }

        return null;
    }

    private void pauseVideo(HomeVideoView videoView) {
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    private void resumeVideo(HomeVideoView videoView) {
        if (videoView != null) {
            videoView.resumePlayback();
        }
    }

    /**
     * Set when onPause paused a player with status 2 and cleared by the next onResume, so a resume
     * restarts only playback that was paused here.
     */
    private boolean resumeVideoPending = false;

    private void handleVideoPlayback(boolean onResume) {
        if (onResume) {
            if (resumeVideoPending) {
                resumeVideoPending = false;
                final HomeVideoView videoView = getCurrentVideoView();
                if (videoView != null) {
                    // The check runs 100 ms after onResume, on the player found at resume time; it
                    // resumes only if the view is then visible and its status is not 2.
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (videoView.isViewVisible(videoView)) {
                                int status = videoView.getStatus();
                                if (status != 2) {
                                    resumeVideo(videoView);
                                }
                            }
                        }
                    }, 100);
                }
            }
        } else {
            // On pause, only a player with status 2 is paused and marked for resume; any other
            // status leaves the flag as it was.
            HomeVideoView videoView = getCurrentVideoView();
            if (videoView != null && videoView.getStatus() == 2) {
                pauseVideo(videoView);
                resumeVideoPending = true;
            }
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Width is read before the adapter is created, so every bound row sees it set.
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        emptyView = (GalvalioEmptyView) contentView.findViewById(R.id.empty_view);
        // Tapping the empty view runs onStartLoading again.
        emptyView.setOnClickListener(new TubeEmptyClickListener(this));
        emptyImage = (ImageView) contentView.findViewById(R.id.empty_view_image);
        emptyText = (TextView) contentView.findViewById(R.id.empty_view_text);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.tubes);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TubeAdapter();
        recyclerView.setAdapter(adapter);
        // Added before any data arrives, so scrolling is watched from the first rows on.
        recyclerView.addOnScrollListener(scrollListener);
        // Exposure is tracked once per inflation, not on each resume.
        HomeTrackUtils.trackVideoListExposure();

    }

    /**
     * Both branches make the same check. On every scroll state change, the current player is
     * paused once isViewVisible reports it hidden, and nothing here resumes it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                final HomeVideoView videoView = getCurrentVideoView();
                if (videoView != null) {
                    if(!videoView.isViewVisible(videoView)){
                        videoView.pausePlayback();
                    }
                }
            }else{
                final HomeVideoView videoView = getCurrentVideoView();
                if (videoView != null) {
                    if(!videoView.isViewVisible(videoView)){
                        videoView.pausePlayback();
                    }
                }
            }

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.tube_list_layout;
    }


    /**
     * Adapter over tubeModel's list; every row uses the same view type and a TubeViewHolder.
     */
    class TubeAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((TubeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public TubeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item is not attached here; RecyclerView attaches
            // it when laying out.
            LinearLayout tubeView = (LinearLayout) LinearLayout.inflate(TubeListFragment.this.getContext(), R.layout.tube_list_item, null);
            TubeViewHolder viewHolder = new TubeViewHolder((View) tubeView);

            return viewHolder;
        }

        public void bindItem(TubeViewHolder holder, final int position) {
            //title
            //subtitle
            //like
            //comment
            //cover
            //share
            if(tubeModel==null || tubeModel.getData()==null || tubeModel.getData().getList()==null
                    || tubeModel.getData().getList().size()==0 || tubeModel.getData().getList().get(position)==null){
                return;
            }

            // Any exception while filling the row is printed, and the remaining steps for that row
            // are skipped.
            try {
                final TubeModel.DataBean.ListBean bean = tubeModel.getData().getList().get(position);
                holder.titleView.setText(bean.getTitle());
                // Subtitle is the view count followed by a fixed Chinese suffix.
                holder.subtitleView.setText(bean.getPv() + "人已看过");
                holder.likeText.setText(bean.getZanTotal() + "");
                holder.commentText.setText(bean.getCommentTotal() + "");
                holder.videoView.setVideoSize(bean.getPicVideoSize());
                holder.videoView.setUp(bean.getPicVideoUrl(), 1, "");
                holder.videoView.thumbImageView.setAdjustViewBounds(true);
                holder.videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The cover URL is sized to the screen width minus 30 dp by 194 dp. On a
                // 1080-pixel screen where 1 dp is 3 px, that asks for 990 by 582. A failed load
                // shows the default video image.
                Picasso.with(getContext())
                        .load(ImageUtils.convertImageMD5ToUrl(bean.getPicName()
                                , screenWidth - ScreenUtils.dpToPx(getContext(), 30.0F),
                                ScreenUtils.dpToPx(getContext(), 194.0F)))
                        .error(R.drawable.homepage_defalt_video_image)
                        .into(holder.videoView.thumbImageView);
                // New listeners are made on every bind, so a recycled holder always acts on the
                // entry it currently shows.
                holder.shareLayout.setOnClickListener(new TubeItemShareClickListener(TubeListFragment.this, bean));
                holder.itemLayout.setOnClickListener(new TubeItemClickListener(TubeListFragment.this, bean, position));
                // An exposure event with the position as a string is sent on every bind, including
                // rebinds after scrolling back.
                HomeTrackUtils.trackVideoListOutExposure("" + position);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // 0 when any level of the model is missing or the list is empty, otherwise the list
            // size.
            return tubeModel == null || tubeModel.getData() == null || tubeModel.getData().getList() == null
                    || tubeModel.getData().getList().size() == 0 ? 0 : tubeModel.getData().getList().size();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing goes through handleVideoPlayback so that the next onResume knows whether to
        // restart the player.
        handleVideoPlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        handleVideoPlayback(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a player hosted in FoodTubeListActivity is released; getCurrentVideoView returns
        // null for any other.
        HomeVideoView jcVideoPlayerStandard = getCurrentVideoView();
        if (jcVideoPlayerStandard != null) {
            jcVideoPlayerStandard.releasePlayer();
        }
    }

    /**
     * Holds the views of one tube_list_item. The like, comment and share views are all looked up,
     * but listeners are set here only on the share layout and the item root.
     */
    class TubeViewHolder extends RecyclerView.ViewHolder {

        private View itemLayout;

        private HomeVideoView videoView;

        private TextView titleView;

        private TextView subtitleView;

        private LinearLayout likeLayout;

        private TextView likeText;

        private ImageView likeIcon;

        private LinearLayout commentLayout;

        private TextView commentText;

        private LinearLayout shareLayout;

        private TextView shareText;

        public TubeViewHolder(View view) {
            super(view);
            // The root view is the row's click target for opening the detail screen.
            itemLayout = view;
            videoView = (HomeVideoView) view.findViewById(R.id.tube_view);
            titleView = (TextView) view.findViewById(R.id.tube_title);
            subtitleView = (TextView) view.findViewById(R.id.tube_subtitle);
            likeLayout = (LinearLayout) view.findViewById(R.id.tube_like);
            likeText = (TextView) view.findViewById(R.id.tube_like_tv);
            likeIcon = (ImageView) view.findViewById(R.id.tube_like_icon);
            commentLayout = (LinearLayout) view.findViewById(R.id.tube_comment);
            commentText = (TextView) view.findViewById(R.id.tube_comment_tv);
            shareLayout = (LinearLayout) view.findViewById(R.id.tube_share);
            shareText = (TextView) view.findViewById(R.id.tube_share_tv);
        }
    }

    /**
     * Builds share data from the entry's title, subtitle, picture and detail URL and passes it to
     * the share provider. The small and large picture URLs are the same, sized by the entry's
     * picture width and height. If no share service is available, the exception is printed and
     * nothing is shared.
     */
    public void shareTube(TubeModel.DataBean.ListBean bean) {
        CustomShareDataModel.CustomDataModel model = new CustomShareDataModel.CustomDataModel();
        model.setContent(bean.getSubtitle());
        model.setTitle(bean.getTitle());
        model.setSmallpicSrc(ImageUtils.convertImageMD5ToUrl(bean.getPicName(), bean.getPicWidth(),bean.getPicHeight()));
        model.setLargepicSrc(ImageUtils.convertImageMD5ToUrl(bean.getPicName(), bean.getPicWidth(),bean.getPicHeight()));
        model.setUrl(bean.getDetailUrl());
        ShareService shareService = null;
        try {
            shareService = ShareService.getInstance();
            shareService.getProvider().share(TubeListFragment.this.getContext(), 101, null, model, ShareUtils.ChannelFlag.CUSTOM_SHARE, "");
        } catch (NoServiceExcepion e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // A true result from JZVideoPlayer.backPress consumes the back press, so the default
        // handling runs only when the player does not take it.
        if (JZVideoPlayer.backPress()) {
            return true;
        }
        return super.onBackPressed();
    }

    private void showEmptyState() {
        // The empty and network-error states share one empty view and differ only in image and
        // text.
        emptyView.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.icon_common_empty);
        emptyText.setText(R.string.base_default_empty_data_message);
    }

    private void showNetworkError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.icon_common_no_network);
        // Fixed Chinese text saying the network is lost and asking the user to check the network
        // settings.
        emptyText.setText("网络君已失联\n请检查您的网络设置");
    }

    private void hideEmptyState() {
        // Hides only the container; the image and text keep whichever state was shown last.
        emptyView.setVisibility(View.GONE);
    }

}
