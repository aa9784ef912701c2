/*
 * Base list fragment that adds placeholder views for empty and failed loads and reloads when one
 * is tapped. On create it registers a city-change listener with PlazaManager that posts the
 * subclass's retry action to mainHandler; onDestroy unregisters it and removes any posted task.
 * onEmptyData and onLoadFailed share one lazily created ErrorPlaceholderAdapter and swap its
 * header view. Subclasses tune the behaviour through getRetryAction, isEmptyViewEnabled and the
 * message-resource hooks.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.IntTripleModel;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home2.adapter.ErrorPlaceholderAdapter;
import com.galvalio.o2o.business.home2.fragment.base.BaseRefreshRecyclerViewFragment;

public class RefreshRecyclerViewFragment<M, Res> extends BaseRefreshRecyclerViewFragment<M, Res> implements View.OnClickListener {

    /**
     * Tab position from the arguments; it stays 0 when there are no arguments or the key is
     * missing, since getInt defaults to 0.
     */
    private int tabIndex;
    /**
     * Kept so that onDestroy can cancel the task if it was posted but has not yet run.
     */
    private Runnable pendingTask;
    /**
     * Created on the first empty or failed load and added to recyclerAdapter once; later calls
     * only replace its header view.
     */
    private ErrorPlaceholderAdapter emptyAdapter;
    private PlazaManager.CurrentChangeAdapter cityChangeListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String cityId) {
            // With the default getRetryAction returning null, a city change posts nothing.
            pendingTask = getRetryAction();
            if (pendingTask != null) {
                mainHandler.post(pendingTask);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlazaManager.getInstance().addListener(cityChangeListener);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps a late city change from posting work for a
        // destroyed fragment.
        PlazaManager.getInstance().removeListener(cityChangeListener);
        if (pendingTask != null) {
            mainHandler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Runs on every inflation, so each view creation posts the title-bar event again.
        loadAllData();
    }

    /**
     * Subclasses return the work to rerun when the current city changes; null means no rerun.
     */
    protected Runnable getRetryAction() {
        return null;
    }

    @Override
    public void onEmptyData() {
        if (!isEmptyViewEnabled()) {
            return;
        }
        View view = createEmptyView2();
        if (view != null) {
            // Match-parent layout params make the placeholder fill the list area.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            // The null check keeps a second placeholder adapter from being added when empty and
            // failed states alternate.
            if (emptyAdapter == null) {
                emptyAdapter = new ErrorPlaceholderAdapter();
                recyclerAdapter.addPlaceholder(emptyAdapter);
            }
            emptyAdapter.setHeaderView(view);
            recyclerAdapter.notifyChanged();
        }
    }

    @Override
    public void onLoadFailed() {
        View view = createNoNetworkView();
        if (view != null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            if (emptyAdapter == null) {
                emptyAdapter = new ErrorPlaceholderAdapter();
                recyclerAdapter.addPlaceholder(emptyAdapter);
            }
            emptyAdapter.setHeaderView(view);
            recyclerAdapter.notifyChanged();
        }
    }

    /**
     * 读取标签页下标并发送标题栏参数
     */
    private void loadAllData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabIndex = arguments.getInt(TabType.TAB_INDEX.getValue());
        }
        IntTripleModel viewPagerParam = new IntTripleModel();
        viewPagerParam.first = 13;
        viewPagerParam.second = -1;
        viewPagerParam.third = this.tabIndex;
        // Subscribers to "title_bar_tag" receive the fixed first and second values, with this
        // tab's index as the third.
        EventBus.getInstance().post("title_bar_tag", viewPagerParam);
    }

    /**
     * 创建空视图
     */
    public View createEmptyView2() {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.home2_base_empty_view, recyclerView, false);
        ImageView ivHint = (ImageView) view.findViewById(R.id.iv_hint);
        ivHint.setImageResource(R.drawable.home2_base_empty);
        if (getEmptyTextResId() != 0) {
            TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
            tvHint.setText(getEmptyTextResId());
        }
        // The id tells onClick which placeholder was tapped: id1 for empty, id2 for no network.
        view.setId(R.id.id1);
        view.setOnClickListener(this);
        return view;
    }

    protected int getEmptyTextResId() {
        return getEmptyMessageRes();
    }

    /**
     * Whether an empty result shows the empty placeholder.
     */
    protected boolean isEmptyViewEnabled() {
        return true;
    }

    /**
     * Text of the empty placeholder; 0 keeps the layout's own hint.
     */
    protected int getEmptyMessageRes() {
        return 0;
    }

    /**
     * Text of the no-network placeholder; 0 gives the default hint.
     */
    protected int getErrorMessageRes() {
        return 0;
    }

    /**
     * 无网络视图
     */
    public View createNoNetworkView() {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.home2_base_empty_view, recyclerView, false);
        ImageView ivHint = (ImageView) view.findViewById(R.id.iv_hint);
        ivHint.setImageResource(R.drawable.home2_base_nonetwork);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        tvHint.setText(getNoNetworkHintResId());
        view.setId(R.id.id2);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * 获取网络错误提示信息的文字资源ID
     */
    public int getNoNetworkHintResId() {
        // A subclass's non-zero id wins; otherwise the default no-network hint is used.
        if (getErrorMessageRes() != 0) {
            return getErrorMessageRes();
        }
        return R.string.home2_no_network_view_default_hint;
    }

    @Override
    public void onClick(View v) {
        // Both placeholders trigger the same forced reload; clicks on views with other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.id1:
                reload(true);
                break;
            case R.id.id2:
                reload(true);
                break;
        }
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(RefreshRecyclerViewFragment listener, View v, JoinPoint joinPoint) {
        listener.onClick(v);
    }
}
