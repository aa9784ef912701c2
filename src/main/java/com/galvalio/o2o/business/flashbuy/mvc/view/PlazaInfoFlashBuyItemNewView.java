/*
 * The plaza header of a flash-buy block. bindModel shows the plaza name, the distance from the
 * current location and one of three time displays, chosen from the ad's start and end times
 * relative to server time. The whole view is its own click listener. onClick wraps the call into a
 * closure and a join point and passes them to EventDispatcher.aroundClick; the closure's run calls
 * handleItemClick, which logs the plaza click and opens the flash-buy screen for the bound model.
 * The static join-point part is built once, when the class loads.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.activity.FlashBuyMainActivity;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaItemModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaListAdInfo;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.galvalio.o2o.business.flashbuy.views.FlashBuyTimeWidget;
import com.galvalio.o2o.ffcommon.utils.DistanceUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;

import java.text.DecimalFormat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Plaza活动首页item（plaza信息view)
 */
@NBSInstrumented
public class PlazaInfoFlashBuyItemNewView extends LinearLayout implements View.OnClickListener, ViewProvider {

    private TextView plazaNameView;
    private TextView distanceView;
    private LinearLayout distanceLayout;
    private FlashBuyTimeWidget endTimeWidget;
    
    private FlashBuyPlazaItemModel itemModel;
    private TextView timeView;
    private TextView startTimeView;
    private TextView endTimeLabel;
    /**
     * Default text, replaced with the string_end resource once inflation finishes.
     */
    private String endLabelText = "结束";
    /**
     * Local clock minus server time, recomputed on each bindModel.
     */
    private long serverTimeOffset;
    private TextView distanceUnitView;
    public PlazaInfoFlashBuyItemNewView(Context context) {
        super(context);
    }

    public PlazaInfoFlashBuyItemNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        endLabelText = getResources().getString(R.string.string_end);
        plazaNameView = (TextView) findViewById(R.id.plaza_name);
        distanceView = (TextView) findViewById(R.id.tv_distance);
        distanceUnitView = (TextView) findViewById(R.id.distance_unit);
        distanceLayout = (LinearLayout) findViewById(R.id.distance_layout);
        endTimeLabel = (TextView) findViewById(R.id.end_time_lable);
        endTimeWidget = (FlashBuyTimeWidget) findViewById(R.id.date_end_widget);
        timeView = (TextView) findViewById(R.id.tv_time);
        startTimeView = (TextView) findViewById(R.id.tv_time_start);
        
        setOnClickListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    public void bindModel(FlashBuyPlazaItemModel model) {
        if (model != null) {
            itemModel = model;
            plazaNameView.setText(model.getPlazaName());
            // Zero means no distance is shown: INVISIBLE keeps the slot's space, unlike the GONE
            // used below for a computed distance of exactly 0.0.
            if (model.getIfHaveDistince() == 0) {
                distanceLayout.setVisibility(INVISIBLE);
            } else {
                Double distance = DistanceUtils.distanceToCurrentLocation(model.getLatitude(), model.getLongitude());

                distanceLayout.setVisibility(0.0 == distance ? GONE : VISIBLE);
                DecimalFormat format = new DecimalFormat("0.0");

                // Values below 1.0 are multiplied by 1000 and shown with flash_buy_rice_unit, so
                // 0.35 shows as 350.0. Larger values are shown as they are with
                // flash_buy_kilometer_unit, so 2.46 shows as 2.5.
                if (distance < 1.0) {
                    distanceView.setText(format.format(distance * 1000));
                    distanceUnitView.setText(R.string.flash_buy_rice_unit);
                }else {
                    distanceView.setText(format.format(distance));
                    distanceUnitView.setText(R.string.flash_buy_kilometer_unit);
                }

            }
            FlashBuyPlazaListAdInfo adInfo = model.getAdInfo();
            serverTimeOffset = System.currentTimeMillis() - adInfo.getServerTime();
            // Adding the offset back turns the local clock into server time, so curentTime equals
            // adInfo.getServerTime() apart from the few milliseconds between the two clock reads.
            long curentTime = System.currentTimeMillis() - serverTimeOffset;
            
            // more than one day before start: show start date; within one day: count down to start; running: count down to end
            if ((adInfo.getServerTime() < adInfo.getStartTime() - 86400000)) {
                // Only this branch sets the label color.
                endTimeLabel.setTextColor(getContext().getResources().getColor(R.color.c2));
                endTimeLabel.setText(ResourceUtils.getString(R.string.flash_start_lable));
                startTimeView.setText(DateFormatUtils.formatDateTime(adInfo.getStartTime()));
                endTimeWidget.setVisibility(View.GONE);
                startTimeView.setVisibility(View.VISIBLE);
            } else if((adInfo.getServerTime() >= adInfo.getStartTime() - 86400000) && (adInfo.getServerTime() < adInfo.getStartTime())) {
                endTimeLabel.setText(ResourceUtils.getString(R.string.flash_buy_time_start1));
                endTimeWidget.setVisibility(View.VISIBLE);
                startTimeView.setVisibility(View.GONE);
                endTimeWidget.updateDeadTime(adInfo.getStartTime() - curentTime);
            } else if((adInfo.getServerTime() >= adInfo.getStartTime()) && (adInfo.getServerTime() <= adInfo.getEndTime())){
                endTimeLabel.setText(ResourceUtils.getString(R.string.flash_buy_time_end1));
                endTimeWidget.setVisibility(View.VISIBLE);
                startTimeView.setVisibility(View.GONE);
                endTimeWidget.updateDeadTime(adInfo.getEndTime() - curentTime);
            }
        }
    }

    /**
     * The static part of the join point that every click builds; the static initializer below
     * fills it once.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("PlazaInfoFlashBuyItemNewView.java",
                PlazaInfoFlashBuyItemNewView.class);
        // The signature strings name this class's onClick(View v) returning void, which is the
        // method the closure stands in for.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.flashbuy.mvc.view.PlazaInfoFlashBuyItemNewView", "android.view.View", "v",
                "", "void"), 133);
    }
    
    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state array order (this view, the clicked view, then the join point) is the
            // order ClickJoinPointClosure.run unpacks, so the two must change together.
            EventDispatcher.getInstance().aroundClick(
                    new ClickJoinPointClosure(new Object[] { this, v, Factory.makeJP(clickJoinPoint, this, this, v) })
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged, and the exit trace call above
            // is then skipped.
            throw sneakyThrow(throwable);
        }
    }
    
    /**
     * This method is static and takes the view explicitly because the closure calls it. An unbound
     * view with a null model does nothing. Unlike the binder's goods click, it passes an empty
     * goods id.
     */
    static final void handleItemClick(PlazaInfoFlashBuyItemNewView item, View v, JoinPoint thisJoinPoint) {
        if (item .itemModel != null) {
            FlashBuyStatistics.logPlazaClick(item.itemModel.getPlazaId());
            String advertisementId = item .itemModel.getAdInfo().getAdId();
            FlashBuyMainActivity.launch(v.getContext(), advertisementId, PlazaManager.getInstance().getCurrentCityId(), item.itemModel.getPlazaId(),
                    item.itemModel.getPlazaName(), "");
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
