/*
 * Manages event-count badges for the modules of one screen. Modules register anchor views keyed by
 * a resource id, along with readiness listeners, and this handler overlays a count text view on
 * each anchor. showModuleEvent first requires every live listener to report ready. It then reuses
 * cached text views and asks the server for counts only for anchors that lack one. The callback
 * matches the returned ids to anchors and creates or updates their text views. hideEvent only
 * hides the cached views. Anchors, views and listeners are all held weakly, and the constructor
 * registers the instance with AppEventManager, which calls show or hide when its flag changes.
 */
package com.galvalio.o2o.business.appevent;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appevent.listener.AnchorViewListener;
import com.galvalio.o2o.business.appevent.model.EventCountDataModel;
import com.galvalio.o2o.business.appevent.model.EventCountRemoteModel;
import com.galvalio.o2o.business.appevent.request.EventCountRequest;
import com.galvalio.o2o.ffcommon.view.commonview.CommonEventCountTextView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppModuleEventHandler implements Serializable {

    /**
     * 首页各模块注册的锚点View:key-resourceId; value-锚点View弱引用
     * <p>
     * 注意：调用 registerEventCountAnchorView注册锚点View
     */
    private Map<String, WeakReference<? extends View>> mEventCountAnchorViewMap =
            new HashMap<String, WeakReference<? extends View>>();

    /**
     * 缓存所有接口对应的活动计数TextView控件:key-resourceId; value-TextView弱引用
     */
    private Map<String, WeakReference<CommonEventCountTextView>> mEventCountTextViewMap =
            new HashMap<String, WeakReference<CommonEventCountTextView>>();

    /**
     * 用于收集首页各模块对应的锚点View的listener的弱引用,由此listener判断锚点View是否准备好
     */
    private List<WeakReference<AnchorViewListener>> mAllCollectEventAnchorViewListeners =
            new ArrayList<WeakReference<AnchorViewListener>>();
    /**
     * Shared by every request from this handler. A response that is null, or whose status
     * ResponseUtils does not treat as success, is dropped, so existing badges stay as they were.
     */
    private DataCallback<EventCountRemoteModel> mRequestEventDataCallback =
            new DataCallback<EventCountRemoteModel>() {

                @Override
                public void onDataCallback(EventCountRemoteModel object) {
                    handleEventCountModel(object);
                }


                protected void handleEventCountModel(EventCountRemoteModel model) {
                    if (model == null) {
                        return;
                    }

                    if (!ResponseUtils.isSuccess(model.getStatus())) {
                        return;
                    }

                    final List<EventCountDataModel> eventCountDataModels = model.getData();
                    notifyEventCountDataChanged(eventCountDataModels);
                }
            };

    /**
     * AppEventManager keeps only a weak reference, so the caller must hold this handler itself, or
     * show and hide calls stop once it is collected.
     */
    public AppModuleEventHandler() {
        // 注册处理器
        AppEventManager.getInstance().registerAppMoudleEventHandler(this);
    }

    /**
     * 隐藏所有活动运营布局
     */
    private void hideModuleEventCount() {
        // Entries whose text view was collected are skipped but not removed; only
        // checkEventCountView prunes them.
        synchronized (mEventCountTextViewMap) {
            if (CollectionUtils.isEmpty(mEventCountTextViewMap)) {
                return;
            }

            Set<Map.Entry<String, WeakReference<CommonEventCountTextView>>> entrySets =
                    mEventCountTextViewMap.entrySet();
            WeakReference<CommonEventCountTextView> textViewReference;
            CommonEventCountTextView eventCountTextView;

            for (Map.Entry<String, WeakReference<CommonEventCountTextView>> entry : entrySets) {
                textViewReference = entry.getValue();
                if (textViewReference == null) {
                    continue;
                }

                eventCountTextView = textViewReference.get();
                if (eventCountTextView == null) {
                    continue;
                }

                // 隐藏活动计数
                eventCountTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示活动运营
     */
    public void showModuleEvent() {
        // If any listener is not ready, nothing is shown and no request is sent; a later show call
        // tries again.
        if (collectEventAnchorViews()) {
            checkEventCountView();
        }
    }

    /**
     * 隐藏活动运营
     */
    public void hideEvent() {
        hideModuleEventCount();

    }

    /**
     * 注册首页某个模块对应的活动计数锚点View的监听器listener
     *
     * @param listener 通过监听器listener判断锚点View是否准备好
     */
    public void registerCollectEventAnchorViewListener(final AnchorViewListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (mAllCollectEventAnchorViewListeners) {
            WeakReference<AnchorViewListener> weakReference =
                    new WeakReference<AnchorViewListener>(listener);
            mAllCollectEventAnchorViewListeners.add(weakReference);
        }
    }

    /**
     * 注册首页某个模块的活动计数锚点View
     *
     * @param anchorView 锚点View
     * @param resourceId 接口对应的唯一标识
     */
    public void registerEventCountAnchorView(final View anchorView, final String resourceId) {
        if (anchorView == null || TextUtils.isEmpty(resourceId)) {
            return;
        }

        synchronized (mEventCountAnchorViewMap) {
            // 检查是否重复添加锚点
            WeakReference<? extends View> reference =
                    mEventCountAnchorViewMap.get(resourceId);
            View viewInMap;
            // For example, registering view A under id "x" twice is a no-op the second time.
            // Registering view B under "x" drops A and its cached text view, so the next show
            // creates a new badge beside B instead of updating the one beside A.
            if (reference != null) {
                viewInMap = reference.get();
                if (anchorView.equals(viewInMap)) {
                    return;
                } else {
                    // 如果该resourceId已有对应的控件，且新的控件和老的控件不相同，则移除注册表中老的对该控件的引用
                    // 同时移除注册表中对就的TextView的引用
                    mEventCountAnchorViewMap.remove(resourceId);
                    mEventCountTextViewMap.remove(resourceId);
                }
            }


            // 其他情况直接更新数据源
            mEventCountAnchorViewMap.put(resourceId, new WeakReference<View>(anchorView));
        }
    }

    /**
     * 检查所有注册的锚点View是否都已经准备好
     */
    private boolean collectEventAnchorViews() {
        synchronized (mAllCollectEventAnchorViewListeners) {
            // With no listeners there is nothing to wait for, so showing proceeds.
            if (CollectionUtils.isEmpty(mAllCollectEventAnchorViewListeners)) {
                return true;
            }

            Iterator<WeakReference<AnchorViewListener>> iterator = mAllCollectEventAnchorViewListeners.iterator();
            WeakReference<AnchorViewListener> listenerReference;
            AnchorViewListener listener;

            // The walk stops at the first listener that is not ready, so listeners after it are
            // neither asked nor pruned on that pass.
            while (iterator.hasNext()) {
                listenerReference = iterator.next();
                if (listenerReference == null) {
                    iterator.remove();
                    continue;
                }

                listener = listenerReference.get();
                if (listener == null) {
                    iterator.remove();
                    continue;
                }

                if (!listener.isReady()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 通知接口对应的活动计数数据已经到达，更新锚点View上文本控件数据
     */
    private void notifyEventCountDataChanged(List<EventCountDataModel> eventCountDataModels) {
        // An empty or null data list leaves every badge untouched.
        if (CollectionUtils.isEmpty(eventCountDataModels)) {
            return;
        }

        synchronized (mEventCountAnchorViewMap) {
            if (CollectionUtils.isEmpty(mEventCountAnchorViewMap)) {
                return;
            }

            String resourceId;
            WeakReference<? extends View> anchorViewReference;
            View anchorView;
            for (EventCountDataModel eventCountData : eventCountDataModels) {
                resourceId = eventCountData.getResourceId();

                // 是否有必要更新
                if (!mEventCountAnchorViewMap.containsKey(resourceId)) {
                    continue;
                }

                anchorViewReference = mEventCountAnchorViewMap.get(resourceId);
                if (anchorViewReference == null) {
                    mEventCountAnchorViewMap.remove(resourceId);
                    continue;
                }

                // The anchor may already have been collected; showEventCount then returns early
                // and the map entry stays.
                anchorView = anchorViewReference.get();

                // 显示接口对应的活动计数
                showEventCount(resourceId, anchorView, eventCountData.getPv());
            }
        }
    }

    /**
     * 显示接口对应的活动计数,适合锚点View大小不定，或者锚点是ViewGroup的情况
     */
    private void showEventCount(String resourceId, View anchorView, String eventCount) {
        // No badge is drawn on a detached or hidden anchor, or for an empty count; such an anchor
        // gets one only from a later response.
        if (anchorView == null || !anchorView.isShown()) {
            return;
        }

        if (TextUtils.isEmpty(eventCount)) {
            return;
        }

        CommonEventCountTextView eventCountTextView = null;
        // 从map中获取缓存的CommonEventCountTextView
        if (mEventCountTextViewMap.containsKey(resourceId)) {
            WeakReference<CommonEventCountTextView> textViewRef =
                    mEventCountTextViewMap.get(resourceId);
            if (textViewRef != null) {
                eventCountTextView = textViewRef.get();
            }
        }

        // 没有找到缓存的CommonEventCountTextView则再创建一个,并添加到锚点View对应的父ViewGroup
        if (eventCountTextView == null) {
            // A new text view is created only when none is cached for this id or the cached one
            // was collected.
            eventCountTextView = CommonEventCountTextView.create(anchorView.getContext());

            // 水平居中布局规则
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.alignWithParent = true;

            // 增加文本控件进入动画
            Animation alphaAnimation =
                    AnimationUtils.loadAnimation(AppContextHolder.getContext(),
                            R.anim.event_count_text_enter);
            eventCountTextView.setAnimation(alphaAnimation);

            // The badge needs a RelativeLayout parent to use the centered params. A parent of any
            // other type gets a wrapper inserted in the anchor's place.
            ViewGroup vp = (ViewGroup) anchorView.getParent();
            if (vp instanceof RelativeLayout) { // 直接添加在父ViewGroup中
                vp.addView(eventCountTextView, params);
                eventCountTextView.setParent(vp);
            } else {
                // 不是RelativeLayout的时候就在原先的控件和父ViewGroup间嵌套一个层
                RelativeLayout rl = new RelativeLayout(anchorView.getContext());
                // The index is read before removal so the wrapper takes the anchor's exact slot,
                // with the anchor's original layout params, such as a LinearLayout weight.
                int index = vp.indexOfChild(anchorView);
                rl.setGravity(Gravity.CENTER);
                vp.removeView(anchorView);
                vp.addView(rl, index, anchorView.getLayoutParams());
                ViewGroup.LayoutParams anchorParams = anchorView.getLayoutParams();
                // Inside the wrapper, a width or height of 0 becomes MATCH_PARENT. For example, a
                // weighted anchor with width 0 fills the wrapper, which now carries the weight,
                // instead of collapsing.
                rl.addView(anchorView, new RelativeLayout.LayoutParams(
                        anchorParams.width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : anchorParams.width,
                        anchorParams.height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : anchorParams.height));
                eventCountTextView.setParent(rl);
                rl.addView(eventCountTextView, params);
            }

            // Caching by resource id lets later responses and show calls update this view instead
            // of adding another one.
            mEventCountTextViewMap.put(resourceId, new WeakReference<CommonEventCountTextView>(
                    eventCountTextView));
        }

        // Visibility is reset because hideEvent may have set the cached view to GONE.
        eventCountTextView.setVisibility(View.VISIBLE);
        eventCountTextView.setCountText(eventCount);
    }

    /**
     * 查看当前的锚点View列表是否有可以显示活动计数的锚点，如果有，根据相应的锚点View请求相应的数据
     */
    private void checkEventCountView() {
        // Ids are gathered into a separate map so the network request starts after the anchor lock
        // is released.
        Map<String, WeakReference<? extends View>> checkAnchorViewMap =
                new HashMap<String, WeakReference<? extends View>>();
        synchronized (mEventCountAnchorViewMap) {
            // 收集需要请求数据的锚点
            Set<Map.Entry<String, WeakReference<? extends View>>> entrySets =
                    mEventCountAnchorViewMap.entrySet();
            for (Map.Entry<String, WeakReference<? extends View>> entry : entrySets) {
                // 缓存不为空，则不需要重新请求数据
                if (mEventCountTextViewMap.containsKey(entry.getKey())) {
                    WeakReference<CommonEventCountTextView> subCountTextViewReference =
                            mEventCountTextViewMap.get(entry.getKey());
                    if (subCountTextViewReference != null) {
                        CommonEventCountTextView subCountTextView =
                                subCountTextViewReference.get();

                        if (subCountTextView != null) {
                            subCountTextView.setVisibility(View.VISIBLE);
                            continue;
                        } else {
                            mEventCountTextViewMap.remove(entry.getKey());
                        }
                    }
                }

                // 如果不能直接从缓存获取到,则需要重新从服务器请求活动运营数据
                checkAnchorViewMap.put(entry.getKey(), entry.getValue());
            }
        }

        requestEventCountData(checkAnchorViewMap);
    }

    /**
     * 根据接口检查信息缓存从服务器请求数据，然后通过回调通知外部更新锚点View的文本
     *
     * @param checkAnchorViewMap 传递需要从服务器请求数据的锚点
     */
    private void requestEventCountData(Map<String, WeakReference<? extends View>> checkAnchorViewMap) {
        if (CollectionUtils.isEmpty(checkAnchorViewMap)) {
            return;
        }

        // 获取需要从服务器请求数据的resourceIds
        Set<String> resourceIdsSet = checkAnchorViewMap.keySet();
        if (CollectionUtils.isEmpty(resourceIdsSet)) {
            return;
        }

        String[] resourceIds = new String[resourceIdsSet.size()];
        resourceIdsSet.toArray(resourceIds);

        // 请求
        EventCountRequest request = new EventCountRequest();
        request.setResourceIds(resourceIds);
        // The response comes back through mRequestEventDataCallback, which feeds
        // notifyEventCountDataChanged.
        request.setDataCallback(mRequestEventDataCallback);
        request.build().start();
    }


}
