/*
 * Shows rows of icon buttons as pager pages, each page a grid of five columns and at most two
 * rows. bindView reuses the grid's children by index and creates, records and adds a view only
 * when the slot is empty. It then sets each button's text, icon and click listener. Each new view
 * is stored in viewByType under its icon type. The anchor listener registered in the constructor
 * later registers these views with the event handler under ids from homepageEventIds. Clicks go
 * through MyClickListener, kept in each view's tag, which runs the click aspect and then opens a
 * service chosen by the icon type.
 */
package com.galvalio.o2o.business.classic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.ClickAspect;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appevent.AppEventManager;
import com.galvalio.o2o.business.appevent.AppModuleEventHandler;
import com.galvalio.o2o.business.appevent.listener.AnchorViewListener;
import com.galvalio.o2o.business.classic.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.classic.adapter.base.ViewHolder;
import com.galvalio.o2o.business.classic.model.CitySummaryResponseModel.SupportBtnEntity;
import com.galvalio.o2o.business.classic.model.SupportButtonRow;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.classic.view.TopImageView;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.p.GoodSuperMarketService;
import com.galvalio.o2ocommon.ffservice.supermarket.SupermarketService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.log.WdLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconPagerAdapter extends BasePagerAdapter<SupportButtonRow> {

    private String tag = "IconPagerAdapter";
    
    /**
     * An entry is written only when a view is first created. A reused view therefore keeps the
     * type it was first bound with, and two buttons with the same type leave only the later view
     * in the map.
     */
    private Map<Integer, View> viewByType = new HashMap<Integer, View>();
    private AppModuleEventHandler eventHandler;
    
    /**
     * Returns false while no views are recorded or the handler is missing. Otherwise it registers
     * every recorded view on each call and returns true.
     */
    private AnchorViewListener eventAnchorListener = new AnchorViewListener() {
        @Override
        public boolean isReady() {
            boolean ret = false;
            if(!CollectionUtils.isEmpty(viewByType) && eventHandler != null) {
                for(Map.Entry<Integer, View> e : viewByType.entrySet()) {
                    // For an icon type of 11 or more, getIconEventId logs an error and this
                    // registers the view with a null id.
                    eventHandler.registerEventCountAnchorView(e.getValue(), 
                            getIconEventId(e.getKey()));
                }
                ret = true;
            }
            return ret;
        }
    };
    
    /**
     * Event ids, indexed by icon type
     */
    private static final String[] homepageEventIds = new String[] {
        "HOMEPAGE_NEW_SHOPPINGMALL",
        "HOMEPAGE_NEW_FILM",
        "HOMEPAGE_NEW_FOODS",
        "HOMEPAGE_NEW_BRAND",
        "HOMEPAGE_NEW_BABY",
        "HOMEPAGE_NEW_YH",
        "HOMEPAGE_NEW_SHOPPING",
        "HOMEPAGE_NEW_PROMOTION",
        "HOMEPAGE_NEW_PARK",
        "HOMEPAGE_NEW_LF",
        "HOMEPAGE_NEW_SEEEVERYDAY"
    };
    
    /**
     * The type is the array index: type 2 gives "HOMEPAGE_NEW_FOODS". Type 11, equal to the array
     * length, logs an error and returns null. A negative type is not checked and makes the array
     * access throw.
     */
    private String getIconEventId(int iconType) {
        String ret = null;
        if(iconType >= homepageEventIds.length) {
            WdLog.error(tag, "Icon type is incorrect");
        }else {
            ret =  homepageEventIds[iconType];
        }
        
        return ret;
    }
    
    public IconPagerAdapter(Context context) {
        super(context);
        // The listener field is initialised before this body runs, so it is already non-null when
        // registered here.
        eventHandler = new AppModuleEventHandler();
        eventHandler.registerCollectEventAnchorViewListener(eventAnchorListener);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        //强制使用2行，一行5个Icon
        CustomGridLayout gridLayout = new CustomGridLayout(getContext());
        gridLayout.setColumnCount(5);
        gridLayout.setMaxRows(2);
        gridLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return gridLayout;
    }

    @Override
    protected void bindView(int position, SupportButtonRow supportButtonRow, ViewHolder viewHolder,
            ViewGroup parent) {
        // The cast relies on createView always returning a CustomGridLayout as the page root.
        CustomGridLayout badgeChildLayout = ((CustomGridLayout) viewHolder.getRootView());
        List<SupportBtnEntity> buttons = supportButtonRow.getButtons();
        // Children past buttons.size() from an earlier bind are not touched here.
        for (int i = 0; i < buttons.size(); i++) {
            SupportBtnEntity data = buttons.get(i);
            // Button的View为复用，不再每次创建
            View buttonView = badgeChildLayout.getChildAt(i);
            if (buttonView == null) { // 创建View
                buttonView = createButtonView(badgeChildLayout, i, data);
                viewByType.put(data.getType(), buttonView);
                addButtonView(badgeChildLayout, i, data, buttonView);
            }
            // View内容赋值
            bindButtonView(badgeChildLayout, i, data, buttonView);
        }
        // Called after the loop so that every view created in this bind is already in viewByType.
        AppEventManager.getInstance().checkSingleAppModuleEvent(eventHandler);
    }

    /**
     * Inflated with attachToRoot false, so addButtonView can add it with its own layout params.
     * The index and data are not used.
     */
    protected View createButtonView(ViewGroup badgeChildLayout, int index, SupportBtnEntity data) {
        return LayoutInflater.from(getContext()).inflate(R.layout.widget_top_image_view,
                badgeChildLayout, false);
    }

    protected void bindButtonView(ViewGroup badgeChildLayout, int index, SupportBtnEntity data,
            View buttonView) {
        // A view that is not a TopImageView gets no text, image or listener.
        if (buttonView instanceof TopImageView) {
            final TopImageView topImageView = (TopImageView) buttonView;
            topImageView.setText(data.getName());
            topImageView.getImageView().loadImage(data.getIcon());
            // The listener is made once per view and kept in its tag. Later binds only update
            // clickable and type, so the entity used for tracking and parkingSupport stay as set
            // on the first bind.
            MyClickListener clickListener = (MyClickListener) topImageView.getTag();
            if (clickListener == null) {
                clickListener = new MyClickListener(data);
                clickListener.setParkingSupport(data.getParkingSupport());
                topImageView.setTag(clickListener);
            }
            clickListener.setClickable(data.getClickable());
            clickListener.setType(data.getType());
            topImageView.setOnClickListener(clickListener);
        }
    }

    /**
     * Width wraps the content; height is 75dp converted to pixels for the grid's screen density.
     */
    protected void addButtonView(ViewGroup badgeChildLayout, int index, SupportBtnEntity data,
            View buttonView) {
        ((CustomGridLayout) badgeChildLayout).addView(buttonView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dip2px(75.0F, badgeChildLayout.getContext())));
    }

    /**
     * Icon Views 通用监听器
     */
    @NBSInstrumented
    static class MyClickListener implements View.OnClickListener {
        /**
         * Built once by the static initializer and turned into a join point for each click in
         * onClick.
         */
        private static JoinPoint.StaticPart joinPoint = null;
        private SupportBtnEntity entity;
        private int type;
        private int parkingSupport = 0;
        /**
         * Starts at 1. A value of 0 makes handleClick return without navigating or tracking; any
         * other value lets the click proceed.
         */
        private int clickable = 1;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("IconPagerAdapter.java", MyClickListener.class);
            joinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.adapter.IconPagerAdapter$MyClickListener",
                    "android.view.View", "v", "", "void"), 155);
        }

        public MyClickListener(SupportBtnEntity entity) {
            this.entity = entity;
        }

        /**
         * Chooses the destination from type, then tracks the entity's target id. For example, type
         * 7 opens the shopping service with the current city id and then tracks the event. Type 4,
         * and any type not listed, shows the invalid-button toast and tracks nothing.
         */
        static final void handleClick(MyClickListener listener, View v, JoinPoint joinPoint) {
            Context ctx = v.getContext();
            // Returning before the switch means a disabled button neither opens anything nor
            // records a stat.
            if (listener.clickable == 0) {
                return;
            }
            switch (listener.type) {
                case 0:
                    SupermarketService.getInstance().getSupermarket().open(ctx);
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 1:
                    ClassicNavigator.openMemberService(ctx);
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 2:
                    ClassicNavigator.openPointService(ctx);
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 3:
                    ClassicNavigator.openBrandService(ctx);
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 5:
                    CampaignService.getInstance().getApi().openCampaign(ctx,"","HOMEPAGE_NEW_ENTER");
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 6:
                    ClassicNavigator.openOrderService(ctx);
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 7:
                    ClassicNavigator.openShoppingService(ctx, PlazaManager.getInstance().getCurrentCityId());
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 8:
                    ClassicNavigator.openPlazaService(ctx);
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 9:
                    ClassicNavigator.openSearchArea(v.getContext());
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 10:
                    ClassicNavigator.openSignInPage(v.getContext());
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 11:
                    GoodSuperMarketService.getGoodSuperMarketService().getRouter().openMarket(ctx);
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 12:
                    ClassicNavigator.openMovieService(v.getContext());
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                case 13:
                    ClassicNavigator.openParkingService(v.getContext());
                    StatHelper.trackEvent(listener.entity.getTargetId());
                    break;
                // Also reached for type 4, which has no case of its own.
                default:
                    ToastUtils2.show(R.string.baihuo_support_btn_invalid);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Runs handleClick through the click aspect
                JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                ClickAspect aspect = ClickAspect.aspectOf();
                // The listener, view and join point are packed in this order for the closure to
                // run handleClick.
                Object[] state = {this, v, currentJoinPoint};
                aspect.aroundClick(new AdapterInvocation(state).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Reset on every bind, so a reused view routes clicks by its latest button data.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setParkingSupport(int parkingSupport) {
            this.parkingSupport = parkingSupport;
        }

        public void setClickable(int clickable) {
            this.clickable = clickable;
        }

        // Rethrows any throwable without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
