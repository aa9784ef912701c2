package com.mirero.app.wanhui.rtmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.jalbemex.frm.map.MapView;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PlazaUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A store's "map" button (the intent RTMap.buildIntent gives) opens the current plaza's indoor map
 * on the store's floor, and the map stops following the user's location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class RTMapTest {

    @Test
    public void storeMapOpensOnTheStoresFloor() {
        List<PlazaUtil.FloorInfo> floors = new ArrayList<PlazaUtil.FloorInfo>();
        floors.add(new PlazaUtil.FloorInfo(1, new ArrayList<String>(), new ArrayList<String>()));
        floors.add(new PlazaUtil.FloorInfo(-2, new ArrayList<String>(), new ArrayList<String>()));
        Global.getInst().mRemoteModel.setCurrentPlaza(new Plaza(1L, "P1", "Plaza One", "310100", 121.4737,
                31.2304, 0f, 0f, 1, 0d, "B100", PlazaUtil.boxingFloorList(floors), 1, 1, 0, "plazaone", "P", 1,
                1700000000000L));

        RTMap map = Robolectric.buildActivity(RTMap.class,
                RTMap.buildIntent(RuntimeEnvironment.getApplication(), "S1", "Store", 10, 20, -2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        MapView view = (MapView) map.findViewById(R.id.map_view);
        assertEquals("B100", view.getBuildId());
        assertEquals("-2", view.getFloor());
        assertFalse(map.isUpdateCurrentLocationEnable());
        assertFalse(map.isFinishing());
    }
}
