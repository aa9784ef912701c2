/*
 * Shows a bus QR code that changes over time, taking each code from a queue of time ranges that
 * callers fill through getQrcodeQueue. refreshQrcode drops expired entries, shows the first
 * remaining label and posts itself again after that entry's endTime, so the view steps through the
 * queue on the handler's thread. The chain starts when the view is attached or gains window focus
 * and stops on detach or focus loss, and the running flag keeps only one chain alive. When the
 * queue empties, the run-out listener is told and no further refresh is posted. Taps on the tip
 * text or the code trigger a throttled refresh through BusQrcodeView$1.
 */
package com.galvalio.ps.sub.busqrcode.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTimeRange;
import com.uuzuche.lib_zxing.widget.QRCodeView;
import com.mirero.base.utils.ScreenUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

public class BusQrcodeView extends LinearLayout {

    private  TextView qrcodeTipText;//乘车码提示文案
    private  QRCodeView qrcodeView;//乘车码二维码控件
    private Context context;
    private LinkedBlockingQueue<BusQrcodeTimeRange> qrcodeQueue;
    private  QrcodeRunOutListener runOutListener;// 乘车码用完的listener
    /**
     * Created in the constructor, so it is bound to that thread's looper, and refreshes, with
     * their view updates, run there.
     */
    private  Handler handler;// 刷新二维码
    private long refreshInterval;// 刷新时间间隔
    /**
     * Package-private so the click listener can read and update it.
     */
    long lastClickTime = 0L;

    private boolean running = false;//刷新状态
    private OnClickListener clickListener = new BusQrcodeView$1(this);

    /*刷新二维码*/
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshQrcode();
        }
    };

    public BusQrcodeView(Context context) {
        super(context);
        setContext(context);
        refreshInterval = 60000L;
        handler = new Handler();
    }


    public BusQrcodeView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        setContext(context);
        refreshInterval = 60000L;
        handler = new Handler();
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //乘车码刷新
        updateRefreshState(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        //乘车码刷新
        updateRefreshState(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        //乘车码刷新
        updateRefreshState(hasWindowFocus);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        qrcodeTipText = (TextView) findViewById(R.id.qrcode_tip_text);
        initViews();
        bindClickListeners();
    }


    /**
     * Only a real change of state acts, so repeated focus gains while running neither restart nor
     * stack refreshes.
     */
    private void updateRefreshState(boolean active) {
        if (active && !running){
            running = true;
            refreshQrcode();
        }
        else if (!active && running){
            running = false;
            cancelRefresh();
        }
    }


    private void setContext(Context context) {
        this.context = context;
    }


    /** 初始化控件 */
    private void initViews() {
        qrcodeView = (QRCodeView) findViewById(R.id.qrcode_view);
        int width = ScreenUtils.getScreenWidth(context);

        //二维码宽高为屏幕宽度减去60dp
        int dp60 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        // The cast requires the code view's parent to be a LinearLayout. Example: a 1080 px wide
        // screen at density 3 loses 180 px, giving a 900 by 900 square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrcodeView.getLayoutParams();
        params.width = width - dp60;
        params.height = width - dp60;
        qrcodeView.setLayoutParams(params);
        qrcodeView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /** 绑定点击事件处理 */
    private void bindClickListeners() {
        // Both views share one listener, so its three-second throttle covers taps on either.
        qrcodeTipText.setOnClickListener(clickListener);
        qrcodeView.setOnClickListener(clickListener);
    }


    public LinkedBlockingQueue getQrcodeQueue() {
        if (qrcodeQueue == null) {
            // Created lazily and unbounded; as a concurrent queue it can be filled from another
            // thread while refreshes poll it.
            qrcodeQueue = new LinkedBlockingQueue();
        }
        return qrcodeQueue;
    }


    public void setQrcodeRunOutListener(QrcodeRunOutListener  runOutListener) {
        this.runOutListener = runOutListener;
    }

    public void setQrcodetip(String tip) {
        // Works only after onFinishInflate has found the tip view.
        qrcodeTipText.setText(tip);
    }

    /** 获取乘车码刷新时间段数据 */
    private BusQrcodeTimeRange getEffectiveQrcodeData() {
        // Drops every entry whose window (start time plus the endTime span) has ended by now and
        // returns the first one still running or to come. Example: now=1000 with starts 400, 700,
        // 1500 and spans of 500 returns the 700 entry. Null when the queue runs out.
        Date now = Calendar.getInstance().getTime();
        BusQrcodeTimeRange data;
        do {
            data = (BusQrcodeTimeRange) getQrcodeQueue().poll();
        } while (data != null && now.getTime() >= data.getStartTime() + data.getEndTime());
        return data;
    }

    /**
     * 轮询刷新二维码
     */
    final void refreshQrcode() {
        BusQrcodeTimeRange dat = getEffectiveQrcodeData();
        if (dat == null) { // 没数据了
            // No refresh is posted on this path and running stays true, so focus changes do not
            // restart the chain; a click still calls refreshQrcode directly.
            if (runOutListener != null){
                // 通知乘车码已用完
                runOutListener.onRunOut();
            }
        } else { // 还有数据
            String code = dat.getLabel();
            qrcodeView.setCode(code);
            // The entry's whole span is used as the delay, not the time left in it: an entry with
            // endTime 60000 is shown for a full minute from now.
            scheduleRefresh(dat.getEndTime());
        }

    }

    /**
     * 描述:设定刷新二维码
     *
     * @param delay 延迟多久后刷新
     */
    private void scheduleRefresh(long delay) {
        // Clearing first leaves at most one pending refresh, even when a click refreshes mid-wait.
        cancelRefresh();

        handler.postDelayed(refreshRunnable, delay);
    }

    private void cancelRefresh(){
        handler.removeCallbacks(refreshRunnable);
    }


    /**二维码用完回调**/
    public interface QrcodeRunOutListener {

        /**
         * 乘车码用完
         */
        void onRunOut();
    }


}
