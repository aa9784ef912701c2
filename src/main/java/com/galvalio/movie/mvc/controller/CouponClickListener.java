/*
 * Handles a tap on one coupon row. onClick wraps the click in an AspectJ join point and a
 * CouponClickClosure, and passes that closure to EventDispatcher.aroundClick. The closure calls
 * handleClick, which checks the owning fragment's state before toggling the coupon through
 * MovieCouponVoucherController. Two guards can stop the toggle. A confirm dialog appears when an
 * activity is already selected and showMutexTip is still true. A toast appears when selecting
 * another type-1002 coupon would exceed the fragment's exchange limit.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieTwoButtonDialogFragment;
import com.galvalio.o2o.business.trade.mvc.model.SelectableCoupon;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponClickListener implements View.OnClickListener {
    final MovieCouponVoucherController controller;
    final SelectableCoupon coupon;

    CouponClickListener(MovieCouponVoucherController movieCouponVoucherController, SelectableCoupon item) {
        super();
        this.controller = movieCouponVoucherController;
        this.coupon = item;
    }


    /**
     * The static description of onClick is created once in the static block and reused to build
     * each click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("MovieCouponVoucherController.java", CouponClickListener.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.movie.mvc.controller.MovieCouponVoucherController$1", "android.view.View", "view", "", "void"),
                73);
    }

    static final void handleClick(CouponClickListener listener, final View view, JoinPoint joinPoint) {
        // Without an adapter or fragment the tap is ignored, which also keeps the later fragment
        // calls from failing.
        if(listener.controller.adapter == null || listener.controller.adapter.getFragment() == null) {
            return;
        }
        boolean hasCouponOfTicket = false;
        //如果选择了合作券，可能需要弹框提示
        if(listener.controller.adapter.getFragment().hasSelectedActivity() && listener.controller.adapter.getFragment().showMutexTip) {
            final MovieTwoButtonDialogFragment tipFragment = MovieTwoButtonDialogFragment.newInstance();
            tipFragment.setMessage(ResourceUtils.getString(R.string.movie_activities_mutex_voucher_tip));
            tipFragment.setCancelText(ResourceUtils.getString(R.string.film_cancel));
            tipFragment.setConfirmText(ResourceUtils.getString(R.string.movie_continue));
            // The dialog takes over from here: CouponDialogCallback toggles the coupon only on
            // confirm. Either button sets showMutexTip to false, so this dialog is not shown again
            // for this fragment.
            tipFragment.setListener(new CouponDialogCallback(listener));
            tipFragment.showDialog(listener.controller.adapter.getFragment().getFragmentManager(), "");
            return;
        }

        // This is true only when the coupon is not yet selected and has product type 1002, so
        // deselecting never hits the limit. The non-short-circuit & evaluates both sides, so
        // getCoupon() must be non-null here.
        hasCouponOfTicket = (!listener.coupon.getSelected()) & (listener.coupon.getCoupon().getProductType() == 1002);

        //若个数超过了当前产品的合作券可使用上限
        if(hasCouponOfTicket && !CollectionUtils.isEmpty(listener.controller.adapter.getFragment().getSelectedCoupons()) && listener.controller.adapter.getFragment().getSelectedCoupons().size() >= listener.controller.adapter.getFragment().getMaxExchangeNum()) {
            ToastUtils2.show(ResourceUtils.getString(R.string.movie_exceed_exchange_num));
            return;
        }

        //选择合作券
        MovieCouponVoucherController.doToggleCoupon(listener.controller, listener.coupon);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        try {
            // The trace enter and exit calls bracket the dispatch. A throwable skips the exit call
            // and is rethrown unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new CouponClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
