/*
 * Wraps a PopupWindow holding one text bubble that shows the bound info's text, positions itself
 * relative to an anchor view, and records view and click statistics. Callers bind info, optionally
 * schedule autoDismiss, then call show, which does nothing when the text is empty. showPopup logs
 * AI_BUBBLE_SW once the content measures non-zero and no bubble is up, before placing it. By
 * default a tap on the text dismisses the bubble, logs AI_BUBBLE and runs the routing in
 * handleClickEvent.
 */
package com.galvalio.o2o.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.common.view.model.SmartPopupInfo;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.wbtech.ums.model.EventLogIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SmartPopupWindow extends PopupWindow {
    TextView tvContent;
    private SmartPopupInfo mPopupInfo;
    /**
     * Compared with the bound info's click operation; only this value routes a tap.
     */
    private static final String CLICK_ENTER = "2";

    public SmartPopupWindow(Context context) {
        View popupViewContent = LayoutInflater.from(context)
                .inflate(R.layout.smart_bubble_view, null);
        tvContent = (TextView) popupViewContent.findViewById(R.id.tv_content);
        // Default tap handling; setPopClickListener replaces it, which also drops the dismiss,
        // logging and routing it performs.
        tvContent.setOnClickListener(new SmartPopupClickListener(this));
        init(popupViewContent);
    }

    /**
     * Returns true only when it routed the tap; the image click falls back to opening the smart
     * page on false.
     */
    public boolean handleClickEvent(Context context){
        boolean isEvent = false;
        if(mPopupInfo != null && CLICK_ENTER.equals(mPopupInfo.getClickOperation())){
            LaboratoryService.getLaboratoryService().getSmartRouter().handlePopupClick(context, mPopupInfo);
            isEvent = true;
        }
        return isEvent;
    }

    private void init(View view) {
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor outside-touchable, so touches outside pass to the window below;
        // clipping is off, so the bubble can be placed partly beyond the screen.
        setFocusable(false);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        setAnimationStyle(R.style.smart_popup_in);
    }

    /**
     * 设置点击事件监听器
     */
    public SmartPopupWindow setPopClickListener(View.OnClickListener listener) {
        if (tvContent != null) {
            tvContent.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置字体颜色
     */
    public SmartPopupWindow setTextColor(int textColor) {
        if (tvContent != null) {
            tvContent.setTextColor(textColor);
        }
        return this;
    }

    /**
     * 设置字体大小
     */
    public SmartPopupWindow setTextSize(float textSize) {
        if (tvContent != null) {
            tvContent.setTextSize(textSize);
        }
        return this;
    }

    /**
     * 设置弹窗动画
     */
    public SmartPopupWindow setPopAnimation(@AnimRes int animStyle) {
        setAnimationStyle(animStyle);
        return this;
    }

    /**
     * 设置文案
     *
     * @param popupInfo 文本
     */
    public SmartPopupWindow bind(SmartPopupInfo popupInfo) {
        // Null info is stored too, which makes handleClickEvent return false while the old text
        // stays in place.
        mPopupInfo = popupInfo;
        if (tvContent != null && mPopupInfo != null) {
            tvContent.setText(popupInfo.getBubbleContent());
        }
        return this;
    }

    /**
     * 设置是否可以点击外部。隐藏弹窗
     */
    public SmartPopupWindow touchDismiss(boolean touchDismiss) {
        setFocusable(!touchDismiss);
        setOutsideTouchable(!touchDismiss);
        return this;
    }

    /***
     * 设置宽高
     *
     * @param width 宽
     * @param height 高
     */
    public SmartPopupWindow setParam(int width, int height) {
        setWidth(width);
        setHeight(height);
        return this;
    }

    /***
     * 自动隐藏弹窗
     *
     * @param time 时间
     * @param timeUnit 时间计量
     */
    public SmartPopupWindow autoDismiss(long time, TimeUnit timeUnit) {
        // The timer starts at this call, not at show, and its subscription is not kept; when it
        // fires it dismisses only if a bubble is showing.
        Observable.timer(time, timeUnit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });
        return this;
    }

    private void showPopup(View v, int xGravity, int xOff, int yOff) {
        // Nothing is shown or logged when the content measures zero or a bubble is already up.
        if (getMeasuredWidth() == 0 || getMeasureHeight() == 0) return;
        if (isShowing()) return;
        if (tvContent != null) {
            // The view event is logged before the gravity switch, so an unlisted gravity logs
            // without showing anything.
            sendAiBubbleSw(tvContent.getText().toString().trim());
        }
        switch (xGravity) {
            case Gravity.TOP:
                // NO_GRAVITY makes xOff and yOff screen coordinates; TOP shifts y down by the
                // bubble height.
                showAtLocation(v, Gravity.NO_GRAVITY, xOff, yOff + getMeasureHeight());
                break;
            case Gravity.BOTTOM:
                // BOTTOM ignores both offsets.
                showAsDropDown(v);
                break;
            case Gravity.START:
                // Puts the right edge at xOff and centres the bubble on v: with v 120 px tall and
                // the bubble 60 px, y is yOff + 30.
                showAtLocation(v, Gravity.NO_GRAVITY, xOff - getMeasuredWidth(), yOff + (v.getHeight() - getMeasureHeight()) / 2);
                break;
            case Gravity.END:
                // Puts the left edge one anchor width to the right of xOff, vertically centred as
                // for START.
                showAtLocation(v, Gravity.NO_GRAVITY, xOff + v.getWidth(), yOff + (v.getHeight() - getMeasureHeight()) / 2);
                break;
            default:
                break;
        }
    }

    /***
     * 显示PopupWindow
     */
    public void show(View v, int xGravity, int xOff, int yOff) {
        // Whitespace-only text counts as empty, so nothing is shown or logged.
        if (tvContent != null && !TextUtils.isEmpty(tvContent.getText().toString().trim())) {
            showPopup(v, xGravity, xOff, yOff);
        }
    }

    /**
     * 获取contentView的高度
     */
    private int getMeasureHeight() {
        int height = 0;
        View contentView = getContentView();
        if (contentView != null) {
            // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural size; it
            // re-measures on every call.
            contentView.measure(0, 0);
            height = contentView.getMeasuredHeight();
        }
        return height;
    }

    /**
     * 获取contentView的宽度
     */
    private int getMeasuredWidth() {
        int width = 0;
        View contentView = getContentView();
        if (contentView != null) {
            contentView.measure(0, 0);
            width = contentView.getMeasuredWidth();
        }
        return width;
    }

    /***
     * 发送点击打点
     * @param text 文本
     */
    public void sendAiBubble(String text){
        // A fresh map each call; the tap's text goes under ai_shortcut.
        Map<String, String> params = getCommonParams();
        params.put("ai_shortcut", text);
        StatHelper.onEvent("AI_BUBBLE", params);
    }

    public void sendAiBubbleSw(String text){
        Map<String, String> params = getCommonParams();
        params.put("ai_shortcut", text);
        StatHelper.onEvent("AI_BUBBLE_SW", params);
    }

    /***
     * 打点需要的公共参数
     */
    private Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("event_time", String.valueOf(DeviceIdProvider.getCurrentTime()));
        // user_id is added only for a logged-in account.
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("user_id", WandaAccountManager.getInstance().getUserId());
        }

        params.put("location_city", StatHelper.getLocationCity());
        // Sets the city id on the shared event log object as a side effect; it is not put in the
        // returned map.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        return params;
    }
}
