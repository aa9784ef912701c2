/*
 * Order section of the home page's service module, with four entries: all, available, awaiting
 * payment and refund orders. onFinishInflate makes this view the click listener of all four.
 * onClick traces the click with NBSEventTraceEngine and hands this view, the clicked view and a
 * join point to EventDispatcher.aroundClick through a closure. onOrderClick takes those same three
 * values and picks the destination. Each entry needs a logged-in account: with one it opens the
 * matching order list from OrderModule and logs a statistic, and without one it goes to login.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页-我的模块订单视图
 * 
 */
@NBSInstrumented
public class HomeServiceOrderView extends LinearLayout implements View.OnClickListener {



    public HomeServiceOrderView(Context context) {
        super(context);
    }

    public HomeServiceOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeServiceOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Ids registered here must also appear in onOrderClick's switch. That switch has no
        // default branch, so an id not listed there does nothing.
        this.findViewById(R.id.ll_home_service_order_all).setOnClickListener(this);
        this.findViewById(R.id.ll_home_service_order_available).setOnClickListener(this);
        this.findViewById(R.id.ll_home_service_order_payment).setOnClickListener(this);
        this.findViewById(R.id.ll_home_service_order_refund).setOnClickListener(this);
    }


    /**
     * Static onClick descriptor, filled once by the static block below when the class loads.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeServiceOrderView.java", HomeServiceOrderView.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.HomeServiceOrderView", "android.view.View", "v", "", "void"), 56);
    }

    static {
        initJoinPoints();
    }

    /**
     * The login check runs on every click, so logging in or out between clicks changes the outcome
     * without any refresh of this view.
     */
    static final void onOrderClick(HomeServiceOrderView view, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            // The unpaid list opens with the unpaid show status plus the unpaid order status code
            // taken from OrderUtils.
            case R.id.ll_home_service_order_payment:
                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getModule()
                            .getService()
                            .openOrderList(view.getContext(),
                                    OrderUtils.ShowStatus.SHOW_UNPAID,
                                    OrderUtils.OrderStatus.ORDERSTATUS_UNPAY.getOrderStatus());
                    // Recorded only after the list opens for a logged-in user; a redirect to login
                    // logs nothing.
                    ProfileStatistics.trackUnpaidOrdersClick();
                } else {
                    LoginActivity.launch(view.getContext());
                }
                break;
            case R.id.ll_home_service_order_available:
                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getModule().getService().openAvailableOrders(view.getContext());
                    ProfileStatistics.trackPaidOrdersClick();
                } else {
                    LoginActivity.launch(view.getContext());
                }
                break;
            case R.id.ll_home_service_order_refund:
                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getModule().getService().openRefundOrders(view.getContext());
                    ProfileStatistics.trackSalesReturnClick();
                } else {
                    // The refund entry reaches login through the service navigator, while the
                    // other three entries launch LoginActivity directly.
                    ServiceLocator.getService().getNavigator().navigateToLogin(view.getContext());
                }
                break;
            case R.id.ll_home_service_order_all:
                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getModule().getService().openAllOrders(view.getContext(), true);
                    ProfileStatistics.trackAllOrdersClick();
                } else {
                    LoginActivity.launch(view.getContext());
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Throwables from the dispatch leave onClick unwrapped, through sneakyThrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[] { this, v, joinPoint };
            dispatcher.aroundClick((new HomeServiceOrderViewClickClosure(args)).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
