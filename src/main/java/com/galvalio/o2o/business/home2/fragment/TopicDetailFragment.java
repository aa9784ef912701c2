/*
 * Shows one topic: a header view with its details above a feed list, a publish button that hides
 * while scrolling down, and a sort popup that re-queries the feed. onAttach must run before
 * createDataSource, because it fills topicId and the sort arrays the data source is built from.
 * onInflated swaps in 5 dp spacing, binds the views and requests the topic. The observer stores
 * the model in loadedTopic and binds it, or closes the activity after a delay on error. sortPopup
 * and loadedTopic are package-private so the separate listener classes can reach them.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.api.TopicDetailRequest;
import com.galvalio.o2o.business.home2.decoration.HomeSelectionSpaceDecoration;
import com.galvalio.o2o.business.home2.feed.HomeFeedsSearchList;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.galvalio.o2o.business.home2.model.TopicDetailModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.galvalio.o2o.business.home2.videonote.TopicDetailController;
import com.galvalio.o2o.business.home2.view.PopupOneListView;
import com.galvalio.o2o.business.home2.view.topic.TopicDetailView;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 话题详情
 */
public class TopicDetailFragment extends BaseFeedsFragment<HomeFeedsItemModel,HomeFeedsListModel> {
    private static final String TAG = TopicDetailFragment.class.getCanonicalName();
    private TopicDetailView topicView;
    private LinearLayout publishButton;
    PopupWindow sortPopup;
    private PopupOneListView sortListView;

    /**
     * Read from the "key_id" argument; without arguments it stays null and is passed as null to
     * the request and stats.
     */
    private String topicId;
    private List<String> sortLabels;
    private List<String> sortValues;
    /**
     * Holds a label, not a sort value; it starts as the first label and preselects the matching
     * popup row.
     */
    private String selectedSort;
    /**
     * Set by the request observer before showTopic checks it, so it can hold a model whose data is
     * missing; TopicDetailFragment$2 checks both.
     */
    TopicDetailModel loadedTopic;
    private List<KeyValueBean> sortItems = new ArrayList<>();
    private Disposable subscription;

    private HomeFeedsSearchList dataSource;
    private HomeSelectionSpaceDecoration gridSpacingDecoration;

    @Override
    protected boolean hasHeaderView() {
        return true;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The two arrays are paired by index, so the values must be at least as many as the labels
        // and in the same order.
        sortLabels = Arrays.asList(getResources().getStringArray(R.array.topic_detail_sort_array));
        sortValues = Arrays.asList(getResources().getStringArray(R.array.topic_detail_sort_array_value));
        selectedSort = sortLabels.get(0);//默认第1个

        initSortOptions();
        readArguments();

        HomeStatUtils.trackTopicDetailExposure(topicId);
    }
    @Override
    protected BaseListPresenter<HomeFeedsItemModel,HomeFeedsListModel> createDataSource() {
        // Needs onAttach first, since sortValues is null before it runs; the feed always starts
        // with the first sort value.
        dataSource = new HomeFeedsSearchList(topicId,sortValues.get(0));
        return dataSource;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_detail;
    }

    @Override
    protected void onInflated(View parentView, Bundle savedInstanceState) {
        super.onInflated(parentView, savedInstanceState);

        //remove default decoration
        final int gridSpacing = ScreenUtils.dpToPx(5.0F,getContext());
        // itemDecoration is the base class's default spacing; removing it first keeps its offsets
        // from adding to the new ones.
        recyclerView.removeItemDecoration(itemDecoration);
        gridSpacingDecoration = new HomeSelectionSpaceDecoration(gridSpacing, false);
        recyclerView.addItemDecoration(gridSpacingDecoration);
        bindViews(parentView);
        loadTopic();
    }

    @Override
    protected HomeFeedsAdapter.TrackingListener createItemActionListener() {
        return new HomeFeedsAdapter.TrackingListener() {
            @Override
            public void onLikeClick(HashMap<String, String> datas) {

            }

            @Override
            public void onAuthorClick(HashMap<String, String> datas) {

            }

            @Override
            public void onExposure(HashMap<String, String> datas) {
                //话题列表feed曝光
                HomeStatUtils.trackTopicDetailFeedExposure(topicId, datas);
            }

            @Override
            public void onDetailClick(HashMap<String, String> datas) {
                //话题列表feed点击
                HomeStatUtils.trackTopicDetailFeedClick(topicId, datas);
            }
        };
    }
    private void bindViews(View parentView){
        topicView = TopicDetailView.inflate(getContext());
        recyclerAdapter.addHeaderView(topicView);

        swipeRefreshLayout = (SwipeRefreshLayout) parentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);

