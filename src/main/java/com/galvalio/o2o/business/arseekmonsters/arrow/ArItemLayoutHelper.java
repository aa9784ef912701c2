/*
 * Lays out AR markers over a camera container each time the heading changes. layoutItems measures
 * each item's distance and angle from the user's location and the orientation sensor's azimuth.
 * Items within ±40° of the view direction are shown as views on screen, and the rest are handed to
 * the ArrowPromptManager as arrows. Views are reused across passes: activeViews holds those shown
 * last pass, displayedViews collects those bound in this pass, and recycledViews keeps hidden
 * ones, so new views are inflated only when neither pool fits. Items and location must be set
 * before layoutItems runs.
 */
package com.galvalio.o2o.business.arseekmonsters.arrow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.galvalio.o2o.business.arseekmonsters.map.marker.RedPacketMarker;
import com.galvalio.o2o.business.arseekmonsters.manager.ArSeekConfigManager;
import com.galvalio.o2o.business.arseekmonsters.utils.ArLogger;
import com.galvalio.o2o.business.arseekmonsters.utils.ClickThrottle;
import com.galvalio.o2o.business.arseekmonsters.utils.OrientationSensor;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ARStoreItemView;
import com.galvalio.o2o.business.arseekmonsters.view.RedBagItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 这个类负责这个目标的所有布局安排
 * 
 */
public class ArItemLayoutHelper {
    /**
     * Source list read on every layoutItems pass; when it is null or empty, every active view is
     * hidden and recycled.
     */
    private List<MapItem> items; // 小精灵的数据list

    public ArrowPromptManager getArranger() {
        return arranger;
    }

    private Metric location; // 当前地点

    /**
     * Views shown by the previous pass; at the end of layoutItems, those not reused are hidden and
     * moved to recycledViews, and the list is replaced with displayedViews.
     */
    private ArrayList<View> activeViews = new ArrayList<View>(); // 当前展示的views

    /**
     * Hidden views left in the container for reuse; they keep their last tag, so pollMatchingView
     * can still find one bound to the same item.
     */
    private ArrayList<View> recycledViews = new ArrayList<View>(); // 再利用的views

    /**
     * Views bound in the current pass by bindView; cleared at the start of each full pass.
     */
    private ArrayList<View> displayedViews = new ArrayList<View>(); // 现在正在显示的view

    private ArrowPromptManager arranger = new ArrowPromptManager(); // arrowPromt管理类

    private List<MapItem> pendingItems = new ArrayList<MapItem>();

    /**
     * Items farther than this are skipped, and it sets the scale of the y position in placeView.
     */
    private double maxDistance = 1.0d; // 最大距离

    /**
     * Degrees added to bearing minus azimuth before the sum is converted to radians.
     */
    private double angleOffset = 0d; // angle 偏差

    String guid = "ECB33B47-781F-4C16-8513-73FCBB7134F2";

    // 标识获取铺位视图的宽度
    private int itemWidth = -1;

    // 标识获取红包视图的宽度
    private int redBagItemWidth = -1;

    /**
     * Half the horizontal field used in placeView: an angle equal to this (33°) puts the item's x
     * half a container width from the centre.
     */
    private final double halfFovRadians = Math.toRadians(33.0);
    /**
     * Items whose cos(angle) is at least cos 40° (about 0.766), that is within ±40° of the view
     * direction after any whole turns, are laid out as views; the rest get arrows. Because 40°
     * exceeds 33°, items between the two are placed beyond half a width from the centre.
     */
    private final double cosHalfAngleThreshold = Math.cos(Math.toRadians(40));
    /**
     * Share of the container height used for the distance scale on y; also passed to ViewSizeUtils
     * for perspective scaling.
     */
    public static float heightRatio = 0.8f;// 0.8f 是y轴方向上矩形的 高度占比

