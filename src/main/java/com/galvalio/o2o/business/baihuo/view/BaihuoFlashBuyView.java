/*
 * Binds the flash-sale panel layout on its own, caching its time, countdown, price and picture
 * widgets after inflation and exposing them through getters. The static inflate call creates the
 * view, and onFinishInflate looks up each child by ID once. Callers then set text and images
 * through the returned references, because this class sets no content itself.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BaihuoFlashBuyView extends LinearLayout implements ViewProvider{
    
    private TextView flashBuyTime;
    private TextView dayNum;
    private TextView day;
    private TextView hourNum;
    private TextView hour;
    private TextView minuteNum;
    private TextView minute;
    private TextView secondNum;
    private TextView second;
    private TextView flashBuyPrice;
    private GalvalioImageView flashBuyPic;
    
    public BaihuoFlashBuyView(Context context) {
        super(context);
    }
    
    public BaihuoFlashBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Throws ClassCastException if the inflated root is not this class.
     */
    public static BaihuoFlashBuyView inflate(ViewGroup parent) {
        return (BaihuoFlashBuyView) ViewInflater.inflate(parent, R.layout.baihuo_flash_buy_view);
    }
    
    @Override
    protected void onFinishInflate() {
        // The lookups run after the superclass finishes inflation, since the children do not exist
        // before that. A view built with the one-argument constructor never gets here, so all its
        // getters return null.
        super.onFinishInflate();
        bindViews();
    }
    
    /**
     * An absent ID gives a null field rather than an error, so code using the getters must handle
     * null if the layout drops a widget.
     */
    private void bindViews() {
        flashBuyTime = (TextView) findViewById(R.id.baihuo_falsh_buy_time);
        dayNum = (TextView) findViewById(R.id.baihuo_day_num);
        day = (TextView) findViewById(R.id.baihuo_day);
        hourNum = (TextView) findViewById(R.id.baihuo_hour_num);
        hour = (TextView) findViewById(R.id.baihuo_hour);
        minuteNum = (TextView) findViewById(R.id.baihuo_minute_num);
        minute = (TextView) findViewById(R.id.baihuo_minute);
        secondNum = (TextView) findViewById(R.id.baihuo_second_num);
        second = (TextView) findViewById(R.id.baihuo_second);
        flashBuyPrice = (TextView) findViewById(R.id.baihuo_falsh_buy_price);
        flashBuyPic = (GalvalioImageView) findViewById(R.id.baihuo_falsh_buy_pic);
    }

    /**
     * Returns itself, so this view serves as its own ViewProvider.
     */
    @Override
    public View getView() {
        return this;
    }

    public TextView getBaihuoFalshBuyTime() {
        return flashBuyTime;
    }
    
    public TextView getBaihuoDayNum() {
        return dayNum;
    }
    
    public TextView getBaihuoDay() {
        return day;
    }
    
    public TextView getBaihuoHourNum() {
        return hourNum;
    }
    
    public TextView getBaihuoHour() {
        return hour;
    }
    
    public TextView getBaihuoMinuteNum() {
        return minuteNum;
    }
    
    public TextView getBaihuoMinute() {
        return minute;
    }
    
    public TextView getBaihuoSecondNum() {
        return secondNum;
    }
    
    public TextView getBaihuoSecond() {
        return second;
    }
    
    public TextView getBaihuoFalshBuyPrice() {
        return flashBuyPrice;
    }
    
    public GalvalioImageView getBaihuoFalshBuyPic() {
        return flashBuyPic;
    }

}
