package com.galvalio.pay.sub.cashier.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.pay.sub.cashier.fragment.FfPayCashierDetailsFragment;
import com.galvalio.pay.sub.cashier.fragment.FfPayKyhCreditStageTryFragment;
import com.galvalio.pay.sub.cashier.fragment.FfPayPasswordFragment;
import com.galvalio.pay.sub.cashier.fragment.FfPayPayChannelListFragment;
import com.galvalio.pay.sub.cashier.fragment.FfpayCouponListFragment;
import com.galvalio.pay.sub.cashier.manager.CashierArgsParser;
import com.galvalio.pay.sub.cashier.model.FfpayCashierArgs;
import com.galvalio.pay.sub.main.model.FfpayCashierModel;
import com.galvalio.pay.sub.main.model.FfpayOfflineCashierModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.interf.BundleLifecycle;
import com.galvalio.pay.sub.main.interf.ViewProvider;
import com.galvalio.pay.sub.main.model.ScanCodeCashierModel;

import java.util.ArrayList;

/**
 * 收银台. The entry is told by the "from" extra, as CashierArgsParser reads it: 0 order list
 * (CreateOrderInfo list), 2 offline merchant, 3 one online order, 4 scanned cashier order; the
 * order itself is in "extra_data". Paying is done by the cashier fragment against the server.
 * The cashier pages move between each other through BundleLifecycle, each handing on the args
 * bundle: the details page opens the channel list, password, instalment and coupon pages, and
 * these come back to a details page built from the args they return. The pages play their
 * loading, success and fail animations on the overlay this activity provides (ViewProvider).
 */
public class FfpayCashierActivity extends GalvalioBaseAsyncActivity implements BundleLifecycle, ViewProvider {

    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_SUB_FROM = "sub_from";
    private static final String EXTRA_DATA = "extra_data";

    /**
     * Whether the cashier window is kept out of screenshots (set by the password page).
     */
    private static boolean windowSecure;

    public static void setWindowSecure(boolean secure) {
        windowSecure = secure;
    }

    public static boolean isWindowSecure() {
        return windowSecure;
    }

    public static void launchWithOrders(Context context, ArrayList<CreateOrderInfo> orderInfos) {
        launchWithOrders(context, orderInfos, 0);
    }

    public static void launchWithOrders(Context context, ArrayList<CreateOrderInfo> orderInfos, int subFrom) {
        Intent intent = buildIntent(context, 0);
        intent.putExtra(EXTRA_SUB_FROM, subFrom);
        intent.putParcelableArrayListExtra(EXTRA_DATA, orderInfos);
        context.startActivity(intent);
    }

    /**
     * One order of the order-list entry; sub_from 1 (the store name is taken as store id).
     */
    public static void start(Context context, CreateOrderInfo orderInfo) {
        ArrayList<CreateOrderInfo> orderInfos = new ArrayList<>();
        orderInfos.add(orderInfo);
        launchWithOrders(context, orderInfos, 1);
    }

    public static void startCashier(Context context, CreateOrderInfo orderInfo) {
        start(context, orderInfo);
    }

    public static void start(Context context, FfpayCashierModel model) {
        Intent intent = buildIntent(context, 3);
        intent.putExtra(EXTRA_DATA, model);
        context.startActivity(intent);
    }

    public static void start(Context context, FfpayOfflineCashierModel model) {
        Intent intent = buildIntent(context, 2);
        intent.putExtra(EXTRA_DATA, model);
        context.startActivity(intent);
    }

    public static void launchWithScanCode(Context context, ScanCodeCashierModel model) {
        Intent intent = buildIntent(context, 4);
        intent.putExtra(EXTRA_DATA, model);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, int from) {
        Intent intent = new Intent(context, FfpayCashierActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The args of the page shown last.
     */
    private Bundle currentArgs;

    private View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingView = getLayoutInflater().inflate(R.layout.ffpay_cashier_loading, null);
        addContentView(loadingView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null) {
            // the fragment manager restores the cashier fragment with its arguments
            return;
        }
        FfpayCashierArgs args = CashierArgsParser.fromIntent(getIntent());
        if (args == null) {
            finish();
            return;
        }
        onStart(CashierArgsParser.toBundle(args));
    }

    /**
     * Shows the cashier details page for the args, dropping the pages opened above it.
     */
    @Override
    public void onStart(Bundle args) {
        currentArgs = args;
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(Fragment.instantiate(this, FfPayCashierDetailsFragment.class.getName(), args));
    }

    @Override
    public void onResume(Bundle args) {
        onStart(args);
    }

    @Override
    public void onSaveState(Bundle outState) {
        if (outState != null && currentArgs != null) {
            outState.putAll(currentArgs);
        }
    }

    @Override
    public boolean shouldRestore(Bundle args) {
        onStart(args);
        return true;
    }

    @Override
    public View getView() {
        return loadingView;
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) loadingView.findViewById(R.id.ffpay_loading_image);
    }

    @Override
    public void openPayChannelList(Bundle args) {
        openPage(FfPayPayChannelListFragment.class, args);
    }

    @Override
    public void openPayPassword(Bundle args) {
        openPage(FfPayPasswordFragment.class, args);
    }

    @Override
    public void openStageTrial(Bundle args) {
        openPage(FfPayKyhCreditStageTryFragment.class, args);
    }

    @Override
    public void openCouponList(Bundle args) {
        openPage(FfpayCouponListFragment.class, args);
    }

    @Override
    public void backFromPayChannelList(Bundle args) {
        onStart(args);
    }

    @Override
    public void goBack(Bundle args) {
        onStart(args);
    }

    @Override
    public void onCouponSelected(Bundle args) {
        onStart(args);
    }

    /**
     * Opens a cashier page above the current one; back returns to it.
     */
    private void openPage(Class<? extends Fragment> pageClass, Bundle args) {
        currentArgs = args;
        showFragment(Fragment.instantiate(this, pageClass.getName()), args, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (windowSecure) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        windowSecure = false;
    }
}
