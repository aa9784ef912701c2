/*
 * Shows a category list in a RecyclerView and loads it through a request data source built from an
 * argument string and the signed-in user id. After data loads, the first item flagged as the last
 * topic is handed to an item decoration. After the first global layout, the middle third of the
 * window is stored as an anchor band. Each time scrolling stops, the list child overlapping that
 * band most is found, and if it is a single-picture item its image is shaken vertically. Any
 * scroll that starts again ends the running shakes, which are tracked in a list that their end
 * listener also updates.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.adapter.classify.ClassifyAdapter;
import com.galvalio.o2o.business.home2.category.ClassifyRequestDataSource;
import com.galvalio.o2o.business.home2.decoration.CategoryItemDecoration;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.galvalio.o2o.business.home2.model.classify.CategoryModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.view.classify.CommonItemView;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends RecyclerViewFragment<CategoryItemModel, CategoryModel> {

    /**
     * 请求分类数据接口的请求参数，由调用者设置
     */
    private String param;
    /**
     * Read once when the fragment is constructed and then passed unchanged to the data source.
     */
    private String userId;
    //标记分类主题位置的itemDecoration
    private CategoryItemDecoration itemDecoration;
    /**
     * 手机屏幕可见区域
     */
    private Rect visibleFrame;
    /**
     * 基准的显示区域{@link ClassifyFragment#visibleFrame}的1/3
     */
    private Rect anchorRect;

    /**
     * Holds each shake animator from its start until its end callback removes it, so a new scroll
     * can stop them all.
     */
    private ArrayList<ValueAnimator> runningAnimators = new ArrayList<>(0);

    public ClassifyFragment(){
        userId = WandaAccountManager.getInstance().getPlatformUserId();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        //加入itemDecoration，间距为10dp
        int height = ScreenUtils.dpToPx(10f, getContext());
        // The same decoration instance later receives the topic position in onDataLoaded, which is
        // why it is kept in a field.
        itemDecoration = new CategoryItemDecoration(height);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             *
             * @param recyclerView
             * @param newState{@link RecyclerView#SCROLL_STATE_IDLE} 0: 触摸松开或者fling停止
             *                {@link RecyclerView#SCROLL_STATE_DRAGGING} 1:触摸滑动，手指接触屏幕
             *                {@link RecyclerView#SCROLL_STATE_SETTLING} 2: 惯性滚动，手指离开屏幕，fling状态滚动
             *                三种状态
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is evaluated; anchorRect stays null until the first global
                // layout has run, so a scroll stop before that shakes nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动结束，开始计算当前停留在页面的子View的判定区域
                    //找到页面的子View里面和anchor交集最大的并返回
                    if (anchorRect != null) {
                        final View mostVisibleChild = findMostVisibleChild(recyclerView, anchorRect);
                        if (mostVisibleChild != null && mostVisibleChild instanceof CommonItemView) {
                            //提示给用户，滑动到这里的数据，触发图片上下抖动
                            CommonItemView view = (CommonItemView) mostVisibleChild;
                            if (view.isSinglePicture()) {
                                //只有单图的时候触发抖动
                                shakeView(view.getImageView1());
                            }
                        }
                    }
                }
                else {
                    //滚动状态中，不应该继续抖动的动画了，应该及时清理掉
                    if (!runningAnimators.isEmpty()) {
                        //结束动画时会从集合中移除，所以遍历副本
                        for (ValueAnimator animator : new ArrayList<>(runningAnimators)) {
                            animator.end();
                        }
                        runningAnimators.clear();
                    }
                }
            }
        });
        //在布局完成后计算屏幕可见区域，取中间1/3作为判定区域
        if (getActivity() != null) {
            final Activity activity = getActivity();
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the anchor band is
                    // computed once and not updated on later layout passes.
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (visibleFrame == null) {
                        visibleFrame = new Rect();
                    }
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                    if (anchorRect == null) {
                        anchorRect = new Rect();
                    }
                    //定位到中间1/3的位置
                    int oneSegment = (int)((visibleFrame.bottom - visibleFrame.top) / 3.0f);
                    anchorRect.top = visibleFrame.top + oneSegment;
                    anchorRect.left = visibleFrame.left;
                    anchorRect.right = visibleFrame.right;
                    anchorRect.bottom = anchorRect.top + oneSegment;
                }
            });
        }
    }

    @Override
    protected BaseListPresenter createDataSource() {
        // param holds whatever handleArguments stored before this call, and is null if nothing was
        // stored.
        return new ClassifyRequestDataSource(param, userId);
    }

    @Override
    protected void onDataLoaded(List<CategoryItemModel> items, boolean isFirstPage) {
        // The superclass handles the items first; the scan below only moves the decoration's
        // target.
        super.onDataLoaded(items, isFirstPage);
        //确定数据加载结束之后，重新识别一次哪个位置是分类主题的
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        int size = items.size();
        CategoryItemModel itemModel;
        for (int index = 0; index < size; index++) {
            itemModel = items.get(index);
            // The first flagged item wins and null entries are skipped; the index counts from the
            // start of this items list, whether or not it is the first page.
            if (itemModel != null && itemModel.isLastTopic) {
                //记录当前的位置
                itemDecoration.setTargetPosition(index);

                break;
            }
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ClassifyAdapter();
    }

    @Override
    protected void handleArguments(Bundle arguments) {
        if (getArguments() != null) {
            // Without arguments, or without a "param_key" entry, param is left null.
            param = getArguments().getString("param_key");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the references are dropped here; this call does not end the animators.
        runningAnimators.clear();
    }

    /**
     * 使用宿主Activity的View区域和指定一块anchor，求取交集最大的子view
     * @return View
     */
    private View findMostVisibleChild ( RecyclerView recyclerView, Rect anchorRect) {
        // Returns null when the layout manager is not linear or when no child reaches the band.
        View result = null;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || !(manager instanceof LinearLayoutManager)) {
            return result;
        }

        Map<View, Float> rectangleAreas = new HashMap<>(0);
        //步入合法的计算
        int start, end;
        LinearLayoutManager layoutManager = (LinearLayoutManager)manager;
        start = layoutManager.findFirstVisibleItemPosition();
        end = layoutManager.findLastVisibleItemPosition();
        View viewItem;
        // Positions run from the first visible one up to, but not including, the last visible one.
        for ( ; start < end; start++) {
            viewItem = layoutManager.findViewByPosition(start);
            //查看的过程使用View在Windows中的位置
            int[] location = new int[2];
            // Only the top edge location[1] and the view height are compared with the band;
            // horizontal position is ignored.
            viewItem.getLocationInWindow(location);
            // A child lying wholly within the band is returned at once, without being compared
            // with the others.
            if (location[1] >= anchorRect.top && location[1] + viewItem.getHeight() <= anchorRect.bottom) {
                //子View完全被包裹
                return viewItem;
            } else if (location[1] <= anchorRect.top
                    && location[1] + viewItem.getHeight() > anchorRect.top) {
                //上部被截断后的面积
                rectangleAreas.put(viewItem , (location[1] + viewItem.getHeight() - anchorRect.top) * 1.0f / viewItem.getHeight());
            }
            if (location[1] >= anchorRect.top
                    && location[1] < anchorRect.bottom) {
                //下部被截断后的面积
                rectangleAreas.put(viewItem , (anchorRect.bottom - location[1]) * 1.0f / viewItem.getHeight());
            }

        }
        //不是完全匹配必然就是上部或者下部被截断
        float heightArea = 0;
        // The largest stored fraction wins. Fractions are relative to each child's own height, and
        // a tie keeps whichever entry the HashMap iterates first.
        for (Map.Entry<View, Float> entry : rectangleAreas.entrySet()) {
            if (entry.getValue() > heightArea) {
                result = entry.getKey();
                heightArea = entry.getValue();
            }
        }

        return result;
    }

    private void shakeView (final View imageViewItem) {
        //搞一个上下抖动的动画
        ValueAnimator animator = ValueAnimator.ofInt(0, -100, 100, 0);
        runningAnimators.add(animator);
        // With the linear interpolator over 5000 ms, each of the three legs takes about 1667 ms.
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Translation shifts only where the image is drawn and leaves its layout position
                // unchanged.
                imageViewItem.setTranslationY(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //从集合中移除掉，为下次做准备
                runningAnimators.remove(animation);
            }

        });
        animator.start();
    }
}
