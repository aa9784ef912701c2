/*
 * Binds a layout that combines a flash-sale panel and a new-user panel, and exposes each child
 * widget so outside code can fill in text and images and attach click handling. The static inflate
 * call builds the view from its layout. The framework then calls onFinishInflate, which looks up
 * every child by ID once and caches it in a field. The getters only hand back those cached
 * references and set nothing on them, so binding data and updating the countdown are left to the
 * caller.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BaihuoFlashBuyAndNewUserView extends LinearLayout implements ViewProvider{
    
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
    private GalvalioImageView newUserPic;
    private RelativeLayout flashBuyBt;
    private RelativeLayout newUserBt;
    
    /**
     * Building the view directly in code inflates no layout and never reaches onFinishInflate, so
     * every field and getter stays null.
     */
    public BaihuoFlashBuyAndNewUserView(Context context) {
        super(context);
    }
    
    public BaihuoFlashBuyAndNewUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The cast assumes the layout's root element is this class; any other root type throws
     * ClassCastException here.
     */
    public static BaihuoFlashBuyAndNewUserView inflate(ViewGroup parent) {
        return (BaihuoFlashBuyAndNewUserView) ViewInflater.inflate(parent, R.layout.baihuo_flash_buy_and_new_user_view);
    }
    
    @Override
    protected void onFinishInflate() {
        // The children exist only once inflation has finished, so binding must come after the
        // superclass call and not in the constructors.
        super.onFinishInflate();
        bindViews();
    }
    
    /**
     * An ID missing from the layout leaves its field null, and an ID that points to a different
     * widget type throws ClassCastException at the cast.
     */
    private void bindViews() {
        flashBuyTime = (TextView) findViewById(R.id.baihuo_falsh_buy_time);
        // The countdown is split into number views for day, hour, minute and second, and each has
        // its own separately bound label view.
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
        newUserPic = (GalvalioImageView) findViewById(R.id.baihuo_new_user_pic);
        flashBuyBt = (RelativeLayout) findViewById(R.id.flash_buy_bt);
        newUserBt = (RelativeLayout) findViewById(R.id.new_user_bt);
    }

    /**
     * Returns itself, so this view acts as its own ViewProvider.
     */
    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getBaihuoNewUserPic() {
        return newUserPic;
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

    public RelativeLayout getFlashBuyBt() {
        return flashBuyBt;
    }

    /**
     * Only swaps the cached reference; the widget already in the layout stays where it is, and the
     * new one is not added to the hierarchy.
     */
    public void setFlashBuyBt(RelativeLayout flashBuyBt) {
        this.flashBuyBt = flashBuyBt;
    }

    public RelativeLayout getNewUserBt() {
        return newUserBt;
    }

    public void setNewUserBt(RelativeLayout newUserBt) {
        this.newUserBt = newUserBt;
    }
}
