/*
 * Shows a looping assistant animation and, on a timer, a speech bubble beside it. All instances
 * share one animation loaded in a static initializer, one bubble queue and one last-shown time.
 * Each instance owns its own bubble window and interval subscription. startAiAnimation stops any
 * earlier run, then every 5050 ms it optionally tries a bubble and plays one randomly chosen frame
 * segment. A bubble is tried only when none is showing and more than 10 seconds have passed since
 * the last one, and a once-per-period greeting takes priority over queued items.
 */
package com.galvalio.o2o.common.view;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.airbnb.lottie.extend.FrameInfo;
import com.galvalio.basecore.AppPrefs;
import com.galvalio.o2o.common.view.model.SmartPopupInfo;
import com.galvalio.o2ocommon.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;

public class SmartImageView extends LottieAnimationView {

    /**
     * Shared by every instance and null until the asynchronous load finishes; ticks before then
     * play nothing.
     */
    private static LottieComposition composition;
    /**
     * Static, so an item added through any instance is consumed by whichever view next shows an
     * automatic bubble; each poll removes one item whether or not it is then shown.
     */
    private static ArrayDeque<SmartPopupInfo> mPopupQueue = new ArrayDeque<>();
    public static void addPopupInfo(SmartPopupInfo info) {
        mPopupQueue.offer(info);
    }

    /**
     * Starts true because the static initializer begins a load at once; loadLottieJson starts
     * another load only after a finished load left the composition null.
     */
    private static AtomicBoolean isLoading = new AtomicBoolean(true);
    SmartPopupWindow mPopupWindow;
    /**
     * Static: creating any view and showing any automatic bubble both reset it, which holds back
     * automatic bubbles in every instance for the next 10 seconds.
     */
    private static long showTime = 0;
    private int positionX = -1;
    private int positionY = -1;

    private static final String SMART_POP_WINDOW_MORNING = "SMART_POP_WINDOW_MORNING";
    private static final String SMART_POP_WINDOW_NOONING = "SMART_POP_WINDOW_NOONING";
    private static final String SMART_POP_WINDOW_AFTERNOON = "SMART_POP_WINDOW_AFTERNOON";
    private static final String SMART_POP_WINDOW_EVENING = "SMART_POP_WINDOW_EVENING";
    private static final int TIME_START_MORNING = 4;
    private static final int TIME_START_NOONING = 11;
    private static final int TIME_START_AFTERNOON = 14;
    private static final int TIME_START_EVENING = 18;
    private static final int TIME_END_EVENING = 24;
    private SmartImageInfo imageInfo = new SmartImageInfo();

    public SmartImageView(Context context) {
        super(context);
        init(context);
    }

    public SmartImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setImageAssetsFolder("lottie/AiImage");
        setImageResource(R.drawable.ai_default);
        showTime = SystemClock.elapsedRealtime();
        mPopupWindow = new SmartPopupWindow(context);

