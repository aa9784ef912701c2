/*
 * Header for one plaza in the flash-buy plaza list. bindData stores the FlashBuyPlazaItemModel and
 * shows its name with a trailing arrow, shows its distance when the model flags one, and shows
 * either the start or the end time depending on where the server time falls. The whole view is its
 * own click listener. A click records statistics and a plaza click, then opens
 * FlashBuyMainActivity for the stored ad, the current city and the plaza. Clicks before bindData
 * only reach the statistics tracker.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.view.ArrowSpan;
import com.galvalio.o2o.business.flashbuy.activity.FlashBuyMainActivity;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaItemModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaListAdInfo;
import com.galvalio.o2o.business.flashbuy.tracking.FlashBuyTracker;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.HasView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.DateFormatUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlazaInfoFlashBuyItemView extends RelativeLayout implements View.OnClickListener,HasView {
    public PlazaInfoFlashBuyItemView(Context context) {
        super(context);
    }

    public PlazaInfoFlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Replaces the field's literal default with the resource string.
        endText = getResources().getString(R.string.string_end);
        plazaName = (TextView) findViewById(R.id.plaza_name);
        distance = (TextView) findViewById(R.id.tv_distance);
        distanceLayout = (LinearLayout)findViewById(R.id.distance_layout);
        date = (TextView) findViewById(R.id.tv_date);
        time = (TextView) findViewById(R.id.tv_time);
        subtitle = (TextView) findViewById(R.id.tv_subtitle);
        timeInfo =(TextView)findViewById(R.id.tv_time_info);

        // The whole header becomes the click target, so a tap anywhere on it reaches onClick.
        setOnClickListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    private TextView plazaName;
    private TextView distance;
    private LinearLayout distanceLayout;
    private TextView date;
    private TextView time;
    private TextView subtitle;
    private TextView timeInfo;
    private FlashBuyPlazaItemModel plazaItem;
    /**
     * Default used only until onFinishInflate loads the resource string.
     */
    private String endText = "\u7ed3\u675f";

    public void bindData(FlashBuyPlazaItemModel item) {
        // A null item leaves the previous binding, including plazaItem, in place.
        if(item == null){
            return;
        }
        plazaItem = item;
        // Two trailing spaces are appended because createArrowText puts the arrow over the last
        // character. The arrow replaces the second space, and the first space separates it from
        // the name.
        plazaName.setText(createArrowText(item.getPlazaName() + "  ",
                R.drawable.common_arrow_pressed));

        // A flag of 0 hides the distance; INVISIBLE rather than GONE keeps the space reserved in
        // the layout.
        if(item.getIfHaveDistince() == 0){
            distanceLayout.setVisibility(View.INVISIBLE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
            distance.setText(item.getDistance());
        }

        // Times are compared as plain numbers on the server clock. Example: with server 100 and
        // start 200, the not-yet-started branch shows the start time; with server 250, start 200
        // and end 300, the running branch shows the end time.
        FlashBuyPlazaListAdInfo adInfo = item.getAdInfo();
        // Once the server time is past the end time neither branch runs, so subtitle, date, time
        // and timeInfo keep whatever an earlier binding set.
        if(adInfo.getServerTime() < adInfo.getStartTime()){
            subtitle.setTextColor(getContext().getResources().getColor(R.color.c2));
            subtitle.setText(ResourceUtils.getString(R.string.flash_buy_will_start));
            date.setText(DateFormatUtils.formatDate(adInfo.getStartTime()));
            time.setText(DateFormatUtils.formatTime(adInfo.getStartTime()));
            timeInfo.setText(ResourceUtils.getString(R.string.string_start));

        } else if(adInfo.getServerTime() >= adInfo.getStartTime()
                && adInfo.getServerTime() <= adInfo.getEndTime()){

            // Both bounds are inclusive, so a server time equal to the end time still counts as
            // running.
            subtitle.setTextColor(getContext().getResources().getColor(R.color.flash_pay_list_promotion_red));
            subtitle.setText(ResourceUtils.getString(R.string.flash_buy_starting));
            date.setText(DateFormatUtils.formatDate(adInfo.getEndTime()));
            time.setText(DateFormatUtils.formatTime(adInfo.getEndTime()));
            timeInfo.setText(endText);
        }

    }

    // AspectJ join point used for click statistics
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Built once per class load. Each click wraps it together with this view and the clicked
        // view into a JoinPoint for StatTracker.
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("PlazaInfoFlashBuyItemView.java", PlazaInfoFlashBuyItemView.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.flashbuy.mvc.view.PlazaInfoFlashBuyItemView", "android.view.View", "v", "", "void"), 111);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);
        // Before bindData there is no plaza, so the click is only counted.
        if(plazaItem != null){

            FlashBuyTracker.trackPlazaClick(plazaItem.getPlazaId());

            final String adId = plazaItem.getAdInfo().getAdId();

            // The city id comes from PlazaManager at click time, not from the bound item.
            FlashBuyMainActivity.start(v.getContext(), adId,
                    PlazaManager.getInstance().getCurrentCityId(),
                    plazaItem.getPlazaId());
        }
    }

    /**
     * Attaches an ArrowSpan built from nameDrawableId to the final character of nameText. Example:
     * "Mall  " has length 6, so the span covers [5,6). An empty string gives a start of -1, and
     * setSpan throws.
     */
    public static SpannableString createArrowText(String nameText,int nameDrawableId) {
        ArrowSpan indicatorSpan = new ArrowSpan(AppConfig.getAppContext(), nameDrawableId);
        SpannableString nameSpannableString = new SpannableString(nameText);
        nameSpannableString.setSpan(indicatorSpan,nameText.length()-1, nameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return nameSpannableString;
    }
}
