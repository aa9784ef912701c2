package com.galvalio.o2o.business.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.account.service2.AccountServiceProvider;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.galvalio.o2o.business.coupon.activity.HappyBuySearchActivity;
import com.galvalio.o2o.business.sales.bluetooth.BluetoothLeRXService;
import com.galvalio.o2o.business.sales.bluetooth.TurnstileManager;
import com.galvalio.o2o.business.sales.util.CommandEncryptor;
import com.galvalio.o2o.business.coupon.activity.HappyBuyStoreListActivity;
import com.galvalio.o2o.business.coupon.activity.MyCouponActivity;
import com.galvalio.o2o.business.coupon.ffservice.CouponServiceImpl;
import com.galvalio.o2o.business.coupon.model.CouponItemDetailModel;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.galvalio.o2o.business.flashbuy.activity.FlashBuyMainActivity;
import com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuySenceTimeItemView;
import com.galvalio.o2o.business.goodsupermarket.activity.GoodsuperActivity;
import com.galvalio.o2o.business.lottery.activity.LotteryActivity;
import com.galvalio.o2o.business.lottery.activity.LotteryTransparentActivity;
import com.galvalio.o2o.business.order.activity.MyOrdersActivity;
import com.galvalio.o2o.business.order.activity.MyRefundsActivity;
import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemView;
import com.galvalio.o2o.business.order.service.OrderNavigatorHolder;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.galvalio.o2o.business.receiveaddress.activity.AddReceiveAddressActivity;
import com.galvalio.o2o.business.receiveaddress.activity.SelectAddressActivity;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.sales.activity.ShakeActivity;
import com.galvalio.o2o.business.search.activity.SearchEngineActivity;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.shopping.activity.ShoppingIndexActivity;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.galvalio.o2o.business.trade.activity.AddressListActivity;
import com.galvalio.o2o.business.trade.fragment.AddressListFragment;
import com.galvalio.o2o.business.trade.model.AddressListModel;
import com.galvalio.o2o.business.trade.activity.CartSelectCouponActivity;
import com.galvalio.o2o.business.trade.activity.FlashPayCreateOrderActivity;
import com.galvalio.o2o.business.trade.activity.GoodsConfirmOrderActivity;
import com.galvalio.o2o.business.trade.activity.RefundCreateDetailActivity;
import com.galvalio.o2o.business.trade.activity.ShoppingCartActivity;
import com.galvalio.o2o.business.trade.activity.TradeCreateOrderActivity;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.o2o.business.trade.model.CartData;
import com.galvalio.o2o.business.trade.model.CartListModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.service.TradeServiceImpl;
import com.galvalio.o2o.deprecated.http.DeprecatedHttpClient;
import com.galvalio.o2o.deprecated.http.DeprecatedRequestHandler;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.ffservice.H5ServiceImpl;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.pay.ffservice.PayServiceImpl;
import com.google.gson.Gson;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.beacon.BeaconScanner;
import com.mirero.hardware.sensor.shake.ShakeSensor;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.File;
import java.io.FileReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The trade part's jobs on their screens against the stand-in server: flash pay, the cart, the
 * order confirm page and payment, orders and refunds, coupons, addresses, the lottery and the
 * shakes (home and beacon).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class TradeOrderTest {

    private static final String ANSWERS = "src/test/resources/answers/trade";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // a new server may get an earlier test's port, whose answers the API queue keeps
        HttpClientManager.getInstance().releaseCaches();
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File(ANSWERS)) {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // a flash buy scene gives its goods list as a full address: SERVER is this server
                // (its address as set below: server.url() waits on the server, which a shutdown holds)
                MockResponse response = super.dispatch(request);
                Buffer body = response.getBody();
                return body == null ? response
                        : response.setBody(body.readUtf8().replace("SERVER", System.getProperty("basecore.api.base_url")));
            }
        });
        server.start();
        System.setProperty("basecore.api.base_url", server.url("/").toString().replaceAll("/$", ""));
        System.setProperty("basecore.api.https_url", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        WandaAccountManager.getInstance().logout(null);
        server.shutdown();
        System.clearProperty("basecore.api.base_url");
        System.clearProperty("basecore.api.https_url");
    }

    @Test
    public void flashPayCommitOfAStoreThatNoLongerTakesFlashPayShowsWhyAndPlacesNoOrder() throws Exception {
        FlashPayCreateOrderActivity page = openFlashPay("s-closed");

        page.findViewById(R.id.btn_commit).performClick();

        RecordedRequest check = request("/marketactivity/v2/flashpay/stores");
        assertTrue(check.getRequestUrl().toString(), "s-closed".equals(check.getRequestUrl().queryParameter("sid")));
        assertEquals(page.getString(R.string.flash_pay_overdue_error), toast(page.getString(R.string.flash_pay_overdue_error)));
    }

    @Test
    public void flashPayCommitOfAnOpenStorePlacesTheOrderForTheBill() throws Exception {
        FlashPayCreateOrderActivity page = openFlashPay("s-open");

        page.findViewById(R.id.btn_commit).performClick();

        request("/marketactivity/v2/flashpay/stores");
        String order = request("/ffan/v4/order").getBody().readUtf8();
        assertTrue(order, order.contains("s-open"));
        assertTrue(order, order.contains("100.0"));
    }

    @Test
    public void aCouponsStoreListShowsItsStoresAndItsSearchStaysWithinTheCoupon() throws Exception {
        // as the coupon page's link handler (HappyBuyStoreListHandler) opens it
        HappyBuyStoreListActivity.start(RuntimeEnvironment.getApplication(), "cp-9");
        final HappyBuyStoreListActivity page = Robolectric.buildActivity(HappyBuyStoreListActivity.class,
                next(HappyBuyStoreListActivity.class)).setup().get();

        RecordedRequest list = request("/ffan/coupon/v1/store");
        assertEquals("cp-9", list.getRequestUrl().queryParameter("couponId"));
        assertEquals("10", list.getRequestUrl().queryParameter("size"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Tea Corner");
            }
        });
        assertTrue(shown(page.getWindow().getDecorView(), "Noodle House"));

        find(page.getWindow().getDecorView(), SearchEntryView.class).performClick();
        assertEquals("cp-9", next(HappyBuySearchActivity.class).getStringExtra("couponId"));
    }

    @Test
    public void myCouponsShowTheUnusedOnesAndEachStatesPageAsksForItsOwn() throws Exception {
        // as the coupon service's navigator opens it
        MyCouponActivity.start(RuntimeEnvironment.getApplication());
        final MyCouponActivity page = Robolectric.buildActivity(MyCouponActivity.class,
                next(MyCouponActivity.class)).setup().get();

        // the unused page shows and the used page beside it loads too
        Set<String> statuses = new HashSet<String>();
        while (statuses.size() < 2) {
            statuses.add(request("/ffan/v1/member/coupons").getRequestUrl().queryParameter("status"));
        }
        assertEquals(new HashSet<String>(Arrays.asList("3", "4")), statuses);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Coffee 10 off");
            }
        });
    }

    @Test
    public void aCouponTappedInMyCouponsOpensItsDetailPage() throws Exception {
        logIn();
        registerH5();
        MyCouponActivity.start(RuntimeEnvironment.getApplication());
        final MyCouponActivity page = Robolectric.buildActivity(MyCouponActivity.class,
                next(MyCouponActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return seen(page.getWindow().getDecorView(), "Coffee 10 off") != null;
            }
        });

        View row = seen(page.getWindow().getDecorView(), "Coffee 10 off"); // the tab shown, not the pager's next page
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        String url = next(H5Activity.class).getStringExtra("url");
        assertTrue(url, url.contains("/app/mycoupon?uid=u1001&cid=cn-1"));
    }

    @Test
    public void theUnpaidOrdersListAsksForTheUnpaidOrdersAndListsThem() throws Exception {
        // as the profile page's unpaid entry opens it, through the order service AppInitializer registers
        registerOrder();
        OrderModule.getModule().getService().showOrderList(RuntimeEnvironment.getApplication(),
                OrderUtils.ShowStatus.SHOW_UNPAID, OrderUtils.OrderStatus.ORDERSTATUS_UNPAY.getOrderStatus());
        final MyOrdersActivity page = Robolectric.buildActivity(MyOrdersActivity.class,
                next(MyOrdersActivity.class)).setup().get();

        String query = URLDecoder.decode(request("/ffan/v6/orders").getRequestUrl().toString(), "UTF-8");
        assertTrue(query, query.contains("[\"" + OrderUtils.OrderStatus.ORDERSTATUS_UNPAY.getOrderStatus() + "\"]"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = find(page.getWindow().getDecorView(), ListView.class);
                return list != null && list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1;
            }
        });
    }

    @Test
    public void anOrderTappedInTheListOpensItsDetailPage() throws Exception {
        logIn();
        registerOrder();
        registerH5();
        OrderModule.getModule().getService().showOrderList(RuntimeEnvironment.getApplication(),
                OrderUtils.ShowStatus.SHOW_UNPAID, OrderUtils.OrderStatus.ORDERSTATUS_UNPAY.getOrderStatus());
        final MyOrdersActivity page = Robolectric.buildActivity(MyOrdersActivity.class,
                next(MyOrdersActivity.class)).setup().get();
        request("/ffan/v6/orders");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = find(page.getWindow().getDecorView(), ListView.class);
                return list != null && list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1;
            }
        });

        // the order's row, as the list makes it
        ListView list = find(page.getWindow().getDecorView(), ListView.class);
        View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        assertTrue(row.getClass().getName(), row instanceof CommonOrderItemView);
        row.performClick();
        String url = next(H5Activity.class).getStringExtra("url");
        assertTrue(url, url.contains("/app/myorder?") && url.contains("orderid=o-1"));
    }

    @Test
    public void myRefundsListTheRefundsWithTheirStateAndARefundOpensItsProgress() throws Exception {
        // as the order service's refund entry opens it
        registerOrder();
        registerH5();
        OrderModule.getModule().getService().openOrderList(RuntimeEnvironment.getApplication());
        final MyRefundsActivity page = Robolectric.buildActivity(MyRefundsActivity.class,
                next(MyRefundsActivity.class)).setup().get();

        request("/ffan/v4/refunds");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "r-1")
                        && shown(page.getWindow().getDecorView(), page.getString(R.string.refund_status_success));
            }
        });

        View row = find(page.getWindow().getDecorView(), "r-1");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        String url = next(H5Activity.class).getStringExtra("url");
        assertTrue(url, url.contains("/app/refund_detail?refund_no=r-1"));
    }

    @Test
    public void anAddressEditedFromTheListIsSavedAndHandedBack() throws Exception {
        final AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
        request("/wd/v1/RAddress");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list.getWindow().getDecorView(), "Han Meimei");
            }
        });

        ListView rows = (ListView) list.findViewById(R.id.address_list);
        rows.getChildAt(1).findViewById(R.id.address_list_item_edit).performClick();
        Intent edit = next(AddReceiveAddressActivity.class);
        final AddReceiveAddressActivity page = Robolectric.buildActivity(AddReceiveAddressActivity.class, edit).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                EditText name = (EditText) page.findViewById(R.id.receive_people);
                return name != null && "Han Meimei".equals(name.getText().toString());
            }
        });
        ((EditText) page.findViewById(R.id.receive_address_detail)).setText("9 River Street");
        page.findViewById(R.id.btnSubmit).performClick();

        ReceiveAddress sent = new Gson().fromJson(Uri.parse("?" + request("/wd/v1/CUAddress").getBody().readUtf8())
                .getQueryParameter("requestJson"), ReceiveAddress.class);
        assertEquals(32, sent.getId());
        assertEquals("9 River Street", sent.getDetailAddress());
        assertEquals("Pudong", sent.getAreaName());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing();
            }
        });
        assertEquals(3321, shadowOf(page).getResultCode());
        ReceiveAddress back = new Gson().fromJson(
                shadowOf(page).getResultIntent().getStringExtra("receive_address_info"), ReceiveAddress.class);
        assertEquals("9 River Street", back.getDetailAddress());
    }

    @Test
    public void anAddressEditedFromTheListKeepsItsIdWhenANewRegionIsPicked() throws Exception {
        final AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
        request("/wd/v1/RAddress");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list.getWindow().getDecorView(), "Han Meimei");
            }
        });

        ListView rows = (ListView) list.findViewById(R.id.address_list);
        rows.getChildAt(1).findViewById(R.id.address_list_item_edit).performClick();
        final AddReceiveAddressActivity page = Robolectric.buildActivity(AddReceiveAddressActivity.class,
                next(AddReceiveAddressActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                EditText name = (EditText) page.findViewById(R.id.receive_people);
                return name != null && "Han Meimei".equals(name.getText().toString());
            }
        });

        page.findViewById(R.id.receive_address_pc).performClick();
        Intent pick = next(SelectAddressActivity.class);
        final SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        request("/cdaservice/v1/regions");
        for (final String region : new String[] {"Beijing", "Beijing City", "Chaoyang"}) {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(picker.getWindow().getDecorView(), region);
                }
            });
            View row = find(picker.getWindow().getDecorView(), region);
            ListView regions = (ListView) picker.findViewById(R.id.list_view);
            int position = regions.getPositionForView(row);
            regions.performItemClick(row, position, regions.getItemIdAtPosition(position));
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        page.findViewById(R.id.btnSubmit).performClick();

        ReceiveAddress sent = new Gson().fromJson(Uri.parse("?" + request("/wd/v1/CUAddress").getBody().readUtf8())
                .getQueryParameter("requestJson"), ReceiveAddress.class);
        assertEquals(32, sent.getId());
        assertEquals("110105", sent.getAreaId());
    }

    @Test
    public void anAddressAddedFromTheListNeedsItsFieldsTakesItsRegionFromThePickerAndIsSaved() throws Exception {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
        find(list.getWindow().getDecorView(), "新增").performClick();
        final AddReceiveAddressActivity page = Robolectric.buildActivity(AddReceiveAddressActivity.class,
                next(AddReceiveAddressActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // an empty form is refused, name first
        page.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请填写收件人", toast("请填写收件人"));
        ((EditText) page.findViewById(R.id.receive_people)).setText("Wang Wu");
        ((EditText) page.findViewById(R.id.receive_phone)).setText("13700000000");
        ((EditText) page.findViewById(R.id.receive_address_detail)).setText("3 Hill Lane");

        // the region row opens the picker: province, city, area
        page.findViewById(R.id.receive_address_pc).performClick();
        Intent pick = next(SelectAddressActivity.class);
        final SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        request("/cdaservice/v1/regions");
        for (final String region : new String[] {"Beijing", "Beijing City", "Chaoyang"}) {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(picker.getWindow().getDecorView(), region);
                }
            });
            View row = find(picker.getWindow().getDecorView(), region);
            ListView rows = (ListView) picker.findViewById(R.id.list_view);
            int position = rows.getPositionForView(row);
            rows.performItemClick(row, position, rows.getItemIdAtPosition(position));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picker.isFinishing());
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        page.findViewById(R.id.btnSubmit).performClick();

        ReceiveAddress sent = new Gson().fromJson(Uri.parse("?" + request("/wd/v1/CUAddress").getBody().readUtf8())
                .getQueryParameter("requestJson"), ReceiveAddress.class);
        assertEquals("Wang Wu", sent.getName());
        assertEquals("110105", sent.getAreaId());
        assertEquals("Beijing City", sent.getCityName());
        assertEquals("0", sent.getFlag());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing();
            }
        });
    }

    @Test
    public void anAddressDeletedFromTheListsMenuIsDeletedOnTheServerAndTheListLoadedAgain() throws Exception {
        // the list as the order page's address row opens it
        final TradeCreateOrderActivity page = openNewGoodsOrder();
        request("/wd/v1/RAddress");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Li Lei");
            }
        });
        page.findViewById(R.id.ll_receive_address_info).performClick();
        final AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                next(AddressListActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list.getWindow().getDecorView(), "Han Meimei");
            }
        });

        final AddressListFragment shown = (AddressListFragment) list.getSupportFragmentManager().getFragments().get(0);
        final List<AddressListModel.DataBean> before = shown.dataList;
        // a long press on the row offers the delete item
        ListView rows = (ListView) list.findViewById(R.id.address_list);
        rows.getChildAt(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("删除", items.getAdapter().getItem(0).toString());
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));

        String delete = request("/logisticssys/v1/DAddress").getBody().readUtf8();
        assertTrue(delete, delete.contains("id=32"));
        // loaded again (the queue may answer it from its cache: the list is a new one either way)
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.dataList != before;
            }
        });
    }

    @Test
    public void aNewGoodsOrderShowsTheDefaultAddressTakesOneChosenFromTheListAndSubmitsIt() throws Exception {
        final TradeCreateOrderActivity page = openNewGoodsOrder();

        // the user's first address is shown and checked against the merchant's delivery range
        request("/wd/v1/RAddress");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Li Lei");
            }
        });
        String scope = request("/wd/v1/distributionScope").getBody().readUtf8();
        assertTrue(scope, scope.contains("merchantNo=m-3") && scope.contains("provinceId=11"));
        String calc = URLDecoder.decode(request("/ffan/v6/orderCalculate").getBody().readUtf8(), "UTF-8");
        assertTrue(calc, calc.contains("\"id\":31") && calc.contains("storeId=st-9"));

        // the address opens the list, with the shown one marked; another one is chosen
        page.findViewById(R.id.ll_receive_address_info).performClick();
        Intent choice = next(AddressListActivity.class);
        assertEquals(31, choice.getIntExtra("extra_selected_address_id", -1));
        final AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, choice).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list.getWindow().getDecorView(), "Han Meimei");
            }
        });
        ListView rows = (ListView) list.findViewById(R.id.address_list);
        rows.performItemClick(rows.getChildAt(1), 1, rows.getAdapter().getItemId(1));
        shadowOf(page).receiveResult(choice, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertTrue(shown(page.getWindow().getDecorView(), "Han Meimei"));
        scope = request("/wd/v1/distributionScope").getBody().readUtf8();
        assertTrue(scope, scope.contains("provinceId=31"));
        calc = URLDecoder.decode(request("/ffan/v6/orderCalculate").getBody().readUtf8(), "UTF-8");
        assertTrue(calc, calc.contains("\"id\":32"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView pay = (TextView) page.findViewById(R.id.tv_real_pay_price);
                return pay.getText().length() > 0;
            }
        });

        page.findViewById(R.id.tv_order_submit).performClick();
        String order = URLDecoder.decode(request("/ffan/v6/order").getBody().readUtf8(), "UTF-8");
        assertTrue(order, order.contains("\"id\":32") && order.contains("8 River Street") && order.contains("storeId=st-9"));
        ArrayList<CreateOrderInfo> pay = next(TradeSelectPaymentActivity.class).getParcelableArrayListExtra("extra_orders");
        assertEquals("o-77", pay.get(0).getOrderId());
    }

    @Test
    public void anAddressTheMerchantDoesNotDeliverToIsSaidSoAndTheOrderIsNeitherReckonedNorPlaced() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS)) {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/wd/v1/distributionScope")
                        ? new MockResponse().setBody("{\"status\": 5000, \"message\": \"out of range\"}")
                        : super.dispatch(request);
            }
        });
        Set<Request<?>> earlier = onTheApiQueue();
        final TradeCreateOrderActivity page = openNewGoodsOrder();
        request("/wd/v1/distributionScope");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "收货地址不支持配送，可配送范围请查看商品详情");
            }
        });

        page.findViewById(R.id.tv_order_submit).performClick();
        assertEquals(page.getString(R.string.trade_create_order_fail), toast(page.getString(R.string.trade_create_order_fail)));
        assertFalse(page.isFinishing());
        // nothing was reckoned: the page asks for it at once on a served address, so it would be
        // on the API queue still (past the earlier tests' requests left there) or, once answered,
        // come to the server already
        Set<Request<?>> queued = onTheApiQueue();
        queued.removeAll(earlier);
        for (Request<?> request : queued) {
            assertFalse(request.getUrl(), "/ffan/v6/orderCalculate".equals(Uri.parse(request.getUrl()).getPath()));
        }
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null; ) {
            assertFalse(request.getPath(), "/ffan/v6/orderCalculate".equals(request.getRequestUrl().encodedPath()));
        }
    }

    @Test
    public void theMallListsSearchEntryOpensTheCityMallSearch() throws Exception {
        // as GoodsuperLauncher opens it
        GoodsuperActivity.launch(RuntimeEnvironment.getApplication());
        GoodsuperActivity page = Robolectric.buildActivity(GoodsuperActivity.class,
                next(GoodsuperActivity.class)).setup().get();

        find(page.getWindow().getDecorView(), SearchEntryView.class).performClick();
        SearchListParamsModel params = (SearchListParamsModel) next(SearchEngineActivity.class)
                .getSerializableExtra("search_data");
        assertEquals(SourceType.CITY_MALL, params.getSourceType());
    }

    @Test
    public void theCartListsItsGoodsAndItsSettleButtonBillsThemAndOpensTheOrderConfirmPage() throws Exception {
        logIn();
        registerTrade();
        // the shopping page's cart button in its title
        ShoppingIndexActivity shopping = Robolectric.buildActivity(ShoppingIndexActivity.class).setup().get();
        shopping.findViewById(R.id.shopping_cart_titile_bt).performClick();
        final ShoppingCartActivity page = Robolectric.buildActivity(ShoppingCartActivity.class,
                next(ShoppingCartActivity.class)).setup().get();
        request("/ffan/v2/cart/goods");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Green tea");
            }
        });

        // the sum line shows the cart's total
        TextView sum = (TextView) page.findViewById(R.id.tv_cart_balance_sum);
        assertTrue(sum.isShown());
        assertTrue(sum.getText().toString(), sum.getText().toString().contains("36.00"));
        page.findViewById(R.id.tv_cart_balance_settle_account).performClick();

        String bill = request("/ffan/v1/cart/billing").getBody().readUtf8();
        assertTrue(bill, URLDecoder.decode(bill, "UTF-8").contains("sku-1"));
        CartData checkout = (CartData) next(GoodsConfirmOrderActivity.class).getSerializableExtra("goods_info");
        assertEquals("36.00", checkout.getTotalPrice());
        assertEquals("sku-1", checkout.getGoods().get(0).getProducts().get(0).getSkuId());
    }

    @Test
    public void aGoodsDetailPagesBuyLinkOpensTheOrderConfirmPageWithItsGoods() throws Exception {
        registerTrade();
        // the router asks every link handler in turn, the pay module's among them
        ServiceManager.register("pay", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new PayServiceImpl();
            }
        });
        // the goods detail is an H5 page; its buy button hands the goods over in a wandaapp link
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView web = new WebView(page);
        page.setContentView(web);
        String goods = "{\"totalPrice\":\"20.00\",\"goods\":[{\"storeId\":\"st-1\",\"skulist\":[{\"storeId\":\"st-1\","
                + "\"products\":[{\"skuId\":\"sku-7\",\"storeId\":\"st-1\",\"num\":\"1\",\"skuPrice\":\"20.00\"}]}]}]}";
        assertTrue(UrlRouter.getInstance().dispatch(web, null,
                Uri.parse("wandaapp://confirmOrder?data=" + URLEncoder.encode(goods, "UTF-8"))));

        CartData checkout = (CartData) next(GoodsConfirmOrderActivity.class).getSerializableExtra("goods_info");
        assertEquals("20.00", checkout.getTotalPrice());
        assertEquals("sku-7", checkout.getGoods().get(0).getProducts().get(0).getSkuId());
    }

    @Test
    public void theCartsEditModeDeletesTheChosenGoods() throws Exception {
        final ShoppingCartActivity page = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup().get();
        request("/ffan/v2/cart/goods");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Green tea");
            }
        });

        // the title's edit button, then all goods chosen and deleted
        find(page.getWindow().getDecorView(), page.getString(R.string.cart_edit_mode_default)).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the edit bar is laid out in place of the sum line
        page.findViewById(R.id.cb_cart_edit).performClick();
        page.findViewById(R.id.tv_cart_edit_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the question is drawn in its window
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String delete = URLDecoder.decode(request("/ffan/v1/cart/good").getBody().readUtf8(), "UTF-8");
        assertTrue(delete, delete.contains("del") && delete.contains("sku-1"));
        // nothing left: the empty cart offers to go shopping
        assertTrue(shown(page.getWindow().getDecorView(), page.getString(R.string.home_go_shopping)));
    }

    @Test
    public void theOrderConfirmPageShowsTheServersAmountAndCouponsAndSubmitsTheOrderToPayment() throws Exception {
        registerTrade();
        // as the cart's checkout (TradeNavigator.openCart) opens it, with the cart's goods
        CartData cart = new Gson().fromJson(new FileReader(ANSWERS + "/ffan/v2/cart/goods.json"), CartListModel.class)
                .getShoppingCartData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsConfirmOrderActivity.class);
        intent.putExtra("goods_info", cart);
        final GoodsConfirmOrderActivity page = Robolectric.buildActivity(GoodsConfirmOrderActivity.class, intent).setup().get();

        String calc = URLDecoder.decode(request("/ffan/v6/orderCalculate").getBody().readUtf8(), "UTF-8");
        assertTrue(calc, calc.contains("sku-1"));
        String coupons = URLDecoder.decode(request("/ffan/v3/cart/usableCoupons").getBody().readUtf8(), "UTF-8");
        assertTrue(coupons, coupons.contains("30.00"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the coupon row sits in the goods list's footer
                TextView count = (TextView) page.findViewById(R.id.coupon_num);
                return count != null && page.getString(R.string.can_use_coupon_num, 1).equals(count.getText().toString());
            }
        });

        // the store's total (two teas of 20.00) and the server's discounts show
        TextView storeTotal = (TextView) page.findViewById(R.id.order_amount);
        assertTrue(storeTotal.isShown());
        assertTrue(storeTotal.getText().toString(), storeTotal.getText().toString().contains("40.0"));
        toFooter((ListView) page.findViewById(R.id.lv_confirm_goods_list));
        TextView promotion = (TextView) page.findViewById(R.id.goods_confirm_promotion_price);
        TextView couponDiscount = (TextView) page.findViewById(R.id.coupon_discount);
        assertTrue(promotion.isShown() && couponDiscount.isShown());
        assertTrue(promotion.getText().toString(), promotion.getText().toString().contains("4.00"));
        assertTrue(couponDiscount.getText().toString(), couponDiscount.getText().toString().contains("6.00"));

        page.findViewById(R.id.tv_confirm_in_real_pay).performClick();

        String order = URLDecoder.decode(request("/ffan/v6/order").getBody().readUtf8(), "UTF-8");
        assertTrue(order, order.contains("30.00") && order.contains("sku-1"));
        ArrayList<CreateOrderInfo> pay = next(TradeSelectPaymentActivity.class).getParcelableArrayListExtra("extra_orders");
        assertEquals("o-77", pay.get(0).getOrderId());
        assertEquals(30.0, pay.get(0).getRealPayAmount(), 0.001);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aNewFlashPayOrderLeftOnThePaymentPageIsCancelledOnTheUsersWord() throws Exception {
        registerTrade();
        FlashPayCreateOrderActivity page = openFlashPay("s-open");
        page.findViewById(R.id.btn_commit).performClick();
        TradeSelectPaymentActivity pay = Robolectric.buildActivity(TradeSelectPaymentActivity.class,
                next(TradeSelectPaymentActivity.class)).setup().get();

        // back on a new order asks first; its confirm cancels the order and shows the order list
        pay.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_common_dialog).performClick();

        String cancel = URLDecoder.decode(request("/ffan/v4/order/cancel").getBody().readUtf8(), "UTF-8");
        assertTrue(cancel, cancel.contains("orderNo=o-88"));
        assertEquals(pay.getString(R.string.order_cancle_success), toast(pay.getString(R.string.order_cancle_success)));
        next(MyOrdersActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theCartsPlusAndMinusChangeTheCountAndTellTheServer() throws Exception {
        final ShoppingCartActivity page = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup().get();
        request("/ffan/v2/cart/goods");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Green tea");
            }
        });

        page.findViewById(R.id.tv_add).performClick();
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_num)).getText().toString());
        String plus = URLDecoder.decode(request("/ffan/v1/cart/good").getBody().readUtf8(), "UTF-8");
        assertTrue(plus, plus.contains("cartAct=chgNum") && plus.contains("\"num\":\"3\""));

        page.findViewById(R.id.tv_subtract).performClick();
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_num)).getText().toString());
        String minus = URLDecoder.decode(request("/ffan/v1/cart/good").getBody().readUtf8(), "UTF-8");
        assertTrue(minus, minus.contains("cartAct=chgNum") && minus.contains("\"num\":\"2\""));
    }

    @Test
    public void aCouponChosenOnTheOrderConfirmPageIsReckonedAndShown() throws Exception {
        registerTrade();
        CartData cart = new Gson().fromJson(new FileReader(ANSWERS + "/ffan/v2/cart/goods.json"), CartListModel.class)
                .getShoppingCartData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsConfirmOrderActivity.class);
        intent.putExtra("goods_info", cart);
        final GoodsConfirmOrderActivity page = Robolectric.buildActivity(GoodsConfirmOrderActivity.class, intent).setup().get();
        request("/ffan/v3/cart/usableCoupons");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView count = (TextView) page.findViewById(R.id.coupon_num);
                return count != null && page.getString(R.string.can_use_coupon_num, 1).equals(count.getText().toString());
            }
        });

        // the coupon row (the list's footer) opens the choice; the coupon is ticked and the choice completed
        toFooter((ListView) page.findViewById(R.id.lv_confirm_goods_list));
        page.findViewById(R.id.can_use_coupon).performClick();
        Intent choice = next(CartSelectCouponActivity.class);
        final CartSelectCouponActivity select = Robolectric.buildActivity(CartSelectCouponActivity.class, choice).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(select.getWindow().getDecorView(), "Tea 6 off");
            }
        });
        ListView list = (ListView) select.findViewById(R.id.ll_coupon);
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        find(select.getWindow().getDecorView(), select.getString(R.string.complete)).performClick();
        assertTrue(select.isFinishing());
        shadowOf(page).receiveResult(choice, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        String calc = URLDecoder.decode(request("/ffan/v6/orderCalculate").getBody().readUtf8(), "UTF-8");
        while (!calc.contains("cn-5")) {
            calc = URLDecoder.decode(request("/ffan/v6/orderCalculate").getBody().readUtf8(), "UTF-8");
        }
        assertEquals(page.getString(R.string.coupon_use_info, 1, 6.0),
                ((TextView) page.findViewById(R.id.current_use_coupon)).getText().toString());
    }

    @Test
    public void theLotterysRulesOpenOverItAndShowTheServersRules() throws Exception {
        // as the member page's lottery entry opens it
        LotteryActivity.start(RuntimeEnvironment.getApplication());
        LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class, next(LotteryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.lottery_intro_btn).performClick();
        final LotteryTransparentActivity rules = Robolectric.buildActivity(LotteryTransparentActivity.class,
                next(LotteryTransparentActivity.class)).setup().get();

        request("/mopng/v1/lottery/activity/rules");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(rules.getWindow().getDecorView(), "Three draws a day");
            }
        });
    }

    @Test
    public void theLotterysGoWithoutPointsOpensTheNoPointTipsWhoseQuitClosesTheLottery() throws Exception {
        LotteryActivity.start(RuntimeEnvironment.getApplication());
        final LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class, next(LotteryActivity.class)).setup().get();
        request("/mopng/v1/lottery/point/balance");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Earn points to play");
            }
        });
        // the go button answers once the reels are set up, a second after the page shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.findViewById(R.id.lottery_go_btn).performClick();
        Intent sent = next(LotteryTransparentActivity.class);
        assertEquals(5, sent.getIntExtra("lottery_tip_type", -1));
        LotteryTransparentActivity tips = Robolectric.buildActivity(LotteryTransparentActivity.class, sent).setup().get();
        tips.findViewById(R.id.lottery_tips_btn).performClick();
        assertTrue(tips.isFinishing());

        shadowOf(page).receiveResult(sent, shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLotterysGoDrawsAndTheReelsStopOnlyOnceDrawnThenThePrizeOpensOverIt() throws Exception {
        // a user with points to play, who has turned the lottery's sound off
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "lottery-points")));
        com.mirero.base.config.PreferenceStore.getInstance().putBoolean("lottery_sound", false);
        LotteryActivity.start(RuntimeEnvironment.getApplication());
        final LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class, next(LotteryActivity.class)).setup().get();
        request("/mopng/v1/lottery/point/balance");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Two draws left");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the reels are set up

        page.findViewById(R.id.lottery_go_btn).performClick();
        request("/mopng/v1/lottery/point");
        // the screen's frames: the reels turn a step each time they are drawn
        View screen = page.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 25; i++) { // the drawn reels are held spinning three seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(frame);
        }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Intent prize = null;
        for (long end = System.currentTimeMillis() + 30000; prize == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(frame);
            prize = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10); // the answer comes on a network thread
        }
        assertNotNull("the reels stopped", prize);
        assertEquals(LotteryTransparentActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals(1, prize.getIntExtra("lottery_tip_type", -1)); // a coupon
        assertEquals("1", prize.getStringExtra("count"));
        assertTrue(shown(screen, "80"));
        assertTrue(shown(screen, "One draw left"));
    }

    @Test
    public void aDrawTheServerRefusesStopsTheReelsAndShowsWhyWithoutAPrize() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "lottery-refused")));
        com.mirero.base.config.PreferenceStore.getInstance().putBoolean("lottery_sound", false);
        LotteryActivity.start(RuntimeEnvironment.getApplication());
        final LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class, next(LotteryActivity.class)).setup().get();
        request("/mopng/v1/lottery/point/balance");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Two draws left");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.findViewById(R.id.lottery_go_btn).performClick();
        request("/mopng/v1/lottery/point");
        View screen = page.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + 30000;
                !"No draws today".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(frame);
            Thread.sleep(10); // the answer comes on a network thread
        }
        assertEquals("No draws today", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(shown(screen, "100")); // the points stay
        for (long end = System.currentTimeMillis() + 30000;
                page.findViewById(R.id.lottery_go_btn).getTag() != null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(frame);
        }
        assertNull(page.findViewById(R.id.lottery_go_btn).getTag()); // the reels stopped
        assertFalse(page.isFinishing()); // another go may be taken
    }

    @Test
    public void aDrawWithNoChoiceLeftOpensItsQuitTipAndClosesTheLottery() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "lottery-limit")));
        com.mirero.base.config.PreferenceStore.getInstance().putBoolean("lottery_sound", false);
        LotteryActivity.start(RuntimeEnvironment.getApplication());
        final LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class, next(LotteryActivity.class)).setup().get();
        request("/mopng/v1/lottery/point/balance");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Two draws left");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.findViewById(R.id.lottery_go_btn).performClick();
        request("/mopng/v1/lottery/point");
        View screen = page.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        Intent tip = null;
        for (long end = System.currentTimeMillis() + 30000; tip == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(frame);
            tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10); // the answer comes on a network thread
        }
        assertNotNull("the reels stopped", tip);
        assertEquals(4, tip.getIntExtra("lottery_tip_type", -1)); // no choice left
        assertTrue(page.isFinishing());
    }

    @Test
    public void aReelGivenItsSymbolsBeforeItIsLaidOutSpinsAndStopsOnceShown() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        com.galvalio.o2o.business.lottery.view.SlotView reel = new com.galvalio.o2o.business.lottery.view.SlotView(page);
        reel.setResources(new int[] { R.drawable.lottery_apple_0, R.drawable.lottery_bamboo_1, R.drawable.lottery_cherry_2 });
        final boolean[] stopped = {false};
        reel.setOnStopListener(new com.galvalio.o2o.business.lottery.view.SlotView.StopListener() {
            @Override
            public void onStop() {
                stopped[0] = true;
            }
        });
        page.setContentView(reel, new ViewGroup.LayoutParams(150, 300));
        shadowOf(Looper.getMainLooper()).idle();

        reel.startSpin();
        reel.stopAt(2);
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(150, 300, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && !stopped[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            reel.draw(frame);
        }
        assertTrue(stopped[0]);
    }

    @Test
    public void aLoggedInPhoneNearAGateFetchesItsKeyAndWritesTheGateItsOpeningCommand() throws Exception {
        logIn();
        registerAccount();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // the system binds the app's BLE service when asked
        BluetoothLeRXService service = Robolectric.setupService(BluetoothLeRXService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeRXService.class),
                service.onBind(null));
        TurnstileManager.getInstance().initBle(); // as the application's start does
        shadowOf(Looper.getMainLooper()).idle();
        request("/gate/encrypt/user/u1001");

        final BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shadowOf(adapter).getLeScanCallbacks().isEmpty();
            }
        });
        // a gate comes near, and offers a command to write and an answer it notifies
        final BluetoothDevice gate = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(gate).setName("wdg_east");
        // it advertises until the app connects (the scan may start before the gate's device is
        // registered with the service)
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(adapter).getLeScanCallbacks().iterator().next().onLeScan(gate, -50, new byte[0]);
                return !shadowOf(gate).getBluetoothGatts().isEmpty();
            }
        });
        BluetoothGatt gatt = shadowOf(gate).getBluetoothGatts().get(0);
        BluetoothGattService door = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        door.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        door.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        shadowOf(gatt).addDiscoverableService(door);
        shadowOf(gate).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // the first command: the server's key for the user, number 0
        org.junit.Assert.assertArrayEquals(CommandEncryptor.buildKeyBytes("7", "0123456789ABCDEF01234567", 0),
                shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void aRefundAskedFromAnOrderTakesItsReasonAndIsSentAndARefusalIsShown() throws Exception {
        logIn();
        registerTrade();
        // as the order page's refund link (RefundOrderProcessor) asks the trade service
        TradeService.getInstance().getTrade().refundOrder(RuntimeEnvironment.getApplication(), "o-55", "pr-1", "0", null);
        final RefundCreateDetailActivity page = Robolectric.buildActivity(RefundCreateDetailActivity.class,
                next(RefundCreateDetailActivity.class)).setup().get();
        assertEquals("o-55", request("/ffan/v4/orderDetail").getRequestUrl().queryParameter("orderNo"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the order's reasons: the bus card ones give way to the goods ones
                return page.findViewById(R.id.radiogroup_buscard).getVisibility() == View.GONE;
            }
        });

        // tapping the description picks "other", which needs six characters at least
        onScreen(page.findViewById(R.id.et_description)).performClick();
        ((EditText) page.findViewById(R.id.et_description)).setText("bad");
        page.findViewById(R.id.btn_next_step).performClick();
        assertEquals(page.getString(R.string.refund_input_reason_detail_length),
                toast(page.getString(R.string.refund_input_reason_detail_length)));
        ((EditText) page.findViewById(R.id.et_description)).setText("Arrived broken");
        page.findViewById(R.id.btn_next_step).performClick();

        String refund = URLDecoder.decode(request("/ffan/v4/refund").getBody().readUtf8(), "UTF-8");
        assertTrue(refund, refund.contains("orderNo=o-55") && refund.contains("refundDesc=Arrived broken")
                && refund.contains("\"productId\":\"pr-1\"") && refund.contains("contactMobile=13800000000"));
        // the server refuses it here (the granted refund's toast adds an icon to the toast's own
        // view, which a Robolectric toast has not): the page says so and stays
        assertEquals(page.getString(R.string.refund_commit_failed), toast(page.getString(R.string.refund_commit_failed)));
        assertTrue(page.findViewById(R.id.btn_next_step).isEnabled());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aFreeCouponIsReceivedAsAnOrderOfItsOwnThatGoesOnToPayment() throws Exception {
        logIn();
        registerTrade();
        ServiceManager.register("coupon", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new CouponServiceImpl();
            }
        });
        registerAccount();
        // the coupon a member card's coupon row (CouponPurchaseClickListener) hands on
        CouponItemDetailModel coupon = new CouponItemDetailModel();
        coupon.setBuyType(0);
        coupon.setProductNo("cp-3");
        coupon.setSalePrice("0");
        coupon.setTitle("Tea 6 off");
        PurchaseCouponModel purchase = new PurchaseCouponModel();
        purchase.setData(coupon);
        CouponService.getInstance().getApi().purchase(RuntimeEnvironment.getApplication(), purchase);

        String order = URLDecoder.decode(request("/ffan/v4/order").getBody().readUtf8(), "UTF-8");
        assertTrue(order, order.contains("tradeCode=7010") && order.contains("cp-3"));
        ArrayList<CreateOrderInfo> pay = next(TradeSelectPaymentActivity.class).getParcelableArrayListExtra("extra_orders");
        assertEquals("o-88", pay.get(0).getOrderId());
    }

    @Test
    public void aShakeThatHitsDrawsThePrizeAndShowsIt() throws Exception {
        logIn();
        // as the coins page's shake entry opens it
        ShakeActivity.launch(RuntimeEnvironment.getApplication(), 1);
        final ShakeActivity page = Robolectric.buildActivity(ShakeActivity.class, next(ShakeActivity.class)).setup().get();
        request("/shake/v1/lottery/shakeRate");
        settle();

        // the hand on the page shakes as the phone does; the city's rate makes every shake hit
        page.findViewById(R.id.shake_hand_img).performClick();

        request("/shake/v2/lottery/luck");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "A cup of tea");
            }
        });
    }

    @Test
    public void theBeaconShakeSendsTheBeaconsNearbyAndShowsThePrize() throws Exception {
        logIn();
        // a phone with Bluetooth LE switched on and an accelerometer
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // the sensor, the last shake and the beacon checker are kept per process: start as a new one
        ShakeSensor.release();
        ReflectionHelpers.setStaticField(ShakeSensor.class, "sensorManager", null);
        ReflectionHelpers.setStaticField(ShakeSensor.class, "lastShakeTime", 0L);
        ReflectionHelpers.setStaticField(BeaconScanner.class, "instance", null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));

        // the shake page's beacon entry
        ShakeActivity.launch(app, 1);
        final ShakeActivity page = Robolectric.buildActivity(ShakeActivity.class, next(ShakeActivity.class)).setup().get();
        page.findViewById(R.id.home_shake_beacon).performClick();
        request("/activity/v1/beaconArea/shakeRate");
        settle();

        // a beacon is heard: iBeacon advertisement, uuid 0102...10, major 7, minor 9
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1a, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        for (int i = 0; i < 16; i++) {
            record[9 + i] = (byte) (i + 1);
        }
        record[26] = 7;
        record[28] = 9;
        record[29] = (byte) -59;
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, record);
        }
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {25f, 5f, 9.8f}).build());

        String luck = URLDecoder.decode(request("/beaconshake/v2/lottery/luck").getBody().readUtf8(), "UTF-8");
        assertTrue(luck, luck.contains("\"uuid\":\"01020304-0506-0708-090A-0B0C0D0E0F10\"")
                && luck.contains("\"major\":\"7\"") && luck.contains("\"minor\":\"9\""));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "A plaza voucher");
            }
        });
    }

    /** Opens the page with the extras FlashPayCreateOrderActivity.start puts and types a bill of 100. */
    @Test
    public void aFlashBuyListOpenedAtASceneShowsThatScenesGoods() throws Exception {
        // as the flash buy service's start(context, sceneId, cityId, plazaId) opens it
        FlashBuyMainActivity.start(RuntimeEnvironment.getApplication(), "sc-2", "c-1", "p-1");
        final FlashBuyMainActivity page = Robolectric.buildActivity(FlashBuyMainActivity.class,
                next(FlashBuyMainActivity.class)).setup().get();

        request("/flashsale/v1/plazas/p-1/screenings");
        request("/flashsale/v1/goods/sc-2");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Rice Cooker");
            }
        });
    }

    @Test
    public void aReminderSetOnAComingScenesGoodsIsSentAndTheButtonTurnsToCancelWhichTakesItBack() throws Exception {
        logIn();
        FlashBuyMainActivity.start(RuntimeEnvironment.getApplication(), "sc-2", "c-1", "p-1");
        final FlashBuyMainActivity page = Robolectric.buildActivity(FlashBuyMainActivity.class,
                next(FlashBuyMainActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), page.getString(R.string.flash_buy_open_alarm));
            }
        });

        find(page.getWindow().getDecorView(), page.getString(R.string.flash_buy_open_alarm)).performClick();

        RecordedRequest sent = request("/flashsale/v1/remindings");
        String reminder = sent.getRequestUrl() + " " + sent.getBody().readUtf8();
        assertTrue(reminder, reminder.contains("g-7") && reminder.contains("sc-2"));
        assertEquals(page.getString(R.string.flash_buy_open_alarm_success, "5"),
                toast(page.getString(R.string.flash_buy_open_alarm_success, "5")));
        assertTrue(shown(page.getWindow().getDecorView(), page.getString(R.string.flash_buy_cancel_alarm)));

        // the cancel button takes the reminder back
        find(page.getWindow().getDecorView(), page.getString(R.string.flash_buy_cancel_alarm)).performClick();
        sent = request("/flashsale/v1/remindings");
        String cancel = sent.getRequestUrl() + " " + sent.getBody().readUtf8();
        assertTrue(cancel, cancel.contains("notifyStatus=0") && cancel.contains("g-7"));
        assertEquals(page.getString(R.string.flash_buy_cancel_alarm_success),
                toast(page.getString(R.string.flash_buy_cancel_alarm_success)));
        assertTrue(shown(page.getWindow().getDecorView(), page.getString(R.string.flash_buy_open_alarm)));
    }

    @Test
    public void aFlashBuyListWithNoScenesSaysSoWithoutTheLoadingView() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "flashbuy-over")));
        FlashBuyMainActivity.start(RuntimeEnvironment.getApplication(), "sc-2", "c-1", "p-1");
        final FlashBuyMainActivity page = Robolectric.buildActivity(FlashBuyMainActivity.class,
                next(FlashBuyMainActivity.class)).setup().get();

        request("/flashsale/v1/plazas/p-1/screenings");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), page.getString(R.string.flash_buy_empty_no_data));
            }
        });
        assertFalse(page.isLoadingViewShowing());
    }

    @Test
    public void aFlashBuyReloadThatFindsNoScenesKeepsTheScenesShownAndAsksForTheirGoods() throws Exception {
        FlashBuyMainActivity.start(RuntimeEnvironment.getApplication(), "sc-2", "c-1", "p-1");
        final FlashBuyMainActivity page = Robolectric.buildActivity(FlashBuyMainActivity.class,
                next(FlashBuyMainActivity.class)).setup().get();
        request("/flashsale/v1/goods/sc-2");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), "Rice Cooker");
            }
        });

        // the sales have ended since: the server has no scenes and no goods now
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "flashbuy-over")));
        find(page.getWindow().getDecorView(), FlashBuySenceTimeItemView.class).performClick(); // the first scene
        request("/flashsale/v1/goods/sc-1");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.getWindow().getDecorView(), page.getString(R.string.base_default_empty_message));
            }
        });
        page.findViewById(R.id.galvalio_empty_view).performClick(); // the list's error view loads again
        request("/flashsale/v1/plazas/p-1/screenings");
        request("/flashsale/v1/goods/sc-1");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !page.isLoadingViewShowing();
            }
        });
    }

    /** Logs in and opens a new goods order the way a goods page's buy button hands it over, in a wandaapp link. */
    private TradeCreateOrderActivity openNewGoodsOrder() throws Exception {
        logIn();
        registerTrade();
        GalvalioBaseAsyncActivity goods = Robolectric.buildActivity(GalvalioBaseAsyncActivity.class).setup().get();
        assertTrue(UrlRouter.getInstance().dispatch(new WebView(goods), null, Uri.parse("wandaapp://app/new_goods_order"
                + "?productId=g-5&title=Roses&buyCount=1&price=30&storeId=st-1&merchantId=m-3&payType=1&logisticsFlag=1"
                + "&unconsumedRefund=" + URLEncoder.encode("{\"refundValidateType\":1}", "UTF-8")
                + "&consumedRefund=" + URLEncoder.encode("{\"refundValidateType\":1}", "UTF-8"))));
        return Robolectric.buildActivity(TradeCreateOrderActivity.class, next(TradeCreateOrderActivity.class)).setup().get();
    }

    private FlashPayCreateOrderActivity openFlashPay(String storeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashPayCreateOrderActivity.class);
        intent.putExtra("STORE_ID_TAG", storeId);
        intent.putExtra("STORE_NAME_TAG", "Store");
        intent.putExtra("RULES_TAG", "");
        FlashPayCreateOrderActivity page =
                Robolectric.buildActivity(FlashPayCreateOrderActivity.class, intent).setup().get();
        request("/ffan/v2/flashpay/calculate");
        ((EditText) page.findViewById(R.id.edit_total_money)).setText("100");
        // the amount is worked out once typing has stopped for a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        request("/ffan/v2/flashpay/calculate");
        long end = System.currentTimeMillis() + 30000;
        while (!page.findViewById(R.id.btn_commit).isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("commit enabled", page.findViewById(R.id.btn_commit).isEnabled());
        return page;
    }

    /** Logs in as the login page does, and waits for the member the account loads after it. */
    private void logIn() throws Exception {
        String base = server.url("/").toString().replaceAll("/$", "");
        AccountConfig.apiHost = base;
        WandaRestClient.init(RuntimeEnvironment.getApplication(), new DeprecatedHttpClient(),
                new DeprecatedRequestHandler(), true);
        WandaAccountManager.getInstance().isLoginSync();
        GalvalioAccountManager2.getInstance();
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", "", "", new LoginCallback() {
            @Override
            public void onSuccess(WandaAccountModel account) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GalvalioAccountManager2.getInstance().getMember() != null;
            }
        });
    }

    /** As AppInitializer registers the trade service that the pages' next steps ask. */
    private static void registerTrade() {
        ServiceManager.register("trade", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new TradeServiceImpl();
            }
        });
    }

    /** As AppInitializer registers the H5 pages' service, and the account service it asks. */
    private static void registerH5() {
        ServiceManager.register("h5", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new H5ServiceImpl();
            }
        });
        registerAccount();
    }

    /** As AppInitializer registers the account service that the pages' login checks ask. */
    private static void registerAccount() {
        ServiceManager.register("account", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
    }

    /** As AppInitializer registers the order service that the profile page's order entries ask. */
    private static void registerOrder() {
        ServiceManager.register("order", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new OrderNavigatorHolder();
            }
        });
    }

    /** Scrolls what holds the view (a scroll view) until the view is on screen, as a user's swipe does. */
    private static <T extends View> T onScreen(T view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Scrolls the list to its last row (its footer), as a user's swipe does. */
    private static void toFooter(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The view of that text that the screen shows: a pager's other pages may hold the same text. */
    private static View seen(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = seen(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Lets a second pass for the answers on their way (a shake's rates show nowhere to wait for). */
    private static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The requests the API queue holds: on their way, or answered with the answer not yet handed on. */
    private static Set<Request<?>> onTheApiQueue() {
        final Set<Request<?>> requests = new HashSet<Request<?>>();
        HttpClientManager.getInstance().getDefaultConfig().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                requests.add(request);
                return false; // cancels none: the filter only looks
            }
        });
        return requests;
    }

    /** The latest toast, once it says the text or the time is up. */
    private static String toast(String text) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next request to the path; other requests on the way are passed over. */
    private RecordedRequest request(String path) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (request != null && path.equals(request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }
}
