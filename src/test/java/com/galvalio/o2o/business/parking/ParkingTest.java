package com.galvalio.o2o.business.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.parking.activity.ParkActivity;
import com.galvalio.o2o.business.parking.fragment.ParkAddLicenseFragment;
import com.galvalio.o2o.business.parking.fragment.ParkBookChargeInputLicenseFragment;
import com.galvalio.o2o.business.parking.fragment.ParkChargeBookRecordFragment;
import com.galvalio.o2o.business.parking.fragment.ParkLicenseManageFragment;
import com.galvalio.o2o.business.parking.activity.NavigateActivity;
import com.galvalio.o2o.business.parking.activity.ParkingCouponListActivity;
import com.galvalio.o2o.business.parking.activity.SelectCouponListActivity;
import com.galvalio.o2o.business.parking.fragment.ParkStateLeaveFragment;
import com.galvalio.o2o.business.parking.fragment.ParkLicenseSelectFragment;
import com.galvalio.o2o.business.parking.fragment.ParkPayFragment;
import com.galvalio.o2o.business.parking.fragment.ParkRecordDetailFragment;
import com.galvalio.o2o.business.parking.fragment.ParkRecordFragment;
import com.galvalio.o2o.business.parking.fragment.ParkStateNoCarFragment;
import com.galvalio.o2o.business.parking.view.LeftAndRightCard;
import com.galvalio.o2o.business.parking.fragment.ParkStateTimeoutFragment;
import com.galvalio.o2o.business.parking.fragment.ParkingBookChargeFragment;
import com.galvalio.o2o.business.parking.fragment.ParkingBookChargeSuccessFragment;
import com.galvalio.o2o.business.parking.fragment.ParkingChargeFragment;
import com.galvalio.o2o.business.parking.fragment.ParkingSelectChargePileFragment;
import com.galvalio.o2o.business.trade.activity.ParkingCreateOrderActivity;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.app.wanhui.R;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Parking: the parking home as the main screen's "my" tab opens it (CarService.openParking), the pay page of
 * each bound plate with the car's state and fee from the parking server, and the pages its bottom
 * bar opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class ParkingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private ActivityController<ParkActivity> park;

    @Before
    public void startServer() throws Exception {
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // a new server may get an earlier test's port
        EARLIER.clear();
        EARLIER.addAll(onTheQueues());
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/services/parking")));
        server.start();
        System.setProperty("basecore.api.base_url", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void stopServer() throws Exception {
        // an answer still on its way when a test ends is never handed on, and its URL stays
        // waiting in the queue: a later request of that URL in this sandbox would never be sent
        settle();
        assertEquals("[]", onTheQueues().toString());
        if (park != null) {
            park.pause().stop().destroy();
        }
        System.clearProperty("basecore.api.base_url");
        server.shutdown();
    }

    /**
     * Runs the main looper until, for 0.5 s, the request queues have held nothing and the server
     * has had no new request (an answer may start the next one), 30 s at most.
     */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        long quietSince = System.currentTimeMillis();
        int seen = server.getRequestCount();
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            long now = System.currentTimeMillis();
            if (server.getRequestCount() != seen || !onTheQueues().isEmpty()) {
                seen = server.getRequestCount();
                quietSince = now;
            } else if (now - quietSince >= 500) {
                return;
            }
        }
    }

    /** The parking entry of the main screen's "my" tab (MainPagerAdapter position 3). */
    private ParkActivity openParking() throws Exception {
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(3, false);
        View entry = null;
        for (int i = 0; i < 600 && entry == null; i++) { // up to 30 s
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            entry = main.findViewById(R.id.ll_park);
        }
        while (shadowOf(app).getNextStartedActivity() != null) { // the main screen's own
        }
        scrollIntoView(entry);
        entry.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ParkActivity.class.getName(), intent.getComponent().getClassName());
        park = Robolectric.buildActivity(ParkActivity.class, intent).setup();
        settle();
        return park.get();
    }

    /** The list's row at the position, brought on screen as a user's swipe brings it. */
    private static View row(android.widget.AbsListView list, int position) {
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A user's tap: the view is first scrolled on screen. */
    private static void tap(View view) {
        scrollIntoView(view);
        view.performClick();
    }

    /** Scrolls the view's scrolling parents as a user's swipe does, until the view is on screen. */
    private static void scrollIntoView(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aParkedCarShowsItsFeeAndPayingOpensTheParkingOrder() throws Exception {
        ParkActivity activity = openParking();

        RecordedRequest first = server.takeRequest(30, java.util.concurrent.TimeUnit.SECONDS);
        while (!first.getRequestUrl().encodedPath().startsWith("/cloudparking/")) { // the app start's city requests may come first
            first = server.takeRequest(30, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertEquals("/cloudparking/v3/cars", first.getRequestUrl().encodedPath());
        assertEquals("沪A 12345", text(activity, R.id.tv_licence_park_pay));
        assertTrue(text(activity, R.id.tv_park_amount_park_pay).contains("15"));
        assertTrue(text(activity, R.id.tv_park_position_park_pay).contains("B2-037"));
        View pay = activity.findViewById(R.id.btn_pay_park_pay);
        assertTrue(pay.isEnabled());

        tap(pay);
        settle();

        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkingCreateOrderActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void theCarsPlaceLeadsToTheIndoorMapSearchingItsSpace() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.tv_park_position_park_pay));

        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigateActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("P1", map.getStringExtra("plaza_id"));
        assertEquals("B2-037", map.getStringExtra("search_keyword"));
    }

    @Test
    public void theParkingRecordsListAndARecordsDetail() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.park_bottom_record));
        settle();

        ListView records = ((RefreshableListView) top(activity, ParkRecordFragment.class).getView()
                .findViewById(R.id.parking_records_list)).getRefreshableView();
        assertEquals(1, records.getAdapter().getCount() - records.getHeaderViewsCount());
        // The pull-to-refresh header is position 0: the first record is position 1.
        records.performItemClick(records.getChildAt(1), 1, 0);
        settle();

        View detail = top(activity, ParkRecordDetailFragment.class).getView();
        assertEquals("Plaza One", ((LeftAndRightCard) detail.findViewById(R.id.card_park_plaza)).getTvRight().getText().toString());
        assertEquals("沪A12345", ((LeftAndRightCard) detail.findViewById(R.id.card_park_license)).getTvRight().getText().toString());
    }

    private Fragment cardFor(String answers) throws Exception {
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/services/" + answers)));
        return top(openParking(), ParkPayFragment.class).getChildFragmentManager()
                .findFragmentById(R.id.park_layout_owner_bottom);
    }

    @Test
    public void aCarOverItsTimeShowsTheTimeoutCard() throws Exception {
        assertTrue(cardFor("parking-timeout") instanceof ParkStateTimeoutFragment);
    }

    @Test
    public void aPaidCarShowsTheLeaveCard() throws Exception {
        assertTrue(cardFor("parking-paid") instanceof ParkStateLeaveFragment);
    }

    @Test
    public void aPlateWithNoCarParkedShowsTheNoCarCard() throws Exception {
        assertTrue(cardFor("parking-nocar") instanceof ParkStateNoCarFragment);
    }

    @Test
    public void theParkingCouponsAreListed() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.park_bottom_coupon));

        Intent coupons = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParkingCouponListActivity.class.getName(), coupons.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ParkingCouponListActivity.class, coupons).setup().get();
        settle();
        assertEquals(1, ((ListView) list.findViewById(R.id.parking_coupon_list)).getAdapter().getCount());
    }

    @Test
    public void aCouponsEndTimeInMillisecondsShowsItsDay() throws Exception {
        ParkActivity activity = openParking();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/services/parking-coupons-ms")));
        tap(activity.findViewById(R.id.park_bottom_coupon));

        Activity list = Robolectric.buildActivity(ParkingCouponListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(1800000000000L));
        assertEquals(app.getString(R.string.parking_coupon_item_remark, day), ((TextView) row((ListView) list.findViewById(
                R.id.parking_coupon_list), 0).findViewById(R.id.tv_park_coupon_date)).getText().toString());
    }

    @Test
    public void aCouponWithoutAnEndTimeIsOfferedWithNoDate() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.btn_pay_park_pay));
        settle();
        Activity order = Robolectric.buildActivity(ParkingCreateOrderActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/services/parking-discounts-no-end")));
        tap(order.findViewById(R.id.discount));
        SelectCouponListActivity select = Robolectric.buildActivity(SelectCouponListActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        settle();
        View page = select.getSupportFragmentManager().getFragments().get(0).getView();
        View coupon = row((ListView) page.findViewById(R.id.parking_coupon_list), 0);
        assertEquals("Two hours free", ((TextView) coupon.findViewById(R.id.tv_park_coupon_name)).getText().toString());
        assertEquals("", ((TextView) coupon.findViewById(R.id.tv_park_coupon_date)).getText().toString());
    }

    private static <T extends Fragment> T top(ParkActivity activity, Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                found = type.cast(fragment);
            }
        }
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    @Test
    public void thePlatesAreListedAndAnAddedPlateIsBound() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.park_bottom_car_manage));
        settle();

        ParkLicenseManageFragment manage = top(activity, ParkLicenseManageFragment.class);
        ListView plates = (ListView) manage.getView().findViewById(R.id.parking_license_list);
        assertEquals(2, plates.getAdapter().getCount());

        tap(manage.getView().findViewById(R.id.add_license_view));
        settle();
        View add = top(activity, ParkAddLicenseFragment.class).getView();
        tap(add.findViewById(R.id.parking_city)); // the province sheet
        settle();
        GridView provinces = (GridView) top(activity, com.galvalio.o2o.business.parking.fragment.ParkBottomSheetFragment.class)
                .getView().findViewById(R.id.park_bottom_sheet_grid);
        assertEquals(31, provinces.getAdapter().getCount());
        provinces.performItemClick(row(provinces, 2), 2, 2);
        settle();
        assertEquals("沪", ((TextView) add.findViewById(R.id.parking_city)).getText().toString());
        ((EditText) add.findViewById(R.id.et_number_car_bind_park)).setText("C777");
        tap(add.findViewById(R.id.btn_next_bind_park)); // a plate takes six characters
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.parking_car_toast_wrong_licence_number), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_number_car_bind_park)).setText("C77777");
        tap(add.findViewById(R.id.btn_next_bind_park));
        settle();

        String bind = null;
        for (long end = System.currentTimeMillis() + 30000; bind == null && System.currentTimeMillis() < end; ) { // up to 30 s, past the others
            RecordedRequest request = server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith("/cloudparking/v3/cars/bind")) {
                bind = request.getPath() + request.getBody().clone().readUtf8();
            }
        }
        assertNotNull(bind);
        assertTrue(bind, java.net.URLDecoder.decode(bind, "UTF-8").contains("沪C77777"));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aRefusedUnbindShowsItsMessageInADialogWithAConfirmButton() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.park_bottom_car_manage));
        settle();
        ParkLicenseManageFragment manage = top(activity, ParkLicenseManageFragment.class);
        ListView plates = (ListView) manage.getView().findViewById(R.id.parking_license_list);
        plates.performItemClick(row(plates, 0), 0, 0);
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/services/parking-unbind-refused")));
        tap(manage.getView().findViewById(R.id.delete_license_view));
        settle();

        String tag = com.galvalio.o2o.business.parking.dialog.SingleBtnDialog.class.getName();
        android.app.Dialog dialog = ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(tag)).getDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(R.id.tv_des_common_dialog);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("This plate has an unpaid parking fee", message.getText().toString());
        TextView button = (TextView) dialog.findViewById(R.id.tv_right_common_dialog);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(app.getString(R.string.confirm), button.getText().toString());
        tap(button);
        settle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(tag));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aRefusedBindOffersToDialTheCustomerServiceNumber() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.park_bottom_car_manage));
        settle();
        tap(top(activity, ParkLicenseManageFragment.class).getView().findViewById(R.id.add_license_view));
        settle();
        View add = top(activity, ParkAddLicenseFragment.class).getView();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/services/parking-bind-refused")));
        ((EditText) add.findViewById(R.id.et_number_car_bind_park)).setText("C77777");
        tap(add.findViewById(R.id.btn_next_bind_park));
        settle();

        android.app.Dialog dialog = ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(com.galvalio.o2o.business.parking.dialog.SingleBtnDialog.class.getName())).getDialog();
        tap(dialog.findViewById(R.id.tv_right_common_dialog));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.customer_service_number), dial.getData().toString());
    }

    @Test
    public void theMoreButtonChoosesAPlateWhosePayPageThenShows() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.park_bottom_more));
        settle();

        ListView plates = (ListView) top(activity, ParkLicenseSelectFragment.class).getView()
                .findViewById(R.id.parking_license_list);
        assertEquals(2, plates.getAdapter().getCount());
        tap(row(plates, 1).findViewById(R.id.btn_pay_park_pay));
        settle();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.park_pay_pager)).getCurrentItem());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theMoreButtonWithNoPlatesLeftLeadsToTheAddPlatePage() throws Exception {
        ParkActivity activity = openParking();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/services/parking-noplates")));
        // the queue caches the page's first plates answer for 30 min: without this the list would
        // come from the cache, whenever its folder (made in the class's first test) still exists
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches();
        tap(activity.findViewById(R.id.park_bottom_more));

        boolean shown = false;
        for (long end = System.currentTimeMillis() + 30000; !shown && !activity.isFinishing() && System.currentTimeMillis() < end; ) { // up to 30 s
            settle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                shown |= fragment instanceof ParkAddLicenseFragment && fragment.isResumed();
            }
        }
        assertTrue(!activity.isFinishing());
        assertTrue(shown);
    }

    @Test
    public void aChargePileIsBookedAtAPlazaOfTheListAndTheBookingsAreListed() throws Exception {
        ParkActivity activity = openParking();
        tap(activity.findViewById(R.id.park_bottom_charge_pile));
        settle();
        View charging = top(activity, ParkingChargeFragment.class).getView();
        tap(charging.findViewById(R.id.parking_charging_pile_book));
        settle();

        ListView plazas = (ListView) top(activity, ParkingBookChargeFragment.class).getView()
                .findViewById(R.id.parking_plaza_list);
        assertEquals(1, plazas.getAdapter().getCount());
        View row = row(plazas, 0);
        assertEquals("Plaza One Charging", ((TextView) row.findViewById(R.id.parking_plaza_name)).getText().toString());
        tap(row.findViewById(R.id.book_charge_pile));
        settle();

        GridView piles = (GridView) top(activity, ParkingSelectChargePileFragment.class).getView()
                .findViewById(R.id.park_bottom_sheet_grid);
        assertEquals(2, piles.getAdapter().getCount());
        piles.performItemClick(piles.getChildAt(0), 0, 0);
        settle();
        View licence = top(activity, ParkBookChargeInputLicenseFragment.class).getView();
        ((EditText) licence.findViewById(R.id.et_number_car_bind_park)).setText("A12345");
        tap(licence.findViewById(R.id.btn_next_bind_park));
        settle();

        top(activity, ParkingBookChargeSuccessFragment.class);

        tap(charging.findViewById(R.id.parking_charging_pile_book_record));
        settle();
        ListView bookings = ((RefreshableListView) top(activity, ParkChargeBookRecordFragment.class).getView()
                .findViewById(R.id.parking_charge_book_records_list)).getRefreshableView();
        // The page still shows three sample rows whenever the answer holds a record.
        assertEquals(3, bookings.getAdapter().getCount() - bookings.getHeaderViewsCount());
    }

    /** The fine pages' answers: each action of the one violation path answers from its own file. */
    private void answerViolations() {
        answerViolations("illegalpay");
    }

    /** As answerViolations, with the files of folder answers/services/(folder) first. */
    private void answerViolations(final String folder) {
        final AnswerServer answers = new AnswerServer(new File("src/test/resources/answers/services/illegalpay"));
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String sent = request.getRequestLine() + "&" + request.getBody().clone().readUtf8();
                java.util.regex.Matcher action = java.util.regex.Pattern.compile("[?&]action=([A-Za-z]+)").matcher(sent);
                if (request.getPath().startsWith("/ffan/v1/vehicle/violation") && action.find()) {
                    try {
                        File own = new File("src/test/resources/answers/services/" + folder + "/ffan/v1/vehicle/violation/" + action.group(1) + ".json");
                        return new okhttp3.mockwebserver.MockResponse().setBody(new String(java.nio.file.Files.readAllBytes((own.isFile() ? own : new File(
                                "src/test/resources/answers/services/illegalpay/ffan/v1/vehicle/violation/" + action.group(1) + ".json")).toPath()), "UTF-8"));
                    } catch (java.io.IOException e) {
                        return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
                    }
                }
                return answers.dispatch(request);
            }
        });
    }

    /** Picks a picture through the page's picker: its gallery entry, answered by a gallery app. */
    private void pickFromGallery(Activity page, View add) throws Exception {
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "org.example.gallery";
        gallery.activityInfo.name = "org.example.gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK)
                .setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), gallery);
        tap(add);
        shadowOf(Looper.getMainLooper()).idle();
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.select_from_gallery));
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        while (!Intent.ACTION_PICK.equals(pick.intent.getAction())) { // after the page's own start
            pick = shadowOf(page).getNextStartedActivityForResult();
        }
        File picture = new File(app.getFilesDir(), "licence.jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[] {1, 2, 3});
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /** What the fine pages sent for the action, decoded. */
    private String violation(String action) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) { // up to 30 s
            RecordedRequest request = server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            String sent = request == null ? "" : java.net.URLDecoder.decode(request.getRequestLine() + "&" + request.getBody().clone().readUtf8(), "UTF-8");
            if (request != null && request.getPath().startsWith("/ffan/v1/vehicle/violation") && sent.contains("action=" + action)) {
                return sent;
            }
        }
        throw new AssertionError("no violation request " + action);
    }

    @Test
    public void aQueriedCarsFinesShowInTheTabsWithTheirTotals() throws Exception {
        answerViolations();
        com.galvalio.account.GalvalioAccountManager.getInstance().logout(null);
        Intent add = com.galvalio.o2o.common.activity.FFSimpleFragmentUI.buildIntent(app,
                com.galvalio.o2o.business.illegalpay.fragment.IllegalAddCarFragment.class, null);
        Activity page = Robolectric.buildActivity(com.galvalio.o2o.common.activity.FFSimpleFragmentUI.class, add).setup().get();
        settle();
        // the province comes from the city rules' sheet; its first city asks for no frame number
        tap(page.findViewById(R.id.car_image));
        android.widget.PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        GridView provinces = (GridView) sheet.getContentView().findViewById(R.id.park_bottom_sheet_grid);
        assertEquals(1, provinces.getAdapter().getCount());
        View jing = row(provinces, 0);
        assertEquals("京", ((TextView) jing.findViewById(R.id.park_bottom_sheet_text)).getText().toString());
        provinces.performItemClick(jing, 0, 0);
        assertEquals("京", text(page, R.id.car_image));
        assertEquals(View.GONE, page.findViewById(R.id.layout_body_frame).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_engine_no).getVisibility());
        ((EditText) page.findViewById(R.id.input_car_number)).setText("A12345");
        ((EditText) page.findViewById(R.id.engine_no)).setText("E998877");
        tap(page.findViewById(R.id.btn_nquire));
        settle();
        String query = violation("info");
        assertTrue(query, query.contains("E998877"));

        Intent tabs = shadowOf(page).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.class.getName(), tabs.getComponent().getClassName());
        Activity fines = Robolectric.buildActivity(com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.class, tabs).setup().get();
        settle();
        // the processed fine (status 1) is left out of the untreated list
        ListView untreated = ((RefreshableListView) fines.findViewById(R.id.common_fragment_listview)).getRefreshableView();
        assertEquals(2, ((android.widget.HeaderViewListAdapter) untreated.getAdapter()).getWrappedAdapter().getCount());
        View first = row(untreated, untreated.getHeaderViewsCount());
        assertEquals("2026-11-02 08:30:00", ((TextView) first.findViewById(R.id.illegal_time)).getText().toString());
        assertEquals("2", text(fines, R.id.illegal_count));
        assertEquals("3", text(fines, R.id.illegal_point));

        // ticking the payable fine adds its fine and fee, and its points
        tap(first.findViewById(R.id.rl_click));
        assertEquals("3", text(fines, R.id.degree_all));
        assertTrue(text(fines, R.id.fines_all), !"0".equals(text(fines, R.id.fines_all)));
    }

    @Test
    public void aLoggedInUsersChosenFineIsOrderedAndGoesToTheCashier() throws Exception {
        answerViolations();
        com.mirero.account.config.AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        com.galvalio.account.GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settle();
        com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.launch(app);
        Intent tabs = shadowOf(app).getNextStartedActivity();
        Activity fines = Robolectric.buildActivity(com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.class, tabs).setup().get();
        settle();
        assertTrue(violation("carList").contains("userId=u1001"));
        assertTrue(until(() -> fines.findViewById(R.id.name_car) != null)); // once the cars' answer is handed on
        assertEquals("京A12345", text(fines, R.id.name_car));
        ListView untreated = ((RefreshableListView) fines.findViewById(R.id.common_fragment_listview)).getRefreshableView();
        tap(row(untreated, untreated.getHeaderViewsCount()).findViewById(R.id.rl_click));
        tap(fines.findViewById(R.id.go_doing));
        settle();
        String order = violation("createOrder");
        assertTrue(order, order.contains("T1") && !order.contains("T2"));
        violation("orderExtraInfo");

        // nothing more is asked for: the order's fines and total, then the cashier (nothing is paid)
        Intent confirm = shadowOf(fines).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.illegalpay.activity.IllegalConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(com.galvalio.o2o.business.illegalpay.activity.IllegalConfirmOrderActivity.class, confirm).setup().get();
        settle();
        assertEquals("3", text(page, R.id.total_points));
        tap(page.findViewById(R.id.to_apply));
        Intent cashier = shadowOf(page).getNextStartedActivity();
        assertEquals(ParkingCreateOrderActivity.class.getPackage().getName() + ".TradeSelectPaymentActivity", cashier.getComponent().getClassName());
        com.galvalio.o2o.business.trade.model.CreateOrderInfo info = cashier.<com.galvalio.o2o.business.trade.model.CreateOrderInfo>getParcelableArrayListExtra("extra_orders").get(0);
        assertEquals("F100", info.getOrderId());
        assertEquals("illegal", info.getCashierType());
        assertTrue(page.isFinishing());
        com.galvalio.account.GalvalioAccountManager.getInstance().logout(null);
    }

    @Test
    public void theProcessedTabListsTheCarsPaidFineAndItsDetail() throws Exception {
        answerViolations();
        com.galvalio.account.GalvalioAccountManager.getInstance().logout(null);
        com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.launchWithCar(app, "京A12345", "E998877", null);
        android.support.v4.app.FragmentActivity fines = (android.support.v4.app.FragmentActivity) Robolectric.buildActivity(
                com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        ((ViewPager) fines.findViewById(R.id.common_view_pager)).setCurrentItem(1, false);
        settle();
        assertTrue(violation("processed").contains("carNumber=京A12345"));
        Fragment processed = null;
        for (Fragment tab : fines.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab instanceof com.galvalio.o2o.business.illegalpay.fragment.IllegalProcessedFragment) {
                processed = tab;
            }
        }
        ListView list = ((RefreshableListView) processed.getView().findViewById(R.id.common_fragment_listview)).getRefreshableView();
        assertEquals(1, ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        View row = row(list, list.getHeaderViewsCount());
        assertEquals(fines.getString(R.string.illegal_payed), ((TextView) row.findViewById(R.id.order_status)).getText().toString());

        tap(row.findViewById(R.id.ll_go_detail));
        Activity detail = Robolectric.buildActivity(com.galvalio.o2o.common.activity.FFSimpleFragmentUI.class,
                shadowOf(fines).getNextStartedActivity()).setup().get();
        settle();
        View status = detail.findViewById(R.id.layout_get_status).findViewById(R.id.item_value);
        scrollIntoView(status);
        assertEquals(fines.getString(R.string.illegal_payed), ((TextView) status).getText().toString());
        View secondary = detail.findViewById(R.id.layout_get_secondary).findViewById(R.id.item_value);
        scrollIntoView(secondary);
        assertEquals("P1", ((TextView) secondary).getText().toString());
    }

    @Test
    public void aBoundCarsEditPageOpensItsMaterialsAndDeletesIt() throws Exception {
        answerViolations();
        com.mirero.account.config.AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        com.galvalio.account.GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settle();
        com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.launch(app);
        Activity fines = Robolectric.buildActivity(com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        tap(fines.findViewById(R.id.edit_car));
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(fines).getNextStartedActivityForResult();
        android.support.v4.app.FragmentActivity page = (android.support.v4.app.FragmentActivity) Robolectric.buildActivity(
                com.galvalio.o2o.common.activity.FFSimpleFragmentUI.class, edit.intent).setup().get();
        settle();
        assertTrue(violation("carMaterial").contains("carNumber=京A12345"));

        // the vehicle materials open with what the car has saved
        tap(page.findViewById(R.id.tv_vehicle));
        Intent vehicle = shadowOf(page).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.illegalpay.activity.VehicleMaterialActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals("京A12345", ((com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel)
                vehicle.getSerializableExtra("material_model")).getData().getCarNumber());

        // deleting the car unbinds it, and the fines page loads the cars again
        tap(page.findViewById(R.id.btn_del));
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment dialog = null;
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            if (shown instanceof android.support.v4.app.DialogFragment) {
                dialog = (android.support.v4.app.DialogFragment) shown;
            }
        }
        tap(dialog.getDialog().findViewById(R.id.tv_right_common_dialog));
        settle();
        assertTrue(violation("unbinding").contains("carNumber=京A12345"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // the cars are asked again past the kept answer
        shadowOf(fines).receiveResult(edit.intent, Activity.RESULT_OK, null);
        settle();
        violation("carList");
        com.galvalio.account.GalvalioAccountManager.getInstance().logout(null);
    }

    @Test
    public void theOwnersMaterialsAreSavedWithTheTypedCard() throws Exception {
        answerViolations();
        com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel saved = new com.google.gson.Gson().fromJson(
                new String(java.nio.file.Files.readAllBytes(new File("src/test/resources/answers/services/illegalpay/ffan/v1/vehicle/violation/carMaterial.json").toPath()), "UTF-8"),
                com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel.class);
        com.galvalio.o2o.business.illegalpay.activity.OwnersMaterialActivity.start(app, saved);
        Activity owners = Robolectric.buildActivity(com.galvalio.o2o.business.illegalpay.activity.OwnersMaterialActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        ((EditText) owners.findViewById(R.id.layout_id_card).findViewById(R.id.engine_no)).setText("110101199001011234");
        tap(owners.findViewById(R.id.btn_nquire));
        settle();
        String sent = violation("materialSubmit");
        assertTrue(sent, sent.contains("ownerCard=110101199001011234") && sent.contains("carNumber=京A12345") && sent.contains("type=1"));
        assertTrue(owners.isFinishing());
    }

    /**
     * The vehicle materials of a car with none saved: the licence picture picked from the gallery is
     * uploaded first, and the materials go out with the name the server gave it.
     */
    @Test
    public void aVehiclesLicencePictureIsUploadedBeforeItsMaterialsAreSaved() throws Exception {
        answerViolations();
        com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel none = new com.google.gson.Gson().fromJson(
                "{\"status\":200,\"data\":{\"carNumber\":\"京A12345\"}}", com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel.class);
        com.galvalio.o2o.business.illegalpay.activity.VehicleMaterialActivity.start(app, none);
        Activity vehicle = Robolectric.buildActivity(com.galvalio.o2o.business.illegalpay.activity.VehicleMaterialActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        pickFromGallery(vehicle, vehicle.findViewById(R.id.ll_add_image));
        ((EditText) vehicle.findViewById(R.id.layout_xingshi_dangan).findViewById(R.id.engine_no)).setText("X-100");
        ((EditText) vehicle.findViewById(R.id.layout_vehicle_registration).findViewById(R.id.body_frame)).setText("R-200");
        tap(vehicle.findViewById(R.id.btn_nquire));
        settle();
        String sent = violation("materialSubmit");
        assertTrue(sent, sent.contains("drivingLicense=licence-1.jpg") && sent.contains("xingShiZhengHao=X-100")
                && sent.contains("cheliangZhengShu=R-200") && sent.contains("carNumber=京A12345") && sent.contains("type=1"));
        assertTrue(until(() -> vehicle.isFinishing())); // once the answer is handed on
    }

    /** Logged in, the first untreated fine ordered: the order asks for the supplementary materials. */
    private Activity openSuppleMaterials() throws Exception {
        answerViolations("illegalpay-supple");
        com.mirero.account.config.AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        com.galvalio.account.GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settle();
        com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.launch(app);
        Activity fines = Robolectric.buildActivity(com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        ListView untreated = ((RefreshableListView) fines.findViewById(R.id.common_fragment_listview)).getRefreshableView();
        tap(row(untreated, untreated.getHeaderViewsCount()).findViewById(R.id.rl_click));
        tap(fines.findViewById(R.id.go_doing));
        settle();
        violation("orderExtraInfo");
        Intent supple = shadowOf(fines).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.illegalpay.activity.SuppleMaterialActivity.class.getName(), supple.getComponent().getClassName());
        assertEquals("京A12345", supple.getStringExtra("carName"));
        Activity page = Robolectric.buildActivity(com.galvalio.o2o.business.illegalpay.activity.SuppleMaterialActivity.class, supple).setup().get();
        settle();
        return page;
    }

    @Test
    public void anOrderThatLacksMaterialsAsksForThemFirst() throws Exception {
        Activity page = openSuppleMaterials();
        // the rules ask for the driving licence picture and the owner's card, nothing else
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_id_card).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_owner_phone).getVisibility());

        // the card typed, the order goes on only with the licence picture, uploaded first
        ((EditText) page.findViewById(R.id.layout_id_card).findViewById(R.id.engine_no)).setText("110101199001011234");
        View submit = page.findViewById(R.id.btn_nquire);
        assertTrue(submit.isEnabled());
        tap(submit);
        assertEquals(page.getString(R.string.illegal_add_license), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pickFromGallery(page, page.findViewById(R.id.upload_vehicle_view).findViewById(R.id.ll_add_image));
        tap(submit);
        settle();
        String order = null;
        String saved = null;
        for (long end = System.currentTimeMillis() + 30000; (order == null || saved == null) && System.currentTimeMillis() < end; ) { // both, in either order
            RecordedRequest request = server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            String sent = request == null ? "" : java.net.URLDecoder.decode(request.getRequestLine() + "&" + request.getBody().clone().readUtf8(), "UTF-8");
            order = sent.contains("action=orderExtraInfoSubmit") ? sent : order;
            saved = sent.contains("action=materialSubmit") ? sent : saved;
        }
        assertTrue(order, order.contains("drivingLicense=licence-1.jpg") && order.contains("ownerCard=110101199001011234"));
        assertTrue(saved, saved.contains("drivingLicense=licence-1.jpg"));
        final String confirm = com.galvalio.o2o.business.illegalpay.activity.IllegalConfirmOrderActivity.class.getName();
        assertTrue(until(() -> { // once the order's answer is handed on, past the picker's start
            Intent next = shadowOf(page).getNextStartedActivity();
            return next != null && next.getComponent() != null && confirm.equals(next.getComponent().getClassName());
        }));
        com.galvalio.account.GalvalioAccountManager.getInstance().logout(null);
    }

    /**
     * The supplementary materials' licence picture, tapped, opens its review, whose remove button
     * takes it off the page again: the order then asks for the picture once more.
     */
    @Test
    public void aReviewedPictureIsRemovedFromTheSupplementaryMaterials() throws Exception {
        Activity page = openSuppleMaterials();
        try {
            View upload = page.findViewById(R.id.upload_vehicle_view);
            pickFromGallery(page, upload.findViewById(R.id.ll_add_image));
            settle();
            android.widget.LinearLayout pictures = ((com.galvalio.o2o.business.illegalpay.mvc.view.UploadMaterialView) upload).getUploadedPictureContainerView();
            assertEquals(1, pictures.getChildCount());
            while (shadowOf(app).getNextStartedActivity() != null) { // the picker's
            }
            tap(pictures.getChildAt(0));
            Intent review = shadowOf(app).getNextStartedActivity();
            Activity reviewPage = Robolectric.buildActivity(Class.forName(review.getComponent().getClassName())
                    .asSubclass(Activity.class), review).setup().get();
            assertEquals(reviewPage.getString(R.string.format_current_total, 1, 1),
                    String.valueOf(((android.widget.TextView) reviewPage.findViewById(R.id.txt_picture_position)).getText()));
            tap(reviewPage.findViewById(R.id.btn_remove));
            assertTrue(reviewPage.isFinishing());
            assertEquals(0, pictures.getChildCount());

            ((EditText) page.findViewById(R.id.layout_id_card).findViewById(R.id.engine_no)).setText("110101199001011234");
            tap(page.findViewById(R.id.btn_nquire));
            assertEquals(page.getString(R.string.illegal_add_license), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            com.galvalio.account.GalvalioAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aLoggedInUsersQueriedCarIsBoundBeforeTheTabsOpen() throws Exception {
        answerViolations();
        com.mirero.account.config.AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        com.galvalio.account.GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settle();
        Activity page = Robolectric.buildActivity(com.galvalio.o2o.common.activity.FFSimpleFragmentUI.class,
                com.galvalio.o2o.common.activity.FFSimpleFragmentUI.buildIntent(app,
                        com.galvalio.o2o.business.illegalpay.fragment.IllegalAddCarFragment.class, null)).setup().get();
        settle();
        ((EditText) page.findViewById(R.id.input_car_number)).setText("A12345");
        ((EditText) page.findViewById(R.id.engine_no)).setText("E998877");
        tap(page.findViewById(R.id.btn_nquire));
        settle();
        String bind = violation("carInfoUpdate");
        assertTrue(bind, bind.contains("carDriveNumber=E998877") && bind.contains("userId=u1001"));
        Intent tabs = shadowOf(page).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.illegalpay.activity.IllegalTabActivity.class.getName(), tabs.getComponent().getClassName());
        assertTrue(page.isFinishing());
        com.galvalio.account.GalvalioAccountManager.getInstance().logout(null);
    }

    /**
     * The requests the app's queues hold (on their way, or answered and not yet handed
     * on) that were not there when the test began: one of an earlier class may stay for good.
     */
    private static java.util.Set<Object> onTheQueues() {
        java.util.Set<Object> held = com.galvalio.o2o.app.AnswerServer.inFlight();
        held.removeAll(EARLIER);
        return held;
    }

    /** Runs the main looper until the condition holds, 30 s at most. */
    private static boolean until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.call(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** The requests on the queues when the test began. */
    private static final java.util.Set<Object> EARLIER = new java.util.HashSet<Object>();
}
