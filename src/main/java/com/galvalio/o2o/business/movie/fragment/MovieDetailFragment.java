/*
 * Shows one movie's detail page: a header with the movie's details, a buy bar, and a paged list of
 * its comments below. Loading starts with a detail request keyed by filmNo, which comes from the
 * arguments or a new intent. On success, a second request fetches extra information by the movie's
 * numeric id, and bindMovieDetail then fills the buy bar, title and header and refreshes the
 * comments. The comment loader reads movieId, which only the detail response sets, so comments are
 * refreshed from bindMovieDetail rather than loaded on their own. Logging in, pulling down,
 * retrying and a matching activity result each re-run part of this chain.
 */
package com.galvalio.o2o.business.movie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.movie.activity.CinemaSelectActivity;
import com.galvalio.o2o.business.movie.activity.MovieCommentActivity;
import com.galvalio.o2o.business.movie.request.MovieDetailRequest;
import com.galvalio.o2o.business.movie.request.MovieInformationRequest;
import com.galvalio.o2o.business.movie.model.MovieCommentModel;
import com.galvalio.o2o.business.movie.model.MovieCommentModel.MovieCommentItemModel;
import com.galvalio.o2o.business.movie.model.MovieDetailModel;
import com.galvalio.o2o.business.movie.model.MovieDetailModel.MovieDetailData;
import com.galvalio.movie.model.MovieInformationModel;
import com.galvalio.o2o.business.movie.mvc.adapter.MovieCommentAdapter;
import com.galvalio.o2o.business.movie.mvc.controller.MovieDetailController;
import com.galvalio.o2o.business.movie.mvc.controller.MovieWannaState;
import com.galvalio.o2o.business.movie.mvc.view.MovieDetailHeaderContainer;
import com.galvalio.o2o.business.movie.utils.MovieUtils;
import com.galvalio.o2o.stat.StatTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * List rows are comment items; the adapter, loader and page size returned by the overrides below
 * feed the inherited list handling.
 */
public class MovieDetailFragment extends AsyncLoadListFragment<MovieCommentItemModel> {

