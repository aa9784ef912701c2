/*
 * Shows the order confirmation screen for a CreateOrderInfo passed by start, startFromFragment or
 * startFromActivity, the latter two returning a result to the caller. Creation first checks login
 * and registers a listener that closes the screen when login fails or is cancelled. It then
 * recovers the order from saved state or the intent, and finishes if none is found. The order
 * fragment is chosen by the order's trade code and added once a member model is available, loading
 * it first if needed; a failed load cancels and closes the screen. The order is saved across
 * recreation, and back presses go to TradeBackHandler.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.galvalio.account.AccountHelper;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.account.listener.MemberListener;
import com.galvalio.account.model.GalvalioMemberModel;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.classic.fragment.EmptyFragment;
import com.galvalio.o2o.business.movie.fragment.FilmCreateOrderFragment;
import com.galvalio.o2o.business.trade.helper.TradeBackHandler;
import com.galvalio.o2o.business.trade.fragment.CouponCreateOrderFragment;
import com.galvalio.o2o.business.trade.fragment.FlowerPlusCreateOrderFragment;
import com.galvalio.o2o.business.trade.fragment.GoodsCreateOrderFragment;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.account.model.WandaAccountModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TradeCreateOrderActivity extends GalvalioBaseAsyncActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart onResumeStaticPart = null;

    static {
        initJoinPoints();
    }

    // join points of onCreate and onResume, reported to the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("TradeCreateOrderActivity.java", TradeCreateOrderActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.trade.activity.TradeCreateOrderActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 44);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.galvalio.o2o.business.trade.activity.TradeCreateOrderActivity", "", "", "",
                "void"), 115);
    }

    /**
     * All three entry points share this intent, so the order always travels under the extra_order
     * key that onCreate reads.
     */
    private static Intent createIntent(Context context, CreateOrderInfo orderInfo) {
        Intent intent = new Intent(context, TradeCreateOrderActivity.class);
        intent.putExtra("extra_order", orderInfo);
        return intent;
    }

    public static void start(final Context context, final CreateOrderInfo orderInfo) {
        context.startActivity(createIntent(context, orderInfo));
    }

    public static void startFromFragment(final Fragment fragment, final CreateOrderInfo orderInfo, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getActivity(), orderInfo), requestCode);
    }

    public static void startFromActivity(final Activity activity, final CreateOrderInfo orderInfo, int requestCode) {
        activity.startActivityForResult(createIntent(activity, orderInfo), requestCode);
    }

    /**
     * Set in onCreate from saved state or the intent; it is read by getFragmentClassName and
     * written out again in onSaveInstanceState.
     */
    private CreateOrderInfo mOrderInfo;

    /**
     * Only failure and cancellation act; both close the screen through finishIfNotLoggedIn.
     */
    private LoginListener mLoginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(WandaAccountModel model) {

        }

        @Override
        public void onLoginFailed(String message) {
            finishIfNotLoggedIn();
        }

        @Override
        public void onLoginCanceled() {
            finishIfNotLoggedIn();
        }
    };

    /**
     * The isFinishing check makes repeated calls harmless: once a first call has finished the
     * screen, later calls from onCreate or the listener do nothing, so this method starts login at
     * most once per screen.
     */
    private void finishIfNotLoggedIn() {
        if (!isFinishing()) {
            // RESULT_CANCELED tells a caller that used startActivityForResult that the screen
            // closed without a result.
            setResult(RESULT_CANCELED);
            finish();
            GalvalioAccountManager.getInstance().startLogin(TradeCreateOrderActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatTracker.aspectOf().trackCreate(joinPoint);
        // finish() only schedules the close, so the rest of onCreate still runs after this call.
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            finishIfNotLoggedIn();
        }
        GalvalioAccountManager.getInstance().addLoginListeners(mLoginListener);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // After recreation the saved copy under order_tags wins over the launch intent.
        if (savedInstanceState != null) {
            mOrderInfo = savedInstanceState.getParcelable("order_tags");
        } else {
            mOrderInfo = intent.getParcelableExtra("extra_order");
        }
        // With no order there is nothing to show, so the screen closes without adding a fragment
        // and without setting a result.
        if (mOrderInfo == null) {
            finish();
        } else {
            // Writing the order back into the intent makes getIntent().getExtras(), which becomes
            // the fragment's arguments, hold the order even when it was restored from saved state.
            intent.putExtra("extra_order", mOrderInfo);
            AccountHelper accountHelper = AccountHelper.getInstance();
            // The fragment is added only once a member model exists; otherwise a loading view is
            // shown while the member is requested.
            if (accountHelper.getMemberModel() == null) {
                showLoadingView();
                accountHelper.requestMember(new MemberListener() {
                    @Override
                    public void onMemberLoaded(GalvalioMemberModel member) {
                        dismissLoadingView();
                        // The callback may arrive after the screen has started finishing, for
                        // example after a cancelled login, and then nothing is added.
                        if (!isFinishing()) {
                            if (member != null) {
                                mFragment = (BaseFragment) Fragment.instantiate(TradeCreateOrderActivity.this, getFragmentClassName(), getIntent().getExtras());
                                addFragment(mFragment);
                            } else {
                                setResult(RESULT_CANCELED);
                                finish();
                                Toast.makeText(TradeCreateOrderActivity.this, R.string.network_default_error, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            } else {
                mFragment = (BaseFragment) Fragment.instantiate(TradeCreateOrderActivity.this, getFragmentClassName(), getIntent().getExtras());
                addFragment(mFragment);
            }
        }
    }

    /**
     * 获取订单fragment的类名称
     */
    private String getFragmentClassName() {
        String className = null;
        // 7009 selects the film fragment, 7010 the coupon fragment, 7013 the goods fragment and 7113
        // the delivered goods' fragment.
        // Any other code falls back to EmptyFragment, so a fragment is always added.
        switch (mOrderInfo.getTradeCode()) {
        case 7009:
            className = FilmCreateOrderFragment.class.getName();
            break;
        case 7010:
            className = CouponCreateOrderFragment.class.getName();
            break;
        case 7013:
            className = GoodsCreateOrderFragment.class.getName();
            break;
        case 7113:
            className = FlowerPlusCreateOrderFragment.class.getName();
            break;
        default:
            className = EmptyFragment.class.getName();
        }
        return className;
    }
    
    @Override
    protected String getTitleText() {
        return getString(R.string.confirm_order);
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
        // The resume is reported in finally, so it is tracked even when super.onResume throws.
        try {
            super.onResume();
        }
        finally {
            StatTracker.aspectOf().trackResume(joinPoint);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The order is stored only when present, matching the null check that onCreate applies on
        // restore.
        if (mOrderInfo != null) {
            outState.putParcelable("order_tags", mOrderInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to the base class; TradeBackHandler decides what happens to this
        // activity.
        TradeBackHandler.getInstance().handleBackPressed(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