        setOnClickListener(new SmartImageClickListener(this));

        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int wid = ScreenUtils.getScreenWidth(v.getContext());
                int loc[] = new int[2];
                // Adding ten screen widths before the modulo keeps the sum non-negative, because
                // Java's % takes the sign of the left operand; with width 1080 and x -200, (-200 +
                // 10800) % 1080 = 880.
                SmartImageView.this.getLocationOnScreen(loc);
                // 取模使横坐标落在一屏宽度之内
                positionX = (loc[0] + 10 * wid) % wid;
                positionY = loc[1];
            }
        });
    }

    static {
        LottieComposition.Factory.fromRawFile(AppContextHolder.getContext(), R.raw.ai_animation, new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(@Nullable LottieComposition composition) {
                SmartImageView.composition = composition;
                isLoading.set(false);
            }
        });
    }

    private void loadLottieJson() {
        if (!isLoading.get() && composition == null) {
            isLoading.set(true);
            LottieComposition.Factory.fromRawFile(getContext(), R.raw.ai_animation, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    SmartImageView.composition = composition;
                    isLoading.set(false);
                }
            });
        }
    }

    public void startAiAnimation(boolean supportEnter){
        startAnimation(supportEnter,true);
    }

    public void startAiAnimation(boolean supportEnter, boolean autoPopup) {
        startAnimation(supportEnter,autoPopup);
    }

    private Subscription mSubscribe;
    /**
     * Stops the previous interval and animation first, so repeated calls never leave two intervals
     * running; with supportEnter false the call only stops.
     */
    private void startAnimation(boolean supportEnter, boolean autoPopup) {
        stopCurrentAnimation();
        if (supportEnter) {
            // The first tick fires immediately and later ticks follow every 5050 ms on the main
            // thread; onError is empty, so an error ends the interval silently.
            mSubscribe = Observable.interval(0, 5050, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (autoPopup) {
                                showPopupWindow();
                            }

                            startAnimation();
                        }
                    });
        }
    }

    private void startAnimation(){
        if (composition != null) {
            setComposition(composition);
            setFrame(imageInfo.getRandomFrame());
            playAnimation();
        } else {
            // Without a composition this tick plays nothing and may start a reload; a later tick
            // plays once the composition arrives.
            loadLottieJson();
        }
    }

    /**
     * Limits playback to the frame range and starts from its first frame.
     */
    public void setFrame(FrameInfo frameInfo) {
        // A null range is ignored, which leaves the previous minimum and maximum frames in place.
        if (frameInfo != null) {
            setMinAndMaxFrame(frameInfo.getStartFrame(), frameInfo.getEndFrame());
            setFrame(frameInfo.getStartFrame());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the interval and closes the bubble so that ticks stop once the view leaves its
        // window.
        stopAnimation();
    }

    public void stopCurrentAnimation() {
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
        cancelAnimation();
    }

    /**
     * Always passes autoPopup as true, whatever an earlier start used.
     */
    public void resumeAnimation(boolean supportClick){
        startAiAnimation(supportClick);
    }

    public void stopAnimation() {
        stopCurrentAnimation();
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }

    private void showPopupWindow() {
        long cTime = SystemClock.elapsedRealtime();
        // Example: after a bubble at time 0, the tick at 5050 ms fails the check and the tick at
        // about 10100 ms passes it, so the earliest next bubble comes two ticks later.
        if (!mPopupWindow.isShowing() && cTime - showTime > 10 * 1000) {
            SmartPopupInfo info = null;
            // Reading the greeting also stores today's date for the current period, so the
            // greeting is used up even if isEffective then rejects it.
            String notice = getNoticeString();
            if (!TextUtils.isEmpty(notice)) {
                info = new SmartPopupInfo(notice);
            } else {
                // The queue is read only when no greeting is due, and pollFirst gives null when
                // the queue is empty.
                info = mPopupQueue.pollFirst();
            }
            if (info != null && info.isEffective()) {
                showPopupWindow(info);
                // Reset only after a bubble is attempted, so ticks without content keep checking
                // every 5050 ms.
                showTime = SystemClock.elapsedRealtime();
            }
        }
    }

    public void showPopupWindow(SmartPopupInfo info){
        if(!mPopupWindow.isShowing()){
            try{
                // The bubble closes after 5 seconds. It sits with its right edge 30 px right of
                // the view's left edge and is centred on the view 3 px lower; exceptions from
                // binding or showing are printed and swallowed.
                mPopupWindow.bind(info)
                        .autoDismiss(5 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS)
                        .show(this,
                                Gravity.START,
                                positionX + 30,
                                positionY + 3);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static class SmartImageInfo {
        private List<FrameInfo> randomJson = new ArrayList<>();

        SmartImageInfo() {
            randomJson.add(new FrameInfo(0, 78));
            randomJson.add(new FrameInfo(79, 95));
            randomJson.add(new FrameInfo(95, 121));
            randomJson.add(new FrameInfo(121, 167));
        }

        FrameInfo getRandomFrame(){
            // Truncating Math.random()*100 gives 0 to 99, and modulo 4 spreads these evenly, 25
            // per index; for example 0.57 gives 57, and 57 % 4 = 1 plays frames 79 to 95.
            int index = ((int) (Math.random() * 100) % randomJson.size());
            return randomJson.get(index);
        }
    }

    /***
     * 获取要显示的文案，计算当前时间段，判断该时间段今天是否已显示过，如果没有则存储日期并返回该文案
     */
    public String getNoticeString() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Year, zero-based month and day are joined without separators; the value only needs to
        // differ from the one stored for the same period on an earlier day.
        String date = String.valueOf(year) + month + day;
        return calculateNotice(date, hour);
    }

    private String calculateNotice(String date, int hour) {
        // Periods run over hours 4-10, 11-13, 14-17 and 18-23, and hours 0-3 give an empty string.
        // Example: at hour 12, if the stored noon date is yesterday's, today's date is saved and
        // the noon text returned; later noon calls today return empty.
        if (TIME_START_MORNING <= hour && hour < TIME_START_NOONING) {
            if (!AppPrefs.getString(SMART_POP_WINDOW_MORNING ,"").equals(date)) {
                AppPrefs.putString(SMART_POP_WINDOW_MORNING, date);
                return ResourceUtils.getString(R.string.smart_bubble_message_morning);
            }
        } else if (TIME_START_NOONING <= hour && hour < TIME_START_AFTERNOON) {
            if (!AppPrefs.getString(SMART_POP_WINDOW_NOONING ,"").equals(date)) {
                AppPrefs.putString(SMART_POP_WINDOW_NOONING, date);
                return ResourceUtils.getString(R.string.smart_bubble_message_nooning);
            }
        } else if (TIME_START_AFTERNOON <= hour && hour < TIME_START_EVENING) {
            if (!AppPrefs.getString(SMART_POP_WINDOW_AFTERNOON ,"").equals(date)) {
                AppPrefs.putString(SMART_POP_WINDOW_AFTERNOON, date);
                return ResourceUtils.getString(R.string.smart_bubble_message_afternoon);
            }
        } else if (TIME_START_EVENING <= hour && hour < TIME_END_EVENING) {
            if (!AppPrefs.getString(SMART_POP_WINDOW_EVENING ,"").equals(date)) {
                AppPrefs.putString(SMART_POP_WINDOW_EVENING, date);
                return ResourceUtils.getString(R.string.smart_bubble_message_evening);
            }
        }
        return "";
    }
}
