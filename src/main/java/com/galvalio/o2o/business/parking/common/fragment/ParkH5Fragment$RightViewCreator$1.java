/*
 * Handles clicks on the text view made by ParkH5Fragment.RightViewCreator. onClick wraps its work
 * in NBSEventTraceEngine enter and exit calls. It builds an AspectJ join point from the static
 * part prepared when the class loads. It then passes the listener, view and join point, in that
 * order, to EventDispatcher.aroundClick inside a RightViewClickClosure. openNearbyMap takes those
 * same three values and launches ParkH5Activity with a nearby map URL built from the current city
 * and the last known location.
 */
package com.galvalio.o2o.business.parking.common.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.parking.activity.ParkH5Activity;
import com.galvalio.o2o.business.parking.common.CoordinateConverter2;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkH5Fragment$RightViewCreator$1 implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit from the static initializer, so it is set before any onClick
     * builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The creator whose urlFlag decides, at click time, whether the map opens.
     */
    final ParkH5Fragment.RightViewCreator creator;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkH5Fragment.java", ParkH5Fragment$RightViewCreator$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.parking.common.fragment.ParkH5Fragment$RightViewCreator$1",
                        "android.view.View", "v", "", "void"), 356);
    }

    ParkH5Fragment$RightViewCreator$1(ParkH5Fragment.RightViewCreator creator) {
        this.creator = creator;
    }

    // 点击右上角按钮后打开附近停车地图
    static final void openNearbyMap(ParkH5Fragment$RightViewCreator$1 listener, View view, JoinPoint joinPoint) {
        // Acts only when the view sits in an activity and the creator's flag, set by the fragment
        // in onCreate, is nearby.
        if (ActivityUtils.findActivity(view) != null && listener.creator.urlFlag.equalsIgnoreCase("nearby")) {
            // May be null when no location is known, which selects the "0","0" branch below.
            GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
            String url;
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Index 0 of the converted pair goes first and index 1 second, each turned into
                // its default double string, such as "31.23".
                double[] latlon = CoordinateConverter2.bdToGcj(latitude, longitude);
                url = H5Pages.PARK_NEARBY_MAP.getUrl(PlazaManager.getInstance().getCurrentCityId(), "" + latlon[0], "" + latlon[1]);
            } else {
                url = H5Pages.PARK_NEARBY_MAP.getUrl(PlazaManager.getInstance().getCurrentCityId(), "0", "0");
            }
            ParkH5Activity.launch(view.getContext(), url, "nearby_map");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new RightViewClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; the original
            // throwable, checked or not, leaves onClick unchanged. When it is thrown,
            // onClickEventExit is skipped.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
