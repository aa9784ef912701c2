package com.galvalio.o2o.business.plaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.appliance.activity.DianqiDetailActivity;
import com.galvalio.o2o.business.appliance.service.DetailNavigator;
import com.galvalio.o2o.business.baihuo.activity.BaihuoDetailActivity;
import com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity;
import com.galvalio.o2o.business.campaign.service.CampaignServiceImpl;
import com.galvalio.o2o.business.home.activity.ShoppingNewsListActivity;
import com.galvalio.o2o.business.hotcity.activity.HotCitySearchActivity;
import com.galvalio.o2o.business.plaza.activity.MarketDetailActivity;
import com.galvalio.o2o.business.safari.activity.BrandDiscountTabActivity;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.filter.DefaultFilter;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsListItemView;
import com.galvalio.o2o.business.goods.activity.GoodsDetailH5Activity;
import com.galvalio.o2o.business.shopping.activity.GoodsListActivity;
import com.galvalio.o2o.business.shopping.service.ShoppingNavigator;
import com.galvalio.o2o.business.supermarket.activity.SuperMarketCouponCampaignActivity;
import com.galvalio.o2o.business.safari.launcher.BrandDiscountLauncher;
import com.galvalio.o2o.business.plaza.activity.PlazaDetailActivity;
import com.galvalio.o2o.business.plaza.activity.PlazaFindStoreActivity;
import com.galvalio.o2o.business.plaza.fragment.PlazaHomeFragment;
import com.galvalio.o2o.business.plaza.presenter.PlazaPresenter;
import com.galvalio.o2o.business.plaza.view.PlazaDetailHeaderContainer;
import com.galvalio.o2o.business.plaza.view.PlazaHomeNewsView;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.food.activity.FoodFlashBuyActivity;
import com.galvalio.brand.food.config.FoodConfig;
import com.galvalio.brand.food.activity.FoodHomeActivity;
import com.galvalio.brand.food.activity.FoodOneBuyActivity;
import com.galvalio.brand.food.activity.FoodSearchActivity;
import com.galvalio.brand.food.mvc.view.FoodMultiIconsPageItemView;
import com.galvalio.o2o.business.food.view.FoodMultiIconsViewPagerContainer;
import com.galvalio.brand.food.view.LocationInfoView;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.galvalio.o2ocommon.ffservice.food.FoodService;
import com.galvalio.brand.food.view.FlashBuyTabView;
import com.galvalio.o2o.business.specialh5.activity.H5CityListActivity;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2ocommon.ffservice.u.HotelService;
import com.galvalio.account.activity.LoginActivity;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.widget.draglayout.DragFullViewLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Part plaza-shopping: the city picker, the plaza home's news card and the city news list, ...
 * The server is AnswerServer over src/test/resources/answers/plaza-shopping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class PlazaShoppingTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/plaza-shopping")));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
    }

    @org.junit.Before
    public void handOnWaitingRequests() throws Exception {
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests(); // an earlier test's answers were dropped
    }

    /** Runs the main looper until the condition holds (the answers come back on the network threads), at most 30 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.call() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("in time", condition.call());
    }

    /** Scrolls what holds the view (a scroll view, a list) until the view is on screen, as a user's swipe does. */
    private static <T extends View> T onScreen(T view) {
        View root = view.getRootView(); // laid out at the window's size again (after a laidOut)
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The row of the list that shows the text, once the list is scrolled to it as a user scrolls it. */
    private static View shownRow(android.widget.AbsListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (findText(list.getAdapter().getView(i, null, list), text) != null) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        return null;
    }

    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 4000);
        return root;
    }

    /** Whether a row of the first list of the type under root shows the text. */
    private static boolean listShows(View root, Class<? extends android.widget.AbsListView> type, String text) {
        android.widget.AbsListView list = findView(root, type);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (findText(list.getAdapter().getView(i, null, list), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The next request the server got whose path starts with the prefix, past the others, waiting up to 30 s for each. */
    private static RecordedRequest request(String prefix) throws InterruptedException {
        RecordedRequest request = SERVER.takeRequest(30, TimeUnit.SECONDS);
        while (request != null && !request.getPath().startsWith(prefix)) {
            request = SERVER.takeRequest(30, TimeUnit.SECONDS);
        }
        assertNotNull(prefix, request);
        return request;
    }

    /** The plaza detail as its page link opens it (`wandaapp://PlazaDetail`, `PlazaDetailAction`). */
    private static PlazaDetailActivity openPlazaDetail() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(page);
        page.setContentView(web);
        assertTrue(UrlRouter.getInstance().dispatch(web, null,
                Uri.parse("wandaapp://PlazaDetail?cityId=310100&plazaId=1000772&plazaName=Plaza%20One")));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(PlazaDetailActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(PlazaDetailActivity.class, open).setup().get();
    }

    private static void findTexts(View view, String text, List<TextView> found) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findTexts(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The city picker as the title bar's city button opens it (`HotCitySearchActivity.start`). */
    private static HotCitySearchActivity openCityPicker() {
        HotCitySearchActivity.start(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HotCitySearchActivity.class, intent).setup().get();
    }

    @Test
    public void aCityPickedFromTheServersListBecomesTheCurrentCity() throws Exception {
        final HotCitySearchActivity picker = openCityPicker();
        final View root = picker.getWindow().getDecorView();
        waitFor(() -> findText(root, "Beijing") != null); // the server's list
        final android.support.v7.widget.RecyclerView cities =
                (android.support.v7.widget.RecyclerView) picker.findViewById(R.id.recycler_view);
        TextView row = null;
        for (int swipe = 0; row == null && swipe < 40; swipe++) { // the user swipes down to the city's row
            List<TextView> named = new ArrayList<TextView>();
            findTexts(cities, "Shanghai", named);
            for (TextView name : named) {
                row = name.getId() == R.id.name && name.getGlobalVisibleRect(new android.graphics.Rect()) ? name : row;
            }
            if (row == null) {
                cities.scrollBy(0, 200);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertNotNull(row);
        row.performClick(); // the list's row; the located city above may name it too
        waitFor(() -> picker.isFinishing());
        assertEquals("310100", PlazaManager.getInstance().getCurrentCityId());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aCityFoundByTheSearchOfThePickerBecomesTheCurrentCity() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        HotCitySearchActivity picker = openCityPicker();
        ((android.widget.EditText) picker.findViewById(R.id.et_search)).setText("Shen");
        View root = picker.getWindow().getDecorView();
        TextView found = null;
        for (long end = System.currentTimeMillis() + 30000; found == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100); // the suggestions come back on the network threads
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, 4000);
            found = findText(root, "Shenzhen");
        }
        assertNotNull(found);
        View row = found;
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        assertEquals("440300", PlazaManager.getInstance().getCurrentCityId());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void thePlazaHomesNewsCardShowsTheCitysNewsAndOpensTheirList() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final PlazaHomeFragment home = new PlazaHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        new PlazaPresenter(home).loadPlazaNews("510100");
        waitFor(() -> findText(home.getView(), "Autumn fair opens") != null);
        TextView first = findText(home.getView(), "Autumn fair opens");
        assertNotNull(first);
        View card = (View) first.getParent();
        assertTrue(card instanceof PlazaHomeNewsView);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Night market", String.valueOf(((TextView) card.findViewById(R.id.plaza_news_3_title)).getText()));

        card.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShoppingNewsListActivity.class.getName(), next.getComponent().getClassName());
        ShoppingNewsListActivity list = Robolectric.buildActivity(ShoppingNewsListActivity.class, next).setup().get();
        final ListView lines = (ListView) list.findViewById(R.id.shopping_news_list);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 3);
        assertEquals(3, lines.getAdapter().getCount());
        assertEquals("New cinema floor  movie 45", lines.getAdapter().getItem(1));
    }

    @Test
    public void thePlazaDetailShowsItsStoresAndOpensAllOfThem() throws Exception {
        PlazaDetailActivity detail = openPlazaDetail();
        final View root = detail.getWindow().getDecorView();
        waitFor(() -> findText(root, "Tea House") != null && findText(root, "green tea") != null);
        assertNotNull(findText(root, "Tea House"));
        assertNotNull(findText(root, "4.5"));
        assertNotNull(findText(root, "F3"));
        assertNotNull(findText(root, "green tea"));

        onScreen(findView(root, com.galvalio.o2o.business.plaza.view.PlazaStoreView.class).findViewById(R.id.tvMore)).performClick();
        Intent stores = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlazaFindStoreActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("1000772", stores.getStringExtra("plaza_id"));
    }

    /** Answers from another folder of plaza-shopping's while the action runs (the plaza lists share one path). */
    private static void withAnswers(String folder, Callable<Void> action) throws Exception {
        SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/plaza-shopping/" + folder)));
        try {
            action.call();
        } finally {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/plaza-shopping")));
        }
    }

    @Test
    public void theStoresMoreOfThePlazaDetailListsItsStoresAndAStoreOpensItsPage() throws Exception {
        PlazaDetailActivity detail = openPlazaDetail();
        final View root = detail.getWindow().getDecorView();
        waitFor(() -> findView(root, com.galvalio.o2o.business.plaza.view.PlazaStoreView.class) != null);
        onScreen(findView(root, com.galvalio.o2o.business.plaza.view.PlazaStoreView.class).findViewById(R.id.tvMore)).performClick();
        final Intent open = shadowOf(detail).getNextStartedActivity();
        withAnswers("plaza-stores", () -> {
            final View list = Robolectric.buildActivity(PlazaFindStoreActivity.class, open).setup().get().getWindow().getDecorView();
            waitFor(() -> listShows(list, ListView.class, "Green Leaf"));
            View store = shownRow(findView(list, ListView.class), "Green Leaf");
            assertNotNull(findText(store, "average price 60 yuan"));
            assertNotNull(findText(store, "F2"));
            store.performClick();
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(com.galvalio.o2o.h5.ShadowH5Activity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/hybrid/#/store/s401"));
            return null;
        });
    }

    @Test
    public void thePlazaDetailShowsItsActivitiesWhoseMoreListsThePlazasActivities() throws Exception {
        PlazaDetailActivity detail = openPlazaDetail();
        final View root = detail.getWindow().getDecorView();
        waitFor(() -> findText(root, "Lantern night") != null && findText(root, "1 Bund Road") != null); // the plaza's summary
        onScreen(findView(root, com.galvalio.o2o.business.plaza.view.PlazaActivityView.class).findViewById(R.id.tvMore)).performClick();
        final Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.plaza.activity.PlazaActivityAndCouponsActivity.class.getName(),
                open.getComponent().getClassName());
        withAnswers("plaza-activities", () -> {
            final View list = Robolectric.buildActivity(com.galvalio.o2o.business.plaza.activity.PlazaActivityAndCouponsActivity.class,
                    open).setup().get().getWindow().getDecorView();
            // the activity tab, in activity rows
            waitFor(() -> {
                List<TextView> titles = new ArrayList<TextView>();
                findTexts(laidOut(list), "Kids drawing day", titles);
                for (View row : titles) {
                    while (row != null && !(row instanceof com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponActivityItemView)) {
                        row = row.getParent() instanceof View ? (View) row.getParent() : null;
                    }
                    if (row != null) {
                        return true;
                    }
                }
                return false;
            });
            return null;
        });
    }

    @Test
    public void aPullToRefreshDropsTheFlashBuysAndActivitiesThatEnded() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlazaDetailActivity.launch(caller, "310100", "1000773", "Plaza Two");
        final Intent open = shadowOf(caller).getNextStartedActivity();
        final List<View> page = new ArrayList<>();
        withAnswers("plaza-flashbuy", () -> {
            page.add(Robolectric.buildActivity(PlazaDetailActivity.class, open).setup().get().getWindow().getDecorView());
            waitFor(() -> findText(page.get(0), "Kite day") != null
                    && findView(page.get(0), com.galvalio.o2o.business.plaza.view.PlazaDiscountsView.class) != null);
            return null;
        });
        withAnswers("plaza-bare", () -> { // the plaza's summary once its sale and activity ended
            com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // the summary is asked again past the kept answer
            // a pull on the page's top, as the spinner calls it once it settles
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(
                    findView(page.get(0), android.support.v4.widget.SwipeRefreshLayout.class), "mListener")).onRefresh();
            AnswerServer.answered(java.util.Collections.emptySet());
            assertNull(findView(page.get(0), com.galvalio.o2o.business.plaza.view.PlazaDiscountsView.class));
            assertNull(findText(page.get(0), "Kite day"));
            return null;
        });
    }

    @Test
    public void aTapOnACouponOfThePlazaDetailOpensItsDetailPage() throws Exception {
        final PlazaDetailActivity detail = openPlazaDetail();
        waitFor(() -> findText(detail.getWindow().getDecorView(), "Tea for two") != null);
        TextView name = findText(detail.getWindow().getDecorView(), "Tea for two");
        assertNotNull(name);
        View row = name;
        while (!(row instanceof com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponItemViewV2)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.h5.ShadowH5Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://h5.example/coupon/c301", open.getStringExtra("url"));
    }

    @Test
    public void theCouponsMoreOfThePlazaDetailListsThePlazasCoupons() throws Exception {
        PlazaDetailActivity detail = openPlazaDetail();
        final View root = detail.getWindow().getDecorView();
        waitFor(() -> findView(root, com.galvalio.o2o.business.plaza.view.PlazaCouponView.class) != null);
        onScreen(findView(root, com.galvalio.o2o.business.plaza.view.PlazaCouponView.class).findViewById(R.id.tvMore)).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.plaza.activity.PlazaCouponsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1000772", open.getStringExtra("plaza_id"));
        final View list = Robolectric.buildActivity(com.galvalio.o2o.business.plaza.activity.PlazaCouponsActivity.class, open)
                .setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(list, ListView.class, "Tea for two"));
    }

    @Test
    public void theSearchOfThePlazaDetailOpensTheSearchPage() throws Exception {
        PlazaDetailActivity detail = openPlazaDetail();
        findView(detail.getWindow().getDecorView(), com.galvalio.o2o.business.supermarket.view.SearchEntryView.class).performClick();
        assertEquals(com.galvalio.o2o.business.search.activity.SearchEngineActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNotesDetailRecommendsRelatedNotesAndOneOpensItsOwnDetail() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.galvalio.o2o.business.home2.activity.RecommendDetailActivity.launch(caller, "c-41"); // as a feed's note opens it
        final com.galvalio.o2o.business.home2.activity.RecommendDetailActivity note = Robolectric.buildActivity(
                com.galvalio.o2o.business.home2.activity.RecommendDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        final View root = note.getWindow().getDecorView();
        waitFor(() -> findText(laidOut(root), "Dumpling alley") != null && findText(root, "Tea garden walk") != null
                && findText(root, "Night bazaar") != null); // the note itself, then its related notes
        View related = findText(root, "Dumpling alley");
        while (!related.hasOnClickListeners()) {
            related = (View) related.getParent();
        }
        onScreen(related).performClick(); // the related notes are at the page's foot
        Intent open = shadowOf(note).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.home2.activity.RecommendDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("c-42", open.getStringExtra("blogId"));
    }

    @Test
    public void theDepartmentStorePageShowsItsButtonsAndCoupons() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaihuoDetailActivity.launch(caller, "Store One", "310100", "1000880", null);
        BaihuoDetailActivity store = Robolectric.buildActivity(BaihuoDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final View root = store.getWindow().getDecorView();
        waitFor(() -> findText(laidOut(root), "Floor map") != null && findText(root, "Parking") != null
                && findText(root, "Ten off shoes") != null);
        assertNotNull(findText(root, "Floor map"));
        assertNotNull(findText(root, "Parking"));
        assertNotNull(findText(root, "Ten off shoes"));
    }

    @Test
    public void thePlazaDetailWithoutNetworkShowsTheTipAndLoadsOnATapOnceOnline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final PlazaDetailActivity detail = openPlazaDetail();
        final View tip = detail.findViewById(R.id.error_tip_view);
        waitFor(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertNull(findText(detail.getWindow().getDecorView(), "Tea House"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        tip.performClick();
        waitFor(() -> tip.getVisibility() == View.GONE && findText(detail.getWindow().getDecorView(), "Tea House") != null);
        assertNotNull(findText(detail.getWindow().getDecorView(), "Tea House"));
    }

    @Test
    public void theAppliancePageShowsItsButtonsAndCoupons() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DetailNavigator().openApplianceUrl(caller, "310100", "1000990", null, "Appliance One");
        DianqiDetailActivity page = Robolectric.buildActivity(DianqiDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final View root = page.getWindow().getDecorView();
        waitFor(() -> findText(laidOut(root), "Repairs") != null && findText(root, "Delivery") != null
                && findText(root, "Half price fridges") != null);
        assertNotNull(findText(root, "Repairs"));
        assertNotNull(findText(root, "Delivery"));
        assertNotNull(findText(root, "Half price fridges"));
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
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

    @Test
    public void theMarketDetailOpensOnItsDragLayoutForTheMarketGiven() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the classic home's nearby supermarket of type 3 opens it
        PlazaServiceHolder.getModule().getService().openMarketPlaza(caller, "310100", "2000101", "Market One", "HOMEPAGE_NEW_ENTER");
        MarketDetailActivity market = Robolectric.buildActivity(MarketDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final View root = market.getWindow().getDecorView();
        waitFor(() -> "2000101".equals(PlazaManager.getInstance().getCurrentPlazaId())
                && findView(root, PlazaDetailHeaderContainer.class) != null && findView(root, TouchInterceptViewPager.class) != null);
        DragFullViewLayout drag = findView(root, DragFullViewLayout.class);
        assertNotNull(drag);
        assertNotNull(findView(drag, PlazaDetailHeaderContainer.class));
        assertNotNull(findView(drag, TouchInterceptViewPager.class));
    }

    @Test
    public void theMarketsCouponTabShowsItsGeneralCouponWhenTheCouponListFails() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlazaServiceHolder.getModule().getService().openMarketPlaza(caller, "310100", "2000101", "Market One", "HOMEPAGE_NEW_ENTER");
        final Intent open = shadowOf(caller).getNextStartedActivity();
        withAnswers("market-coupons-down", () -> { // the coupon list answers an error, with no data
            com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // the market's summary is this folder's
            final View root = Robolectric.buildActivity(MarketDetailActivity.class, open).setup().get().getWindow().getDecorView();
            waitFor(() -> listShows(root, com.handmark.pulltorefresh.library.HeaderAndFooterGridView.class,
                    RuntimeEnvironment.getApplication().getString(R.string.plaza_detail_genaral_coupon_name)));
            return null;
        });
    }

    @Test
    public void theBrandDiscountsShowTheServersCategoriesAndTheirStores() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new BrandDiscountLauncher().openBrowser(caller);
        BrandDiscountTabActivity discounts = Robolectric.buildActivity(BrandDiscountTabActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final View root = discounts.getWindow().getDecorView();
        waitFor(() -> findText(laidOut(root), "Shoes") != null && findText(root, "Runner Shop") != null);
        assertNotNull(findText(root, "Bags"));
        assertNotNull(findText(root, "Runner Shop"));
    }

    @Test
    public void theSupermarketPagesCampaignIconListsItsCampaigns() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the classic home's nearby market card and the market list's rows open it
        com.galvalio.o2ocommon.ffservice.supermarket.SupermarketService.getInstance().getSupermarket()
                .openSupermarket(caller, "Fresh Mart", "st1", "HOMEPAGE_NEW_ENTER");
        FragmentActivity market = Robolectric.buildActivity(com.galvalio.o2o.business.supermarket.activity.MarketGoodsListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        market.findViewById(R.id.supermarket_icon2).performClick();
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(SuperMarketCouponCampaignActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("st1", open.getStringExtra("extra_store_id"));
        final View root = Robolectric.buildActivity(SuperMarketCouponCampaignActivity.class, open).setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(root, android.widget.AbsListView.class, "Fruit week"));
    }

    @Test
    public void theSupermarketPageListsTheStoresGoodsUnderItsGoodsTab() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the classic home's nearby market card and the market list's rows open it
        com.galvalio.o2ocommon.ffservice.supermarket.SupermarketService.getInstance().getSupermarket()
                .openSupermarket(caller, "Fresh Mart", "st1", "HOMEPAGE_NEW_ENTER");
        final View root = Robolectric.buildActivity(com.galvalio.o2o.business.supermarket.activity.MarketGoodsListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> findText(laidOut(root), "Daily sale") != null && listShows(root, android.widget.AbsListView.class, "Farm eggs"));
        assertNotNull(findText(root, "Goods"));
    }

    @Test
    public void theMarketListShowsTheCitysMarketsAndOneOpensItsSupermarketPage() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the classic home's market icon opens it
        com.galvalio.o2ocommon.ffservice.p.GoodSuperMarketService.getGoodSuperMarketService().getRouter().openMarket(caller);
        final View root = Robolectric.buildActivity(com.galvalio.o2o.business.goodsupermarket.activity.GoodsuperActivity.class,
                shadowOf(caller).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(laidOut(root), android.widget.AbsListView.class, "Corner Grocer"));
        View market = shownRow(findView(root, android.widget.AbsListView.class), "Corner Grocer");
        assertNotNull(findText(market, "5 Elm Road"));
        while (!market.hasOnClickListeners()) {
            market = ((ViewGroup) market).getChildAt(0);
        }
        market.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.supermarket.activity.MarketGoodsListActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void theGoodsListShowsTheServersGoods() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShoppingNavigator().openShoppingType(caller, ShoppingType.TYPE_STORE_GOODS);
        final View root = Robolectric.buildActivity(GoodsListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(root, android.widget.GridView.class, "Wool scarf"));
    }

    @Test
    public void aCategoryPickedInTheGoodsFilterReloadsTheGoodsOfIt() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShoppingNavigator().openShoppingType(caller, ShoppingType.TYPE_STORE_GOODS);
        final View root = Robolectric.buildActivity(GoodsListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(root, android.widget.GridView.class, "Wool scarf")); // one answer holds the goods, categories and sorts
        root.findViewById(R.id.item_1).performClick();
        ListView options = ((AppSearchHeaderOptionView) root.findViewById(R.id.goods_list_category_option)).getListView();
        assertEquals(2, options.getAdapter().getCount()); // "all" and the server's one
        while (SERVER.takeRequest(0, TimeUnit.SECONDS) != null) {
            // the requests so far
        }
        View option = shownRow(options, "Scarves");
        assertNotNull(option);
        option.performClick();
        assertEquals(11L, DefaultFilter.getInstance().getCategoryId());
        RecordedRequest reload = request("/ffan/v1/shopping/category");
        while (!reload.getPath().contains("categoryId=11")) {
            reload = request("/ffan/v1/shopping/category"); // a late one of the page's first load
        }
        assertTrue(reload.getPath(), reload.getPath().contains("categoryId=11"));
    }

    @Test
    public void theGoodsSortTapListsTheServersSortChoices() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShoppingNavigator().openShoppingType(caller, ShoppingType.TYPE_STORE_GOODS);
        final View root = Robolectric.buildActivity(GoodsListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(root, android.widget.GridView.class, "Wool scarf")); // one answer holds the goods, categories and sorts
        root.findViewById(R.id.item_2).performClick();
        AppSearchHeaderOptionView panel = (AppSearchHeaderOptionView) root.findViewById(R.id.goods_list_category_option);
        assertTrue(panel.isExpanded());
        ListView options = panel.getListView();
        assertEquals(1, options.getAdapter().getCount());
        assertNotNull(findText(options.getAdapter().getView(0, null, options), "Newest"));
    }

    @Test
    public void theSearchOfTheChosenGoodsListOpensOneSearchPage() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShoppingNavigator().refreshShopping(caller);
        FragmentActivity choice = Robolectric.buildActivity(com.galvalio.o2o.business.shopping.activity.ChoiceGoodsListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the pages started so far
        }
        choice.findViewById(R.id.shopping_search_titile_bt).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.search.activity.SearchEngineActivity.class.getName(), open.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no second search page on top
    }

    @Test
    public void theBrandDetailOpensForTheBrandGivenAndShowsItsName() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrandService.getInstance().getNavigator().openBrandDetail(caller, "Runner", "77");
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals("77", open.getStringExtra(BrandDetailsActivity.INTENT_EXTRA_BRAND_ID));
        final View root = Robolectric.buildActivity(BrandDetailsActivity.class, open).setup().get().getWindow().getDecorView();
        waitFor(() -> findText(root, "Runner Sports") != null);
    }

    @Test
    public void anActivityCityLinkInAnH5PageOpensTheActivityCityList() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(page);
        page.setContentView(web);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://h5/zzq/h5/activity618/cityList.html")));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(H5CityListActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(H5CityListActivity.class, open).setup().get().getWindow().getDecorView());
    }

    @Test
    public void aTapOnAGoodsCardOpensItsDetailPage() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShoppingNavigator().openShoppingType(caller, ShoppingType.TYPE_STORE_GOODS);
        final GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> listShows(goods.getWindow().getDecorView(), android.widget.GridView.class, "Wool scarf"));
        GoodsListItemView card = findView(shownRow(findView(goods.getWindow().getDecorView(), android.widget.GridView.class),
                "Wool scarf"), GoodsListItemView.class);
        card.performClick();
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailH5Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://h5.example/goods/502", detail.getStringExtra("url"));
    }

    private static int count(View view, Class<?> type) {
        int found = type.isInstance(view) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    @Test
    public void theFlashBuyPageHasATabForEachOfTheServersSales() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoodFlashBuyActivity.start(caller, FoodConfig.STATE_ON);
        final View root = Robolectric.buildActivity(FoodFlashBuyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> count(root, FlashBuyTabView.class) == 2);
    }

    @Test
    public void aReminderTheServerRefusesUnticksTheBoxWithoutAskingAgain() throws Exception {
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1003");
        account.setLoginToken("lt-1003");
        account.setPlatformUserId("pu-1003");
        account.setPlatformLoginToken("plt-1003");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        try {
            withAnswers("reminder-refused", () -> { // a coming sale "f2", its goods, and the refusal
                FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                FoodFlashBuyActivity.start(caller, FoodConfig.STATE_ON);
                final FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(FoodFlashBuyActivity.class,
                        shadowOf(caller).getNextStartedActivity()).setup().get();
                final View root = page.getWindow().getDecorView();
                final android.support.v4.app.Fragment[] coming = new android.support.v4.app.Fragment[1];
                waitFor(() -> (coming[0] = flashBuyList(page.getSupportFragmentManager(), "f2")) != null
                        && coming[0].getView() != null);
                final android.widget.CheckBox box = (android.widget.CheckBox) ((View) org.robolectric.util.ReflectionHelpers
                        .getField(coming[0], "topTipsContainer")).findViewById(R.id.reminder_check_box);
                waitFor(() -> laidOut(root) != null && box.isShown());
                assertEquals(false, box.isChecked());
                while (SERVER.takeRequest(0, TimeUnit.SECONDS) != null) {
                    // the requests before the tap
                }
                onScreen(box).performClick(); // the user asks to be reminded; the server refuses
                waitFor(() -> !box.isChecked());
                Thread.sleep(1000);
                shadowOf(Looper.getMainLooper()).idle();
                int notifications = 0;
                for (RecordedRequest r; (r = SERVER.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
                    if (r.getPath().startsWith("/catering/v1/flashbuy/notification")) {
                        notifications++;
                    }
                }
                assertEquals(1, notifications);
                return null;
            });
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /** The flash-buy list fragment of the sale, among the fragments under the manager. */
    private static android.support.v4.app.Fragment flashBuyList(android.support.v4.app.FragmentManager manager, String promotionId) {
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof com.galvalio.brand.food.fragment.FoodFlashBuyListFragment) {
                com.galvalio.brand.food.model.FoodFlashBuyTopicModel.TopicDataModel.ListItemModel topic =
                        org.robolectric.util.ReflectionHelpers.getField(fragment, "topicItem");
                if (topic != null && promotionId.equals(topic.getPromotionId())) {
                    return fragment;
                }
            } else if (fragment != null && fragment.isAdded()) {
                android.support.v4.app.Fragment found = flashBuyList(fragment.getChildFragmentManager(), promotionId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theFoodHomeOpenedFromAPlazaListsItsRestaurants() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoodService.getInstance().getProvider().openFoodList(caller, "1000772");
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals(FoodHomeActivity.class.getName(), open.getComponent().getClassName());
        final View root = Robolectric.buildActivity(FoodHomeActivity.class, open).setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(root, android.widget.AbsListView.class, "Hot Pot House"));
    }

    @Test
    public void theFoodHomesCouponsHeaderOpensTheFoodCouponList() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoodService.getInstance().getProvider().openFoodList(caller, "1000772");
        final FoodHomeActivity home = Robolectric.buildActivity(FoodHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> findText(home.getWindow().getDecorView(), "Hot pot set 30 off") != null);
        findView(home.getWindow().getDecorView(), com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer.class)
                .getCouponHeader().performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(com.galvalio.brand.brand.activity.BrandCouponActivity.class.getName(), open.getComponent().getClassName());
        final View root = Robolectric.buildActivity(com.galvalio.brand.brand.activity.BrandCouponActivity.class, open)
                .setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(root, ListView.class, "Dim sum for two"));
        request("/catering/v1/ecoupons"); // the food coupons, not the brands'
    }

    @Test
    public void aCategoryOfTheFoodHomeOpensTheFoodSearchOfIt() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoodService.getInstance().getProvider().openFoodList(caller, "1000772");
        FoodHomeActivity home = Robolectric.buildActivity(FoodHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final View homeRoot = home.getWindow().getDecorView();
        // the icon pager adds its pages on layout
        waitFor(() -> findView(laidOut(homeRoot), FoodMultiIconsPageItemView.class) != null);
        FoodMultiIconsPageItemView hotPot = findView(homeRoot, FoodMultiIconsPageItemView.class);
        assertNotNull(hotPot);
        hotPot.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FoodSearchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("c7", open.getStringExtra("search_cate_biz_id"));
        final View root = Robolectric.buildActivity(FoodSearchActivity.class, open).setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(root, android.widget.AbsListView.class, "Hot Pot House"));
        RecordedRequest search = request("/catering/v8/store/headerAndstore");
        while (search.getRequestUrl().queryParameter("cateBizId") == null) {
            search = request("/catering/v8/store/headerAndstore"); // the food home's own, before the search's
        }
        assertTrue(search.getPath(), search.getPath().contains("cateBizId=c7"));
    }

    @Test
    public void theFoodHomesCategoriesTakeTenIconsAPageAndShowTheDotsForMore() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoodService.getInstance().getProvider().openFoodList(caller, "1000772");
        final View homeRoot = Robolectric.buildActivity(FoodHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // eleven categories in the answer: a page of ten and a page of one
        waitFor(() -> count(laidOut(homeRoot), FoodMultiIconsPageItemView.class) == 11);
        FoodMultiIconsViewPagerContainer icons = findView(homeRoot, FoodMultiIconsViewPagerContainer.class);
        assertEquals(2, findView(icons, android.support.v4.view.ViewPager.class).getAdapter().getCount());
        assertEquals(View.VISIBLE, findView(icons, com.mirero.uicomp.pageindicator.CirclePageIndicator.class).getVisibility());
    }

    @Test
    public void theShoppingPagesCartButtonOpensTheCartOfALoggedInUser() throws Exception {
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1002");
        account.setLoginToken("lt-1002");
        account.setPlatformUserId("pu-1002");
        account.setPlatformLoginToken("plt-1002");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        try {
            FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            com.galvalio.o2o.business.classic.helper.ClassicNavigator.openOrderService(caller); // the classic home's icon
            Intent open = shadowOf(caller).getNextStartedActivity();
            assertEquals(com.galvalio.o2o.business.shopping.activity.ShoppingIndexActivity.class.getName(),
                    open.getComponent().getClassName());
            FragmentActivity shopping = Robolectric.buildActivity(
                    com.galvalio.o2o.business.shopping.activity.ShoppingIndexActivity.class, open).setup().get();
            shopping.findViewById(R.id.shopping_cart_titile_bt).performClick();
            Intent cart = shadowOf(shopping).getNextStartedActivity();
            assertEquals(com.galvalio.o2o.business.trade.activity.ShoppingCartActivity.class.getName(),
                    cart.getComponent().getClassName());
            // an empty cart shows its stub's empty view, whose button leads back to shopping
            final FragmentActivity cartPage = Robolectric.buildActivity(
                    com.galvalio.o2o.business.trade.activity.ShoppingCartActivity.class, cart).setup().get();
            final String goShopping = cartPage.getString(R.string.home_go_shopping);
            waitFor(() -> findText(cartPage.getWindow().getDecorView(), goShopping) != null);
            findText(cartPage.getWindow().getDecorView(), goShopping).performClick();
            Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(com.galvalio.o2o.business.shopping.activity.ShoppingIndexActivity.class.getName(),
                    back.getComponent().getClassName());
            assertTrue(cartPage.isFinishing());
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aSignInLinkAsksALoggedOutUserToLogInAndOpensTheSignInPageWithTheAccount() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(page);
        page.setContentView(web);
        Uri link = Uri.parse("wandaapp://h5/zzq/h5/signIn/index.html");
        WandaAccountManager.getInstance().logout(null);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, link));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        try {
            assertTrue(UrlRouter.getInstance().dispatch(web, null, link));
            Intent open = shadowOf(page).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), open.getComponent().getClassName());
            String url = open.getStringExtra("url");
            assertTrue(url, url.contains("/zzq/h5/signIn/index.html?"));
            assertTrue(url, url.contains("uid=u1001&"));
            assertTrue(url, url.contains("cityId=310100&"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aHotelListLinkShowsTheHotelUpgradeNotice() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(page);
        page.setContentView(web);
        assertNotNull(HotelService.getHotelService()); // the list is not in this build: its notice shows
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://hotelweb.quanetro.com/hotel/hotelList")));
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        TextView message = (TextView) notice.findViewById(android.R.id.message);
        assertTrue(String.valueOf(message.getText()).length() > 0);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aShopOfTheFoodSearchOpensItsStorePage() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("search_cate_biz_id", "c7");
        FoodSearchActivity.start(caller, args); // as a category icon opens it
        final FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final View root = search.getWindow().getDecorView();
        waitFor(() -> listShows(root, android.widget.AbsListView.class, "Hot Pot House"));
        View row = shownRow(findView(root, android.widget.AbsListView.class), "Hot Pot House");
        assertNotNull(row);
        row.performClick();
        // the shop's store link (the answer's merchant link), through the app's router
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.h5.ShadowH5Activity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url").endsWith("/hybrid/#/store/s1?fspmid=CATER_HOME_STORE"));
    }

    @Test
    public void theFoodSearchsLocationViewRefreshesToTheServersAddress() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("search_cate_biz_id", "c7");
        FoodSearchActivity.start(caller, args); // as a category icon opens it
        final View root = Robolectric.buildActivity(FoodSearchActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(root, android.widget.AbsListView.class, "Hot Pot House"));
        final LocationInfoView location = findView(root, LocationInfoView.class);
        location.findViewById(R.id.refresh).performClick();
        waitFor(() -> String.valueOf(((TextView) location.findViewById(R.id.location)).getText()).endsWith("12 Harbour Road"));
        String shown = String.valueOf(((TextView) location.findViewById(R.id.location)).getText());
        assertTrue(shown, shown.endsWith("12 Harbour Road"));
    }

    @Test
    public void theAppliancePageShowsItsButtonsWhenTheServerSendsNoPlazaInfo() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        withAnswers("appliance-no-plaza-info", () -> {
            FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            new DetailNavigator().openApplianceUrl(caller, "310100", "1000990", null, "Appliance One");
            DianqiDetailActivity page = Robolectric.buildActivity(DianqiDetailActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            final View root = page.getWindow().getDecorView();
            waitFor(() -> findText(laidOut(root), "Repairs") != null && findText(root, "Half price fridges") != null);
            return null;
        });
    }

    @Test
    public void theShoppingZoneListShowsAMarketWithoutCoordinatesWhenTheUsersLocationIsKnown() throws Exception {
        // a fix kept from an earlier start; the answer's market gives no coordinates
        com.galvalio.basecore.AppPrefs.setCachedLocation("{\"latitude\":31.22,\"longitude\":121.45}");
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the supermarket service's entry opens it
        com.galvalio.o2ocommon.ffservice.supermarket.SupermarketService.getInstance().getSupermarket().open(caller);
        final View root = Robolectric.buildActivity(com.galvalio.o2o.business.supermarket.activity.ShoppingZoneListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> listShows(laidOut(root), android.widget.AbsListView.class, "Corner Grocer"));
    }
}
