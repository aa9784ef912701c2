/*
 * Runs a home page made of a swipe-to-refresh layer around a scroll layout, with the subclass
 * layout from getLayoutId inflated into the content container. onInflated finds the views, adds
 * the subclass layout, sets up the refresh colours and listener and the scroll listener, then
 * registers a plaza listener that onDestroyView removes. loadData is called from onStartLoading,
 * on each pull-down and on each city change. Resume, pause and the user-visible hint decide when
 * onVisibilityChanged is called. CallbackWrapper turns DataCallback results into ModelCallback
 * calls, passing null on failure.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.widget.HomeScrollLayout;
import com.galvalio.o2o.business.home.widget.HomeSwipeLayout;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * @desc 首页范式,组成
 *
 * 分为
 *
 * 1. 滚动容器
 *
 * 2. 下拉刷新层
 *
 */
public abstract class HomeScrollBaseFragment extends AsyncLoadFragment {

    protected HomeSwipeLayout swipeLayout;
    protected HomeScrollLayout scrollLayout;
    protected LinearLayout contentContainer;
    protected View rootView;

    /**
     * Created when the fragment is constructed, so it uses that thread's looper for the posted
     * scroll.
     */
    private Handler mainHandler = new Handler();

    /**
     * Starts true, so a fragment that never gets a visibility hint counts as visible when it
     * resumes.
     */
    protected boolean isUserVisible = true;
    protected boolean isResumed = false;
    protected boolean isPaused = false;

