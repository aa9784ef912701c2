/*
 * Keeps the POI points reported by registered data sources and works out which of them lie in the
 * user's current field of view. Each data source calls back OnPoiPointChanged, which replaces the
 * point list, derives a radius, applies a floor filter and queues calcPOI on a single background
 * thread. Azimuth updates queue calcPOI again only when the heading settles in a different viewing
 * section. calcPOI compares the newly visible points with the previous set and, only when they
 * differ, posts the distance-sorted list to the main looper, where PoiManagerHandler hands it to
 * the listener. Location and floor changes go out to every data source as refresh requests.
 */
package com.mirero.app.wanhui.augmented_reality;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mirero.app.wanhui.augmented_reality.data.DataSourceProvider;
import com.mirero.app.wanhui.augmented_reality.data.POIVisibleConstraint;
import com.mirero.app.wanhui.augmented_reality.data.PoiPoint;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implementing Runnable lets the manager submit itself to its own executor; run only calls
 * calcPOI.
 */
public class PoiManager implements OrientationDetector.OrientationListener,
        DataSourceProvider.OnPoiPointChangedListener, Runnable {

    /**
     * Starting value of mRadius; calcRadius replaces it once the first point list arrives.
     */
    public static final float DEFAULT_RADIUS = 50.0f;
    public static final int DEFAULT_VIEWING_ANGLE = 90;

    /** 无效的可视区间ID */
    public static final int INVALID_SECTION_ID = -1;

    private static final int MSG_VISIBLE_POI_CHANGED = 1;

    /**
     * poi源是否响应当前位置更新，如果允许，当前位置变化时，poi点将会自动更新
     */
    private boolean mUpdateCurrentLocation;
    /**
     * Concurrent map keyed by name, because changeFloor and onLocationChanged iterate it while
     * sources may be added or removed.
     */
    private final Map<String, DataSourceProvider> mDataSources = new ConcurrentHashMap<String, DataSourceProvider>();
    /**
     * Full point list. It is replaced in place under its own lock and the instance monitor, and
     * iterated by calcPOI, which holds the same monitor.
     */
    private final List<PoiPoint> mPOIList = new ArrayList<PoiPoint>();
    /**
     * Membership checks and iteration order come from PoiPoint's own ordering, not from
     * mComparator; writers and getCurrentVisiblePOIList lock on the set itself.
     */
    private final TreeSet<PoiPoint> mVisiblePOIList = new TreeSet<PoiPoint>();

    private IndoorLocation mCurrentLocation;

    private OnVisiblePOIChangedListener mVisiblePOIChangedListener;
    private POIVisibleConstraint mVisibleConstraint;

    private float mRadius = DEFAULT_RADIUS;

    /**
     * Degree ranges; entry 0 wraps through north, so its start angle is larger than its end angle.
     */
    private final ViewingSection[] mViewingSections;
    private final int mViewingAngle;
    /**
     * Section the heading last settled in. It stays INVALID until the first usable reading, which
     * also turns off the margin in getViewingSection.
     */
    private int mCurrentSection = INVALID_SECTION_ID;
    private final boolean mViewingAngleFixed;

    private final Handler mHandler;

    private float mAzimuth;
    private float mPitch;
    private float mRoll;
    private float mPlazaDirection = 0;
    private int mFloor; // 当前楼层
    /**
     * A single thread, so queued calcPOI runs never overlap and execute in submission order.
     */
    private final ExecutorService mExecutor;

    /**
     * 按距离由近到远排序
     */
    private final Comparator<PoiPoint> mComparator = new Comparator<PoiPoint>() {

        @Override
        public int compare(PoiPoint arg0, PoiPoint arg1) {
            return Double.compare(arg0.getDistance(), arg1.getDistance());
        }
    };

    /** 其他部件如果需要响应方向变化事件，设置监听 */
    private OrientationDetector.OrientationListener mOrientationListener;

    /**
     * angle must be positive, because 360 / angle with zero throws ArithmeticException. With fixed
     * = true and angle 90 there are four sections: (315,45), (45,135), (135,225) and (225,315).
     * Without fixed sections there are twelve 30-degree sections, the first (345,15) and the last
     * (315,345), and angle only sets the window width in calcPOI.
     */
    public PoiManager(Context context, boolean fixed, int angle) {
        mViewingAngleFixed = fixed;
        mViewingAngle = angle;
        mVisibleConstraint = new POIVisibleConstraint();
        mExecutor = Executors.newSingleThreadExecutor();
        // The handler runs on the main looper, so the visible-POI listener is always called on the
        // UI thread.
        mHandler = new PoiManagerHandler(this, context.getMainLooper());
        // The initial plaza direction comes from the global model's current plaza;
        // setPlazaDirection can override it later.
        mPlazaDirection = Global.getInst().mRemoteModel.getCurrentPlaza().getDirection().floatValue();
        if (mViewingAngleFixed) {
            int sectionCount = 360 / angle;
            mViewingSections = new ViewingSection[sectionCount];
            mViewingSections[0] = new ViewingSection((360 - angle / 2), angle / 2);
            for (int i = 1; i < sectionCount; i++) {
                int start = angle / 2 + (i - 1) * angle;
                mViewingSections[i] = new ViewingSection(start, start + angle);
            }
        } else {
            int boundValue = 30;
            int sectionCount = 360 / boundValue;
            mViewingSections = new ViewingSection[sectionCount];
            mViewingSections[0] = new ViewingSection(boundValue / 2 + 330, boundValue / 2);
            for (int i = 1; i < sectionCount; i++) {
                int start = (i - 1) * boundValue + boundValue / 2;
                mViewingSections[i] = new ViewingSection(start, start + boundValue);
            }
        }
    }

    /**
     * Already queued runs still finish. After this, onAzimuthChanged ignores all input, including
     * listener forwarding, and refresh queues nothing.
     */
    public void shutdown() {
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
    }

    public double getCurrentXCoordinate() {
        // Returns 0 until onLocationChanged has accepted a location.
        return mCurrentLocation == null ? 0 : mCurrentLocation.mXPos;
    }

    public double getCurrentYCoordinate() {
        return mCurrentLocation == null ? 0 : mCurrentLocation.mYPos;
    }

    public void setOnVisiblePOIChangedListener(OnVisiblePOIChangedListener listener) {
        mVisiblePOIChangedListener = listener;
    }

    public void setOrientationListener(OrientationDetector.OrientationListener listener) {
        mOrientationListener = listener;
    }

    public float getRadius() {
        return mRadius;
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    public void setPlazaDirection(float direction) {
        mPlazaDirection = direction;
    }

    public float getPlazaDirection() {
        return mPlazaDirection;
    }

    public boolean isPOIAvailable() {
        return !mVisiblePOIList.isEmpty();
    }

    /**
     * @return Poi列表，顺序按距离排序
     */
    public List<PoiPoint> getCurrentVisiblePOIList() {
        // Copying under the set's lock gives the caller a list that later calcPOI replacements do
        // not change.
        List<PoiPoint> list = new ArrayList<PoiPoint>();
        synchronized (mVisiblePOIList) {
            if (!mVisiblePOIList.isEmpty()) {
                Iterator<PoiPoint> it = mVisiblePOIList.iterator();
                while (it.hasNext()) {
                    list.add(it.next());
                }
            }
        }
        return list;
    }

    public List<PoiPoint> getPOIList() {
        // Returns the live list rather than a copy, so its contents change whenever
        // OnPoiPointChanged runs.
        return mPOIList;
    }

    public boolean isUpdateCurrentLocationEnable() {
        return mUpdateCurrentLocation;
    }

    public void setUpdateCurrentLocation(boolean enable) {
        mUpdateCurrentLocation = enable;
    }

    /**
     * 换层，通知所有poi数据源按新楼层刷新
     */
    public void changeFloor(int floor) {
        // The stored floor feeds the floor filter and calcPOI the next time points arrive.
        mFloor = floor;
        for (DataSourceProvider dataSource : mDataSources.values()) {
            dataSource.refreshDataSource(mFloor);
        }
    }

    public boolean hasDataSources() {
        return !mDataSources.isEmpty();
    }

    public void addDataSource(String name, DataSourceProvider dataSource) {
        // A null source or an empty name is ignored, and an existing name is replaced. Registering
        // this manager as the listener routes the source's results into OnPoiPointChanged.
        if (dataSource != null && !TextUtils.isEmpty(name)) {
            dataSource.setOnPoinPointChangedListener(this);
            mDataSources.put(name, dataSource);
        }
    }

    public void removeDataSource(String name) {
        if (TextUtils.isEmpty(name) || !mDataSources.containsKey(name)) {
            return;
        }
        DataSourceProvider provider = mDataSources.get(name);
        // The listener is detached first so that later updates from the removed source no longer
        // reach this manager.
        provider.setOnPoinPointChangedListener(null);
        mDataSources.remove(name);
    }

    /**
     * 当前位置变化时，poi点也要随之变化，通知所有数据源按新位置刷新
     * */
    public void onLocationChanged(String plazaId, IndoorLocation loc) {
        // While disabled, the location is dropped entirely and mCurrentLocation keeps its old
        // value; if that value is null, calcPOI is blocked.
        if (mUpdateCurrentLocation) {
            mCurrentLocation = loc;
            mFloor = loc.mFloor;
            for (DataSourceProvider dataSource : mDataSources.values()) {
                // The radius passed here is the one calcRadius derived from the last point list.
                dataSource.refreshDataSource(plazaId, mCurrentLocation, getRadius());
            }
        }
    }

    private void refresh() {
        // calcPOI dereferences mCurrentLocation and walks the point list, so nothing is queued
        // without both. A failing execute call is swallowed and that refresh is simply dropped.
        if (!mPOIList.isEmpty() && mCurrentLocation != null && !mExecutor.isShutdown()) {
            try {
                mExecutor.execute(this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAzimuthChanged(float azimuth) {
        if (!mExecutor.isShutdown()) {
            mAzimuth = azimuth;
            if (mOrientationListener != null) {
                mOrientationListener.onAzimuthChanged(mAzimuth);
            }
            // Orientation is forwarded before this check, so the other listener still sees
            // headings while there is nothing to compute.
            if (mPOIList.isEmpty() || mCurrentLocation == null) {
                return;
            }
            // The cast truncates, so 44.9 degrees is tested as 44.
            int section = getViewingSection((int)mAzimuth);
            // A heading inside a boundary margin yields INVALID. The old section is then kept, so
            // small wobble near a boundary does not trigger recomputation.
            if (section == INVALID_SECTION_ID) {
                return;
            }
            // 首次启动，需要进行poi计算
            if (mCurrentSection == INVALID_SECTION_ID || mCurrentSection != section) {
                // Recomputation is queued only on entry into a new section, not on every heading
                // change.
                mCurrentSection = section;
                try {
                    mExecutor.execute(this);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onPitchChanged(float pitch) {
        mPitch = pitch;
        if (mOrientationListener != null) {
            mOrientationListener.onPitchChanged(mPitch);
        }
    }

    @Override
    public void onRollChanged(float roll) {
        mRoll = roll;
        if (mOrientationListener != null) {
            mOrientationListener.onRollChanged(mRoll);
        }
    }

    @Override
    public synchronized void OnPoiPointChanged(List<PoiPoint> poilist) {
        // 操作数据列表，触发相关操作，此过程需要同步
        synchronized (mPOIList) {
            // This method and calcPOI both synchronize on the instance, so calcPOI never iterates
            // mid-replacement. A null argument leaves the list empty.
            mPOIList.clear();
            if (poilist != null) {
                mPOIList.addAll(poilist);
            }
        }
        calcRadius();
        // Reapplies the floor filter for the current floor; refresh inside it then queues calcPOI.
        setPOIFloolConstraint(mFloor);
    }

    private void calcRadius() {
        // Takes the largest absolute x and y separately. Points (30,-40) and (-10,20) give radiusX
        // 30 and radiusY 40.
        double radiusX = 0;
        double radiusY = 0;
        for (PoiPoint poi : mPOIList) {
            if (Math.abs(poi.getXPos()) > radiusX) {
                radiusX = Math.abs(poi.getXPos());
            }
            if (Math.abs(poi.getYPos()) > radiusY) {
                radiusY = Math.abs(poi.getYPos());
            }
        }
        // Continuing that example, sqrt(30² + 40²) = 50 and 50 / 4 = 12.5. An empty list gives a
        // radius of 0.
        float radius = (float)(Math.sqrt((float)(radiusX * radiusX + radiusY * radiusY)) / 4);
        setRadius(radius);
    }

    /**
     * 根据角度计算用户所在的可视区间
     */
    public int getViewingSection(int angle) {
        // With the 90-degree sections and a section already chosen, section 1 matches only for 55
        // < angle < 125, so an angle of 50 returns INVALID. Before the first choice the margin is
        // 0, but exact boundaries such as 45 still return INVALID because the tests are strict.
        int redundance = mCurrentSection == INVALID_SECTION_ID ? 0 : 10;
        for (int i = 0; i < mViewingSections.length; i++) {
            if (i == 0) {
                // Section 0 wraps: it matches angles above its start up to 360, or from 0 up to
                // below its end.
                if ((mViewingSections[i].mStartAngle + redundance < angle && angle <= 360)
                    || (angle >= 0 && angle < mViewingSections[i].mEndAngle - redundance)) {
                    return i;
                }
            } else {
                if (mViewingSections[i].mStartAngle + redundance < angle
                    && angle < mViewingSections[i].mEndAngle - redundance) {
                    return i;
                }
            }
        }
        return INVALID_SECTION_ID;
    }

    /**
     * 判断poi点是否在当前可视区间
     */
    private boolean isPoiPointInViewingAngle(int section, int relatedAngle) {
        // Uses the same tests as getViewingSection but with no margin. An INVALID section always
        // gives false.
        boolean ret = false;
        if (section != INVALID_SECTION_ID) {
            if (section == 0) {
                if ((mViewingSections[section].mStartAngle < relatedAngle && relatedAngle <= 360)
                    || (relatedAngle >= 0 && relatedAngle < mViewingSections[section].mEndAngle)) {
                    ret = true;
                }
            } else {
                if (mViewingSections[section].mStartAngle < relatedAngle
                    && relatedAngle < mViewingSections[section].mEndAngle) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    @Override
    public void run() {
        calcPOI();
    }

    /**
     * Shares the instance monitor with OnPoiPointChanged, so the point list cannot change during a
     * pass.
     */
    private synchronized void calcPOI() {
        boolean isDistanceChanged = false;
        List<PoiPoint> poiList = new ArrayList<PoiPoint>();
        for (PoiPoint point : mPOIList) {
            // Each point's relative position is recomputed from the heading, radius, user position
            // and floor before the checks below read it.
            point.calcRelativePosition(mAzimuth, mRadius, mCurrentLocation.mXPos, mCurrentLocation.mYPos, mFloor);
            // && binds tighter than ||. With a constraint, both it and isOnView must pass; with no
            // constraint, only isOnView is checked.
            if (mVisibleConstraint != null && mVisibleConstraint.isVisible(point) && point.isOnView()
                || mVisibleConstraint == null && point.isOnView()) {
                // 相对正北方向保持不动，相对正北方向的角度
                int relativelyAngle = (int)(point.getRelativelyAngle() + mPlazaDirection);
                if (relativelyAngle < 0) {
                    relativelyAngle += 360;
                }
                relativelyAngle %= 360;
                // 在可视范围内
                boolean isInViewingAngle = false;
                if (mViewingAngleFixed) {
                    isInViewingAngle = isPoiPointInViewingAngle(mCurrentSection, relativelyAngle);
                } else {
                    int angle = (int)mAzimuth;

                    // POI点在视角范围内，能够裁剪掉大部分无效POI点
                    int left = angle - mViewingAngle / 2;
                    if (left < 0) {
                        left += 360;
                    }
                    left %= 360;
                    int right = angle + mViewingAngle / 2;
                    right %= 360;
                    if (left <= right) {
                        if (relativelyAngle >= left && relativelyAngle <= right) { // 在视觉中心
                            isInViewingAngle = true;
                        }
                    } else {
                        if ((relativelyAngle >= 0 && relativelyAngle <= right) || (left <= relativelyAngle && relativelyAngle <= 360)) {
                            isInViewingAngle = true;
                        }
                    }

                    // POI点在视觉中心左右两边90度范围内
                    if (!isInViewingAngle) {
                        // Points closer than this distance are accepted in a 180-degree window.
                        // For azimuth 300, left is 210 and right is 30, so the window wraps.
                        int poiDistanceThreshold = 10;
                        if (point.getDistance() < poiDistanceThreshold) { // 过近的poi点在视觉的180度范围内
                            left = angle - 90;
                            right = angle + 90;
                            if (left < 0) {
                                left += 360;
                            }
                            right %= 360;
                            if (left <= right) { // 视觉中心左右两边各90度范围内
                                if (relativelyAngle >= left && relativelyAngle <= right) {
                                    isInViewingAngle = true;
                                }
                            } else {
                                if ((relativelyAngle >= 0 && relativelyAngle <= right)
                                    || (left <= relativelyAngle && relativelyAngle <= 360)) {
                                    isInViewingAngle = true;
                                }
                            }
                        }
                    }
                }

                if (isInViewingAngle) {
                    // Finding one point that was missing from the previous set is enough to mark a
                    // change; later points skip the lookup.
                    if (!isDistanceChanged) {
                        if (!mVisiblePOIList.contains(point)) {
                            isDistanceChanged = true;
                        }
                    }
                    poiList.add(point);
                }
            }
        }
        // When every visible point was already in the set, only a size difference signals a
        // change, such as a point dropping out. Identical membership posts nothing.
        if (!isDistanceChanged) {
            if (mVisiblePOIList.size() != poiList.size()) {
                isDistanceChanged = true;
            } else {
                isDistanceChanged = false;
            }
        }
        if (isDistanceChanged) {
            synchronized (mVisiblePOIList) {
                mVisiblePOIList.clear();
                // 对poi进行排序，符合条件的poi集合
                Collections.sort(poiList, mComparator);
                mVisiblePOIList.addAll(poiList);
            }
            // The same list object goes to the listener on the main thread.
            mHandler.obtainMessage(MSG_VISIBLE_POI_CHANGED, poiList).sendToTarget();
        }
    }

    /**
     * 按楼层过滤可见poi
     */
    private void setPOIFloolConstraint(int floor) {
        // Clears the type and distance filters first, so only the floor filter applies.
        resetConstraint();
        mVisibleConstraint.setFloorFilterEnable(true);
        mVisibleConstraint.setVisibleFloor(floor);
        refresh();
    }

    /**
     * 取消可见性控制
     */
    private void resetConstraint() {
        mVisibleConstraint.setVisibleType(-1);
        mVisibleConstraint.setDistanceFilterEnable(false);
        mVisibleConstraint.setFloorFilterEnable(false);
    }

    /**
     * A weak reference keeps pending messages from holding the manager alive; if it has been
     * collected, the message is dropped.
     */
    static class PoiManagerHandler extends Handler {

        private final WeakReference<PoiManager> mPoiManager;

        public PoiManagerHandler(PoiManager manager, Looper looper) {
            super(looper);
            mPoiManager = new WeakReference<PoiManager>(manager);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            PoiManager manager = mPoiManager.get();
            if (manager != null) {
                switch (msg.what) {
                case MSG_VISIBLE_POI_CHANGED: {
                    List<PoiPoint> poiList = (List<PoiPoint>)msg.obj;
                    if (manager.mVisiblePOIChangedListener != null) {
                        manager.mVisiblePOIChangedListener.onVisiblePOIChanged(poiList);
                    }
                }
                    break;

                default:
                    break;
                }
                super.handleMessage(msg);
            }
        }
    }

    static class ViewingSection {

        final int mStartAngle;
        final int mEndAngle;

        public ViewingSection(int startAngle, int endAngle) {
            mStartAngle = startAngle;
            mEndAngle = endAngle;
        }
    }

    public interface OnVisiblePOIChangedListener {

        public void onVisiblePOIChanged(List<PoiPoint> poiList);
    }
}