    /**
     * Total reported by the last comment page that had reviews; an empty or failed page leaves it
     * unchanged.
     */
    private int commentCount;
    /**
     * Key for the detail request; movieId, by contrast, is the numeric id taken from the detail
     * response.
     */
    private String filmNo;
    private String movieTitle;
    private String movieId;
    private RefreshableListView listView;
    private MovieDetailHeaderContainer headerContainer;
    /**
     * Drawable of the wanna image view, started only when the like view is tapped while the
     * controller reports the movie as wanted.
     */
    private AnimationDrawable likeAnimation;
    private LinearLayout bottomLayout;
    /**
     * Kept between the detail and information responses so the information list can be attached
     * before binding.
     */
    private MovieDetailData movieDetail;
    private TextView buyButton;
    private MovieDetailController detailController;
    /**
     * Registered in initViews; after a successful login the comment list is reloaded, e.g. after
     * the write-comment tap sent the user to log in. Logout and login failure are ignored.
     */
    LoginListener accountListener = new LoginListener() {

        @Override
        public void onLoginSucceed(WandaAccountModel accountModel) {
            refreshComments();
        }

        @Override
        public void onLoginOut() {

        }

        @Override
        public void onLoginFailed(String errorString) {

        }
    };


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // filmNo must be set before loadDetail runs, since the detail request is built from it.
        readArguments();
        initViews();
        MovieUtils.trackDetailOpened();
    }

    /**
     * Lets the same fragment show another movie; the title is always replaced, but detail and
     * comments reload only when the new filmNo is non-empty, so an empty one keeps the old content
     * under the new title.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        filmNo = intent.getStringExtra("movie_detail_film_no");
        movieTitle = intent.getStringExtra("movie_detail_title");
        setTitle(movieTitle);
        if (!TextUtils.isEmpty(filmNo)) {
            loadDetail();
            resetList();
            requestLoad();
        }
    }
    
    private void initViews() {
        // Added as a list header so the details scroll together with the comments.
        headerContainer = MovieDetailHeaderContainer.inflate(getActivity());
        detailController = new MovieDetailController();
        getListView().addHeaderView(headerContainer);
        buyButton = (TextView) mContentView.findViewById(R.id.tv_movie_detail_buy);
        bottomLayout = (LinearLayout) mContentView.findViewById(R.id.ll_movie_detail_bottom);
        GalvalioAccountManager.getInstance().addLoginListeners(accountListener);
        // Users who are not logged in are sent to login and stop here; accountListener then
        // refreshes comments. Logged-in users open the comment editor with filmNo and title.
        headerContainer.getCommentInfoContainer().getWriteComment().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The tracker gets a join point built from the WRITE_COMMENT_CLICK static part,
                // this listener and the clicked view.
                StatTracker.getInstance().trackClick( Factory.makeJP(
                        WRITE_COMMENT_CLICK, this, this, v));
                if (!GalvalioAccountManager.getInstance().isLogin()) {
                    GalvalioAccountManager.getInstance().startLogin(getActivity());
                    return;
                }
                MovieCommentActivity.start(getActivity(), filmNo, movieTitle);
            }
        });
        
        listView = (RefreshableListView) mContentView.findViewById(R.id.common_fragment_listview);
        
        // Pulling down re-runs the whole detail chain, which ends in refreshComments through
        // bindMovieDetail; pulling up does nothing here.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            //下拉刷新评论数据
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    /**
     * With no arguments, filmNo and movieTitle stay null.
     */
    private void readArguments() {
        if (getArguments() != null) {
            filmNo = getArguments().getString("movie_detail_film_no");
            movieTitle = getArguments().getString("movie_detail_title");
            setTitle(movieTitle);
        }
    }
    
    /**
     * The animation plays only for the like view in the wanted state, but the hide is posted on
     * every call, so the image is hidden 600 ms after any recorded event.
     */
    @Override
    protected void recordEvent(View view) {
        final ImageView wannaImageView = headerContainer.getWannaImageView();
        MovieWannaState wannaState = detailController.getWannaState();
        if (view.getId() == R.id.ll_whether_like && wannaState.isWanted()) {
            wannaImageView.setVisibility(View.VISIBLE);
            likeAnimation = (AnimationDrawable) wannaImageView.getDrawable();
            likeAnimation.start();
        }
        // The Handler binds to the calling thread's looper, so the hide runs on that thread after
        // the delay.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                wannaImageView.setVisibility(View.GONE);

            }
        }, 600);
    }
    

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_detail_fragment;
    }

    @Override
    protected void onStartLoading() {
        loadDetail();
    }

    private void loadDetail() {
        TipsHelper.showTips(mContentView, TipsType.LOADING);
        MovieDetailRequest detailRequest = new MovieDetailRequest();
        
        detailRequest.setFilmNo(filmNo).setCallback(new ResponseCallback<MovieDetailModel>() {

            @Override
            public void onResponse(MovieDetailModel model) {
                // Loading tips are hidden before the isAdded check, so they go away even if the
                // fragment was removed meanwhile.
                TipsHelper.hideTips(mContentView, new TipsType[]{TipsType.LOADING});
                if(!isAdded()) return;
                // Success needs a model, its data and a success status; anything else shows the
                // empty view, whose retry hides it and sends the detail request again.
                if (model != null && model.getData() != null && ResponseUtils.isSuccess(model.getStatus())) {
                    loadMovieInfo(model.getData());
                } else {
                    EmptyTipsHelper.showEmpty(mContentView, new GalvalioEmptyView.OnRetryListener() {
                        
                        @Override
                        public void onRetry() {
                            EmptyTipsHelper.hideEmpty(mContentView);
                            loadDetail();
                            
                        }
                    });
                }
            }
        });
        detailRequest.build().start();
    }
    
    /**
     * A null detailData keeps the previous movieId; the information callback binds whatever detail
     * is held, so a null information model just leaves the information list unset.
     */
    private void loadMovieInfo(MovieDetailData detailData) {
        
        if (detailData != null) {
            movieId = String.valueOf(detailData.getId());
        }
        movieDetail = detailData;
        
        MovieInformationRequest informationRequest = new MovieInformationRequest();
        informationRequest.setMovieId(movieId);
        informationRequest.setCallback(new ResponseCallback<MovieInformationModel>() {
            
            @Override
            public void onResponse(MovieInformationModel model) {
                if ((movieDetail != null) && (model != null)) {
                    movieDetail.setMovieInforList(model.getData());
                }
                bindMovieDetail(movieDetail);
            }
        });
        informationRequest.build().start();
    }
    
    /**
     * The Chinese notes below give the is_sold values: 1 pre-sale, 0 not for sale, 2 on sale.
     */
    private void bindMovieDetail(MovieDetailData data) {
        // movieId is already set by loadMovieInfo, so the comment loader queries the right movie.
        refreshComments();
        
        // In this branch only is_sold 1 shows the pre-sale bar; other values remove the list
        // padding and leave the bar as it was. No buy listener is attached here, and a coming-soon
        // event is recorded.
        if (data.getStatus() == 0) {
            if (data != null) {
                if (1 == data.getIs_sold()) {
                    buyButton.setText(ResourceUtils.getString(R.string.film_pre_sell));
                    buyButton.setBackgroundResource(R.drawable.film_buy_button_selector_origin);
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    getListView().setPadding(0, 0, 0, 0);
                }
            }

            MovieUtils.trackComingSoonDetail();
        } else if (data.getStatus() == 1) {
            if (data != null) {
                if (1 == data.getIs_sold()) {
                    // 预售
                    buyButton.setText(ResourceUtils.getString(R.string.film_pre_sell));
                    buyButton.setBackgroundResource(R.drawable.film_buy_button_selector_origin);
                    bottomLayout.setVisibility(View.VISIBLE);
                } else if (data.getIs_sold() == 0) {
                    //  不可售
                    bottomLayout.setVisibility(View.GONE);
                    getListView().setPadding(0, 0, 0, 0);
                } else if (2 == data.getIs_sold()) {
                    // 在售
                    buyButton.setText(ResourceUtils.getString(R.string.ticket_film_buy));
                    buyButton.setBackgroundResource(R.drawable.film_buy_button_selector);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                
            }
            // Attached for every is_sold value in this branch, including when the bar is hidden.
            buyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    StatTracker.getInstance().trackClick( Factory.makeJP(
                            BUY_CLICK, this, this, v));
                    MovieUtils.trackBuyClick();
                    CinemaSelectActivity.start(mContentView.getContext(), movieId, movieTitle, false);
                }
            });
        }
        // The response name is used only when no title came from the arguments or intent.
        if (TextUtils.isEmpty(movieTitle)) {
            updateTitle(data);
        }
        movieId = String.valueOf(data.getId());
        // 没有预告片时调整想看动画的位置
        if(data != null && CollectionUtils.isEmpty(data.getTrailers())) {
            if(getActivity() != null && getActivity().getResources() != null) {
                ImageView wannaImageView = headerContainer.getWannaImageView();
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getActivity().getResources().getDisplayMetrics());
                int hight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getActivity().getResources().getDisplayMetrics());
                RelativeLayout.LayoutParams layp = new RelativeLayout.LayoutParams(width, hight);
                layp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getActivity().getResources().getDisplayMetrics());
                layp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                wannaImageView.setLayoutParams(layp);
            }
        }
        // The header is bound last, after the wanna image layout is set.
        detailController.bind(headerContainer, data);
    }

    private void updateTitle(MovieDetailData data) {
        if(data != null && !TextUtils.isEmpty(data.getName())) {
            movieTitle = data.getName();
            setTitle(data.getName());   
        }
    }

    private void refreshComments() {
        getDataController().refresh();
    }

    @Override
    protected DataLoader<MovieCommentItemModel> createDataLoader() {
        // Returns null on a missing model, a failed status or null data, and an empty list when
        // there are no reviews. Otherwise it records the total count and returns the page. It
        // receives size from getPageSize.
        return new DataLoader<MovieCommentItemModel>() {
            @Override
            protected List<MovieCommentItemModel> loadData(int offset, int size) {
                MovieCommentModel commentModel = ApiClient.fetchComments(movieId, "5","/ffan/v1/getComments?", null, offset, size * offset);
                if(commentModel == null || !ResponseUtils.isSuccess(commentModel.getStatus()) || commentModel.getData() == null) {
                    return null;
                } else {
                    if(CollectionUtils.isEmpty(commentModel.getData().getReviewList())) {
                        return new ArrayList<MovieCommentItemModel>();
                    }
                    commentCount = commentModel.getData().getTotalCount();
                    return commentModel.getData().getReviewList();
                }
            }
        };
    }

    /**
     * Formats commentCount into the header's count string resource.
     */
    private void updateCommentCount() {
        String num = ResourceUtils.getString(R.string.ticket_film_comment_header_count, commentCount);
        headerContainer.getCommentInfoContainer().getNum().setText(num);
    }

    @Override
    protected BaseListAdapter<MovieCommentItemModel> createAdapter() {
        return new MovieCommentAdapter();
    }
    
    /**
     * Only a call with count 0 changes the header: an empty list shows the empty container and
     * turns off pulling and loading more, which also makes the pull-down detail reload
     * unreachable. A non-empty list hides the container and shows the count.
     */
    @Override
    protected void onDataLoaded(int offset, int count, List<MovieCommentItemModel> dataList) {
        super.onDataLoaded(offset, count, dataList);
        listView.onRefreshComplete();
        if (count == 0) {
            if (CollectionUtils.isEmpty(dataList)) {
                headerContainer.getEmptyViewContainer().setVisibility(View.VISIBLE);
                mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
                disableLoadMore();
            } else {
                headerContainer.getEmptyViewContainer().setVisibility(View.GONE);
                updateCommentCount();
            }
        }
        // The empty tips on the refresh view are cleared after every load, whatever its count.
        EmptyTipsHelper.hideEmpty(mRefreshView);
        
    }

    @Override
    public void onActivityResult(int requestCode, int reusltCode, Intent data) {
        super.onActivityResult(requestCode, reusltCode, data);
        // Only this request code with RESULT_OK reloads the comments; other results pass through
        // to the superclass alone.
        if (requestCode == 600 
                && reusltCode == Activity.RESULT_OK) {
            refreshComments();
        }
    }
    
    
    @Override
    protected int getPageSize() {
        // Page size handed to the loader's size argument.
        return 10;
    }

    /**
     * Static descriptions of the two onClick methods, combined at click time with the listener and
     * view into join points for the click tracker.
     */
    private static final JoinPoint.StaticPart WRITE_COMMENT_CLICK;
    private static final JoinPoint.StaticPart BUY_CLICK;

    static {
        // Built once when the class is initialised; each method signature names an onClick(View)
        // returning void on the given nested class.
        Factory factory = new Factory("MovieDetailFragment.java", MovieDetailFragment.class);
        WRITE_COMMENT_CLICK = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.fragment.MovieDetailFragment$1", "android.view.View", "v", "", "void"), 102);
        BUY_CLICK = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.fragment.MovieDetailFragment$6", "android.view.View", "v", "", "void"), 236);
    }
    
}
