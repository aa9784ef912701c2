/*
 * Shows the payment-method screen for one or more orders carried as a CreateOrderInfo list. It
 * hosts TradeSelectPaymentFragment and listens for payment results sent as local broadcasts. The
 * static start methods pack the orders into an intent. onCreate restores the orders from saved
 * state or from that intent, registers ResponseReceiver and sets the default result to canceled. A
 * broadcast with status 9999 goes to handlePayResult, which picks a follow-up for each order (an
 * H5 page, an event, the bus-card handler or the success screen) and mostly finishes with
 * RESULT_OK. Back presses are routed by getBackAction, which may offer to cancel the order over
 * the network before the screen leaves with result 1000.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.OnDialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.illegalpay.model.RefreshModeHeader;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.order.activity.MyOrdersActivity;
import com.galvalio.o2o.business.trade.fragment.TradeSelectPaymentFragment;
import com.galvalio.o2o.business.trade.launch.TradeParams;
import com.galvalio.o2o.business.trade.manager.OrderPayStatusManager;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.request.CancelOrderRequestBuilder;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.stat.StatTracker;
import com.galvalio.o2ocommon.scan.router.QrCodeRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.pay.WandaPayResp;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TradeSelectPaymentActivity extends GalvalioBaseAsyncActivity {

    /**
     * Possible outcomes of a back press, as decided by getBackAction: open the order list, ask to
     * cancel the order, or just leave.
     */
    enum BackAction {
        TO_ORDER, TO_CANCEL, NOTHING
    }

    /**
     * Orders this screen pays for. The list is changed in place: it is refilled in onCreate and
     * replaced by handlePayResult. Its first entry is the one used for cancelling and in several
     * pay-result branches.
     */
    private final ArrayList<CreateOrderInfo> orders = new ArrayList<CreateOrderInfo>();

    /**
     * AspectJ static join-point descriptions, built once in the static block; onCreate and
     * onDestroy wrap them with Factory.makeJP and hand them to StatTracker.
     */
    private static final JoinPoint.StaticPart onCreateSig;
    private static final JoinPoint.StaticPart onDestroySig;
    private static final JoinPoint.StaticPart onBackClickSig;

    static {
        Factory factory = new Factory("TradeSelectPaymentActivity.java", TradeSelectPaymentActivity.class);
        onCreateSig = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 67);
        onDestroySig = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity", "", "", "", "void"), 107);
        // the back button listener's part is kept here, an anonymous class cannot hold a static initializer
        onBackClickSig = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity$1", "android.view.View", "v", "", "void"), 100);
    }

    /**
     * Wraps one order in a list and sets order_tags_new_order on the intent. getBackAction reads
     * that flag, so a 7030 trade code on this order turns back into TO_CANCEL instead of TO_ORDER.
     */
    public static void startForResult(Fragment fragment, CreateOrderInfo tag,int code) {
        final ArrayList<CreateOrderInfo> tags = new ArrayList<CreateOrderInfo>();
        tags.add(tag);
        final Intent intent = createIntent(fragment.getActivity(), tags);
        intent.putExtra("order_tags_new_order", true);
        fragment.startActivityForResult(intent,code);

    }

    /**
     * Builds the same single-order list as startForResult but without the new-order flag, so
     * getBackAction keeps TO_ORDER for a 7030 trade code.
     */
    public static void startSingleForResult(Fragment fragment, CreateOrderInfo tag, int code) {
        final ArrayList<CreateOrderInfo> tags = new ArrayList<CreateOrderInfo>();
        tags.add(tag);
        TradeSelectPaymentActivity.startListForResult(fragment, tags, code);
    }

    /**
     * The result reaches the fragment's onActivityResult. This activity sets RESULT_CANCELED at
     * start, RESULT_OK after a handled payment and 1000 on back or cancel.
     */
    public static void startListForResult(Fragment fragment, ArrayList<CreateOrderInfo> tags, int code) {
        final Intent intent = createIntent(fragment.getActivity(), tags);
        fragment.startActivityForResult(intent, code);
    }

    /**
     * Starts without a result. From a non-Activity context, createIntent adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    // Same as start.
    public static void launch(Context context, CreateOrderInfo tag) {
        start(context, tag);
    }

    /**
     * Single-order variant of startList; with an Activity context the new screen joins the
     * caller's task.
     */
    public static void start(Context context, CreateOrderInfo tag) {
        final ArrayList<CreateOrderInfo> tags = new ArrayList<CreateOrderInfo>();
        tags.add(tag);
        context.startActivity(createIntent(context, tags));
    }

    public static void startList(Context context, ArrayList<CreateOrderInfo> tags) {
        context.startActivity(createIntent(context, tags));
    }

    /**
     * Shared by every launcher. The list is stored under extra_orders, the key onCreate reads when
     * there is no saved state.
     */
    private static Intent createIntent(Context context, ArrayList<CreateOrderInfo> tags) {
        final Intent intent = new Intent(context, TradeSelectPaymentActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putParcelableArrayListExtra("extra_orders", tags);
        return intent;
    }

    @Override
    protected String getTitleText() {
        return getText(R.string.payment_method_title).toString();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateSig, this, this, savedInstanceState);
        StatTracker.getInstance().trackOnCreate(joinPoint);
        super.onCreate(savedInstanceState);
        orders.clear();

        ArrayList<CreateOrderInfo> intentOrders;
        // Saved state takes precedence over the intent, so orders replaced by handlePayResult
        // before a recreation are not reset to the launch extra.
        if (savedInstanceState != null) {
            intentOrders = savedInstanceState.getParcelableArrayList("order_tags_order_list");
        } else {
            intentOrders = getIntent().getParcelableArrayListExtra("extra_orders");
        }

        if (intentOrders != null) {
            orders.addAll(intentOrders);
        }

        // finish() only schedules closing. The rest of onCreate still runs, so the receiver is
        // still registered and is later removed in onDestroy.
        if (orders.isEmpty()) {
            finish();
        }

        // The fragment receives the whole intent extras bundle, including extra_orders and the
        // new-order flag.
        primaryFragment = (BaseFragment) Fragment.instantiate(this, TradeSelectPaymentFragment.class.getName(), getIntent().getExtras());
        setPrimaryFragment(primaryFragment);
        // Pay results arrive as local broadcasts with action "com.mirero.pay.RESPONSE".
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        responseReceiver = new ResponseReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.mirero.pay.RESPONSE");
        // Registered on the application-wide LocalBroadcastManager instance. Both objects are kept
        // in fields so onDestroy can unregister the same receiver.
        broadcastManager.registerReceiver(responseReceiver, filter);

        // Default result if the user leaves any other way; handlePayResult replaces it with
        // RESULT_OK, and the back paths replace it with 1000.
        setResult(Activity.RESULT_CANCELED);

        TextView textView = new TextView(getBaseContext());
        textView.setBackgroundResource(R.drawable.base_title_back);
        textView.setOnClickListener(new TradeSelectPaymentActivity$1(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads first, so the current list is restored rather than
        // the launch extra.
        outState.putParcelableArrayList("order_tags_order_list", orders);
    }

    @Override
    protected void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroySig, this, this);
        StatTracker.getInstance().trackOnDestroy(joinPoint);
        super.onDestroy();
        // The fields are set in onCreate. They are nulled afterwards so the activity no longer
        // references the receiver after destruction.
        if (broadcastManager != null && responseReceiver != null) {
            broadcastManager.unregisterReceiver(responseReceiver);
        }
        broadcastManager = null;
        responseReceiver = null;
    }

    /**
     * Runs only for pay status 9999 and walks every order, picking a follow-up for each one. Most
     * branches finish with RESULT_OK. The 9003 trade code stops the loop at once, and the bus-card
     * branch finishes later from its callback. Example: two ordinary orders with mShowScratch 1
     * start TradePaySuccessActivity once with EXTRA.SCRATCH; each iteration then refreshes the
     * profile and finishes.
     */
    private void handlePayResult(final WandaPayResp result) {
        // 获取详细的订单信息
        List<CreateOrderInfo> orders_ = CreateOrderInfo.unBoxingList(result.mExtraStringData);
        // An empty or missing list in mExtraStringData keeps the orders already held, so the loop
        // still has orders to act on.
        if (!CollectionUtils.isEmpty(orders_)) {
            orders.clear();
            orders.addAll(orders_);
        }
        // Limits the success page to one launch even when several orders fall into the default
        // branch; the page receives the whole orders list.
        boolean successPageShown = false;
        for (CreateOrderInfo order : orders) {
            boolean goMyOrderActivity = false;
            if (9003 == order.getTradeCode()) {
                // Marks the first order's id as paid. The break then skips the remaining orders
                // and the RESULT_OK block, so the result stays as set earlier.
                OrderPayStatusManager.getInstance().updateStatus(OrderPayStatusManager.OrderPayStatus.PAYED, orders.get(0).getOrderId());
                finish();
                break;
            } else if ("life".equals(order.getCashierType())) {
                // openH5Page ignores an empty URL, so a missing address still falls through to the
                // finishing block.
                final String url = orders.get(0).getSmartLifeUrl();
                openH5Page(url);
                goMyOrderActivity = true;
            } else if ("ffanduobao".equals(order.getCashierType())) {
                String url = order.getSuccessCallBack();
                openH5Page(url);
                goMyOrderActivity = true;
            } else if ("illegal".equals(order.getCashierType())) {
                /* post an event in order to refresh the data again */
                Object refreshModeHeader = new RefreshModeHeader();
                EventBus.getInstance().post("refresh_data", refreshModeHeader);
                goMyOrderActivity = true;
            } else if ("ffbuscard".equals(order.getCashierType())) {
                // Does not finish here. showLoading covers the wait, and the Runnable passed to
                // the bus-card handler does the refresh, RESULT_OK and finish when it runs.
                goMyOrderActivity = false;
                showLoading();
                QrCodeRouter.getInstance().getBusCardHandler().handlePaySuccess(this, order.getOrderId(), new Runnable() {

                    @Override
                    public void run() {
                        ProfileManager.getInstance().refresh();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            } else {
                goMyOrderActivity = true;
                TradeParams.EXTRA extra = TradeParams.EXTRA.NONE;
                // Only an mShowScratch value of 1 selects EXTRA.SCRATCH; any other value keeps
                // NONE.
                if (result.mShowScratch == 1) {
                    extra = TradeParams.EXTRA.SCRATCH;
                }
                if (!successPageShown) {
                    TradePaySuccessActivity.startWithExtra(this, orders, extra);
                    successPageShown = true;
                }
            }


            // Runs inside the loop, once for each order whose branch set the flag.
            if (goMyOrderActivity) {
                ProfileManager.getInstance().refresh();
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // TO_ORDER opens the order list and still leaves below. TO_CANCEL with orders present
        // keeps the screen open behind the confirm dialog. NOTHING, or TO_CANCEL with an empty
        // list, simply leaves.
        if (getBackAction() == BackAction.TO_ORDER) {
            MyOrdersActivity.start(this);
        } else if (getBackAction() == BackAction.TO_CANCEL && !CollectionUtils.isEmpty(orders)) {
            showCancelDialog(orders.get(0));
            return;
        }
        setResult(1000); // tells caller activity, user canceled pay on TradeSelectPaymentActivity
        super.onBackPressed();
    }

    /**
     * Only the right-hand button, id tv_right_common_dialog, starts cancelling. Any click
     * dismisses the dialog, and dismissAllowingStateLoss lets that happen even after state has
     * been saved.
     */
    private void showCancelDialog(final CreateOrderInfo order) {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitleText(ResourceUtils.getString(R.string.flash_pay_title)).setContentText(ResourceUtils.getString(R.string.flash_pay_cancel))
        .setLeftText(ResourceUtils.getString(R.string.cancel)).setRightText(ResourceUtils.getString(R.string.confirm)).setOnDialogClickListener(new OnDialogClickListener() {

            @Override
            public void onClick(final View view) {
                switch (view.getId()) {
                case R.id.tv_right_common_dialog:
                    cancelOrder(order);
                    break;
                default:
                    break;
                }

                if (dialog.isShowing()) {
                    dialog.dismissAllowingStateLoss();
                }

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Shows a loading message before starting the request. The callback hides it, shows a success
     * or failure toast and leaves through returnAfterCancel either way, so a failed cancel still
     * closes the screen.
     */
    private void cancelOrder(final CreateOrderInfo order) {
        final CancelOrderRequestBuilder api = new CancelOrderRequestBuilder(order.getOrderId());
        api.setDataCallback(new ResponseCallback<BaseErrorModel>() {

            @Override
            public void onResult(final BaseErrorModel responseEntity) {
                hideLoading();
                // A null response counts as a failure.
                if (null != responseEntity && ResponseUtils.isSuccess(responseEntity.getStatus())) {
                    ToastUtils2.show(R.string.order_cancle_success);
                } else {
                    ToastUtils2.show(R.string.order_cancle_error);
                }
                TradeSelectPaymentActivity.this.returnAfterCancel(order);
            }
        });
        showLoadingMessage(ResourceUtils.getString(R.string.flash_buy_order_cancelling));
        api.build().start();
    }

    /**
     * ffanduobao orders open their back URL page; all other orders open the order list.
     */
    private void returnAfterCancel(final CreateOrderInfo order) {
        final boolean isJH = "ffanduobao".equals(order.getCashierType());
        if (isJH) {
            final String url = order.getBackUrl();
            openH5Page(url);
        } else {
            MyOrdersActivity.start(this);
        }
        setResult(1000); // tells caller activity, user canceled pay on TradeSelectPaymentActivity
        // Calls the superclass directly because this class's onBackPressed would compute TO_CANCEL
        // again and reopen the dialog.
        super.onBackPressed();
    }

    /**
     * Null or empty URLs are skipped without opening anything.
     */
    private void openH5Page(final String url) {
        if (!TextUtils.isEmpty(url)) {
            H5Activity.start4(this, url);
        }
    }

    /**
     * Returns TO_ORDER by default, including for an empty list. Each order can overwrite the
     * result, so the last order decides. Within one order, the cashier-type checks override the
     * trade-code check. Example: trade code 7030 with the new-order flag gives TO_CANCEL, but
     * cashier type life on the same order turns it into NOTHING.
     */
    protected BackAction getBackAction() {
        BackAction action = BackAction.TO_ORDER;
        for (final CreateOrderInfo order : orders) {
            if (7030 == order.getTradeCode()) {
                if (getIntent().getBooleanExtra("order_tags_new_order", false)) {
                    action = BackAction.TO_CANCEL;
                } else {
                    action = BackAction.TO_ORDER;
                }
            }

            if ("life".equals(order.getCashierType()) || "illegal".equals(order.getCashierType())) {
                action = BackAction.NOTHING;
            } else if ("ffanduobao".equals(order.getCashierType())) {
                action = BackAction.TO_CANCEL;
            } else if ("ffbuscard".equals(order.getCashierType())) {
                action = BackAction.NOTHING;
            }

        }
        return action;
    }

    /**
     * Maps a pay status to a toast: 9999 gives the success text, 10000 the cancel text, and 10002
     * or any other value the error text set as the default.
     */
    private void showPayStatus(int payResult) {
        String exceptionInfo = getString(R.string.errcode_pay_error);
        switch (payResult) {
        case 9999:
            exceptionInfo = getString(R.string.errcode_pay_success);
            break;
        case 10000:
            exceptionInfo = getString(R.string.errcode_pay_cancel);
            break;
        case 10002:
            exceptionInfo = getString(R.string.errcode_pay_error);
            break;
        default:
            break;
        }
        ToastUtils2.show(exceptionInfo);
    }

    // 支付返回的广播接收者
    private class ResponseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent data) {
            // Drops broadcasts that arrive while the activity is closing, so handlePayResult does
            // not start pages from a finishing screen.
            if (isFinishing()) {
                return;
            }

            if (data == null) {
                return;
            }

            // Hides loading for any non-null broadcast, before its action is checked.
            hideLoading();

            if ("com.mirero.pay.RESPONSE".equals(data.getAction())) {
                WandaPayResp payResult = (WandaPayResp) data.getParcelableExtra("payResult");
                if (payResult != null) {
                    switch (payResult.mPayStatus) {
                    case 9999:
                        // 获取详细的订单信息
                        handlePayResult(payResult);
                        break;
                    default: {
                        showPayStatus(payResult.mPayStatus);
                    }
                        break;
                    }
                } else {
                    // A response without payResult is reported as status 10002, which shows the
                    // error message.
                    showPayStatus(10002);
                }
            }
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy; ResponseReceiver is an inner class, so it holds a
     * reference to this activity.
     */
    private LocalBroadcastManager broadcastManager;
    private ResponseReceiver responseReceiver;
}
