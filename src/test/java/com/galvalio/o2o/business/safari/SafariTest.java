package com.galvalio.o2o.business.safari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.baihuo.activity.BaihuoDetailActivity;
import com.galvalio.o2o.business.baihuo.activity.BaihuoListActivity;
import com.galvalio.o2o.business.baihuo.view.BaihuoItemView;
import com.galvalio.o2o.business.safari.activity.BrandDiscountTabActivity;
import com.galvalio.o2o.business.safari.mvc.view.BrandDiscountListItemView;
import com.galvalio.o2o.business.safari.mvc.view.BrandDiscountView;
import com.galvalio.o2o.business.trade.activity.FlashPayCreateOrderActivity;
import com.galvalio.o2o.h5.H5Activity;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Part plaza-shopping, the brand discounts of the "safari" service: a banner of the discount list
 * opens the tabs of the city's discount categories, each tab lists the stores with their
 * discounts, a store shows three of them until "more" is tapped, and a discount opens the page of
 * its type. The server is AnswerServer over src/test/resources/answers/safari.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class SafariTest {

    private static final File ANSWERS = new File("src/test/resources/answers/safari");
    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(ANSWERS));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private FragmentActivity caller;

    @Before
    public void pickTheCity() throws Exception {
        while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
            // requests of earlier tests
        }
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
        SERVER.setDispatcher(new AnswerServer(ANSWERS));
        // the API queue keeps answers: an earlier test's, asked within the same second, would be served
        HttpClientManager.getInstance().releaseCaches();
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
        PlazaManager.getInstance().setCurrentCityId("310100");
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void logOut() throws Exception {
        // a delivery left on the main looper at a test's end is dropped, and Volley would hold its URL for good
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        try {
            waitFor(() -> AnswerServer.inFlight().stream().noneMatch(request -> ((com.android.volley.Request<?>) request).getUrl().startsWith(base)));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /** Runs the main looper until the condition holds (the answers come back on the network threads), at most 30 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.call() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("in time", condition.call());
    }

    /**
     * The requests of this path made since the last call, the main looper running, at most 30 s:
     * until one holds each of the given parts, or, with none given, until the first quiet 100 ms
     * after one came.
     */
    private static List<String> requestsOf(String path, String... parts) throws InterruptedException {
        List<String> found = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && (parts.length == 0 || !holdAll(found, parts))) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = SERVER.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(path + "?")) {
                found.add(request.getPath());
            } else if (request == null && parts.length == 0 && !found.isEmpty()) {
                break;
            }
        }
        return found;
    }

    private static boolean holdAll(List<String> found, String... parts) {
        for (String part : parts) {
            boolean held = false;
            for (String one : found) {
                held |= one.contains(part);
            }
            if (!held) {
                return false;
            }
        }
        return true;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640); // as the window lays it out
    }

    /** Opens the discounts the way a banner of the discount list does. */
    private BrandDiscountTabActivity openFromTheBanner(final boolean failing) throws Exception {
        AdvertiseUrlProcessor.getInstance().processUrlSort(caller, "98", "listid=6");
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals(BrandDiscountTabActivity.class.getName(), open.getComponent().getClassName());
        final BrandDiscountTabActivity discounts = Robolectric.buildActivity(BrandDiscountTabActivity.class, open).setup().get();
        final View root = discounts.getWindow().getDecorView();
        waitFor(() -> {
            layOut(root);
            return failing ? findView(root, GalvalioEmptyView.class) != null
                    : rowOf(discounts, "Runner Shop") != null && rowOf(discounts, "Hat Corner") != null;
        });
        return discounts;
    }

    /** The row of the shown list that holds the store, as the list draws it now. */
    private static BrandDiscountListItemView rowOf(BrandDiscountTabActivity discounts, String store) {
        ListView list = findView(discounts.getWindow().getDecorView(), ListView.class);
        ListAdapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row instanceof BrandDiscountListItemView && findText(row, store) != null) {
                list.setSelection(i); // the user scrolls the list to the store's row
                layOut(discounts.getWindow().getDecorView());
                View shown = list.getChildAt(i - list.getFirstVisiblePosition());
                return shown instanceof BrandDiscountListItemView ? (BrandDiscountListItemView) shown : null;
            }
        }
        return null;
    }

    private static View discountOf(BrandDiscountListItemView row, String title) {
        TextView name = findText(row.getDiscountContainer(), title);
        assertNotNull(title, name);
        return (View) name.getParent();
    }

    @Test
    public void aBannerOfTheDiscountListOpensTheCitysCategoriesAfterAllAndTheStoresOfAll() throws Exception {
        BrandDiscountTabActivity discounts = openFromTheBanner(false);
        List<String> asked = requestsOf("/ffan/v1/brand/activityCategory");
        assertTrue(asked.toString(), asked.get(0).contains("cityId=310100"));

        View root = discounts.getWindow().getDecorView();
        TextView all = findText(root, "all");
        TextView shoes = findText(root, "Shoes");
        assertNotNull(all);
        assertNotNull(shoes);
        assertNotNull(findText(root, "Bags"));
        assertEquals(0, ((ViewGroup) all.getParent()).indexOfChild(all));
        assertNotNull(rowOf(discounts, "Runner Shop"));
        assertNotNull(rowOf(discounts, "Hat Corner"));
    }

    @Test
    public void aTabAsksForTheDiscountsOfItsCategory() throws Exception {
        BrandDiscountTabActivity discounts = openFromTheBanner(false);
        String all = null;
        String shoes = null;
        for (String asked : requestsOf("/ffan/v1/brand/activity", "type=0&", "type=11&")) {
            all = asked.contains("type=0&") ? asked : all;
            shoes = asked.contains("type=11&") ? asked : shoes; // the next tab is loaded beside
        }
        assertNotNull(all);
        assertNotNull(shoes);
        assertTrue(all, all.contains("offset=0&"));
        assertTrue(all, all.contains("cityId=310100"));

        View root = discounts.getWindow().getDecorView();
        findText(root, "Bags").performClick();
        // the tab pages load once the pager has scrolled to the tab and settled
        Canvas screen = new Canvas(Bitmap.createBitmap(360, 4000, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            root.draw(screen);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> bags = requestsOf("/ffan/v1/brand/activity", "type=12&");
        assertEquals(bags.toString(), 1, bags.size());
        assertTrue(bags.toString(), bags.get(0).contains("type=12&"));
    }

    @Test
    public void categoriesTheServerFailsShowTheRetryTipAndARetryBringsTheTabs() throws Exception {
        SERVER.setDispatcher(new AnswerServer(new File(ANSWERS, "busy")));
        final BrandDiscountTabActivity discounts = openFromTheBanner(true);
        final View root = discounts.getWindow().getDecorView();
        assertNull(findText(root, "Shoes"));
        final GalvalioEmptyView retry = findView(root, GalvalioEmptyView.class);
        assertNotNull(retry);

        SERVER.setDispatcher(new AnswerServer(ANSWERS));
        retry.performClick();
        waitFor(() -> {
            layOut(root);
            return rowOf(discounts, "Runner Shop") != null;
        });
        assertTrue(findText(root, "Shoes").isShown());
        assertTrue(!retry.isShown());
    }

    @Test
    public void aStoreShowsThreeOfItsDiscountsUntilMoreIsTapped() throws Exception {
        BrandDiscountTabActivity discounts = openFromTheBanner(false);
        BrandDiscountListItemView runner = rowOf(discounts, "Runner Shop");
        assertEquals(3, runner.getDiscountContainer().getChildCount());
        assertNull(findText(runner, "Member night"));
        assertEquals(View.VISIBLE, runner.getBrandDiscountMore().getVisibility());
        assertEquals("300m", runner.getDistance().getText().toString());

        runner.getBrandDiscountMore().performClick();
        runner = rowOf(discounts, "Runner Shop");
        assertEquals(4, runner.getDiscountContainer().getChildCount());
        assertNotNull(findText(runner, "Member night"));
        assertEquals(View.GONE, runner.getBrandDiscountMore().getVisibility());

        BrandDiscountListItemView hats = rowOf(discounts, "Hat Corner");
        assertEquals(1, hats.getDiscountContainer().getChildCount());
        assertEquals(View.GONE, hats.getBrandDiscountMore().getVisibility());
        assertEquals(View.GONE, hats.getDistanceLayout().getVisibility());
    }

    @Test
    public void eachDiscountOpensThePageOfItsTypeInTheStoresPlaza() throws Exception {
        BrandDiscountTabActivity discounts = openFromTheBanner(false);
        BrandDiscountListItemView runner = rowOf(discounts, "Runner Shop");
        String h5 = System.getProperty("basecore.h5.base_url");

        discountOf(runner, "Autumn walk").performClick();
        Intent campaign = shadowOf(discounts).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), campaign.getComponent().getClassName());
        assertEquals(h5 + "/app/activity?aid=a7&plazaId=1000772", campaign.getStringExtra("url"));

        View coupon = discountOf(runner, "Socks coupon");
        String shown = ((BrandDiscountView) coupon).getDiscountDescription().getText().toString();
        assertTrue(shown, shown.startsWith("free 15  "));
        coupon.performClick();
        Intent couponPage = shadowOf(discounts).getNextStartedActivity();
        assertEquals(h5 + "/app/coupon?cid=c9&plazaId=1000772", couponPage.getStringExtra("url"));

        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u2001");
        account.setLoginToken("lt-2001");
        account.setPlatformUserId("pu-2001");
        account.setPlatformLoginToken("plt-2001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        discountOf(runner, "Pay day").performClick();
        Intent pay = shadowOf(discounts).getNextStartedActivity();
        assertEquals(FlashPayCreateOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("s1", pay.getStringExtra("STORE_ID_TAG"));
        assertEquals("[10 off over 100]", pay.getStringExtra("RULES_TAG"));
    }

    @Test
    public void theStoreOfARowOpensItsDetailPage() throws Exception {
        BrandDiscountTabActivity discounts = openFromTheBanner(false);
        rowOf(discounts, "Hat Corner").getStoreLayout().performClick();
        Intent store = shadowOf(discounts).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), store.getComponent().getClassName());
        String url = store.getStringExtra("url");
        assertTrue(url, url.contains("/store/s2?"));
    }

    @Test
    public void theDepartmentStoresOfTheCityListAndARowOpensItsDetail() throws Exception {
        BaihuoListActivity.launch(caller, null);
        final BaihuoListActivity list = Robolectric.buildActivity(BaihuoListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        List<String> asked = requestsOf("/ffan/v1/city/departmentStores");
        assertTrue(asked.toString(), asked.get(0).contains("cityId=310100"));
        final View root = list.getWindow().getDecorView();
        waitFor(() -> {
            layOut(root);
            return findText(root, "South Store") != null;
        });
        TextView south = findText(root, "South Store");
        BaihuoItemView row = (BaihuoItemView) south.getParent().getParent();
        assertEquals("9 South Road", row.getAddress().getText().toString());
        assertNotNull(findText(root, "North Store"));

        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BaihuoDetailActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(BaihuoDetailActivity.class, open).setup();
        List<String> detail = requestsOf("/ffan/v2/city/departmentStore", "plazaId=1000882");
        assertTrue(detail.toString(), detail.get(0).contains("cityId=310100"));
    }

    @Test
    public void aStoreRowShowsItsDistanceFromTheFixInMetresBelowOneKilometre() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // GPS off: the fix comes through the Baidu location client (stand-in)
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        java.lang.reflect.Field instance = com.galvalio.location.map.manager.LocationManager2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Baidu coordinates about 440 m north of South Store, 3.5 km from North Store
        System.setProperty("stub.location.lat", "31.2100");
        System.setProperty("stub.location.lng", "121.4565");
        try {
            BaihuoListActivity.launch(caller, "310100");
            final BaihuoListActivity list = Robolectric.buildActivity(BaihuoListActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            final View root = list.getWindow().getDecorView();
            waitFor(() -> {
                layOut(root);
                TextView north = findText(root, "North Store");
                TextView south = findText(root, "South Store");
                return north != null && south != null
                        && ((View) north.getParent().getParent()).findViewById(com.galvalio.o2o.R.id.tv_distance).isShown()
                        && ((View) south.getParent().getParent()).findViewById(com.galvalio.o2o.R.id.tv_distance).isShown();
            });
            String north = ((TextView) ((View) findText(root, "North Store").getParent().getParent())
                    .findViewById(com.galvalio.o2o.R.id.tv_distance)).getText().toString();
            String south = ((TextView) ((View) findText(root, "South Store").getParent().getParent())
                    .findViewById(com.galvalio.o2o.R.id.tv_distance)).getText().toString();
            assertTrue(north, north.matches("3\\.\\d" + app.getString(com.galvalio.o2o.R.string.flash_buy_kilometer_unit)));
            assertTrue(south, south.matches("4\\d\\d(\\.\\d)?" + app.getString(com.galvalio.o2o.R.string.flash_buy_rice_unit)));
        } finally {
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
    }
}
