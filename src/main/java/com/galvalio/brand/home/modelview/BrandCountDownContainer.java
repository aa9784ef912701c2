/*
 * Shows a remaining time as six single-digit text views, tens and units for hours, minutes and
 * seconds. The digit views are looked up after inflation. updateCountDown splits a millisecond
 * count into those digits and writes them through the setters, and callers can also set or read
 * each digit view directly.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/***
 * countdown in hours, minutes and seconds
 *
 */
public class BrandCountDownContainer extends LinearLayout implements ViewProvider{
    private TextView hourDecade;
    private TextView hourUnit;
    private TextView minuteDecade;
    private TextView minuteUnit;
    private TextView secondDecade;
    private TextView secondUnit;

    public BrandCountDownContainer(Context context) {
        super(context);
    }

    public BrandCountDownContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCountDownContainer(Context context, AttributeSet attrs,
                                   int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root of brand_count_down_container to be this class; anything else
     * throws ClassCastException.
     */
    public static BrandCountDownContainer inflate(ViewGroup parent) {
        return (BrandCountDownContainer) ViewInflater.inflate(parent, R.layout.brand_count_down_container);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        hourDecade = (TextView) findViewById(R.id.hour_decade);
        hourUnit = (TextView) findViewById(R.id.hour_unit);
        minuteDecade = (TextView) findViewById(R.id.minute_decade);
        minuteUnit = (TextView) findViewById(R.id.minute_unit);
        secondDecade = (TextView) findViewById(R.id.second_decade);
        secondUnit = (TextView) findViewById(R.id.second_unit);
    }

    public TextView getHourDecade() {
        return hourDecade;
    }

    /**
     * Like the other five setters, this dereferences its field directly, so it must be called only
     * after onFinishInflate has filled the field.
     */
    public void setHourDecade(String hourDecade) {
        this.hourDecade.setText(hourDecade);
    }

    public TextView getHourUnit() {
        return hourUnit;
    }

    public void setHourUnit(String hourUnit) {
        this.hourUnit.setText(hourUnit);
    }

    public TextView getMinuteDecade() {
        return minuteDecade;
    }

    public void setMinuteDecade(String minuteDecade) {
        this.minuteDecade.setText(minuteDecade);
    }

    public TextView getMinuteUnit() {
        return minuteUnit;
    }

    public void setMinuteUnit(String minuteUnit) {
        this.minuteUnit.setText(minuteUnit);
    }

    public TextView getSecondDecade() {
        return secondDecade;
    }

    public void setSecondDecade(String secondDecade) {
        this.secondDecade.setText(secondDecade);
    }

    public TextView getSecondUnit() {
        return secondUnit;
    }

    public void setSecondUnit(String secondUnit) {
        this.secondUnit.setText(secondUnit);
    }

    /**
     * 更新时分秒
     * @param diffTime
     */
    public void updateCountDown(long diffTime){
        if(  !TextUtils.isEmpty( String.valueOf(diffTime) ) ){

            // Whole days are dropped by first taking the remainder of a day, so hours stay below
            // 24. Minutes come from the remainder of an hour and seconds from the remainder of a
            // minute, all in milliseconds. For 90061000 ms (one day, one hour, one minute, one
            // second), hours = 3661000 / 3600000 = 1, minutes = 61000 / 60000 = 1 and seconds =
            // 1000 / 1000 = 1.
            long hours = diffTime%86400000L/3600000L;
            long minutes = diffTime % 3600000L / 60000L;
            long seconds = diffTime%3600000L%60000L / 1000L;
            // Each value is split into a tens digit and a units digit: 23 hours gives 2 and 3, and
            // 5 seconds gives 0 and 5, so a value below ten still shows a leading zero.
            int hoursDecade = (int) (hours/10);
            int hoursUnit = (int) (hours%10);
            int minutesDecade = (int) (minutes/10);
            int minutesUnit = (int) (minutes%10);
            int secondsDecade = (int) (seconds/10);
            int secondsUnit = (int) (seconds%10);

            setHourDecade( String.valueOf(hoursDecade) );
            setHourUnit( String.valueOf(hoursUnit) );
            setMinuteDecade( String.valueOf(minutesDecade) );
            setMinuteUnit( String.valueOf(minutesUnit) );
            setSecondDecade( String.valueOf(secondsDecade) );
            setSecondUnit( String.valueOf(secondsUnit) );

        }
    }
}
