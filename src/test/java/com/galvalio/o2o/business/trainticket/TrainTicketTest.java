package com.galvalio.o2o.business.trainticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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
        if (city != null) {
            city.pause().stop().destroy();
        }
        System.clearProperty("basecore.api.base_url");
        server.shutdown();
    }

    /** Runs the main looper until the server has had no new request for a while. */
    private void settle() throws InterruptedException {
        int seen = -1;
        for (int i = 0, quiet = 0; i < 100 && quiet < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = server.getRequestCount() == seen ? quiet + 1 : 0;
            seen = server.getRequestCount();
        }
    }

    /** Binds row position of the list's adapter as the list would and returns its view. */
    private static TextView row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.onBindViewHolder(holder, position);
        return (TextView) holder.itemView;
    }

    @Test
    public void aSearchedStationGoesBackToTheEntryPage() throws Exception {
        startServer("trainticket");
        TrainTicketCityActivity activity = openStations();

        assertEquals("/trainticket/v1/stations/hot", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("/trainticket/v1/stations", server.takeRequest().getRequestUrl().encodedPath());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvHotelCity);
        // location row, two hot stations, letters B, S, T over five stations
        assertEquals(1 + 2 + 3 + 5, list.getAdapter().getItemCount());
        assertEquals("上海", row(list, 2).getText().toString());

        ((EditText) activity.findViewById(R.id.city_query)).setText("shhq");
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        TextView match = row(list, 0);
        assertEquals("上海虹桥", match.getText().toString());

        match.performClick();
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

    @Test
    public void theTicketAccountLogsInAndIsSaved() throws Exception {
        startServer("trainticket");
        ActivityController<TrainTicket12306LoginActivity> page = Robolectric.buildActivity(TrainTicket12306LoginActivity.class).setup();
        city = page;
        settle();
        TrainTicket12306LoginActivity activity = page.get();
        assertEquals("/trainticket/v1/buytime", server.takeRequest().getRequestUrl().encodedPath());

        ((EditText) activity.findViewById(R.id.edit12306Account)).setText("traveller");
        ((EditText) activity.findViewById(R.id.edit12306Pwd)).setText("secret");
        activity.findViewById(R.id.btn12306Login).performClick();
        settle();

        RecordedRequest login = server.takeRequest();
        assertEquals("/trainticket/v1/account/login", login.getRequestUrl().encodedPath());
        assertTrue((login.getRequestLine() + login.getBody().readUtf8()).contains("traveller"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("traveller", Train12306AccountManager.getInstance().getAccount());
        assertEquals("secret", PasswordCipher.decode(Train12306AccountManager.getInstance().getPassword()));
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
        activity.findViewById(R.id.btnRefundProgress).performClick();
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        System.clearProperty("basecore.h5.base_url");
        assertTrue(url, url.startsWith("http://h5.test/trainticket/refund/progress?orderId=T100&puid="));
        assertTrue(activity.isFinishing());
    }
}
