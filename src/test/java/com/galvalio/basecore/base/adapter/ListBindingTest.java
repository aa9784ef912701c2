package com.galvalio.basecore.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.hotcity.c.adapter.CityListAdapter;
import com.galvalio.o2o.business.hotcity.model.CityItem;
import com.galvalio.o2o.business.plaza.mvc.view.CityItemView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A list adapter builds each row from its item view and binds the row's model with its binder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListBindingTest {

    private FrameLayout parent;
    private CityListAdapter adapter;

    @Before
    public void setUp() {
        parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter = new CityListAdapter();
        List<CityItem> cities = new ArrayList<CityItem>();
        cities.add(city("1", "Shanghai"));
        cities.add(city("2", "Chengdu"));
        adapter.setData(cities);
    }

    @Test
    public void rowShowsItsCityName() {
        View row = adapter.getView(1, null, parent);

        assertTrue(row instanceof CityItemView);
        assertEquals("Chengdu", ((TextView) row).getText().toString());
    }

    @Test
    public void recycledRowIsReusedAndRebound() {
        View first = adapter.getView(0, null, parent);

        View again = adapter.getView(1, first, parent);

        assertSame(first, again);
        assertEquals("Chengdu", ((TextView) again).getText().toString());
    }

    private static CityItem city(String id, String name) {
        CityItem item = new CityItem();
        item.id = id;
        item.name = name;
        return item;
    }
}
