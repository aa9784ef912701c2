package com.galvalio.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.movie.activity.CinemaSelectActivity;
import com.galvalio.movie.activity.EquityActiveActivity;
import com.galvalio.movie.activity.EquityCardDetailActivity;
import com.galvalio.movie.activity.EquityCinemaListActivity;
import com.galvalio.movie.activity.FilmDetailPhotoExplorActivity;
import com.galvalio.movie.activity.MovieCommentActivity;
import com.galvalio.movie.activity.MovieConfirmOrderActivity;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.activity.MovieFanWelfareActivity;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.activity.MovieQRCodeActivity;
import com.galvalio.movie.activity.MovieSelectSeatActivity;
import com.galvalio.movie.activity.MovieTabActivity;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.model.MovieOptionConfig;
import com.galvalio.movie.mvc.view.MovieDateItem;
import com.galvalio.movie.mvc.view.MovieDetailInfoContainer;
import com.galvalio.movie.mvc.view.MovieInformationVoteContainer;
import com.galvalio.movie.mvc.view.MovieInformationVoteItemContainer;
import com.galvalio.movie.mvc.view.MovieSeatSelectContainer;
import com.galvalio.movie.utils.MovieUrlRouter;
import com.galvalio.movie.utils.SeatListUtils;
import com.galvalio.movie.widget.SeatSelectView;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.o2ocommon.ffservice.movie.CinemaService;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The movie pages: opened through the movie service as other modules open them, their requests
 * answered by AnswerServer from answers/movie.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class MovieTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/movie")));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pointTheHostsAtThisServer();
    }

    /**
     * Other test classes point the hosts at their own servers: each test points them here again,
     * and drops the answers the API queue keeps by URL (this server's URLs stay the same).
     */
    @Before
    public void pointTheHostsHere() {
        pointTheHostsAtThisServer();
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches();
        EARLIER.clear();
        EARLIER.addAll(onTheQueues());
    }

    private static void pointTheHostsAtThisServer() {
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
    }

    private static CinemaService movieService() {
        return CinemaServiceHolder.getModule().getService();
    }

    private static Intent opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /**
     * Runs the main looper until, for 0.5 s, the request queues have held nothing and the server
     * has had no new request (an answer may start the next one), 30 s at most.
     */
    private static void waitForAnswers() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        long quietSince = System.currentTimeMillis();
        int seen = SERVER.getRequestCount();
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            long now = System.currentTimeMillis();
            if (SERVER.getRequestCount() != seen || !onTheQueues().isEmpty()) {
                seen = SERVER.getRequestCount();
                quietSince = now;
            } else if (now - quietSince >= 500) {
                return;
            }
        }
    }

    /**
     * An answer still on its way when a test ends is never handed on, and its URL stays waiting
     * in the queue: a later request of that URL in this sandbox (and this class's server keeps
     * its URLs) would never be sent.
     */
    @org.junit.After
    public void letTheAnswersArrive() throws InterruptedException {
        waitForAnswers();
        assertEquals("[]", onTheQueues().toString());
    }

    @Test
    public void otherModulesOpenTheMoviePagesThroughTheMovieService() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openMovieList(caller, 1);
        Intent tab = opened(caller);
        assertEquals(MovieTabActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(1, tab.getIntExtra("movie_tab_type", -1));
        movieService().openFilmDetail(caller, "77", "The Long Night");
        assertEquals(MovieDetailActivity.class.getName(), opened(caller).getComponent().getClassName());
        movieService().openActiveEquityCard(caller);
        assertEquals(EquityActiveActivity.class.getName(), opened(caller).getComponent().getClassName());
        assertTrue(movieService().isSupportedUrlSort("7"));
        movieService().openMovieTickets(caller); // the home's movie tickets entry (RouterHandlers, not built)
        assertEquals(MovieTabActivity.class.getName(), opened(caller).getComponent().getClassName());
    }

    @Test
    public void theMovieHomeShowsTheFilmsOfItsTab() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openMovieList(caller, 0);
        MovieTabActivity home = Robolectric.buildActivity(MovieTabActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        List<String> texts = texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("The Long Night"));
        assertTrue(texts.toString(), texts.contains("Morning Tide"));
    }

    @Test
    public void theComingSoonTabAsksForTheFilmsNotYetShowingAndListsThem() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openMovieList(caller, 1); // MovieType.Soon
        MovieTabActivity home = Robolectric.buildActivity(MovieTabActivity.class, opened(caller)).setup().get();
        List<android.support.v4.view.ViewPager> pagers = new ArrayList<android.support.v4.view.ViewPager>();
        find(home.getWindow().getDecorView(), android.support.v4.view.ViewPager.class, pagers);
        android.support.v4.view.ViewPager tabs = null; // the films' tab pager (the ad banner has another)
        for (android.support.v4.view.ViewPager pager : pagers) {
            if (pager.getAdapter() instanceof com.galvalio.basecore.base.fragment.viewpager.tabhost.TabFragmentPagerAdapter) {
                tabs = pager;
            }
        }
        assertEquals(1, tabs.getCurrentItem());
        long deadline = System.currentTimeMillis() + 30000;
        RecordedRequest soon = null;
        while (soon == null && System.currentTimeMillis() < deadline) {
            RecordedRequest films = request("/movie/v2/movies?");
            if (films.getRequestUrl().queryParameter("status").equals("0")) {
                soon = films;
            }
        }
        assertNotNull(soon);
        assertEquals("110100", soon.getRequestUrl().queryParameter("cityId"));
        waitForAnswers();
        View page = tabs.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) { // the page on screen
            if (tabs.getChildAt(i).getLeft() == tabs.getScrollX()) {
                page = tabs.getChildAt(i);
            }
        }
        assertTrue(texts(page).toString(), texts(page).contains("Morning Tide"));
    }

    @Test
    public void theMovieHomesCinemasButtonListsTheCitysCinemas() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openMovieList(caller, 0);
        MovieTabActivity home = Robolectric.buildActivity(MovieTabActivity.class, opened(caller)).setup().get();
        home.findViewById(com.galvalio.movie.R.id.movie_centre_title_button).performClick();
        RecordedRequest cinemas = request("/movie/v3/cinemas?");
        assertEquals("110100", cinemas.getRequestUrl().queryParameter("cityId"));
        waitForAnswers();
        List<String> texts = texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Grand Cinema"));
        assertTrue(texts.toString(), texts.contains("Hill Cinema"));
    }

    @Test
    public void theMovieHomeKeepsOneTabPageWhenItIsRecreated() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openMovieList(caller, 0);
        org.robolectric.android.controller.ActivityController<MovieTabActivity> home =
                Robolectric.buildActivity(MovieTabActivity.class, opened(caller)).setup();
        waitForAnswers();
        home.recreate();
        waitForAnswers();
        assertEquals(1, ((ViewGroup) home.get().findViewById(R.id.fragment_container)).getChildCount());
    }

    @Test
    public void aFilmsDetailShowsItsAnswerAndCommentsAndItsBuyButtonOpensTheCinemas() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openFilmDetail(caller, "77", null);
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        List<ListView> lists = new ArrayList<ListView>();
        find(detail.getWindow().getDecorView(), ListView.class, lists);
        View comment = null;
        for (ListView list : lists) {
            for (int i = 0; comment == null && i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof MovieCommentModel.MovieCommentItemModel) {
                    comment = list.getAdapter().getView(i, null, list);
                }
            }
        }
        assertTrue(texts(comment).toString(), texts(comment).contains("Lin") && texts(comment).toString().contains("A quiet, moving film"));
        List<String> texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("The Long Night"));
        detail.findViewById(R.id.tv_movie_detail_buy).performClick();
        Intent cinemas = opened(detail);
        assertEquals(CinemaSelectActivity.class.getName(), cinemas.getComponent().getClassName());
    }

    @Test
    public void aFilmsCinemasAreListedAndATappedOneOpensItsSessions() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openSelectCinema(caller, "77", "The Long Night", true);
        CinemaSelectActivity page = Robolectric.buildActivity(CinemaSelectActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        // the film's play date heads the list as a tab: a user taps it, and the list shows that day's cinemas
        List<MovieDateItem> dates = new ArrayList<MovieDateItem>();
        find(page.getWindow().getDecorView(), MovieDateItem.class, dates);
        assertEquals(1, dates.size());
        assertEquals("today 12-14", dates.get(0).getDate().getText().toString());
        dates.get(0).performClick();
        waitForAnswers();
        List<ListView> lists = new ArrayList<ListView>();
        find(page.getWindow().getDecorView(), ListView.class, lists);
        View row = null;
        for (ListView list : lists) {
            for (int i = 0; row == null && i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof CinemasModel.CinemaModel) {
                    row = shownRow(list, i);
                }
            }
        }
        assertTrue(texts(row).toString(), texts(row).contains("Grand Cinema") && texts(row).contains("1 Park Road"));
        row.performClick();
        Intent sessions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieHomeActivity.class.getName(), sessions.getComponent().getClassName());
        assertEquals("p-9", sessions.getStringExtra(MovieHomeActivity.EXTRA_PLAZA_ID));
        assertEquals("501", sessions.getStringExtra(MovieHomeActivity.EXTRA_CINEMA_ID));
        assertEquals("77", sessions.getStringExtra(MovieHomeActivity.EXTRA_FILM_ID));
        assertEquals("2026-12-14", sessions.getStringExtra(MovieHomeActivity.EXTRA_FILM_DATE));
    }

    @Test
    public void aCinemasSessionsOfTheFilmShowAndATapAsksALoggedOutUserToLogIn() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().open(caller, "p-9", "77", "501", "2026-12-14"); // as the cinema list opens it
        MovieHomeActivity page = Robolectric.buildActivity(MovieHomeActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        List<ListView> lists = new ArrayList<ListView>();
        find(page.getWindow().getDecorView(), ListView.class, lists);
        View session = null;
        for (ListView list : lists) {
            for (int i = 0; session == null && i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof CinemaFilmItemModel.SceneItemModel) {
                    session = shownRow(list, i);
                }
            }
        }
        List<String> texts = texts(session);
        assertTrue(texts.toString(), texts.contains("19:30") && texts.contains("Hall 3") && texts.contains("IMAX3D") && texts.contains("English"));
        // its end, price and seats left fill their strings' slots
        assertTrue(texts.toString(), texts.contains("movie date end 21:40") && texts.contains("movie date price prefix 39")
                && texts.contains("movie date seat num 80 120"));
        session.performClick();
        assertEquals(LoginActivity.class.getName(), opened(page).getComponent().getClassName());
    }

    @Test
    public void aFilmsPhotosPageShowsThePhotoTappedAndItsWords() throws Exception {
        ArrayList<FilmPhotoListItemModel> photos = new ArrayList<FilmPhotoListItemModel>();
        for (String words : new String[] {"The harbour at dawn", "The last train"}) {
            FilmPhotoListItemModel photo = new FilmPhotoListItemModel();
            photo.setPhotoUrl("http://127.0.0.1/" + photos.size() + ".jpg");
            photo.setPhotoDes(words);
            photos.add(photo);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FilmDetailPhotoExplorActivity.launch(caller, "77", "The Long Night", photos, 1); // as the film's photo row opens it
        FilmDetailPhotoExplorActivity page = Robolectric.buildActivity(FilmDetailPhotoExplorActivity.class, opened(caller)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("The last train"));
    }

    @Test
    public void anEquityCardsCodeIsTypedAndActivatingAsksALoggedOutUserToLogIn() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openActiveEquityCard(caller);
        EquityActiveActivity page = Robolectric.buildActivity(EquityActiveActivity.class, opened(caller)).setup().get();
        View activate = page.findViewById(R.id.tv_active_equity);
        assertFalse(activate.isEnabled());
        ((TextView) page.findViewById(R.id.et_equity_code)).setText(" EQ-2024 ");
        assertTrue(activate.isEnabled());
        activate.performClick();
        assertEquals(LoginActivity.class.getName(), opened(page).getComponent().getClassName());
    }

    @Test
    public void anEquityCardsDetailShowsTheCardAndItsCinemas() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openEquityCard(caller, "c-9");
        EquityCardDetailActivity card = Robolectric.buildActivity(EquityCardDetailActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        List<String> texts = texts(card.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Gold Film Card"));
        assertTrue(texts.toString(), texts.contains("Ten tickets at half price"));
        // the card's cinemas: two shown, and "more" lists them all
        assertTrue(texts.toString(), texts.contains("Grand Cinema") && texts.contains("River Cinema") && !texts.contains("Hill Cinema"));
        card.findViewById(R.id.ll_equity_card_more).performClick();
        Intent more = opened(card);
        assertEquals("c-9", more.getStringExtra("cardId"));
        EquityCinemaListActivity cinemas = Robolectric.buildActivity(EquityCinemaListActivity.class, more).setup().get();
        waitForAnswers();
        assertTrue(texts(cinemas.getWindow().getDecorView()).contains("Hill Cinema"));
    }

    @Test
    public void theFanWelfarePageShowsItsOffers() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openFilmWeal(caller);
        MovieFanWelfareActivity welfare = Robolectric.buildActivity(MovieFanWelfareActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        List<String> texts = texts(welfare.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Fan offers"));
        assertTrue(texts.toString(), texts.contains("Half price on Tuesdays"));
    }

    @Test
    public void aTicketsCodeLinkShowsTheCodeAndATapClosesIt() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(MovieUrlRouter.routeJsonString(caller, "{\"type\":\"MovieQRCode\",\"url\":\"ticket-4711\"}"));
        Intent intent = opened(caller);
        assertEquals("ticket-4711", intent.getStringExtra(MovieQRCodeActivity.EXTRA_QR_CODE));
        MovieQRCodeActivity page = Robolectric.buildActivity(MovieQRCodeActivity.class, intent).setup().get();
        ImageView code = (ImageView) page.findViewById(R.id.movie_qr_code_view);
        assertNotNull(code.getDrawable());
        ((View) code.getParent()).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTicketsCodeLinkKeepsTheCaseOfItsCode() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String json = "{\"type\":\"MovieQRCode\",\"url\":\"Ticket-AB12\"}";
        movieService().openUrl(caller, "ffan://movie?urlContent=" + Uri.encode(json)); // as a link of sort 7 opens it
        assertEquals("Ticket-AB12", opened(caller).getStringExtra(MovieQRCodeActivity.EXTRA_QR_CODE));
        assertTrue(MovieUrlRouter.routeJsonString(caller, json));
        assertEquals("Ticket-AB12", opened(caller).getStringExtra(MovieQRCodeActivity.EXTRA_QR_CODE));
    }

    @Test
    public void theSeatRuleRefusesAChoiceThatLeavesASingleSeat() {
        List<MovieOptionConfig> row = new ArrayList<MovieOptionConfig>();
        for (int column = 1; column <= 6; column++) {
            MovieOptionConfig seat = new MovieOptionConfig();
            seat.setLimit(1);
            seat.setTotal(column);
            seat.setEnabled(true);
            row.add(seat);
        }
        assertTrue(SeatListUtils.hasSingleSeatGap(Arrays.asList(row.get(2), row.get(3)), row));
        assertFalse(SeatListUtils.hasSingleSeatGap(Arrays.asList(row.get(1), row.get(2)), row));
        assertFalse(SeatListUtils.hasSingleSeatGap(Arrays.asList(row.get(2), row.get(4)), row));
        row.get(0).setEnabled(false);
        assertTrue(SeatListUtils.hasSingleSeatGap(Arrays.asList(row.get(1), row.get(2)), row));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // seats drawn large enough that a tap picks one
    public void aTappedSeatIsPickedUnlessItIsSoldOrTheOrderIsFull() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openSelectSeats(caller, "501", "", null);
        MovieSelectSeatActivity seats = Robolectric.buildActivity(MovieSelectSeatActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        request("/movie/v1/plays/501/price");
        MovieSeatSelectContainer hall = (MovieSeatSelectContainer) seats.findViewById(R.id.movie_seat_select_container);
        SeatSelectView view = hall.getSeatSelectView();
        View bottom = seats.findViewById(R.id.movie_seat_select_bottom_container);
        tap(view, 7, 1); // s7 is sold
        assertFalse(texts(bottom).toString(), texts(bottom).contains("movie select seat price seat 45.0 1"));
        tap(view, 1, 1);
        assertTrue(texts(bottom).toString(), texts(bottom).contains("movie select seat price seat 45.0 1"));
        tap(view, 1, 1); // picked again, it is let go, and the recommended counts show again
        hall.getFourTv().performClick(); // the order's limit of four
        ShadowToast.reset();
        tap(view, 2, 1);
        assertEquals("ticket film seat max selected toast 4", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(bottom).toString(), texts(bottom).contains("movie select seat price seat 45.0 4"));
    }

    /**
     * Taps the seat of the given column and row as a finger does, and waits out a double tap. The
     * hall is drawn first, as the screen does (its seats are sized on drawing).
     */
    private static void tap(SeatSelectView view, int column, int row) throws Exception {
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        java.lang.reflect.Method cell = SeatSelectView.class.getDeclaredMethod("getSeatHitRect", int.class, int.class);
        cell.setAccessible(true);
        android.graphics.Rect rect = (android.graphics.Rect) cell.invoke(view, column, row);
        float x = rect.exactCenterX();
        float y = rect.exactCenterY();
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // the hall's thumbnail reposts its fade until a second has passed: pass it, then idle
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewsPollLetsOneRowBeChosenAndVotingAsksALoggedOutUserToLogIn() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openFilmNews(caller, 5);
        MovieInformationActivity news = Robolectric.buildActivity(MovieInformationActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        pageFinished(news);
        List<ListView> lists = new ArrayList<ListView>();
        find(news.getWindow().getDecorView(), ListView.class, lists);
        View head = lists.get(0); // the news head, as the list shows it
        List<MovieInformationVoteItemContainer> rows = new ArrayList<MovieInformationVoteItemContainer>();
        find(head, MovieInformationVoteItemContainer.class, rows);
        assertEquals(2, rows.size());
        rows.get(0).performClick();
        assertTrue(rows.get(0).getMovieVoteSelect().isSelected());
        rows.get(1).performClick();
        assertTrue(rows.get(1).getMovieVoteSelect().isSelected());
        assertFalse(rows.get(0).getMovieVoteSelect().isSelected());
        List<MovieInformationVoteContainer> polls = new ArrayList<MovieInformationVoteContainer>();
        find(head, MovieInformationVoteContainer.class, polls);
        onScreen(polls.get(0).getVote()).performClick();
        assertEquals(LoginActivity.class.getName(), opened(news).getComponent().getClassName());
    }

    @Test
    public void aNewsPhoneLinkOpensTheDialerWithItsNumber() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openFilmNews(caller, 5);
        MovieInformationActivity news = Robolectric.buildActivity(MovieInformationActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        List<android.webkit.WebView> pages = new ArrayList<android.webkit.WebView>();
        find(news.getWindow().getDecorView(), android.webkit.WebView.class, pages);
        shadowOf(pages.get(0)).getWebViewClient().shouldOverrideUrlLoading(pages.get(0), "tel:4001234567");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void aSessionsRecommendedPairIsPricedAndItsConfirmedOrderGoesToPayment() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openSelectSeats(caller, "501", "", null);
        MovieSelectSeatActivity seats = Robolectric.buildActivity(MovieSelectSeatActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        request("/movie/v1/plays/501/price");
        MovieSeatSelectContainer hall = (MovieSeatSelectContainer) seats.findViewById(R.id.movie_seat_select_container);
        assertEquals("film seat screen Hall 3", hall.getHall().getText().toString());
        hall.getTwoTv().performClick();
        List<String> texts = texts(seats.findViewById(R.id.movie_seat_select_bottom_container));
        assertTrue(texts.toString(), texts.contains("90.0"));
        assertTrue(texts.toString(), texts.contains("movie select seat price seat 45.0 2"));

        seats.findViewById(R.id.buy_movie_select_seat).performClick();
        Intent confirm = shadowOf(seats).getNextStartedActivityForResult().intent;
        assertEquals(MovieConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        MovieConfirmOrderActivity order = Robolectric.buildActivity(MovieConfirmOrderActivity.class, confirm).setup().get();
        request("/ffan/v4/orderCalculate");
        waitForAnswers();
        ((TextView) order.findViewById(R.id.et_order_phone_num)).setText("13800000000");
        order.findViewById(R.id.tv_movie_confirm_in_real_pay).performClick();
        String sent = request("/ffan/v4/order/movie").getBody().readUtf8();
        assertTrue(sent, sent.contains("13800000000"));
        waitForAnswers();
        Intent pay = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(TradeSelectPaymentActivity.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void anAddOnChosenForTheOrderCanBeLetGoAgain() {
        com.galvalio.o2o.business.trade.model.CreateOrderInfo order =
                new com.galvalio.o2o.business.trade.model.CreateOrderInfo(7009, 2010, 0, 1, "13800000000");
        com.galvalio.o2o.business.trade.model.CreateOrderProductInfo ticket =
                new com.galvalio.o2o.business.trade.model.CreateOrderProductInfo("501", "The Long Night", 1, 45.0, "s-1", "Grand Cinema");
        ticket.setProductCode(7009);
        order.addProduct(ticket);
        order.setOrderAmount(45.0);
        order.setRealPayAmount(45.0);
        com.galvalio.movie.model.OverflowCollocationModel.OverflowCollocationInfo popcorn = new com.google.gson.Gson().fromJson(
                "{\"skuId\":7,\"storeId\":1,\"productName\":\"Popcorn\",\"originalPrice\":\"20\",\"price\":\"15\"}",
                com.galvalio.movie.model.OverflowCollocationModel.OverflowCollocationInfo.class);
        com.galvalio.movie.utils.MovieOrderUtils.addOverflowCollocation(order, popcorn);
        assertEquals(60.0, order.getRealPayAmount(), 0.001);
        com.galvalio.movie.utils.MovieOrderUtils.addOverflowCollocation(order, popcorn); // chosen again: it replaces the first
        assertEquals(2, order.getProducts().size());
        com.galvalio.movie.utils.MovieOrderUtils.removeCollocation(order); // let go, as the confirm page does
        assertEquals(1, order.getProducts().size());
        assertEquals(45.0, order.getRealPayAmount(), 0.001);
        assertEquals(45.0, order.getOrderAmount(), 0.001);
    }

    @Test
    public void aFilmLinesCopyKeepsItsAddOnPriceAndEachLineItsOwnPrintChoice() {
        com.galvalio.movie.entity.FilmProductInfo addOn = new com.galvalio.movie.entity.FilmProductInfo("7", "Popcorn", 1, 20.0, "",
                "", null, "1", "", "", "", "dashou", "3", "20.00", "", 15.0);
        assertEquals(15.0, addOn.clone().getCollocationPrice(), 0.001);
        android.os.Parcel parcel = android.os.Parcel.obtain(); // as the order travels between the pages
        addOn.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        com.galvalio.movie.entity.FilmProductInfo carried = com.galvalio.movie.entity.FilmProductInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(15.0, carried.clone().getCollocationPrice(), 0.001);
        com.galvalio.movie.entity.FilmProductInfo ticket = new com.galvalio.movie.entity.FilmProductInfo("501", "The Long Night", 1, 45.0, "",
                "Grand Cinema", null, "1", "", "", "", "", "", "45.00", "", 45.0);
        ticket.setPrintTickets(true);
        addOn.setPrintTickets(false);
        assertTrue(ticket.isPrintTickets());
    }

    @Test
    public void theOrdersCouponPageListsMyCouponsAndAChosenOneIsPricedAndKeptForTheOrder() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openSelectSeats(caller, "501", "", null);
        MovieSelectSeatActivity seats = Robolectric.buildActivity(MovieSelectSeatActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        ((MovieSeatSelectContainer) seats.findViewById(R.id.movie_seat_select_container)).getTwoTv().performClick();
        seats.findViewById(R.id.buy_movie_select_seat).performClick();
        MovieConfirmOrderActivity order = Robolectric.buildActivity(MovieConfirmOrderActivity.class,
                shadowOf(seats).getNextStartedActivityForResult().intent).setup().get();
        waitForAnswers();
        // the order's coupon row
        List<com.galvalio.movie.mvc.view.MovieOrderActivitiesVoucherContainer> vouchers =
                new ArrayList<com.galvalio.movie.mvc.view.MovieOrderActivitiesVoucherContainer>();
        find(order.getWindow().getDecorView(), com.galvalio.movie.mvc.view.MovieOrderActivitiesVoucherContainer.class, vouchers);
        vouchers.get(0).getPreferentialDetail().performClick();
        Intent open = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(com.galvalio.movie.activity.MoviePromotionCouponActivity.class.getName(), open.getComponent().getClassName());
        Activity coupons = Robolectric.buildActivity(com.galvalio.movie.activity.MoviePromotionCouponActivity.class, open).setup().get();
        request("/movie/v2/members/coupons");
        waitForAnswers();
        List<com.galvalio.movie.mvc.view.MovieCouponVoucherContainer> rows =
                new ArrayList<com.galvalio.movie.mvc.view.MovieCouponVoucherContainer>();
        find(coupons.getWindow().getDecorView(), com.galvalio.movie.mvc.view.MovieCouponVoucherContainer.class, rows);
        List<String> texts = texts(coupons.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("10 off a ticket"));
        assertTrue(texts.toString(), texts.contains("Expired voucher"));
        com.galvalio.movie.mvc.view.MovieCouponVoucherContainer usable = null;
        for (com.galvalio.movie.mvc.view.MovieCouponVoucherContainer row : rows) {
            if (texts(row).contains("10 off a ticket")) {
                usable = row;
            } else {
                assertTrue(!row.hasOnClickListeners()); // an unavailable coupon cannot be chosen
            }
        }
        while (SERVER.takeRequest(0, TimeUnit.SECONDS) != null) {
            // the pricing of the page's first choice
        }
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // the order is priced again past the kept answer
        usable.performClick();
        String priced = request("/ffan/v4/orderCalculate").getBody().readUtf8();
        assertTrue(priced, Uri.decode(priced).contains("couponIds=[\"cp-1\"]"));
        waitForAnswers();
        coupons.findViewById(R.id.tv_promotion_coupon_confirm).performClick();
        assertTrue(coupons.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
    }

    @Test
    public void anEquityCardsPlayIsPricedWithTheCardOnTheConfirmPageAndChoosingItRecalculatesWithItsPromotion() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        movieService().openSelectSeats(caller, "502", "", "c-9"); // as a card's cinema list opens it
        MovieSelectSeatActivity seats = Robolectric.buildActivity(MovieSelectSeatActivity.class, opened(caller)).setup().get();
        waitForAnswers();
        ((MovieSeatSelectContainer) seats.findViewById(R.id.movie_seat_select_container)).getTwoTv().performClick();
        seats.findViewById(R.id.buy_movie_select_seat).performClick();
        while (SERVER.takeRequest(0, TimeUnit.SECONDS) != null) {
            // the seat page's requests
        }
        MovieConfirmOrderActivity order = Robolectric.buildActivity(MovieConfirmOrderActivity.class,
                shadowOf(seats).getNextStartedActivityForResult().intent).setup().get();
        RecordedRequest check = request("/movie/v1/plays/502/price");
        assertTrue(check.getPath() + check.getBody().readUtf8(), (check.getPath() + check.getBody().readUtf8()).contains("cardId=c-9"));
        waitForAnswers();
        List<com.galvalio.movie.mvc.view.MovieOrderActivitiesVoucherContainer> vouchers =
                new ArrayList<com.galvalio.movie.mvc.view.MovieOrderActivitiesVoucherContainer>();
        find(order.getWindow().getDecorView(), com.galvalio.movie.mvc.view.MovieOrderActivitiesVoucherContainer.class, vouchers);
        com.galvalio.movie.mvc.view.MovieOrderActivitiesVoucherContainer card = vouchers.get(0);
        assertEquals(View.VISIBLE, card.getEquityCardRl().getVisibility());
        assertTrue(card.getCardSwitchIv().isSelected());
        assertEquals("equity reduce money 30.00", card.getEquityReduceMoney().getText().toString()); // 2 x (45 - 30)
        List<String> texts = texts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("movie order reduce price 30.0"));
        assertTrue(texts.toString(), texts.contains("filmnew buying start 90.00")); // the calculation's answer
        card.getCardSwitchIv().performClick();
        assertFalse(card.getCardSwitchIv().isSelected());
        assertTrue(card.getPreferentialSwitch().isSelected());
        while (SERVER.takeRequest(0, TimeUnit.SECONDS) != null) {
            // the first calculation
        }
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // the order is priced again past the kept answer
        card.getCardSwitchIv().performClick(); // the card chosen again
        assertTrue(card.getCardSwitchIv().isSelected());
        assertFalse(card.getPreferentialSwitch().isSelected());
        String priced = Uri.decode(request("/ffan/v4/orderCalculate").getBody().readUtf8());
        assertTrue(priced, priced.contains("EQ-P1"));
    }

    @Test
    public void aLoggedInUserActivatesAnEquityCardAndSeesTheCardsItActivated() throws Exception {
        logIn();
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            movieService().openActiveEquityCard(caller);
            EquityActiveActivity page = Robolectric.buildActivity(EquityActiveActivity.class, opened(caller)).setup().get();
            ((TextView) page.findViewById(R.id.et_equity_code)).setText(" EQ-2024 ");
            page.findViewById(R.id.tv_active_equity).performClick();
            String body = request("/movie/v1/member/cards/activate").getBody().readUtf8();
            assertTrue(body, body.contains("EQ-2024"));
            assertTrue(body, body.contains("u1001"));
            waitForAnswers();
            DialogFragment shown = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ActiveSuccess");
            assertNotNull(shown);
            List<String> texts = texts(shown.getDialog().getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Gold Film Card\nvalid to 2027-01-01"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aLoggedInUsersVoteIsSentAndTheNewsReloads() throws Exception {
        logIn();
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            movieService().openFilmNews(caller, 5);
            MovieInformationActivity news = Robolectric.buildActivity(MovieInformationActivity.class, opened(caller)).setup().get();
            waitForAnswers();
            pageFinished(news);
            List<ListView> lists = new ArrayList<ListView>();
            find(news.getWindow().getDecorView(), ListView.class, lists);
            View head = lists.get(0); // the news head, as the list shows it
            List<MovieInformationVoteItemContainer> rows = new ArrayList<MovieInformationVoteItemContainer>();
            find(head, MovieInformationVoteItemContainer.class, rows);
            rows.get(1).performClick();
            List<MovieInformationVoteContainer> polls = new ArrayList<MovieInformationVoteContainer>();
            find(head, MovieInformationVoteContainer.class, polls);
            com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // the news is asked again past the kept answer
            onScreen(polls.get(0).getVote()).performClick();
            String vote = request("/movie/v1/news/5/vote").getBody().readUtf8();
            assertTrue(vote, vote.contains("voteIds=v2"));
            assertTrue(vote, vote.contains("u1001"));
            request("/movie/v1/news/5?");
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aLoggedInUserWantsToSeeAComingFilmAndItsCountGrows() throws Exception {
        logIn();
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            movieService().openFilmDetail(caller, "78", null);
            MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, opened(caller)).setup().get();
            waitForAnswers();
            List<MovieDetailInfoContainer> infos = new ArrayList<MovieDetailInfoContainer>();
            find(detail.getWindow().getDecorView(), MovieDetailInfoContainer.class, infos);
            MovieDetailInfoContainer info = infos.get(0);
            assertEquals("ticket film fav 12", info.getWannaPeople().getText().toString());
            info.getWhetherLike().performClick();
            RecordedRequest want = request("/movie/v1/attention");
            String sent = want.getPath() + want.getBody().readUtf8();
            assertTrue(sent, sent.contains("movieId=78") && sent.contains("u1001"));
            long deadline = System.currentTimeMillis() + 30000;
            while (!"ticket film fav 13".equals(info.getWannaPeople().getText().toString()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("ticket film fav 13", info.getWannaPeople().getText().toString());
            assertEquals("film detail lookup haslike", info.getCommentOrLook().getText().toString());
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aLoggedInUsersLikeOfANewsIsSentAndCounted() throws Exception {
        logIn();
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            movieService().openFilmNews(caller, 5);
            MovieInformationActivity news = Robolectric.buildActivity(MovieInformationActivity.class, opened(caller)).setup().get();
            waitForAnswers();
            pageFinished(news);
            List<ListView> lists = new ArrayList<ListView>();
            find(news.getWindow().getDecorView(), ListView.class, lists);
            View head = lists.get(0); // the news head, as the list shows it
            TextView like = (TextView) head.findViewById(R.id.tv_information_zan);
            assertEquals("0", like.getText().toString());
            like.performClick();
            assertTrue(like.isSelected());
            RecordedRequest sent = request("/movie/v1/news/5/like");
            String body = sent.getPath() + sent.getBody().readUtf8();
            assertTrue(body, body.contains("type=1") && body.contains("u1001"));
            long deadline = System.currentTimeMillis() + 30000;
            while (!"1".equals(like.getText().toString()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("1", like.getText().toString());
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aPhotoTakenForAFilmsCommentJoinsItsPictures() throws Exception {
        logIn();
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            movieService().openFilmDetail(caller, "77", null);
            MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, opened(caller)).setup().get();
            waitForAnswers();
            detail.findViewById(R.id.tv_write_comment).performClick();
            org.robolectric.android.controller.ActivityController<MovieCommentActivity> comment =
                    Robolectric.buildActivity(MovieCommentActivity.class, opened(detail)).setup();
            waitForAnswers();
            android.widget.GridView pictures = (android.widget.GridView) comment.get().findViewById(R.id.ng_movie_grid_view);
            assertEquals(1, pictures.getAdapter().getCount()); // the add cell alone
            pictures.performItemClick(pictures.getChildAt(0), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment picker = (DialogFragment) comment.get().getSupportFragmentManager().findFragmentByTag("dialog");
            Robolectric.setupContentProvider(MediaScanner.class, android.provider.MediaStore.AUTHORITY);
            picker.getDialog().findViewById(R.id.b_camera).performClick();
            Intent camera = shadowOf(comment.get()).getNextStartedActivityForResult().intent;
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            comment.pause().stop().restart();
            shadowOf(comment.get()).receiveResult(camera, Activity.RESULT_OK, null);
            comment.resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, pictures.getAdapter().getCount()); // the photo, then the add cell
            String photo = ((com.galvalio.o2o.business.mycomment.util.ImageItem) pictures.getAdapter().getItem(0)).getImagePath();
            assertTrue(photo, photo.contains("/GalvalioCamera/IMG_") && photo.endsWith(".jpg"));
        } finally {
            com.galvalio.o2o.business.mycomment.util.ImageManager.getInstance().clear();
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /** The device's media store, as far as a camera request's output file is scanned (it keeps its file address). */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            return new android.os.Bundle();
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Logs the test user in through the account manager, as the login page does. */
    private static void logIn() throws InterruptedException {
        // The debug tools' start points the account host at the formal server: point it here.
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        for (int i = 0; i < 300 && !WandaAccountManager.getInstance().isLogin(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(WandaAccountManager.getInstance().isLogin());
    }

    private static RecordedRequest request(String path) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = SERVER.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** The row of the given position as the list shows it, brought into view as a user's swipe brings it. */
    private static View shownRow(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The view scrolled into the screen by its list or scroll view, as a user's swipe does. */
    private static View onScreen(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view;
    }

    /** The news page's article finishes loading, as the device's web view reports it; the page then shows. */
    private static void pageFinished(Activity news) {
        List<android.webkit.WebView> pages = new ArrayList<android.webkit.WebView>();
        find(news.getWindow().getDecorView(), android.webkit.WebView.class, pages);
        android.webkit.WebView page = pages.get(0);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

    }

    private static <T> void find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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

    @Test
    public void theSeatRuleRefusesAChoiceThatLeavesASingleSeatAtTheRowsEnd() {
        List<MovieOptionConfig> row = new ArrayList<MovieOptionConfig>();
        for (int column = 1; column <= 6; column++) {
            MovieOptionConfig seat = new MovieOptionConfig();
            seat.setLimit(1);
            seat.setTotal(column);
            seat.setEnabled(true);
            row.add(seat);
        }
        // seats 1 to 5 from the row's start leave seat 6 alone at its end
        assertFalse(SeatListUtils.hasSingleSeatGap(Arrays.asList(row.get(0), row.get(1), row.get(2), row.get(3), row.get(4)), row));
    }
}
