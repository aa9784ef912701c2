/*
 * Header of the flash-sale module. After inflation it caches the description and the hour, minute
 * and second text views, and loads background images behind the module icon and the three clock
 * fields. bindDescription takes a remaining time in milliseconds, appends a day count to the
 * description once the time reaches a full day, and then splits the rest of the day into
 * zero-padded hours, minutes and seconds.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.mirero.base.utils.ResourceUtils;

/**
 * 品牌首页秒杀模块顶部控件.
 */
public class BrandHomeFlashSaleHeader extends RelativeLayout {

    private TextView description;

    private TextView hour;

    private TextView minute;

    private TextView second;

    public BrandHomeFlashSaleHeader(Context context) {
        super(context);
    }

    public BrandHomeFlashSaleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeFlashSaleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        ImageView moduleIcon = (ImageView) findViewById(R.id.moudle_icon);
        description = (TextView) findViewById(R.id.description);
        hour = (TextView) findViewById(R.id.hour);
        minute = (TextView) findViewById(R.id.minute);
        second = (TextView) findViewById(R.id.second);

        // The module icon gets one image key and the three clock fields share another; each key is
        // resolved at full size.
        String url = ImageUtils.convertImageMD5ToUrl("T1XI_TB4hs1RCvBVdK", ImageUtils.ImageSize.ORIG);
        BrandColorUtils.loadBackground(getContext(), url, moduleIcon);
        url = ImageUtils.convertImageMD5ToUrl("T1pGWTBgDv1RCvBVdK", ImageUtils.ImageSize.ORIG);
        BrandColorUtils.loadBackground(getContext(), url, hour);
        url = ImageUtils.convertImageMD5ToUrl("T1pGWTBgDv1RCvBVdK", ImageUtils.ImageSize.ORIG);
        BrandColorUtils.loadBackground(getContext(), url, minute);
        url = ImageUtils.convertImageMD5ToUrl("T1pGWTBgDv1RCvBVdK", ImageUtils.ImageSize.ORIG);
        BrandColorUtils.loadBackground(getContext(), url, second);
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getHour() {
        return hour;
    }

    public TextView getMinute() {
        return minute;
    }

    public TextView getSecond() {
        return second;
    }

    /**
     * 显示标题
     */
    public void bindDescription(String description, long someDay) {
        // description must be non-null, because a StringBuilder cannot be built from null.
        StringBuilder descripBuilder = new StringBuilder(description);
        // Whole days come from integer division. For example, 90,061,000 ms gives 1, so the
        // day_value string formatted with 1 is appended, while anything under 86,400,000 ms
        // appends nothing.
        long day = someDay / (24 * 60 * 60 * 1000);
        if (day >= 1) {
            descripBuilder.append(ResourceUtils.getString(R.string.day_value, day));
        }
        getDescription().setText(descripBuilder);

        // String.valueOf of a long is never empty, so this test always passes and the countdown is
        // set on every call.
        if (!TextUtils.isEmpty(String.valueOf(someDay))) {
            setDeadTimeValue(someDay);
        }
    }

    private void setDeadTimeValue(long deadTime) {
        // The remainder within the day gives 0 to 23 hours. For 90,061,000 ms that remainder is
        // 3,661,000, which yields 1 hour, then 1 minute and 1 second below.
        long hours = (deadTime % (24 * 60 * 60 * 1000)) / (1 * 60 * 60 * 1000); // hours

        // Minutes come from the part under one hour, giving 0 to 59.
        long minutes = (deadTime % (1 * 60 * 60 * 1000)) / (1 * 60 * 1000); // minute

        // Taking the remainder by an hour first leaves the minute remainder unchanged; what is
        // left under a minute gives 0 to 59 seconds, and spare milliseconds are dropped.
        long seconds = ((deadTime % (1 * 60 * 60 * 1000)) % (1 * 60 * 1000)) / 1000; // seconds
        showCountdown(hours, minutes, seconds);
    }

    private void showCountdown(long hours, long minutes, long seconds) {
        // Hours below 10 get a leading zero, so 1 shows as "01"; coming from setDeadTimeValue,
        // hours never exceed 23.
        if (hours < 10) {
            hour.setText(String.format("%02d", hours));
        } else {
            hour.setText(String.valueOf(hours));
        }

        // Minutes and seconds are always padded to two digits, so 5 shows as "05".
        minute.setText(String.format("%02d", minutes));

        second.setText(String.format("%02d", seconds));
    }
}
