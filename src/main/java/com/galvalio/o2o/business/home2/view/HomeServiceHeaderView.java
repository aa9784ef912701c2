/*
 * Header of the home page's service module: a settings entry, a message icon with an unread count
 * badge, and scan, pay and parking shortcuts. onFinishInflate makes this view the click listener
 * of those entries and keeps the badge TextView, and setMessageData fills the badge from a
 * TotalMessageNumberModel. onClick records the click with NBSEventTraceEngine, packs this view,
 * the clicked view and a join point built from the static descriptor into an argument array, and
 * passes a closure over them to EventDispatcher.aroundClick. onItemClick holds the navigation for
 * each id and takes those same three values.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.MyMessageListActivity;
import com.galvalio.o2o.business.profile.model.TotalMessageNumberModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页-我的模块头部视图
 * 
 */
@NBSInstrumented
public class HomeServiceHeaderView extends LinearLayout implements View.OnClickListener {


    private TextView messageNum;
    
    public HomeServiceHeaderView(Context context) {
        super(context);
    }

    public HomeServiceHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeServiceHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every entry shares this one listener, so only the id switch in onItemClick tells them
        // apart.
        this.findViewById(R.id.rl_home_service_setting).setOnClickListener(this);
        this.findViewById(R.id.iv_home_service_message).setOnClickListener(this);
        messageNum =  (TextView) this.findViewById(R.id.tv_home_service_message_num);
        this.findViewById(R.id.ll_home_service_scan).setOnClickListener(this);
        this.findViewById(R.id.ll_home_service_pay).setOnClickListener(this);
        this.findViewById(R.id.ll_home_service_parking).setOnClickListener(this);
        this.findViewById(R.id.ll_home_service_parking).setOnClickListener(this);
    }


    public TextView getMessageNum() {
        return messageNum;
    }

    public void setMessageData(TotalMessageNumberModel totalMessageNumberModel) {
        // Returns early both for a missing model and for a call made before onFinishInflate has
        // found the badge.
        if (totalMessageNumberModel == null || messageNum == null) {
            return;
        }

        int tempMessageTotalNumber = totalMessageNumberModel.getData();

        // A count of zero or below hides the badge. For example, 5 shows the text "5", while 0 or
        // -1 leaves the badge GONE.
        if (tempMessageTotalNumber <= 0) {
            messageNum.setVisibility(GONE);
        } else {
            messageNum.setVisibility(VISIBLE);
            messageNum.setText(String.valueOf(tempMessageTotalNumber));
        }
    }

    /**
     * Static descriptor of onClick. It is null until the static block below fills it when the
     * class loads.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeServiceHeaderView.java", HomeServiceHeaderView.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.HomeServiceHeaderView", "android.view.View", "v", "", "void"), 69);
    }

    static {
        // Runs once at class load, so every onClick sees a filled descriptor.
        initJoinPoints();
    }

    /**
     * Navigates by clicked id. Settings goes through a router URI built from "settings", messages
     * through the navigator with MyMessageListActivity's intent, and scan, pay and parking through
     * fixed scheme URIs. Ids not listed do nothing.
     */
    static final void onItemClick(HomeServiceHeaderView view, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.rl_home_service_setting:
                FFanRouter.route(v.getContext(), new RouterUriBuilder("settings").build());
                break;
            case R.id.iv_home_service_message:
                ServiceLocator.getService().getNavigator().navigate(view.getContext(), MyMessageListActivity.buildIntent(view.getContext()));
                break;
            case R.id.ll_home_service_scan:
                FFanRouter.route(view.getContext(), "wandafeifanapp://scanCode");
                break;
            case R.id.ll_home_service_pay:
                FFanRouter.route(view.getContext(), "wandafeifanapp://PayCode");
                break;
            case R.id.ll_home_service_parking:
                FFanRouter.route(view.getContext(), "wandafeifanapp://smart/park/entrance");
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Any throwable from the dispatch is rethrown as is through sneakyThrow, without being
        // wrapped.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[] { this, v, joinPoint };
            dispatcher.aroundClick((new HomeServiceHeaderViewClickClosure(args)).linkClosureAndJoinPoint(69648));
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
