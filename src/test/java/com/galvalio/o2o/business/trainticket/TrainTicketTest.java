package com.galvalio.o2o.business.trainticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.widget.ListView;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.app.AppInitializer;
import com.galvalio.o2o.business.hotel.utils.PreferenceUtils;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.smartlife.view.NavImageItemView;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketEntryActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketMakeOrderActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketOrderInfoActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketSelectedPassengerActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketAddPassengerActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketAddPassengerFragment;
import com.galvalio.o2o.business.trainticket.model.VOTicketsTime;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel;
import java.net.URLDecoder;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketTrainDetailActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketTrainListActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;
import org.robolectric.shadows.ShadowActivity;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.trainticket.account.Train12306AccountManager;
import com.galvalio.o2o.business.trainticket.activity.TrainTicket12306LoginActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketCityActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketCalendarActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketSuccessActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketOnlineActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketReturnTicketOfflineActivity;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.hotel.widget.calendar.CalendarPickerView;
import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;
import com.galvalio.o2o.business.trainticket.utils.PasswordCipher;
import com.galvalio.o2o.business.trainticket.model.response.CityItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Train tickets: the station page that the entry page opens for the from and to stations, and
 * the ticket account login that its buy button opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class TrainTicketTest {

    private MockWebServer server;
    private ActivityController<? extends Activity> city;

    private void startServer(String answers) throws Exception {
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // a new server may get an earlier test's port
        EARLIER.clear();
        EARLIER.addAll(onTheQueues());
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/" + answers)));
        server.start();
        System.setProperty("basecore.api.base_url", server.url("/").toString().replaceAll("/$", ""));
    }

    private TrainTicketCityActivity openStations() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainTicketCityActivity.class);
        intent.putExtra("TITLE_ID", R.string.train_select_arrive_city);
        ActivityController<TrainTicketCityActivity> page = Robolectric.buildActivity(TrainTicketCityActivity.class, intent).setup();
        city = page;
        settle();
        return page.get();
    }

    @After
    public void stopServer() throws Exception {
        if (server == null) {
            return;
        }
        // an answer still on its way when a test ends is never handed on, and its URL stays
        // waiting in the queue: a later request of that URL in this sandbox would never be sent
        settle();
        assertEquals("[]", onTheQueues().toString());
        if (city != null) {
            city.pause().stop().destroy();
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

    /** The list's row at the position, scrolled on screen as a user's swipe brings it. */
    private static TextView row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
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
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void aSearchedStationGoesBackToTheEntryPage() throws Exception {
        startServer("trainticket");
        TrainTicketCityActivity activity = openStations();

        java.util.List<String> asked = new java.util.ArrayList<String>(); // past the app start's other requests
        for (RecordedRequest request; asked.size() < 2 && (request = server.takeRequest(30, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().startsWith("/trainticket/")) {
                asked.add(request.getRequestUrl().encodedPath());
            }
        }
        assertEquals(java.util.Arrays.asList("/trainticket/v1/stations/hot", "/trainticket/v1/stations"), asked);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvHotelCity);
        // location row, two hot stations, letters B, S, T over five stations
        assertEquals(1 + 2 + 3 + 5, list.getAdapter().getItemCount());
        assertEquals("上海", row(list, 2).getText().toString());

        ((EditText) activity.findViewById(R.id.city_query)).setText("shhq");
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        TextView match = row(list, 0);
        assertEquals("上海虹桥", match.getText().toString());

        tap(match);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CityItem chosen = (CityItem) shadowOf(activity).getResultIntent().getSerializableExtra("TRAIN_CITY_ENTITY");
        assertEquals("AOH", chosen.getStationShort());
    }

    @Test
    public void aFailedHotStationsAnswerShowsItsMessageAndTheStationsStillLoad() throws Exception {
        startServer("trainticket-error");
        TrainTicketCityActivity activity = openStations();

        assertEquals("车站服务暂不可用", ShadowToast.getTextOfLatestToast());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvHotelCity);
        // location row, letters B, S, T over five stations, no hot stations
        assertEquals(1 + 3 + 5, list.getAdapter().getItemCount());
        assertEquals("北京", row(list, 2).getText().toString());
    }

    /**
     * The entry's ticket button, for a logged-in user without a ticket account, opens the account
     * login: a refused login shows the server's message, one that passes is saved.
     */
    @Test
    public void theTicketAccountLogsInAndIsSaved() throws Exception {
        startServer("trainticket");
        Train12306AccountManager.getInstance().clearBinding();
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settle();
        try {
            TrainTicketEntryActivity entry = openEntry();
            tap(entry.findViewById(R.id.btn12306BuyTicket));
            ShadowActivity.IntentForResult asked = shadowOf(entry).getNextStartedActivityForResult();
            while (asked.intent.getComponent() == null
                    || !TrainTicket12306LoginActivity.class.getName().equals(asked.intent.getComponent().getClassName())) {
                asked = shadowOf(entry).getNextStartedActivityForResult(); // the pages started before
            }
            ActivityController<TrainTicket12306LoginActivity> page = Robolectric.buildActivity(TrainTicket12306LoginActivity.class, asked.intent).setup();
            settle();
            TrainTicket12306LoginActivity activity = page.get();
            assertNotNull(request("/trainticket/v1/buytime"));

            ((EditText) activity.findViewById(R.id.edit12306Account)).setText("traveller");
            ((EditText) activity.findViewById(R.id.edit12306Pwd)).setText("secret");
            server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/trainticket-error")));
            tap(activity.findViewById(R.id.btn12306Login));
            settle();
            assertNotNull(request("/trainticket/v1/account/login"));
            android.app.Dialog refused = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(refused.isShowing());
            assertEquals("账号或密码错误", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
            assertTrue(!activity.isFinishing());
            refused.dismiss();

            server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/trainticket")));
            // the API queue keeps answers by URL, the refusal too: the retry must reach the server
            com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches();
            tap(activity.findViewById(R.id.btn12306Login)); // again, the password as typed

            settle();
            RecordedRequest login = request("/trainticket/v1/account/login");
            assertTrue((login.getRequestLine() + login.getBody().readUtf8()).contains("traveller"));
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("traveller", Train12306AccountManager.getInstance().getAccount());
            assertEquals("secret", PasswordCipher.decode(Train12306AccountManager.getInstance().getPassword()));
        } finally {
            Train12306AccountManager.getInstance().clearBinding();
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void theCalendarReturnsTheTappedDay() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String tomorrow = TrainTimeUtils.dateAfterDays(1);
        TrainTicketCalendarActivity.start(caller, tomorrow);
        Intent opened = shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<TrainTicketCalendarActivity> page = Robolectric.buildActivity(TrainTicketCalendarActivity.class, opened).setup();
        TrainTicketCalendarActivity activity = page.get();
        shadowOf(Looper.getMainLooper()).idle();

        CalendarPickerView calendar = (CalendarPickerView) activity.findViewById(R.id.calendarView);
        assertEquals(tomorrow, TrainTimeUtils.formatDate(calendar.getSelectedDate()));
        // a day of the shown month, tapped through the month view's own accessibility click
        String day = TrainTimeUtils.dateAfterDays(2);
        Calendar shown = Calendar.getInstance();
        shown.setTime(TrainTimeUtils.parseDate(tomorrow));
        Calendar picked = Calendar.getInstance();
        picked.setTime(TrainTimeUtils.parseDate(day));
        if (picked.get(Calendar.MONTH) != shown.get(Calendar.MONTH)) {
            day = tomorrow;
            picked = shown;
        }
        View month = monthView(calendar);
        month.getAccessibilityNodeProvider().performAction(picked.get(Calendar.DAY_OF_MONTH),
                AccessibilityNodeInfo.ACTION_CLICK, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(day, shadowOf(activity).getResultIntent().getStringExtra("date"));
    }

    /** The month page of the platform calendar that is on screen. */
    private static View monthView(View view) {
        if (view.getClass().getSimpleName().equals("SimpleMonthView") && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = monthView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theRefundSuccessPageShowsThePhoneAndOpensTheRefundProgress() throws Exception {
        System.setProperty("basecore.h5.base_url", "http://h5.test");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", "138****0000");
        bundle.putString("ORDER_ID", "T100");
        TrainTicketReturnTicketSuccessActivity.start(caller, bundle);
        Intent opened = shadowOf(caller).getNextStartedActivity();
        TrainTicketReturnTicketSuccessActivity activity = Robolectric.buildActivity(TrainTicketReturnTicketSuccessActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((TextView) activity.findViewById(R.id.tvMessage)).getText().toString().contains("138****0000"));
        tap(activity.findViewById(R.id.btnRefundProgress));
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        System.clearProperty("basecore.h5.base_url");
        assertTrue(url, url.startsWith("http://h5.test/trainticket/refund/progress?orderId=T100&puid="));
        assertTrue(activity.isFinishing());
    }

    /**
     * The train ticket entry (navigation 20) of the main screen's smart-life tab, from the server's
     * navigation answer, as the registered service opens it.
     */
    private TrainTicketEntryActivity openEntry() throws Exception {
        Method init = AppInitializer.class.getDeclaredMethod("init", Context.class);
        init.setAccessible(true);
        init.invoke(null, RuntimeEnvironment.getApplication());
        PreferenceUtils.remove("SELECT_DEPART_CITY");
        PreferenceUtils.remove("SELECT_ARRIVE_CITY");
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        findAll(main.getWindow().getDecorView(), ViewPager.class).get(0).setCurrentItem(1, false);
        NavImageItemView entry = null;
        for (int i = 0; i < 600 && entry == null; i++) { // up to 30 s
            Thread.sleep(50); // the answer comes back on the network threads
            shadowOf(Looper.getMainLooper()).idle();
            for (NavImageItemView shown : findAll(main.getWindow().getDecorView(), NavImageItemView.class)) {
                entry = "Train".equals(String.valueOf(shown.getTitle().getText())) ? shown : entry;
            }
        }
        assertNotNull(entry);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { // the main screen's own
        }
        tap(entry);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TrainTicketEntryActivity> page = Robolectric.buildActivity(TrainTicketEntryActivity.class, opened).setup();
        city = page;
        settle();
        return page.get();
    }

    private static <T extends View> java.util.List<T> findAll(View view, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<T>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Picks a station on the station page that the entry opened, as that page answers. */
    private static void pickStation(Activity entry, int viewId, String json) throws InterruptedException {
        // the page drops a tap within half a second of the one before
        Thread.sleep(600);
        tap(entry.findViewById(viewId));
        ShadowActivity.IntentForResult asked = shadowOf(entry).getNextStartedActivityForResult();
        while (asked.requestCode < 0) { // the pages started before, the entry among them
            asked = shadowOf(entry).getNextStartedActivityForResult();
        }
        assertEquals(TrainTicketCityActivity.class.getName(), asked.intent.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("TRAIN_CITY_ENTITY", new Gson().fromJson(json, CityItem.class));
        shadowOf(entry).receiveResult(asked.intent, Activity.RESULT_OK, chosen);
    }

    private TrainTicketTrainListActivity searchTrains() throws Exception {
        TrainTicketEntryActivity entry = openEntry();
        pickStation(entry, R.id.train_depart_station, "{\"stationCnName\":\"北京\",\"stationShort\":\"BJP\",\"city\":\"北京\"}");
        pickStation(entry, R.id.train_arrive_station, "{\"stationCnName\":\"上海\",\"stationShort\":\"SHH\",\"city\":\"上海\"}");
        assertEquals("北京", ((TextView) entry.findViewById(R.id.train_depart_station)).getText().toString());
        assertTrue(entry.findViewById(R.id.train_query).isEnabled());
        Thread.sleep(600);
        tap(entry.findViewById(R.id.train_query));
        Intent list = shadowOf(entry).getNextStartedActivity();
        TrainTicketTrainListActivity page = Robolectric.buildActivity(TrainTicketTrainListActivity.class, list).setup().get();
        settle();
        return page;
    }

    private RecordedRequest request(String path) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) { // up to 30 s, past the others
            RecordedRequest request = server.takeRequest(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (request != null && request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no request for " + path);
    }

    @Test
    public void theEntrySearchesTheTrainsBetweenTheChosenStations() throws Exception {
        startServer("trainticket");
        TrainTicketTrainListActivity page = searchTrains();

        String query = request("/trainticket/v1/trains").getRequestUrl().toString();
        assertTrue(query, query.contains("fromStationCode=BJP") && query.contains("toStationCode=SHH"));
        ListView trains = ((RefreshableListView) page.findViewById(R.id.tickets_lv)).getRefreshableView();
        assertEquals(2, trains.getAdapter().getCount() - trains.getHeaderViewsCount());
        View first = row(trains, 1);
        assertEquals("G101", ((TextView) first.findViewById(R.id.tvTrainCode)).getText().toString());
        // a train with no seats on sale tells why instead of opening
        while (shadowOf(page).getNextStartedActivity() != null) {
            // the pages started before
        }
        trains.performItemClick(row(trains, 2), 2, 2);
        assertEquals("停运", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aTrainsSeatIsBookedOnTheOrderForm() throws Exception {
        startServer("trainticket");
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settle();
        TrainTicketTrainListActivity list = searchTrains();
        ListView trains = ((RefreshableListView) list.findViewById(R.id.tickets_lv)).getRefreshableView();
        trains.performItemClick(row(trains, 1), 1, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        TrainTicketTrainDetailActivity detail = Robolectric.buildActivity(TrainTicketTrainDetailActivity.class, opened).setup().get();
        settle();

        ListView seats = ((RefreshableListView) detail.findViewById(R.id.tickets_lv)).getRefreshableView();
        View second = row(seats, 1);
        assertEquals("二等座", ((TextView) second.findViewById(R.id.tvSeatName)).getText().toString());
        tap(second.findViewById(R.id.btnSeatBook));
        settle();
        String validate = request("/trainticket/v1/trains/validate").getRequestUrl().toString();
        assertTrue(validate, validate.contains("seatCode=ze_num") && validate.contains("trainCode=G101"));

        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(TrainTicketMakeOrderActivity.class.getName(), form.getComponent().getClassName());
        TrainTicketMakeOrderActivity order = Robolectric.buildActivity(TrainTicketMakeOrderActivity.class, form).setup().get();
        settle();
        assertEquals("二等座", ((TextView) order.findViewById(R.id.train_order_passenger_seat_type)).getText().toString());
        assertEquals("¥553.00", ((TextView) order.findViewById(R.id.train_order_passenger_price)).getText().toString());
        // no passenger yet: the form says so and sends nothing
        tap(order.findViewById(R.id.train_order_summit));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.train_toast_please_add_passenger),
                ShadowToast.getTextOfLatestToast());
        WandaAccountManager.getInstance().logout(null);
    }

    private static View textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The order form as a train's seat opens it. */
    private TrainTicketMakeOrderActivity openOrderForm() throws Exception {
        PreferenceUtils.remove("PASSENGERS");
        TrainFetchModel trains = new Gson().fromJson(new String(java.nio.file.Files.readAllBytes(
                new File("src/test/resources/answers/trainticket/trainticket/v1/trains.json").toPath()), "UTF-8"), TrainFetchModel.class);
        TrainFetchModel.DataBean.TrainDatasBean train = trains.getData().getTrain_datas().get(0);
        VOTicketsTime time = new VOTicketsTime();
        time.formTrainData(train);
        time.setSeatBean(train.getSeat_summary().get(0));
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), TrainTicketMakeOrderActivity.class).putExtra("TrainTime", time);
        TrainTicketMakeOrderActivity form = Robolectric.buildActivity(TrainTicketMakeOrderActivity.class, opened).setup().get();
        settle();
        return form;
    }

    @Test
    public void aChosenPassengersOrderIsPlacedAndItsDetailShows() throws Exception {
        startServer("trainticket");
        Train12306AccountManager.getInstance().clearBinding();
        TrainTicketMakeOrderActivity form = openOrderForm();
        tap(form.findViewById(R.id.train_add_passenger_child)); // a child needs an adult to copy first
        assertEquals(form.getString(R.string.train_toast_please_first_add_passenger), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.train_add_passenger_only));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        TrainTicketSelectedPassengerActivity choice = Robolectric.buildActivity(TrainTicketSelectedPassengerActivity.class, asked.intent).setup().get();
        settle();
        request("/trainticket/v1/passengers");
        ListView passengers = ((RefreshableListView) choice.findViewById(R.id.train_selected_passenger_listview)).getRefreshableView();
        assertEquals(2, passengers.getAdapter().getCount() - passengers.getHeaderViewsCount());
        passengers.performItemClick(row(passengers, 1), 1, 1);
        tap(textView(choice.getWindow().getDecorView(), choice.getString(R.string.train_confirm)));
        assertTrue(choice.isFinishing());
        shadowOf(form).receiveResult(asked.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        settle();

        // a child added on the adult's papers, with its own name and birthday
        tap(form.findViewById(R.id.train_add_passenger_child));
        ShadowActivity.IntentForResult child = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(TrainTicketAddPassengerFragment.OptionType.add_child, child.intent.getSerializableExtra("option_type"));
        TrainTicketAddPassengerActivity childPage = Robolectric.buildActivity(TrainTicketAddPassengerActivity.class, child.intent).setup().get();
        settle();
        ((EditText) childPage.findViewById(R.id.fragment_add_passenger_name)).setText("张小");
        ((TextView) childPage.findViewById(R.id.fragment_add_passenger_birth_day)).setText("2018-05-06");
        tap(childPage.findViewById(R.id.fragment_add_passenger_summit));
        assertTrue(childPage.isFinishing());
        shadowOf(form).receiveResult(child.intent, shadowOf(childPage).getResultCode(), shadowOf(childPage).getResultIntent());
        settle();

        ((EditText) form.findViewById(R.id.train_add_address_phone)).setText("13800000000");
        tap(form.findViewById(R.id.train_order_summit));
        settle();
        RecordedRequest order = request("/trainticket/v1/orders");
        String sent = URLDecoder.decode(order.getRequestLine() + order.getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("张三") && sent.contains("\"passengersename\":\"张小\",\"passportseno\":\"110101199001011234\",\"passporttypeseid\":\"1\",\"passporttypeseidname\":\"身份证\",\"piaotype\":\"2\"") && sent.contains("G101") && sent.contains("13800000000"));

        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals("T100", detail.getStringExtra("ORDER_ID"));
        TrainTicketOrderInfoActivity info = Robolectric.buildActivity(TrainTicketOrderInfoActivity.class, detail).setup().get();
        settle();
        assertTrue(request("/trainticket/v1/orders/detail").getRequestUrl().toString().contains("orderNum=T100"));
        // the order's own state row
        ViewGroup orderView = (ViewGroup) info.findViewById(R.id.trainTicketOrderInfoView);
        TextView state = (TextView) orderView.findViewById(R.id.tvTrainOrderInfoState);
        assertTrue(state.isShown());
        assertEquals(info.getString(R.string.train_gou_piao_cheng_gong), state.getText().toString());
        assertNotNull(textView(orderView, "张三"));
    }

    /** An order's page as the order form opens it after placing the order. */
    private TrainTicketOrderInfoActivity openOrder() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TrainTicketOrderInfoActivity.startWithOrderId(caller, "T100");
        TrainTicketOrderInfoActivity info = Robolectric.buildActivity(TrainTicketOrderInfoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        settle();
        request("/trainticket/v1/orders/detail");
        return info;
    }

    @Test
    public void anUnpaidOrdersPayButtonOpensThePayPage() throws Exception {
        startServer("trainticket-pay");
        TrainTicketOrderInfoActivity info = openOrder();
        tap(info.findViewById(R.id.btnPayOrder));
        ShadowActivity.IntentForResult pay = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(TradeSelectPaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        CreateOrderInfo order = pay.intent.<CreateOrderInfo>getParcelableArrayListExtra("extra_orders").get(0);
        assertEquals("T100", order.getOrderId());
        assertEquals("PAY100", order.getPayOrderId());
        assertEquals(553.0, order.getRealPayAmount(), 0.001);
    }

    @Test
    public void aTicketIsReturnedOnline() throws Exception {
        startServer("trainticket");
        TrainTicketOrderInfoActivity info = openOrder();
        tap(info.findViewById(R.id.btnTrainOrderInfoReturnTicket));
        Intent opened = shadowOf(info).getNextStartedActivity();
        TrainTicketReturnTicketOnlineActivity online = Robolectric.buildActivity(TrainTicketReturnTicketOnlineActivity.class, opened).setup().get();
        settle();
        assertTrue(request("/trainticket/v1/orders/refund/money").getRequestUrl().toString().contains("orderItemId=I1"));
        assertEquals("525.35", ((TextView) online.findViewById(R.id.tvRefundAmount)).getText().toString());

        tap(online.findViewById(R.id.btnTrainConfirmRefund));
        settle();
        RecordedRequest refund = request("/trainticket/v1/orders/refund");
        assertTrue((refund.getRequestLine() + refund.getBody().readUtf8()).contains("I1"));
        assertTrue(online.isFinishing());
        Intent success = shadowOf(online).getNextStartedActivity();
        assertEquals(TrainTicketReturnTicketSuccessActivity.class.getName(), success.getComponent().getClassName());
    }

    @Test
    public void aTicketIsReturnedOffline() throws Exception {
        startServer("trainticket");
        TrainTicketOrderInfoActivity info = openOrder();
        tap(info.findViewById(R.id.btnTrainOrderInfoReturnMoney));
        Intent opened = shadowOf(info).getNextStartedActivity();
        TrainTicketReturnTicketOfflineActivity offline = Robolectric.buildActivity(TrainTicketReturnTicketOfflineActivity.class, opened).setup().get();
        settle();
        // nothing chosen: nothing is sent
        tap(offline.findViewById(R.id.btnTrainConfirm));
        settle();
        assertTrue(!offline.isFinishing());

        // only the second ticket (not yet issued) can be returned offline
        ViewGroup passengers = (ViewGroup) offline.findViewById(R.id.llPassenger);
        assertEquals(1, passengers.getChildCount());
        tap(passengers.getChildAt(0).findViewById(R.id.btnTicketItem));
        tap(offline.findViewById(R.id.btnTrainConfirm));
        settle();
        RecordedRequest refund = request("/trainticket/v1/orders/refund/offline");
        String sent = refund.getRequestLine() + refund.getBody().readUtf8();
        assertTrue(sent, sent.contains("I2"));
        assertTrue(offline.isFinishing());
        Intent success = shadowOf(offline).getNextStartedActivity();
        assertEquals(TrainTicketReturnTicketSuccessActivity.class.getName(), success.getComponent().getClassName());
    }

    @Test
    public void aPassengerIsAddedFromThePassengerChoice() throws Exception {
        startServer("trainticket");
        Train12306AccountManager.getInstance().clearBinding();
        TrainTicketMakeOrderActivity form = openOrderForm();
        tap(form.findViewById(R.id.train_add_passenger_only));
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        TrainTicketSelectedPassengerActivity choice = Robolectric.buildActivity(TrainTicketSelectedPassengerActivity.class, asked).setup().get();
        settle();

        tap(choice.findViewById(R.id.train_selected_passenger_add));
        ShadowActivity.IntentForResult add = shadowOf(choice).getNextStartedActivityForResult();
        TrainTicketAddPassengerActivity page = Robolectric.buildActivity(TrainTicketAddPassengerActivity.class, add.intent).setup().get();
        settle();
        ((EditText) page.findViewById(R.id.fragment_add_passenger_name)).setText("李四");
        ((EditText) page.findViewById(R.id.fragment_add_passenger_id_number)).setText("110101199202022345");
        tap(page.findViewById(R.id.fragment_add_passenger_summit));
        settle();
        RecordedRequest sent = request("/trainticket/v1/passengers/add");
        String body = URLDecoder.decode(sent.getRequestLine() + sent.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("李四") && body.contains("110101199202022345"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // the choice page loads the passengers again (past the answer the API queue keeps)
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches();
        shadowOf(choice).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        settle();
        request("/trainticket/v1/passengers");
    }

    @Test
    public void theListsFilterAsksForTheChosenTrainTypeDeparturePeriodAndSeat() throws Exception {
        startServer("trainticket");
        TrainTicketTrainListActivity page = searchTrains();
        request("/trainticket/v1/trains");
        tap(page.findViewById(R.id.filter_rl));
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("condition");
        View root = dialog.getView();
        android.widget.GridView types = (android.widget.GridView) root.findViewById(R.id.train_type_view).findViewById(R.id.condition_choise_gv);
        types.performItemClick(null, 1, 1);
        android.widget.GridView periods = (android.widget.GridView) root.findViewById(R.id.train_from_time_view).findViewById(R.id.condition_choise_gv);
        periods.performItemClick(null, 3, 3);
        android.widget.GridView seats = (android.widget.GridView) root.findViewById(R.id.train_seat_type_view).findViewById(R.id.condition_choise_gv);
        seats.performItemClick(null, 2, 2);
        tap(root.findViewById(R.id.ensure_tv));
        settle();
        String query = URLDecoder.decode(request("/trainticket/v1/trains").getRequestUrl().toString(), "UTF-8");
        assertTrue(query, query.contains("trainType=D") && query.contains("startPeriod=3") && query.contains("seatType=ze") && !query.contains("GC"));
        assertTrue(page.findViewById(R.id.filter_tv).isSelected());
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

    /** The requests on the queues when the test began. */
    private static final java.util.Set<Object> EARLIER = new java.util.HashSet<Object>();
}
