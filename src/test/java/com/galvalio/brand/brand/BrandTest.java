package com.galvalio.brand.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galvalio.account.service2.AccountServiceProvider;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.activity.BrandDetailsBranchActivity;
import com.galvalio.brand.brand.activity.BrandMemberApplyStoreListActivity;
import com.galvalio.brand.brand.activity.BrandMemberCardDetailActivity;
import com.galvalio.brand.brand.activity.BrandFlashSalePrefectureActivity;
import com.galvalio.brand.brand.activity.BrandMemberCouponActivity;
import com.galvalio.brand.brand.activity.BrandMemberRightsActivity;
import com.galvalio.brand.brand.activity.MyLikeActivity;
import com.galvalio.brand.brand.activity.BrandTopicListActivity;
import com.galvalio.brand.brand.activity.BrandHomeActivity;
import com.galvalio.brand.brand.activity.BrandBigBrandActivity;
import com.galvalio.brand.brand.activity.BrandStoresActivity;
import com.galvalio.brand.brand.activity.BrandMemberInfoApplyActivity;
import com.galvalio.brand.brand.view.CommonEditItemView;
import com.galvalio.brand.brand.mvc.view.BrandHomeHotTopicContainer;
import com.galvalio.o2o.business.safari.mvc.view.BrandRcmdListItemView;
import com.galvalio.brand.brand.model.BrandFlashSaleGoodsListModel;
import com.galvalio.brand.brand.model.BrandCouponResultModel;
import com.galvalio.brand.brand.mvc.view.BrandFlashSaleListItemView;
import com.galvalio.brand.brand.mvc.view.BrandStoresListItemView;
import com.galvalio.brand.brand.activity.BrandShopDetailH5Activity;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.galvalio.brand.brand.activity.BrandCouponActivity;
import com.galvalio.brand.food.activity.FoodMyQueueActivity;
import com.galvalio.brand.food.activity.FoodQueueListActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.mirero.base.config.AppContextHolder;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The brand part's jobs on their screens against the stand-in server: a brand's detail page shows
 * its goods and leads to the goods list; the member card page, opened by a tap on the brand detail's
 * card, fills the card's category slots and entry rows from the card overview, and their
 * taps lead to the brand's rights, coupons and stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class BrandTest {

    private static final String ANSWERS = "src/test/resources/answers/brand";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File(ANSWERS)));
        server.start();
        System.setProperty("basecore.api.base_url", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        // a delivery left on the main looper at a test's end is dropped, and Volley would hold its URL for good
        final String base = server.url("/").toString().replaceAll("/$", "");
        try {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    for (Object request : AnswerServer.inFlight()) {
                        if (((Request<?>) request).getUrl().startsWith(base)) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        } finally {
            if (WandaAccountManager.getInstance().isLogin()) {
                WandaAccountManager.getInstance().logout(null);
            }
            server.shutdown();
            System.clearProperty("basecore.api.base_url");
        }
    }

    @Test
    public void aBrandsDetailShowsItsGoodsAndTheirMoreRowOpensTheGoodsList() throws Exception {
        final BrandDetailsActivity page = brandDetail();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Silk scarf");
            }
        });
        assertTrue(shown(page.getWindow().getDecorView(), "Linen shirt"));

        onScreen(page.findViewById(R.id.brand_goods_view_container).findViewById(R.id.bimmv_model_and_more)).performClick();
        Intent goods = next(BrandDetailsBranchActivity.class);
        assertEquals("b-7", goods.getStringExtra(BrandDetailsActivity.INTENT_EXTRA_BRAND_ID));
        assertEquals("brand_details_goods_fragment", goods.getStringExtra("intent_extra_branch"));
        final BrandDetailsBranchActivity list = Robolectric.buildActivity(BrandDetailsBranchActivity.class, goods).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list.getWindow().getDecorView(), "Cashmere gloves");
            }
        });
        RecordedRequest sent = request("/brand/v2/flashbuy/brandGoods");
        assertEquals("b-7", sent.getRequestUrl().queryParameter("brandId"));
    }

    @Test
    public void aBrandsNewsListShowsItsStoriesAndAStoryOpensItsPage() throws Exception {
        registerServices(); // the story opens through the "h5" service
        // the brand detail's news row opens it, the detail as a newest brand row of the big brands page opens it
        final BrandDetailsActivity detail = brandDetail();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(detail.getWindow().getDecorView(), "Silk scarf");
            }
        });
        onScreen(detail.findViewById(R.id.brand_news_view_container).findViewById(R.id.bimmv_model_and_more)).performClick();
        Intent news = next(BrandDetailsBranchActivity.class);
        assertEquals("brand_details_news_fragment", news.getStringExtra("intent_extra_branch"));
        final BrandDetailsBranchActivity page = Robolectric.buildActivity(BrandDetailsBranchActivity.class, news).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Spring collection arrives");
            }
        });
        View story = text(page.getWindow().getDecorView(), "Spring collection arrives");
        while (!story.hasOnClickListeners()) {
            story = (View) story.getParent();
        }
        onScreen(story).performClick();
        String url = next(com.galvalio.o2o.h5.H5Activity.class).getStringExtra("url");
        assertTrue(url, url.endsWith("/app/brandstory?id=n-1&brandId=b-7"));
    }

    @Test
    public void aStoreOfTheBrandsDetailOpensItsStorePage() throws Exception {
        final BrandDetailsActivity page = brandDetail();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Runner Store West");
            }
        });
        onScreen(find(page.findViewById(R.id.brand_stores_view_container), BrandStoresListItemView.class)).performClick();
        assertEquals("http://h5.example/store/s-3", next(BrandShopDetailH5Activity.class).getStringExtra("url"));
    }

    @Test
    public void theStoresMoreOfTheBrandsDetailListsTheBrandsStores() throws Exception {
        final BrandDetailsActivity page = brandDetail();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Runner Store West");
            }
        });
        onScreen(find(page.findViewById(R.id.brand_stores_view_container),
                com.galvalio.brand.brand.mvc.view.BrandDetailsMoreAndMoreView.class)).performClick();
        Intent intent = next(BrandStoresActivity.class);
        assertEquals("b-7", intent.getStringExtra("brandId"));
        final BrandStoresActivity stores = Robolectric.buildActivity(BrandStoresActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(stores.getWindow().getDecorView(), "Corner Boutique Park Road");
            }
        });
        RecordedRequest sent = request("/brand/v1/street/stores");
        assertEquals("b-7", sent.getRequestUrl().queryParameter("brandId"));
    }

    @Test
    public void theEntryRowsOfTheCardOpenTheBrandsRightsAndStores() throws Exception {
        BrandMemberCardDetailActivity card = openCard();
        final ViewGroup rows = (ViewGroup) card.findViewById(R.id.ll_bottom);
        assertEquals(3, rows.getChildCount());

        onScreen(rows.getChildAt(0)).performClick();
        Intent rights = next(BrandMemberRightsActivity.class);
        assertEquals("b-7", rights.getStringExtra("brandId"));

        onScreen(rows.getChildAt(1)).performClick();
        assertEquals("b-7", next(BrandMemberApplyStoreListActivity.class).getStringExtra("brandId"));

        // a row that shows a value (type 3) leads nowhere
        onScreen(rows.getChildAt(2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myRightsShowTheCardsRightsAndTheirPhoneOpensTheDialer() throws Exception {
        onScreen(((ViewGroup) openCard().findViewById(R.id.ll_bottom)).getChildAt(0)).performClick(); // the card's rights row
        final BrandMemberRightsActivity page = Robolectric.buildActivity(BrandMemberRightsActivity.class,
                next(BrandMemberRightsActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Free gift wrapping");
            }
        });
        TextView phone = find(page.getWindow().getDecorView(), "4001234567");
        onScreen(phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theCouponAndBenefitSlotsOfTheCardOpenTheirPages() throws Exception {
        BrandMemberCardDetailActivity card = openCard();

        onScreen(card.findViewById(R.id.middle_item)).performClick();
        assertEquals("b-7", next(BrandMemberCouponActivity.class).getStringExtra("brandId"));

        onScreen(card.findViewById(R.id.right_item)).performClick();
        assertEquals("b-7", next(BrandMemberRightsActivity.class).getStringExtra("brandId"));

        // plain text has no page
        onScreen(card.findViewById(R.id.left_item)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCardsCouponsListTheMemberCouponsOfTheBrand() throws Exception {
        onScreen(openCard().findViewById(R.id.middle_item)).performClick(); // the card's coupon slot
        final BrandMemberCouponActivity page = Robolectric.buildActivity(BrandMemberCouponActivity.class,
                next(BrandMemberCouponActivity.class)).setup().get();

        RecordedRequest list = request("/brand/v1/cardcrm/coupons");
        assertEquals("b-7", list.getRequestUrl().queryParameter("brandId"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Members 20 off");
            }
        });
    }

    @Test
    public void theBrandCouponsListTheServersCoupons() throws Exception {
        // the brand home's coupon block header opens it
        onScreen(find(brandHome(), com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer.class).getCouponHeader()).performClick();
        final BrandCouponActivity page = Robolectric.buildActivity(BrandCouponActivity.class,
                next(BrandCouponActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = find(page.getWindow().getDecorView(), ListView.class);
                for (int i = 0; list != null && i < list.getCount(); i++) {
                    Object item = list.getItemAtPosition(i);
                    if (item instanceof BrandCouponResultModel.BrandCouponDataModel.ListItemModel && "Shoes 50 off".equals(
                            ((BrandCouponResultModel.BrandCouponDataModel.ListItemModel) item).getDiscountName())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void theBrandCouponsShowTheirCategoryAndSortFilters() throws Exception {
        onScreen(find(brandHome(), com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer.class).getCouponHeader()).performClick();
        final BrandCouponActivity page = Robolectric.buildActivity(BrandCouponActivity.class,
                next(BrandCouponActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Shoes") && shown(page.getWindow().getDecorView(), "Newest");
            }
        });
    }

    @Test
    public void aFlashSalesPageWhoseRetryFailsOffersItsRetryAgain() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500); // the server is down
            }
        });
        BrandFlashSalePrefectureActivity.launch(RuntimeEnvironment.getApplication());
        final View decor = Robolectric.buildActivity(BrandFlashSalePrefectureActivity.class,
                next(BrandFlashSalePrefectureActivity.class)).setup().get().getWindow().getDecorView();
        final String empty = decor.getResources().getString(R.string.base_default_empty_data_message);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(decor, empty);
            }
        });
        View retry = text(decor, empty);
        while (!retry.hasOnClickListeners()) {
            retry = (View) retry.getParent();
        }
        retry.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(decor, empty);
            }
        });
    }

    @Test
    public void aFlashSalesPageWhoseRetrySucceedsShowsItsSale() throws Exception {
        final AnswerServer answers = new AnswerServer(new File(ANSWERS));
        final boolean[] failed = new boolean[1];
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!failed[0] && request.getPath().contains("/flashbuy/activities")) {
                    failed[0] = true;
                    return new MockResponse().setResponseCode(500); // the first ask fails
                }
                return answers.dispatch(request);
            }
        });
        ServiceManager.register("account", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        BrandFlashSalePrefectureActivity.launch(RuntimeEnvironment.getApplication());
        final View decor = Robolectric.buildActivity(BrandFlashSalePrefectureActivity.class,
                next(BrandFlashSalePrefectureActivity.class)).setup().get().getWindow().getDecorView();
        final String empty = decor.getResources().getString(R.string.base_default_empty_data_message);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(decor, empty);
            }
        });
        View retry = text(decor, empty);
        while (!retry.hasOnClickListeners()) {
            retry = (View) retry.getParent();
        }
        retry.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = find(decor, ListView.class);
                for (int i = 0; list != null && i < list.getCount(); i++) {
                    if (list.getItemAtPosition(i) instanceof BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel) {
                        return true;
                    }
                }
                return false;
            }
        });
        assertTrue(!shown(decor, empty));
    }

    @Test
    public void theFlashSalesPageShowsTheCurrentSaleAndItsGoods() throws Exception {
        // as AppInitializer registers the account service that the sale's goods list listens to
        ServiceManager.register("account", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        // as the flash buy recommendation's "more" opens it
        BrandFlashSalePrefectureActivity.launch(RuntimeEnvironment.getApplication());
        final BrandFlashSalePrefectureActivity page = Robolectric.buildActivity(BrandFlashSalePrefectureActivity.class,
                next(BrandFlashSalePrefectureActivity.class)).setup().get();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the sale's tab holds the goods list (the generated tab layout gives it no height here)
                ListView list = find(page.getWindow().getDecorView(), ListView.class);
                for (int i = 0; list != null && i < list.getCount(); i++) {
                    Object item = list.getItemAtPosition(i);
                    if (item instanceof BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel && "Cashmere scarf".equals(
                            ((BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel) item).getGoodsName())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void aGoodsOfAComingSaleTakesAReminder() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "upcoming")));
        ServiceManager.register("account", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        try {
            BrandFlashSalePrefectureActivity.launch(RuntimeEnvironment.getApplication());
            final BrandFlashSalePrefectureActivity page = Robolectric.buildActivity(BrandFlashSalePrefectureActivity.class,
                    next(BrandFlashSalePrefectureActivity.class)).setup().get();
            final ListView[] list = new ListView[1];
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    list[0] = find(page.getWindow().getDecorView(), ListView.class);
                    for (int i = 0; list[0] != null && i < list[0].getCount(); i++) {
                        if (list[0].getItemAtPosition(i) instanceof BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            BrandFlashSaleListItemView row = null;
            for (int i = 0; row == null && i < list[0].getAdapter().getCount(); i++) {
                list[0].setSelection(i); // the user scrolls down the list to the goods' row
                shadowOf(Looper.getMainLooper()).idle();
                View shown = list[0].getChildAt(i - list[0].getFirstVisiblePosition());
                row = shown == null ? null : find(shown, BrandFlashSaleListItemView.class);
            }
            onScreen(row.getBuy()).performClick();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "Reminder set".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
            });
            RecordedRequest remind = server.takeRequest(0, TimeUnit.SECONDS);
            while (remind != null && !"/brand/v1/flashbuy/goodsNotification".equals(remind.getRequestUrl().encodedPath())) {
                remind = server.takeRequest(0, TimeUnit.SECONDS);
            }
            String sent = remind.getRequestUrl() + " " + remind.getBody().readUtf8();
            assertTrue(sent, sent.contains("g-11") && sent.contains("u1001"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aRowShowingAnotherGoodsTakesThatGoodsReminder() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "upcoming")));
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout screen = new android.widget.FrameLayout(page);
        page.setContentView(screen);
        BrandFlashSaleListItemView row = BrandFlashSaleListItemView.inflate(screen);
        screen.addView(row);
        com.galvalio.brand.brand.mvc.controller.BrandFlashSaleListItemController rows =
                new com.galvalio.brand.brand.mvc.controller.BrandFlashSaleListItemController();
        final BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel first = comingGoods("g-11");
        final BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel second = comingGoods("g-12");
        rows.bindItemView(row, first);
        onScreen(row.getBuy()).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first.getIsnotified() == 1;
            }
        });
        rows.bindItemView(row, second); // the list scrolled on and the row now shows another goods
        onScreen(row.getBuy()).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.getIsnotified() == 1;
            }
        });
        assertEquals(1, first.getIsnotified());
    }

    private static BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel comingGoods(String id) {
        return com.mirero.base.utils.GsonProvider.getGson().fromJson("{\"goodsId\": \"" + id + "\", \"promotionId\": \"fp-4\", "
                + "\"stockNum\": 10, \"notifyEnabled\": true, \"isnotified\": 0, \"timerStatus\": 0}",
                BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel.class);
    }

    @Test
    public void aCardNotYetJoinedShowsItsNameAndTheJoinButton() throws Exception {
        useBindAnswers();
        BrandMemberCardDetailActivity card = openCard();

        assertEquals(View.VISIBLE, card.findViewById(R.id.member_card_bind).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.member_card_info).getVisibility());
        assertEquals("Gold card", ((TextView) card.findViewById(R.id.bind_card_name)).getText().toString());
        TextView join = (TextView) card.findViewById(R.id.bind_card_btn);
        assertEquals(View.VISIBLE, join.getVisibility());
        assertEquals("Join now", join.getText().toString());
        assertEquals(0xFFFF8800, join.getCurrentTextColor());
    }

    @Test
    public void aCardJoinedThroughItsFormSendsTheFilledFieldsOnceTheTermsAreAgreed() throws Exception {
        useBindAnswers(); // a card not yet joined, joined by form
        ServiceManager.register("account", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        try {
            onScreen(openCard().findViewById(R.id.bind_card_btn)).performClick();
            Intent intent = next(BrandMemberInfoApplyActivity.class);
            assertEquals("b-7", intent.getStringExtra("brandId"));
            final BrandMemberInfoApplyActivity form = Robolectric.buildActivity(BrandMemberInfoApplyActivity.class, intent).setup().get();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return find(form.getWindow().getDecorView(), CommonEditItemView.class) != null;
                }
            });
            find(form.getWindow().getDecorView(), CommonEditItemView.class).getValue().setText("Li Lei");
            View send = form.findViewById(R.id.tv_imm_get);

            onScreen(send).performClick(); // the terms not yet agreed
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.agree_protocol_tips),
                    org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(!form.isFinishing());

            ((android.widget.CheckBox) form.findViewById(R.id.iv_protocol_choose)).setChecked(true);
            onScreen(send).performClick();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return form.isFinishing();
                }
            });
            RecordedRequest sent = server.takeRequest(0, TimeUnit.SECONDS);
            while (sent != null && !"/brand/v1/cardcrm/activateCard".equals(sent.getRequestUrl().encodedPath())) {
                sent = server.takeRequest(0, TimeUnit.SECONDS);
            }
            String body = sent.getRequestUrl() + " " + sent.getBody().readUtf8();
            assertTrue(body, body.contains("Li Lei") || body.contains("Li+Lei") || body.contains("Li%20Lei"));
            assertTrue(body, body.contains("b-7"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aCardJoinedThroughItsFormClosesTheFormOnASuccessWithoutData() throws Exception {
        final AnswerServer bind = new AnswerServer(new File(ANSWERS, "bind")); // a card not yet joined, joined by form
        final AnswerServer rest = new AnswerServer(new File(ANSWERS));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/brand/v1/cardcrm/activateCard".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{\"status\":200,\"message\":\"ok\"}"); // a success with no data
                }
                MockResponse answer = bind.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? rest.dispatch(request) : answer;
            }
        });
        ServiceManager.register("account", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        try {
            onScreen(openCard().findViewById(R.id.bind_card_btn)).performClick();
            final BrandMemberInfoApplyActivity form = Robolectric.buildActivity(BrandMemberInfoApplyActivity.class,
                    next(BrandMemberInfoApplyActivity.class)).setup().get();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return find(form.getWindow().getDecorView(), CommonEditItemView.class) != null;
                }
            });
            find(form.getWindow().getDecorView(), CommonEditItemView.class).getValue().setText("Li Lei");
            ((android.widget.CheckBox) form.findViewById(R.id.iv_protocol_choose)).setChecked(true);
            onScreen(form.findViewById(R.id.tv_imm_get)).performClick();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return form.isFinishing();
                }
            });
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.member_card_bind_success),
                    org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void myLikesShowTheGoodsILikeFirst() throws Exception {
        final MyLikeActivity page = myLikes();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Wool coat");
            }
        });
    }

    @Test
    public void theBrandHomeShowsMyCardsItsBigBrandsStoresAndTopicsWhichOpenTheirPages() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100"); // its ads ask for the city
        // as the brand service's start opens it
        BrandHomeActivity.start(RuntimeEnvironment.getApplication());
        final BrandHomeActivity page = Robolectric.buildActivity(BrandHomeActivity.class,
                next(BrandHomeActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "North Peak");
            }
        });
        View decor = page.getWindow().getDecorView();
        assertTrue(shown(decor, "Corner Boutique"));
        assertTrue(shown(decor, "Peak Club")); // my member card
        assertTrue(shown(decor, "Trail boots")); // the flash sale's goods
        assertTrue(shown(decor, "20 off shoes")); // a brand coupon
        assertTrue(shown(decor, "3 Hill St")); // a quick pay store
        assertTrue(shown(decor, "3")); // the hot topic's likes (its title stays hidden)

        View brand = text(decor, "North Peak");
        while (!brand.hasOnClickListeners()) {
            brand = (View) brand.getParent();
        }
        onScreen(brand).performClick();
        assertEquals("b-21", next(BrandDetailsActivity.class).getStringExtra(BrandDetailsActivity.INTENT_EXTRA_BRAND_ID));
        onScreen(find(decor, BrandHomeHotTopicContainer.class).getHotTopicMore()).performClick();
        next(BrandTopicListActivity.class);
    }

    @Test
    public void theBigBrandsPageShowsItsCategoriesAndACategoryListsItsBrandsAndTheirGoods() throws Exception {
        final BrandBigBrandActivity page = bigBrands();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                com.galvalio.brand.brand.mvc.view.BigBrandCategoryItemView categories =
                        find(page.getWindow().getDecorView(), com.galvalio.brand.brand.mvc.view.BigBrandCategoryItemView.class);
                return categories != null && find(categories, com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout.class) != null;
            }
        });
        onScreen(find(find(page.getWindow().getDecorView(), com.galvalio.brand.brand.mvc.view.BigBrandCategoryItemView.class),
                com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout.class)).performClick();
        Intent brands = next(com.galvalio.brand.brand.activity.BigBrandItemActivity.class);
        assertEquals("c-3", brands.getStringExtra("extra_data"));
        assertEquals("Kids", brands.getStringExtra("extra_title"));
        final Activity category = Robolectric.buildActivity(com.galvalio.brand.brand.activity.BigBrandItemActivity.class, brands).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(category.getWindow().getDecorView(), "Little Fox");
            }
        });
        assertTrue(shown(category.getWindow().getDecorView(), "Rain jacket"));
    }

    /**
     * The big brands page with a full first page of twenty newest brands
     * (answers/brand-big-brands-pages): scrolled to its end, it asks for the next page and adds its
     * twenty rows once, after the categories, the hot brands and the whole first page.
     */
    @Test
    public void theBigBrandsPageScrolledToItsEndAddsTheNextPageOnce() throws Exception {
        final AnswerServer pages = new AnswerServer(new File("src/test/resources/answers/brand-big-brands-pages"));
        final AnswerServer brand = new AnswerServer(new File(ANSWERS));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = pages.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? brand.dispatch(request) : answer;
            }
        });
        final BrandBigBrandActivity page = bigBrands();
        final ListView list = find(page.getWindow().getDecorView(), ListView.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Brand 01");
            }
        });
        final int first = list.getCount();
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < first - 1; i++) { // the user scrolls to the list's end
            list.scrollListBy(list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() > first;
            }
        });
        java.util.List<String> rows = new java.util.ArrayList<String>();
        java.util.List<String> expected = new java.util.ArrayList<String>();
        expected.add("gategory");
        expected.add("popularyty");
        for (int i = 0; i < 40; i++) {
            expected.add(String.format("Brand %02d", i % 20 + 1)); // the stand-in answers each page alike
        }
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof com.galvalio.brand.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel) {
                com.galvalio.brand.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel row =
                        (com.galvalio.brand.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel) list.getItemAtPosition(i);
                rows.add(row.getBrandName() != null ? row.getBrandName() : row.getItemType());
            }
        }
        assertEquals(expected, rows);
    }

    @Test
    public void theBrandHomesNearbyStoresOpenTheStoresListAndAStoreItsPage() throws Exception {
        // the brand home's nearby stores open it
        onScreen(find(brandHome(), com.galvalio.brand.brand.mvc.view.BrandHomeStoreContainer.class)).performClick();
        final BrandStoresActivity page = Robolectric.buildActivity(BrandStoresActivity.class,
                next(BrandStoresActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Corner Boutique Park Road");
            }
        });
        assertTrue(shown(page.getWindow().getDecorView(), "Women"));
        View store = text(page.getWindow().getDecorView(), "Corner Boutique Park Road");
        while (!store.hasOnClickListeners()) {
            store = (View) store.getParent();
        }
        onScreen(store).performClick();
        assertEquals("http://h5.example/store/s-12", next(BrandShopDetailH5Activity.class).getStringExtra("url"));
    }

    @Test
    public void theStoresListShowsItsFilterBarOnceItsHeaderArrives() throws Exception {
        // the brand home's nearby stores open it, with no category given
        onScreen(find(brandHome(), com.galvalio.brand.brand.mvc.view.BrandHomeStoreContainer.class)).performClick();
        final BrandStoresActivity page = Robolectric.buildActivity(BrandStoresActivity.class,
                next(BrandStoresActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Corner Boutique Park Road");
            }
        });
        assertEquals(View.VISIBLE, find(page.getWindow().getDecorView(),
                com.galvalio.brand.brand.view.BrandMultipleHeadersDropdownView.class).getVisibility());
    }

    @Test
    public void theHotTopicsShowATabForEachCategoryAndATopicOpensItsOwnPage() throws Exception {
        // the brand home's "more topics" opens it (the topic opens through the "h5" service)
        onScreen(find(brandHome(), BrandHomeHotTopicContainer.class).getHotTopicMore()).performClick();
        final BrandTopicListActivity page = Robolectric.buildActivity(BrandTopicListActivity.class,
                next(BrandTopicListActivity.class)).setup().get();
        View decor = page.getWindow().getDecorView();
        // each tab loads its own topics, and the next tab's page, off the screen, may answer first
        final View[] tab = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup pager = find(page.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
                for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).getGlobalVisibleRect(new android.graphics.Rect())) {
                        tab[0] = pager.getChildAt(i);
                    }
                }
                return tab[0] != null && shown(tab[0], "Spring looks");
            }
        });
        assertTrue(shown(decor, "New in"));
        assertTrue(shown(decor, "Sports"));
        assertTrue(shown(decor, "热荐")); // the category "潮流指南" is shown under this name
        assertTrue(!shown(decor, "潮流指南"));

        onScreen(find(tab[0], BrandRcmdListItemView.class).getListItemLayout()).performClick();
        assertEquals("http://h5.example/topic/t-1", next(com.galvalio.o2o.h5.H5Activity.class).getStringExtra("url"));
    }

    @Test
    public void myLikesStoresTabListsMyStoresAndOneOpensItsPage() throws Exception {
        final View decor = myLikesTab("my like store", "Tea House");
        View store = text(decor, "Tea House");
        while (!store.hasOnClickListeners()) {
            store = (View) store.getParent();
        }
        onScreen(store).performClick();
        // the store's merchant page, through the app's router
        String sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().toUri(0);
        assertTrue(sent, sent.contains("s-8"));
    }

    @Test
    public void theQueueListShowsTheQueueingShopsAndAShopOpensItsQueuePage() throws Exception {
        registerServices(); // the queue page opens through the "h5" service
        PlazaManager.getInstance().setCurrentCityId("310100");
        // as the food home's queue entrance opens the queue list
        com.galvalio.brand.food.catering.FoodViewUtils.navigateByCode(RuntimeEnvironment.getApplication(), 204);
        final FoodQueueListActivity queues = Robolectric.buildActivity(FoodQueueListActivity.class,
                next(FoodQueueListActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(queues.getWindow().getDecorView(), "Dumpling House");
            }
        });
        View shop = text(queues.getWindow().getDecorView(), "Dumpling House");
        while (!shop.hasOnClickListeners()) {
            shop = (View) shop.getParent();
        }
        onScreen(shop).performClick();
        assertEquals("http://h5.example/queue/take?storeId=st-5&plazaId=p-9&distance=300m",
                next(com.galvalio.o2o.h5.H5Activity.class).getStringExtra("url"));
    }

    @Test
    public void aQueueingShopWithoutAScoreShowsAndOpensItsQueuePageWhoseAddressHasAPercent() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "unscored"))); // a new shop, not yet rated
        registerServices();
        PlazaManager.getInstance().setCurrentCityId("310100");
        com.galvalio.brand.food.catering.FoodViewUtils.navigateByCode(RuntimeEnvironment.getApplication(), 204);
        final FoodQueueListActivity queues = Robolectric.buildActivity(FoodQueueListActivity.class,
                next(FoodQueueListActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(queues.getWindow().getDecorView(), "Noodle Corner");
            }
        });
        View shop = text(queues.getWindow().getDecorView(), "Noodle Corner");
        while (!shop.hasOnClickListeners()) {
            shop = (View) shop.getParent();
        }
        onScreen(shop).performClick();
        assertEquals("http://h5.example/queue/take/50%25off?storeId=st-6&plazaId=p-9&distance=120m",
                next(com.galvalio.o2o.h5.H5Activity.class).getStringExtra("url"));
    }

    @Test
    public void theQueueListsMyQueueEntryOpensMyTickets() throws Exception {
        View row = myTicket();
        assertEquals("Noodle Bar", ((TextView) row.findViewById(R.id.txt_storename)).getText().toString());
        assertEquals("Table for two", ((TextView) row.findViewById(R.id.txt_desk_type)).getText().toString());
    }

    @Test
    public void aTicketCancelledAfterTheConfirmationShowsAsCancelled() throws Exception {
        View row = myTicket();
        onScreen(row.findViewById(R.id.btn_cancel_queue)).performClick();
        android.support.v7.app.AlertDialog confirm =
                (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        onScreen(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
        RecordedRequest cancel = server.takeRequest(30, TimeUnit.SECONDS);
        while (cancel != null && !"/wdqueue/v1/iqueue/cancel".equals(cancel.getRequestUrl().encodedPath())) {
            cancel = server.takeRequest(30, TimeUnit.SECONDS);
        }
        assertTrue(cancel.getBody().readUtf8().contains("q-31") || cancel.getPath().contains("q-31"));
        final TextView state = (TextView) row.findViewById(R.id.txt_queue_state);
        final String cancelled = RuntimeEnvironment.getApplication().getString(R.string.label_text_canceled);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cancelled.equals(state.getText().toString());
            }
        });
        assertEquals(View.GONE, row.findViewById(R.id.layout_item_action).getVisibility());
    }

    @Test
    public void aCancelTheServerRefusesKeepsTheTicketAndSaysSo() throws Exception {
        View row = myTicket();
        final TextView state = (TextView) row.findViewById(R.id.txt_queue_state);
        String before = state.getText().toString();
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "bind"))); // no answer to the cancel
        onScreen(row.findViewById(R.id.btn_cancel_queue)).performClick();
        onScreen(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        final String failed = RuntimeEnvironment.getApplication().getString(R.string.label_text_cancel_failed);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(before, state.getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_item_action).getVisibility());
    }

    @Test
    public void theBigBrandsHotBrandsMoreOpensTheBrandListByLetterAndABrandItsDetail() throws Exception {
        final BrandBigBrandActivity big = bigBrands();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(big.getWindow().getDecorView(), com.galvalio.brand.brand.mvc.view.BigBrandPopularityItemView.class) != null;
            }
        });
        onScreen(find(big.getWindow().getDecorView(), com.galvalio.brand.brand.mvc.view.BigBrandPopularityItemView.class).getMore()).performClick();
        Intent intent = next(com.galvalio.brand.brand.activity.BrandListActivity.class);
        assertEquals("six_cateids", intent.getStringExtra("categoryId"));
        final Activity list = Robolectric.buildActivity(com.galvalio.brand.brand.activity.BrandListActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list.getWindow().getDecorView(), "Cedar Lane");
            }
        });
        View decor = list.getWindow().getDecorView();
        assertTrue(shown(decor, "Apple Tree"));
        assertTrue(shown(decor, "Blue Harbor"));
        assertTrue(find(decor, com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView.class).getHeight() > 0);
        // the letter bar holds the letters of the brands
        assertEquals("[A, B, C]", java.util.Arrays.toString(
                find(decor, com.galvalio.o2o.business.plaza.view.IndexScroller.class).getSection()));
        RecordedRequest sent = request("/brand/v1/flashbuy/brands");
        assertTrue(sent.getPath(), sent.getPath().contains("categoryId=six_cateids"));

        View brand = text(decor, "Blue Harbor");
        while (!brand.hasOnClickListeners()) {
            brand = (View) brand.getParent();
        }
        onScreen(brand).performClick();
        assertEquals("b-32", next(BrandDetailsActivity.class).getStringExtra(BrandDetailsActivity.INTENT_EXTRA_BRAND_ID));
    }

    @Test
    public void myLikesBrandsTabListsMyBrandsAndOneOpensItsDetail() throws Exception {
        View decor = myLikesTab("my like brand", "Maple Knit");
        View brand = text(decor, "Maple Knit");
        while (!brand.hasOnClickListeners()) {
            brand = (View) brand.getParent();
        }
        onScreen(brand).performClick();
        assertEquals("b-41", next(BrandDetailsActivity.class).getStringExtra(BrandDetailsActivity.INTENT_EXTRA_BRAND_ID));
    }

    @Test
    public void myLikesSubjectsTabListsMyTopicsAndOneOpensItsPage() throws Exception {
        registerServices(); // the topic opens through the "h5" service
        View decor = myLikesTab("my like subject", "Summer linen");
        assertTrue(shown(decor, "Light and cool"));
        View topic = text(decor, "Summer linen");
        while (!topic.hasOnClickListeners()) {
            topic = (View) topic.getParent();
        }
        onScreen(topic).performClick();
        assertEquals("http://h5.example/topic/t-51", next(com.galvalio.o2o.h5.H5Activity.class).getStringExtra("url"));
    }

    @Test
    public void aSortChosenInTheFoodSearchsDropdownAsksForTheStoresInThatOrder() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100");
        registerServices();
        // the food home as a plaza opens it, and its category "Hot pot" opens the search
        com.galvalio.o2ocommon.ffservice.food.FoodService.getInstance().getProvider().openFoodList(RuntimeEnvironment.getApplication(), "1000772");
        final Activity home = Robolectric.buildActivity(com.galvalio.brand.food.activity.FoodHomeActivity.class,
                next(com.galvalio.brand.food.activity.FoodHomeActivity.class)).setup().get();
        final View homeDecor = home.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(homeDecor, com.galvalio.brand.food.mvc.view.FoodMultiIconsPageItemView.class) != null;
            }
        });
        onScreen(find(homeDecor, com.galvalio.brand.food.mvc.view.FoodMultiIconsPageItemView.class)).performClick();
        Intent open = next(com.galvalio.brand.food.activity.FoodSearchActivity.class);
        assertEquals("c7", open.getStringExtra("search_cate_biz_id"));
        final Activity search = Robolectric.buildActivity(com.galvalio.brand.food.activity.FoodSearchActivity.class, open).setup().get();
        final com.galvalio.brand.food.view.MultipleHeadersDropdownView headers =
                find(search.getWindow().getDecorView(), com.galvalio.brand.food.view.MultipleHeadersDropdownView.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return headers.getVisibility() == View.VISIBLE
                        && headers.getFoodIntelliSortSelectView().getAdapter().getItemCount() == 2;
            }
        });
        RecordedRequest first = request("/catering/v8/store/headerAndstore");
        while (first.getRequestUrl().queryParameter("cateBizId") == null) {
            first = request("/catering/v8/store/headerAndstore"); // the food home's own, before the search's
        }
        assertEquals("c7", first.getRequestUrl().queryParameter("cateBizId"));

        // the user opens the sort's dropdown and taps "Nearest first"
        onScreen(headers.getIntelligentSortHeaderItemView()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the dropdown shows 200 ms after the tap
        final android.support.v7.widget.RecyclerView sorts = find(headers.getFoodIntelliSortSelectView(), android.support.v7.widget.RecyclerView.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sorts.isShown() && sorts.findViewHolderForAdapterPosition(1) != null;
            }
        });
        onScreen(sorts.findViewHolderForAdapterPosition(1).itemView).performClick();
        RecordedRequest sorted = request("/catering/v8/store/headerAndstore");
        assertEquals("3", sorted.getRequestUrl().queryParameter("sort"));
        assertEquals("Nearest first", headers.getIntelligentSortHeaderItemView().getHeaderItemText().getText().toString());
    }

    /** A brand's detail as a tap on its newest brand row of the big brands page opens it. */
    private BrandDetailsActivity brandDetail() throws Exception {
        final BrandBigBrandActivity big = bigBrands();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(big.getWindow().getDecorView(), "Runner");
            }
        });
        onScreen(find(big.getWindow().getDecorView(), com.galvalio.brand.brand.mvc.view.BigBrandNewestListItemView.class)).performClick();
        Intent intent = next(BrandDetailsActivity.class);
        assertEquals("b-7", intent.getStringExtra(BrandDetailsActivity.INTENT_EXTRA_BRAND_ID));
        return Robolectric.buildActivity(BrandDetailsActivity.class, intent).setup().get();
    }

    /** The big brands page, as the brand home's big brands header opens it; the home as the brand launcher opens it. */
    private BrandBigBrandActivity bigBrands() throws Exception {
        onScreen(find(brandHome(), com.galvalio.brand.brand.mvc.view.BrandHomeBigBrandContainer.class).getBigBrandHeader()).performClick();
        return Robolectric.buildActivity(BrandBigBrandActivity.class, next(BrandBigBrandActivity.class)).setup().get();
    }

    /** The brand home as the brand launcher opens it through the brand service, once its blocks are bound. */
    private View brandHome() throws Exception {
        registerServices();
        PlazaManager.getInstance().setCurrentCityId("310100"); // the home's ads ask for the city
        com.galvalio.o2ocommon.ffservice.brand.BrandService.getInstance().getApi().start(RuntimeEnvironment.getApplication());
        final View home = Robolectric.buildActivity(BrandHomeActivity.class,
                next(BrandHomeActivity.class)).setup().get().getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                com.galvalio.brand.brand.mvc.view.BrandHomeBigBrandContainer block =
                        find(home, com.galvalio.brand.brand.mvc.view.BrandHomeBigBrandContainer.class);
                return block != null && block.getBigBrandHeader().hasOnClickListeners() && shown(home, "20 off shoes")
                        && shown(home, "Trail boots");
            }
        });
        return home;
    }

    /** My likes, as the brand service's entry opens it for a logged-in user (logged out in tearDown). */
    private MyLikeActivity myLikes() throws Exception {
        registerServices();
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        com.galvalio.o2ocommon.ffservice.brand.BrandService.getInstance().getApi().stop(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MyLikeActivity.class, next(MyLikeActivity.class)).setup().get();
    }

    /** My likes with the named tab tapped, once its pager has settled and the tab shows the text. */
    private View myLikesTab(String tab, final String shows) throws Exception {
        final MyLikeActivity page = myLikes();
        final View decor = page.getWindow().getDecorView();
        final android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        onScreen(text(decor, tab)).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the pager's smooth scroll moves on as frames are drawn
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                decor.draw(canvas);
                android.graphics.Rect rect = new android.graphics.Rect();
                return shown(decor, shows) && text(decor, shows).getGlobalVisibleRect(rect)
                        && rect.intersect(0, 0, decor.getWidth(), decor.getHeight()); // the tab's page in view
            }
        });
        return decor;
    }

    /** The first request the server got for the path. */
    private RecordedRequest request(String path) throws Exception {
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        while (request != null && !path.equals(request.getRequestUrl().encodedPath())) {
            request = server.takeRequest(30, TimeUnit.SECONDS);
        }
        assertTrue(path, request != null);
        return request;
    }

    /** My queue as the queue list's title icon opens it, and the row of its one ticket. */
    private View myTicket() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("310100"); // the page's ad asks for the city
        // as the food home's queue entrance opens the queue list
        com.galvalio.brand.food.catering.FoodViewUtils.navigateByCode(RuntimeEnvironment.getApplication(), 204);
        FoodQueueListActivity queues = Robolectric.buildActivity(FoodQueueListActivity.class,
                next(FoodQueueListActivity.class)).setup().get();
        ImageView entry = find(queues.getCommonTitleView(), ImageView.class, R.drawable.dining_icon_queue);
        onScreen(entry).performClick();
        final FoodMyQueueActivity mine = Robolectric.buildActivity(FoodMyQueueActivity.class,
                next(FoodMyQueueActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = find(mine.getWindow().getDecorView(), ListView.class);
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        ListView list = find(mine.getWindow().getDecorView(), ListView.class);
        int last = list.getAdapter().getCount() - 1;
        list.setSelection(last); // the user scrolls to the ticket's row
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(last - list.getFirstVisiblePosition());
    }

    private static ImageView find(View view, Class<ImageView> type, int drawable) {
        if (view instanceof ImageView && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = find(((ViewGroup) view).getChildAt(i), type, drawable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The member card page, as a tap on the brand detail's card opens it. */
    private BrandMemberCardDetailActivity openCard() throws Exception {
        final BrandDetailsActivity detail = brandDetail();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View card = detail.findViewById(R.id.member_card_container);
                return card.isShown() && card.hasOnClickListeners(); // the card answer bound
            }
        });
        onScreen(detail.findViewById(R.id.member_card_container)).performClick();
        Intent intent = next(BrandMemberCardDetailActivity.class);
        assertEquals("b-7", intent.getStringExtra("brandId"));
        final BrandMemberCardDetailActivity card =
                Robolectric.buildActivity(BrandMemberCardDetailActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View rows = card.findViewById(R.id.ll_bottom);
                return rows != null && rows.isShown() && ((ViewGroup) rows).getChildCount() > 0; // the page shown
            }
        });
        return card;
    }

    /** The answers of a card not yet joined, over the brand's other answers. */
    private void useBindAnswers() {
        final AnswerServer bind = new AnswerServer(new File(ANSWERS, "bind"));
        final AnswerServer rest = new AnswerServer(new File(ANSWERS));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = bind.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? rest.dispatch(request) : answer;
            }
        });
    }

    /**
     * Scrolls the view's lists and scroll views as a user does until the view is on the screen. A
     * section whose answer comes later can push the view off again, so the scroll is repeated.
     */
    private static <T extends View> T onScreen(final T view) throws Exception {
        final android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                android.graphics.Rect seen = new android.graphics.Rect();
                return view.getGlobalVisibleRect(seen) && seen.intersect(0, 0, screen.widthPixels, screen.heightPixels);
            }
        });
        return view;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's services, as the application registers them at its start. */
    private static void registerServices() throws Exception {
        java.lang.reflect.Method init = com.galvalio.o2o.app.AppInitializer.class.getDeclaredMethod("init", android.content.Context.class);
        init.setAccessible(true);
        init.invoke(null, RuntimeEnvironment.getApplication());
    }

    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent next(Class<? extends Activity> screen) throws Exception {
        final Intent[] sent = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (sent[0] == null) {
                    sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return sent[0] != null;
            }
        });
        assertEquals(screen.getName(), sent[0].getComponent().getClassName());
        return sent[0];
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("in time", condition.call());
    }
}