    /**
     * 绑定数据到铺位view上
     * 
     * @param view
     * @param item
     */
    private void bindStoreItem(ARStoreItemView view, MapItem item) {
        // When the view already shows this item, only the distance text is refreshed; image,
        // labels and listener stay as they are.
        if(view.getTag() == item){
                view.getDistance().setText(item.getText());
                if(getDisplayMode() == 1) {
                }
        } else {
            view.setImage(item);

            if(getDisplayMode() == 1) {
                view.getName().setText(item.label);
                view.getDistance().setText(item.getText());
                // With neither name nor distance enabled for mode one, the whole content area is
                // hidden instead of its two children.
                if(!ArSeekConfigManager.getInstance().isNameShownInModeOne() && !ArSeekConfigManager.getInstance().isDistanceShownInModeOne())
                {
                    view.getContentView().setVisibility(View.GONE);
                }else{
                    view.getContentView().setVisibility(View.VISIBLE);

                    if (ArSeekConfigManager.getInstance().isNameShownInModeOne()) {
                        view.getName().setVisibility(View.VISIBLE);
                    } else {
                        view.getName().setVisibility(View.GONE);
                    }

                    if (ArSeekConfigManager.getInstance().isDistanceShownInModeOne()) {
                        view.getDistance().setVisibility(View.VISIBLE);
                    } else {
                        view.getDistance().setVisibility(View.GONE);
                    }
                }
            } else if(getDisplayMode() == 2){
                view.getName().setText(item.label);
                view.getDistance().setText(item.getText());
                if(!ArSeekConfigManager.getInstance().isNameShownInModeTwo() && !ArSeekConfigManager.getInstance().isDistanceShownInModeTwo())
                {
                    view.getContentView().setVisibility(View.GONE);
                }else{
                    view.getContentView().setVisibility(View.VISIBLE);

                    if (ArSeekConfigManager.getInstance().isNameShownInModeTwo()) {
                        view.getName().setVisibility(View.VISIBLE);
                    } else {
                        view.getName().setVisibility(View.GONE);
                    }

                    if (ArSeekConfigManager.getInstance().isDistanceShownInModeTwo()) {
                        view.getDistance().setVisibility(View.VISIBLE);
                    } else {
                        view.getDistance().setVisibility(View.GONE);
                    }
                }
            }

            // The tag records which item the view shows; the check at the top of this method and
            // both view pools match on it.
            view.setTag (item);

            view.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Clicks less than 1000 ms after the last accepted one are ignored.
                    if (ClickThrottle.isIntervalElapsed(1000)) {
                        // The item is read from the tag at click time, so a view rebound to
                        // another item reports clicks for the new one.
                        MapItem item = (MapItem) v.getTag();

                        if (item != null) {
                            item.onClick(v, getDisplayMode());
                        }
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }
    }

    /**
     * 拿到红包现实的配置模式
     * @return
     */
    private int getDisplayMode() {
        return ArSeekConfigManager.getInstance().getConfigType(); // 配置
    }

    /**
     * 绑定数据到红包view上
     * 
     * @param view
     * @param item
     */
    private void bindRedBagItem(RedBagItemView view, MapItem item) {
        // Only the tag and listener are set for red packet views; no text or image is bound, and
        // an unchanged tag skips both.
        if (view.getTag() != item) {
            view.setTag(item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (ClickThrottle.isIntervalElapsed(1000)) {
                        MapItem item = (MapItem) v.getTag();

                        if (item != null)
                            item.onClick(v, getDisplayMode());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Decides whether a pooled view can be rebound to an item: either its tag has the same class
     * as the item, or the view type matches the marker type (store view for MonsterMarker, red bag
     * view for RedPacketMarker).
     */
    private boolean isCompatible(View view, MapItem item) {
        if (item.getClass() == view.getTag().getClass()) {
            return true;
        }

        if (view instanceof ARStoreItemView) {
            return item instanceof MonsterMarker;
        } else if (view instanceof RedBagItemView) {
            return item instanceof RedPacketMarker;
        }

        return false;
    }

    /**
     * Removes and returns the first view whose tag equals the item, or null; this gives an item
     * back the view it had in an earlier pass.
     */
    private View pollMatchingView(List<View> views, MapItem item) {
        View reusableView = null;

        for (View view: views) {
            if (((MapItem)view.getTag()).equals (item)) {
                reusableView = view;
                break;
            }
        }

        if (reusableView != null) {
            views.remove(reusableView);
        }

        return reusableView;
    }

    /**
     * Views from the last pass are searched before the recycled ones.
     */
    private View obtainView(MapItem item) {
        View view = pollMatchingView(activeViews, item);
        if (view == null) {
            view = pollMatchingView(recycledViews, item);
        }
        return view;
    }

    /**
     * Unlike pollMatchingView, takes any type-compatible view, so the view is rebound to a
     * different item.
     */
    private View findReusableView(List<View> views, MapItem item) {
        View reusableView = null;

        for (View poolView: views) {
            if (isCompatible(poolView, item)) {
                reusableView = poolView;
                break;
            }
        }

        if (reusableView != null) {
            views.remove(reusableView);
        }

        return reusableView;
    }

    private View takeFromPool(MapItem item) {
        View reusableView = findReusableView(activeViews, item);
        if (reusableView == null) {
            reusableView = findReusableView(recycledViews, item);
        }
        return reusableView;
    }

    /**
     * Binds by marker type, makes the view visible and records it in displayedViews so it survives
     * the recycling at the end of the pass.
     */
    private View bindView (View view, MapItem item) {
        //设置view的数据
        if (item instanceof MonsterMarker && view instanceof ARStoreItemView) {
            bindStoreItem((ARStoreItemView) view, item);
        } else if (item instanceof RedPacketMarker) {
            // The cast relies on the pools only returning compatible views for a RedPacketMarker.
            bindRedBagItem((RedBagItemView) view, item);
        }
        view.setVisibility(View.VISIBLE);
        displayedViews.add(view);
        return view;
    }

    /**
     * 每次需要更新角度的时候即会调用这个方法，根据用户位置、方位角和角度偏差布局所有item。
     * 
     * @param containerView
     */

    public void layoutItems(ViewGroup containerView) {
        // Both widths are read from resources once and cached; itemWidth is used to centre views
        // in placeView.
        initItemWidth(containerView); // 计算item宽度
        initRedBagItemWidth(containerView);// 参照红包计算电子券宽度

        Metric location = getLocation(); // user位置信息
        // Called before the null check, so a null location also becomes ViewShowHelper's current
        // location.
        ViewShowHelper.getInstance().updateLocation(location);
        // Without a location or items, every view from the last pass is hidden and moved to the
        // recycled pool, and nothing is placed.
        if (location == null || CollectionUtils.isEmpty(getItems())) { // 位置信息或者小精灵数据异常
                                                               // 回收所有item,清空
                                                               // Active数组
            for (View view : activeViews) {
                view.setVisibility(View.GONE);
            }

            recycledViews.addAll(activeViews);
            activeViews.clear();
            return;
        }

        // Cleared only on a full pass; bindView refills it as items are shown.
        displayedViews.clear(); // 清空显示队列

        List<MapItem> displayedItems = getItems(); // 小精灵队列
        List<MapItem> adjacentItems = new LinkedList<MapItem>(); // 视野内的items
        List<MapItem> newItems = new LinkedList<MapItem>(); // 视野外的items

        double maxDistance2 = getMaxDistance();

        for (MapItem item : displayedItems) {
            // penalty is used as the distance in meters; values below 1 are raised to 1, e.g. 0.4
            // becomes 1.
            double distance = item.metric.penalty(location);

            if(distance < 1 ) {//距离小于1，则为1
                distance = 1d;
            }

            // Stored on the item so placeView and ViewShowHelper read the clamped value.
            item.setMeters(distance);

            // 超出最大距离的item不处理
            if (distance > maxDistance2) {
                // Skipped items keep their heading from an earlier pass and get neither a view nor
                // an arrow.
                continue;
            }

            // 获取到偏航角
            double eyeSightAzimuth = OrientationSensor.getInstance().getAzimuth();
            // 获取到方位角
            double bearingFromUser = location.bearing(item.metric);
            // 计算出angle角
            double angle = Math.toRadians(bearingFromUser - eyeSightAzimuth + angleOffset);

            ArLogger.logDebug(
                    "angle",
                    "angle" + angle + "bearingFromUser" + bearingFromUser + "eyeSightAzimuth" + eyeSightAzimuth
                            + "");

            // 每次更新绘制角度的时候，角度的绑定。
            item.setHeading(angle);

            // Cosine ignores whole turns: bearing 350°, azimuth 10° and offset 0 give 340°, the
            // same as -20°, and cos ≈ 0.94 ≥ 0.766, so the item is adjacent.
            double cosAngle = Math.cos(angle);

            if (cosAngle >= cosHalfAngleThreshold) {
                // The contains checks drop duplicate entries in the item list; claimed markers and
                // other types are filtered out by isShowable.
                if (!adjacentItems.contains(item) && isShowable(item)) {
                    // 先将邻近的items加入
                    adjacentItems.add(item);
                }
            } else { // 否则认为是出视野的item
                if (!newItems.contains(item) && isShowable(item)) {
                    // 将非邻近的items加入
                    newItems.add(item);
                }
            }
        }

        // 邻近的item优先使用已绑定它的view显示
        List<MapItem> unboundItems = new LinkedList<MapItem>();
        // First pass: each adjacent item gets back the view tagged with it, so views already on
        // screen stay with their item.
        for (MapItem adjacentItem : adjacentItems) {
            if (!showActiveItem(adjacentItem, containerView, adjacentItem.getHeading())) {
                unboundItems.add(adjacentItem);
            }
        }

        // 从复用的views中为其余的item取view
        List<MapItem> newlyPendingItems = new LinkedList<MapItem>();
        // Second pass: remaining items take any type-compatible view left over; it must follow the
        // first pass so views still bound to adjacent items are not taken from them.
        for (MapItem pendingItem : unboundItems) {
            if (!showPooledItem(pendingItem, containerView, pendingItem.getHeading())) {
                // There is no view available for this item, we'll keep it pending
                if (!newlyPendingItems.contains(pendingItem)) {
                    newlyPendingItems.add(pendingItem);
                }
            }
        }

        // Third pass: items with no view at all get a newly inflated one added to the container.
        for (MapItem pendingItem : newlyPendingItems) {
            createAndShowItem(pendingItem, containerView, pendingItem.getHeading());
        }

        // 'hide' view
        for (View view : activeViews) {
            view.setVisibility(View.GONE);
        }
        // Whatever remains in activeViews was not claimed this pass, so it is hidden and kept for
        // reuse rather than removed from the container.
        recycledViews.addAll(activeViews);
        // 箭头的显示处理
        arranger.layoutItems(newItems, containerView, halfFovRadians);

        // 添加displayed views back to active
        activeViews.clear();
        // The views bound this pass become the active set that the next pass searches first.
        activeViews.addAll(displayedViews);

        // 特殊处理adjacent views 使上面的beacon拥有更高的z-index
        bringItemsToFront(adjacentItems, new ArrayList<View>(activeViews));

    }

    /**
     * 判断是否显示
     * @param item
     * @return
     */
    private boolean isShowable(MapItem item) {
        // Only unclaimed MonsterMarker and RedPacketMarker items are shown. Every other type is
        // rejected, which keeps createAndShowItem from inflating nothing.
        if(item instanceof MonsterMarker) {
            if(((MonsterMarker)item).isClaimed()) {
                return false;
            }
        } else if(item instanceof RedPacketMarker) {
            if(((RedPacketMarker)item).isClaimed()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 功能： 所有items 全部放置logic 的计算
     * 
     * @param item
     * @param containerView
     * @param angle
     * @param view
     */
    private void placeView(MapItem item, ViewGroup containerView, double angle, View view) {
        // --------- I N P U T ----------
        // angle of the item on the screen in radians
        // maximum visible space, measured in meters
        // maximum available space on the screen to place items
        // a particular item
        // * maximumDistance
        // * containerView
        // * angle
        // * item
        // --------- B U S I N E S S    L O G I C --------
        // calculate the 'y' position, based only on the distance linear scaling
        // calculate the 'x' position, based on angle
        // adjust the 'x' position based on the width of item

        if (item == null) {
            return;
        }

        // In mode 2, ViewShowHelper is keyed by the item's update time and may hide the view based
        // on distance, movement and time; the view stays in displayedViews while hidden.
        if (getDisplayMode() == 2 && !ViewShowHelper.getInstance().shouldShow(item.getUpdateTime(), item.getMeters())) {
            view.setVisibility(View.GONE);
            return;
        }

        // calculate the 'y' position, based only on the distance linear scaling
        double maximumDistance = getMaxDistance(); // 最大距离
        double distance = item.getMeters();// 铺位距离我的值

        // Example: maxDistance 100, distance 25, height 1000: (100 - 25) * 800 / 100 = 600, so
        // nearer items sit lower; an item at maxDistance gets y 0.
        double y = (maximumDistance - distance) * (containerView.getHeight() * heightRatio) / maximumDistance; // 计算y轴距离

        // 计算x轴位置
        double x = (containerView.getWidth() / 2) * Math.asin(Math.sin(angle)) / halfFovRadians;

        if (view != null) {
            // asin(sin(angle)) folds the angle into ±90°, then the value is scaled so 33° maps to
            // half the width; width 1080, angle 16.5°, itemWidth 200 gives 540 * 0.5 = 270, plus
            // 540 - 100 = 710. Width / 2 is integer division.
            x = x + (containerView.getWidth() / 2 - itemWidth / 2);
            x = (int) x;
            y = (int) y;
            ArLogger.logPlaceMarker(item.label + "x=" + (int) x + "--y=" + (int) y);
            view.setX((int) x);// 没有动画
            view.setY((int) y);

            // Perspective scaling applies only to store views in mode 1.
            if(view instanceof ARStoreItemView && getDisplayMode() == 1) {
                // 对铺位view 的缩放做处理 近大远小
                ViewSizeUtils.applyPerspectiveScale(view, heightRatio);
            }

            view.setVisibility(View.VISIBLE);
            // Each placed view is raised here; bringItemsToFront reorders the adjacent ones
            // afterwards.
            view.bringToFront();
        }
    }

    /**
     * Returns false when no view is already bound to the item, which sends it on to
     * showPooledItem.
     */
    private boolean showActiveItem(MapItem item, ViewGroup containerView, double angle) {
        View view = obtainView(item);
        if (view != null) {
            bindView(view, item);
            placeView(item, containerView, angle, view);
            return true;
        }
        return false;
    }

    private boolean showPooledItem(MapItem item, ViewGroup containerView, double angle) {
        View view = takeFromPool(item);

        if (view != null) {
            bindView(view, item);
            placeView(item, containerView, angle, view);
            return true;
        }

        return false;
    }

    /**
     * 创建新的view并显示item
     * @param item
     * @param containerView
     * @param angle
     */
    private void createAndShowItem(MapItem item, ViewGroup containerView, double angle) {
        // isShowable lets only the two marker types reach here, so view is set before it is added
        // to the container.
        RelativeLayout view = null;

        if (item instanceof MonsterMarker) {
            view = ARStoreItemView.inflate(containerView);
        } else if (item instanceof RedPacketMarker) {
            view = RedBagItemView.inflate(containerView);
        }

        containerView.addView(view);

        bindView(view, item);

        placeView(item, containerView, angle, view);
    }

    private void bringItemsToFront(List<MapItem> adjacentItems, List<View> views) {
        // Sorted with MapItem's own ordering; each matching view is raised in turn, so the last
        // item in sort order ends on top.
        Collections.sort(adjacentItems);

        for (MapItem adjacentItem : adjacentItems) {
            View view = null;

            for (View currentView : views) {
                if (currentView.getTag() == adjacentItem) {
                    view = currentView;
                    view.bringToFront();
                }

                
            }

            // When no view matched, view is null and remove leaves the list unchanged.
            views.remove(view); // Exclude view from future 'bring to front'
                                // calls
        }

    }

    /**
     * 这里计算 参照铺位item的像素大小
     * 
     * @param docView
     */
    private void initItemWidth(View docView) {
        // -1 means not read yet.
        if (itemWidth < 0) { // 如果没有取到数值在继续取值吧。
            itemWidth = docView.getContext().getResources().getDimensionPixelSize(R.dimen.arsm_item_width);
        }
    }

    /**
     * 这里计算 参照红包item的像素大小
     * 
     * @param docView
     */
    private void initRedBagItemWidth(View docView) {
        if (redBagItemWidth < 0) {
            redBagItemWidth = docView.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.arsm_item_corner)
                    + docView.getContext().getResources().getDimensionPixelSize(R.dimen.arsm_prize_item_width);
        }
    }

    public List<MapItem> getItems() {
        return items;
    }

    public void setItems(List<MapItem> items) {
        this.items = items;
    }

    public Metric getLocation() {
        return location;
    }

    public void setLocation(Metric location) {
        this.location = location;
    }

    public double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(double maxDistance) {
        this.maxDistance = maxDistance;
    }

    /**
     * 设置角度偏差
     * 
     * @param angleOffset
     */
    public void setAngleOffset(double angleOffset) {
        // Takes degrees; the value is applied on the next layoutItems pass.
        this.angleOffset = angleOffset;
    }
}