        class PublishButtonScrollListener extends RecyclerView.OnScrollListener {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the vertical scroll delta: moving toward the top, or not moving
                // vertically, shows the publish button, and any downward scroll hides it.
                if (dy <= 0) {
                    publishButton.setVisibility(View.VISIBLE);
                } else {
                    publishButton.setVisibility(View.GONE);
                }
            }
        }
        recyclerView.addOnScrollListener(new PublishButtonScrollListener());
        publishButton = (LinearLayout) parentView.findViewById(R.id.ll_publish);
        publishButton.setOnClickListener(new TopicDetailFragment$2(this));

        topicView.getTvSort().setOnClickListener(new TopicDetailFragment$3(this));
    }

    private void readArguments() {
        Bundle args = getArguments();
        if(args != null) {
            topicId = args.getString("key_id");
        }
    }

    private void initSortOptions() {
        sortListView = new PopupOneListView(getContext());

        // Each label becomes the bean's value and the sort value at the same index becomes its
        // key, so label 0 pairs with value 0.
        final int size = sortLabels.size();
        for (int i = 0; i < size; i++) {
            KeyValueBean kv = new KeyValueBean();
            kv.setValue(sortLabels.get(i));
            kv.setKey(sortValues.get(i));
            sortItems.add(kv);
        }
    }

    private void loadTopic(){
        class TopicObserver implements Observer<Object> {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                subscription = d;
            }

            @Override
            public void onNext(@NonNull Object o) {
                handleTopic((TopicDetailModel)o);
            }

            public void handleTopic(@NonNull TopicDetailModel topic) {
                // loadedTopic is set before showTopic validates it, so the publish handler may see
                // a model that showTopic rejects.
                loadedTopic = topic;
                showTopic(topic);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                try {
                    // String.valueOf keeps Log from receiving a null message; the toast then shows
                    // the raw message and the activity closes after the delay.
                    Log.e(TAG, String.valueOf(e.getMessage()), e);
                    ToastUtils2.show(e.getMessage());
                    finishActivityDelayed();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        }
        TopicDetailRequest.requestTopicDetail(topicId).subscribe(new TopicObserver());

    }
    private void showTopic(TopicDetailModel data){
        // A null model closes the activity after the delay without a toast, because there is no
        // message to show.
        if(data == null) {
            finishActivityDelayed();
            return;
        }
        // topicDetail, returned by getTopicDetail, is set for any non-null model, including one
        // rejected just below.
        topicDetail = data;
        // A model without data, or a call before bindViews has set topicView, shows the model's
        // message and closes the activity.
        if(data != null && data.getData() != null && topicView != null) {
            new TopicDetailController().bind(topicView, data);
        }else {
            ToastUtils2.show(data.getMessage());
            finishActivityDelayed();
        }
    }

    private TopicDetailModel topicDetail;
    public TopicDetailModel getTopicDetail(){
        return topicDetail;
    }

    private void finishActivityDelayed() {
        class FinishActivityTask implements Runnable {
            @Override
            public void run() {
                // Checked when the task runs, after the delay, because the fragment may have been
                // detached by then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
        ToastUtils2.runDelayed(new FinishActivityTask(), 1000L);
    }

    // 供排序按钮的点击监听调用
    static void openSortPopup(TopicDetailFragment fragment, View v) {
        // Static entry point, because showSortPopup is private and TopicDetailFragment$3 is a
        // separate class.
        fragment.showSortPopup(v);
    }

    private void showSortPopup(final View v){
        sortListView.setDefaultSelectByValue(selectedSort);
        class SortSelectListener implements PopupOneListView.OnItemSelectListener {
            @Override
            public void onItemSelected(String value, KeyValueBean item) {
                selectedSort = value;
                topicView.getTvSort().setText(selectedSort);

                // The popup closes and the header label changes even when item or dataSource is
                // null; only the reload is skipped in that case.
                sortPopup.dismiss();
                if (dataSource != null && item != null) {
                    dataSource.updateQuery(topicId, item.getKey());
                    reload(false);
                }

                //排序切换点击统计
                if(sortLabels.get(0).equals(value)) {
                    // Stats match the chosen label by position: 0, 1 and 2 map to comprehensive,
                    // time and distance. A label matching neither 0 nor 1 reads index 2, which
                    // needs at least three labels.
                    HomeStatUtils.trackTopicDetailSortComprehensiveClick(topicId);
                }else if(sortLabels.get(1).equals(value)) {
                    HomeStatUtils.trackTopicDetailSortTimeClick(topicId);
                }else if(sortLabels.get(2).equals(value)) {
                    HomeStatUtils.trackTopicDetailSortDistanceClick(topicId);
                }
            }
        }
        sortListView.setData(sortItems, new SortSelectListener());
        if (sortPopup == null) {
            // Built once at full-screen size and reused, so later shows change only the position
            // and, on API 25, the height.
            sortPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout popupParentView = new RelativeLayout(getContext());

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The list sits at the top at its own height; the rest of the full-size parent is
            // empty area under the translucent background.
            popupParentView.addView(sortListView, lp);
            // Clicks on that empty area reach TopicDetailFragment$7, which dismisses the popup.
            popupParentView.setOnClickListener(new TopicDetailFragment$7(this));

            sortPopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));
            sortPopup.setOutsideTouchable(true);
            sortPopup.setContentView(popupParentView);
            sortPopup.setFocusable(true);// 允许弹框响应返回键
        }

        // API 25 sizes the popup to the visible space below the anchor. An anchor at window y 300
        // and 120 px tall gives y 420, and a visible frame bottom of 1920 gives a height of 1500.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            //android 7.1 单独计算弹窗的位置和高度
            View rootView = v.getRootView();
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int[] location = new int[2];
            v.getLocationInWindow(location);
            int y = location[1] + v.getHeight();
            int h = rect.bottom - y;
            sortPopup.setHeight(h);
            sortPopup.showAtLocation(v, Gravity.NO_GRAVITY, 0, y);
        } else if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            sortPopup.showAtLocation(v,
                    Gravity.NO_GRAVITY, 0,
                    y + v.getHeight() + 0);
        } else {
            // Other versions show the popup as a drop-down directly below the anchor.
            sortPopup.showAsDropDown(v, 0, 0);
        }



    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the observer from receiving the topic after destroy; nulling the field
        // keeps a later onDestroy from disposing again.
        if(subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