    /**
     * A city change reloads the page; a plaza change is ignored.
     */
    private PlazaManager.CurrentChangeAdapter plazaListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String cityName) {
            loadData();
        }

        @Override
        public void onCurrentPlazaChanged(String cityId) {
        }
    };

    protected abstract void loadData();
    protected abstract int getLayoutId();

    /**
     * 当前Fragment对用户的可见性变化时回调
     * @param isVisible 当前可见性状态
     */
    protected void onVisibilityChanged(boolean isVisible) {
    }

    /**
     * 当内容滚动的时回调
     */
    protected void onScrolled(int direction, int dy) {
    }

    /**
     * 当刷新结束的时候
     */
    protected void onRefreshDone() {
        // Subclasses that override this should still stop the spinner, directly or through super.
        stopRefreshing();
    }

    /**
     * 显示loading界面并且滚动到顶部
     */
    protected void showLoadingAndScrollTop() {
        TipsViewHelper.showTips(rootView, new TipsType[]{TipsType.LOADING});
        // Posted so the scroll runs on a later pass of the message queue, after the loading tips
        // are shown.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                scrollLayout.scrollBy(0, -Integer.MAX_VALUE);
            }
        });
    }

    /**
     * rootView初始化准备完毕,准备执行loading
     */
    @Override
    protected void onPrepareLoading() {
        // Clears the loading tips and any empty view before a new load starts.
        TipsViewHelper.removeTips(rootView, TipsType.LOADING);
        EmptyTipsHelper.removeEmpty(rootView);
    }

    protected void showNetworkError() {
        EmptyTipsHelper.showEmpty(rootView, ResourceUtils.getString(R.string.app_wifi_isopen),
                GalvalioEmptyView.TYPE_NETWORK_ERROR, new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry warns with a toast while the network is down, but requests a load
                        // anyway.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            ToastUtils2.showToast(R.string.app_wifi_isopen);
                        }
                        requestLoad();
                    }
                });
    }

    /**
     * 真正开始加载页面
     */
    @Override
    protected void onStartLoading() {
        loadData();
    }

    /**
     * 页面初始化和监听设置
     * @param contentView 整个布局View
     * @param savedInstanceState Activity重启恢复用
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        rootView = contentView.findViewById(R.id.root);
        contentContainer = (LinearLayout) contentView.findViewById(R.id.content);

        swipeLayout = (HomeSwipeLayout) contentView.findViewById(R.id.root_swipelayout);
        scrollLayout = (HomeScrollLayout) contentView.findViewById(R.id.root_scrolllayout);

        // The subclass layout is added first. The refresh setup, scroll listener and plaza
        // registration then follow in that order.
        resetSquareState();

        notifyLoadComplete();

        loadAdvertise();

        PlazaManager.getInstance().addListener(plazaListener);
    }

    private void resetSquareState() {
        // Inflating with a null parent drops the root's layout_ attributes from the XML, so the
        // container's default params apply when it is added.
        View topSquareView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        contentContainer.addView(topSquareView);
    }

    /**
     * 设置下拉刷新样式和监听
     */
    private void notifyLoadComplete() {
        Resources res = getResources();
        swipeLayout.setColorSchemeColors(res.getColor(R.color.refresh_color_1), res.getColor(R.color.refresh_color_2),
                res.getColor(R.color.refresh_color_3), res.getColor(R.color.refresh_color_4));
        // The spinner's pull distance ends at 520, with scaling turned on.
        swipeLayout.setProgressViewEndTarget(true, 520);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    /**
     * 设置滚动监听
     */
    private void loadAdvertise() {
        // Turns scroll callbacks into onScrolled calls: direction 0 for up and 1 for down, with dy
        // passed through. Top and bottom events are ignored.
        scrollLayout.setOnScrollListener(new HomeScrollLayout.OnScrollListener() {
            @Override
            public void onReachTop() {
            }

            @Override
            public void onReachBottom() {

            }

            @Override
            public void onScrolledUp(int dy) {
                onScrolled(0, dy);
            }

            @Override
            public void onScrolledDown(int dy) {
                onScrolled(1, dy);
            }
        });
    }

    /**
     * 恢复时若对用户可见则回调可见性变化
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both flags are kept as opposites, so subclasses can read either one.
        isResumed = true;
        isPaused = false;

        // Reports visible only when the last hint was visible.
        if (isUserVisible) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        isPaused = true;
        // Reports hidden on every pause, even if hidden was already reported.
        onVisibilityChanged(false);
    }

    @Override
    public void onDestroyView() {
        // Removed before super so a city change after the view is gone no longer calls loadData.
        PlazaManager.getInstance().removeListener(plazaListener);
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        // Visible is reported only once the fragment is resumed, so a visible hint that arrives
        // before resume reports false, and onResume later reports true.
        if (isResumed && isUserVisible) {
            onVisibilityChanged(true);
        } else {
            onVisibilityChanged(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_base_home_scroll;
    }

    protected void stopRefreshing() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * 请求结果回调处理
     */
    public class CallbackWrapper<T extends BaseErrorModel> extends DataCallback {

        /**
         * May be null; every delivery path checks it first.
         */
        ModelCallback<T> callback = null;

        public CallbackWrapper(ModelCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onFailCallback(BaseErrorCode error) {
            // Failure reaches the callback as a null result, so onResult must handle null.
            if (callback != null) {
                callback.onResult(null);
            }
        }

        /**
         * True when the fragment is detached, the response is null or its status is not valid.
         */
        public boolean isIgnorable(T response) {
            return isResponseInvalid(response);
        }

        @Override
        public boolean noNeedDataDeal(Object t) {
            // The raw object is cast to T and checked by isIgnorable.
            return isIgnorable((T) t);
        }

        public void deliverResult(T response) {
            if (callback != null) {
                callback.onResult(response);
            }
        }

        @Override
        public void onDataCallback(Object t) {
            // Passes the raw object on, cast to T, to deliverResult.
            deliverResult((T) t);
        }
    }

    private boolean isResponseInvalid(BaseErrorModel response) {
        return !isAdded() || response == null || !ResponseUtils.isValidStatus(response.getStatus());
    }

    /**
     * Receives either a response or null, the null coming from a failed request.
     */
    public interface ModelCallback<T extends BaseErrorModel> {
        void onResult(T response);
    }
}
