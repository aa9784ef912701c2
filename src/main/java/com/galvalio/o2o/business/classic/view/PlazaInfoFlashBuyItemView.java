/*
 * List item for a plaza with a flash-buy event. bindData fills in the plaza name with a trailing
 * arrow image, an optional distance to the current location, and either the start or the end time,
 * depending on where the server time falls. The view handles its own clicks: it records which
 * header row the item came from and opens the flash-buy plaza page for the bound ad, plaza and
 * current city. Child views are looked up in onFinishInflate, so bindData works only on an
 * inflated view, such as one from create.
 */
package com.galvalio.o2o.business.classic.view;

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
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.business.classic.model.FlashBuyPlazaItemModel;
import com.galvalio.o2o.business.classic.model.FlashBuyPlazaListAdInfo;
import com.galvalio.o2o.ffcommon.utils.DistanceUtils;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

import java.text.DecimalFormat;

public class PlazaInfoFlashBuyItemView extends RelativeLayout implements View.OnClickListener,ViewProvider {
    private TextView plazaName;
    private TextView distance;
    private LinearLayout distanceLayout;
    private TextView date;
    private TextView time;
    private TextView subtitle;
    private TextView timeInfo;
    private FlashBuyPlazaItemModel itemModel;
    private TextView distanceUnit;
    /**
     * Default label for the end time, replaced from R.string.string_end in onFinishInflate.
     */
    private String endText = "结束";

    public PlazaInfoFlashBuyItemView(Context context) {
        super(context);
    }

    public PlazaInfoFlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlazaInfoFlashBuyItemView create(Context context){
        return (PlazaInfoFlashBuyItemView) ViewInflater.inflate(context, R.layout.classic_plaza_info_flashbuy_item);
    }
    
    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        endText = getResources().getString(R.string.string_end);
        plazaName = (TextView) findViewById(R.id.plaza_name);
        distance = (TextView) findViewById(R.id.tv_distance);
        distanceLayout = (LinearLayout) findViewById(R.id.distance_layout);
        date = (TextView) findViewById(R.id.tv_date);
        time = (TextView) findViewById(R.id.tv_time);
        subtitle = (TextView) findViewById(R.id.tv_subtitle);
        timeInfo = (TextView) findViewById(R.id.tv_time_info);
        distanceUnit = (TextView) findViewById(R.id.distance_unit);
        setOnClickListener(this);
    }

    @Override
    public View getView() {

        return this;
    }

    /**
     * A null model is ignored, leaving the view and the stored itemModel as they were.
     */
    public void bindData(FlashBuyPlazaItemModel itemModel) {
        if(itemModel != null){
            this.itemModel = itemModel;
            // Two spaces are appended because createTitleSpan covers the final character with the
            // arrow image, leaving one space between the name and the arrow.
            plazaName.setText(createTitleSpan(itemModel.getPlazaName()+"  ",R.drawable.common_arrow_pressed));
            
            // A flag of 0 hides the distance with INVISIBLE, which keeps its space in the layout;
            // a zero distance below uses GONE instead.
            if(itemModel.getIfHaveDistince() == 0){
                distanceLayout.setVisibility(View.INVISIBLE);
            }else{
                Double distanceStr = DistanceUtils.distanceToCurrentLocation(itemModel.getLatitude(), itemModel.getLongitude());
                distanceLayout.setVisibility(0.0 == distanceStr?View.GONE:View.VISIBLE);//如果距离为0时即点与点重叠了就隐藏
                DecimalFormat decimalFormat = new DecimalFormat("0.0");//格式化小数，不足的补0
                // The distance is treated as kilometres. Below 1 it is shown in metres, so 0.35
                // becomes "350.0"; otherwise it is shown in kilometres with one decimal, so 12
                // becomes "12.0".
                if(distanceStr<1){
                    distance.setText(decimalFormat.format(distanceStr*1000));
                    distanceUnit.setText(R.string.flash_buy_rice_unit);
                }else{
                    distance.setText(decimalFormat.format(distanceStr));
                    distanceUnit.setText(R.string.flash_buy_kilometer_unit);
                }
            }
            
            FlashBuyPlazaListAdInfo adInfo = itemModel.getAdInfo();
            // Before the start time, the subtitle shows the upcoming state in color c2 with the
            // start date and time. From start to end inclusive, it shows the ongoing state in red
            // with the end date and time. Once server time passes the end time neither branch
            // runs, so these fields keep whatever they last showed.
            if(adInfo.getServerTime() < adInfo.getStartTime()){
                subtitle.setTextColor(getContext().getResources().getColor(R.color.c2));
                subtitle.setText(ResourceUtils.getString(R.string.flash_buy_will_start));
                date.setText(DateFormatUtils.formatDate(adInfo.getStartTime()));
                time.setText(DateFormatUtils.formatTime(adInfo.getStartTime()));
                timeInfo.setText(ResourceUtils.getString(R.string.string_start));
            }else if (adInfo.getServerTime() >= adInfo.getStartTime() && adInfo.getServerTime() <= adInfo.getEndTime()){
                subtitle.setTextColor(getContext().getResources().getColor(R.color.flash_pay_list_promotion_red));
                subtitle.setText(ResourceUtils.getString(R.string.flash_buy_starting));
                date.setText(DateFormatUtils.formatDate(adInfo.getEndTime()));
                time.setText(DateFormatUtils.formatTime(adInfo.getEndTime()));
                timeInfo.setText(endText);
            }
        }
    }

    /**
     * Click body as the around-click closure runs it: the same handling as onClick.
     */
    static final void handleClick(PlazaInfoFlashBuyItemView owner, View view, org.aspectj.lang.JoinPoint joinPoint) {
        owner.onClick(view);
    }

    @Override
    public void onClick(View v) {
        // Clicks before bindData do nothing. A header row of 0 records the first plaza stat and
        // any other value records the second; the plaza page then opens with the ad id, current
        // city id, plaza id and plaza name.
        if(itemModel != null){
            if(itemModel.geHeadertRow()==0){
                ClassicStatHelper.statPromotionPlaza1();
            }else{
                ClassicStatHelper.statPromotionPlaza2();
            }
            String adId = itemModel.getAdInfo().getAdId();
            FlashBuyService.getInstance().getApi().openFlashBuyPlaza(v.getContext(), adId, PlazaManager.getInstance().getCurrentCityId(),itemModel.getPlazaId(),itemModel.getPlazaName());
        }
    }
    
    /**
     * Replaces the last character of text with a CenteredImageSpan of the given drawable. The text
     * must be non-empty, since an empty string would give a span starting at -1.
     */
    public static SpannableString createTitleSpan(String text,int resourceId){
        CenteredImageSpan imageSpan = new CenteredImageSpan(AppContextHolder.getContext(), resourceId);
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(imageSpan, spanString.length()-1, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
    
}
