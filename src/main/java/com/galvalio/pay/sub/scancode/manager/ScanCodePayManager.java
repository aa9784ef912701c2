/*
 * Polls a server for the outcome of a scan-code payment on its own background looper and turns
 * each reply into a message, a listener dialog, another delayed poll or one final-status request.
 * start and stop post an immediate request through schedulePoll, and handleStatus reads the
 * reply's payment flag to reschedule, to hand a server-given count and interval to handleResponse,
 * or to send a final-status request whose reply goes to checkPaymentFlag. scheduleNextPoll and
 * handleResponse share pollCount, maxPollCount, intervalSeconds and defaultInterval to cap how
 * many polls go out, while finished and stopped block restarts and late replies. Call release
 * last, because posts to a quit looper never run.
 */
package com.galvalio.pay.sub.scancode.manager;

import android.os.Handler;
import android.os.HandlerThread;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.galvalio.pay.sub.scancode.model.ScanPollModel;
import com.galvalio.pay.sub.scancode.request.ScanPollRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 扫码付款管理类 SCAN_CODE
 */
@NBSInstrumented
public class ScanCodePayManager {

    public static final String TAG = ScanCodePayManager.class.getSimpleName();

    /**
     * One builder serves every request: sendPollRequest sets all its fields, builds, sends and
     * then resets it, so each build starts from the same three setters.
     */
    private ScanPollRequest requestBuilder = new ScanPollRequest();
    private HandlerThread pollThread;
    private Handler pollHandler;

    /**
     * Seconds between polls: 3 from scheduleNextPoll or the server's value from handleResponse,
     * multiplied by 1000 for postDelayed.
     */
    private int intervalSeconds;  //轮询结果间隔时间
    private ScanCodePayListener listener;
    /**
     * "1" when mode is 1 and "0" for any other mode; it is sent as the polling type on every
     * request.
     */
    private String modeFlag;

    private int mode;
    /**
     * True while the built-in limit of 20 is in force; handleResponse replaces a limit only while
     * this is true or no limit exists.
     */
    private boolean defaultInterval; //是否采用默认间隔时间
    private boolean finished;  //轮询结束状态码
    private boolean stopped;   //页面停止状态
    private int pollCount ;
    /**
     * -1 means no limit has been chosen yet; the first failed reply, or the first flag "1" reply
     * with times above 0, sets it.
     */
    private int maxPollCount = -1;

    public interface ScanCodePayListener{
        void showPollOverDialog(String message);
        void showPollFinishDialog();
    }

    /**
     * Replies to ordinary polls go to handleStatus, which may schedule further polls.
     */
    private DataCallback<ScanPollModel> statusCallback = new DataCallback<ScanPollModel>() {
        @Override
        public void onDataCallback(ScanPollModel model) {
            dispatchStatus(model);
        }

        public void dispatchStatus(ScanPollModel model) {
            handleStatus(model);
        }
    };

    /**
     * The reply to the single final-status request (mark "2") goes to checkPaymentFlag, which
     * never schedules another poll.
     */
    private DataCallback<ScanPollModel> payCallback = new DataCallback<ScanPollModel>() {
        @Override
        public void onDataCallback(ScanPollModel model) {
            dispatchPay(model);
        }
        public void dispatchPay(ScanPollModel model){
            checkPaymentFlag(model);
        }
    };

    private ScanCodePayManager(ScanCodePayListener listener, int mode){
        this.listener = listener;
        this.mode = mode;
        initPoller();
    }

    /**
     * 创建扫码支付管理类，必须传入值
     */
    public static ScanCodePayManager create(ScanCodePayListener listener, int mode) {
        return new ScanCodePayManager(listener, mode);
    }

    /**
     * 初始化轮询相关
     */
    private void initPoller() {
        modeFlag = (mode == 1 ? "1" : "0");
        // Every Runnable posted by schedulePoll runs on this thread rather than on the caller's,
        // until release quits it.
        pollThread = new HandlerThread("scan_poll");
        pollThread.start();
        pollHandler = new Handler(pollThread.getLooper());
    }


    /**
     * finished is cleared too, so calling stop and then start resumes polling even after the poll
     * limit was reached.
     */
    private void resetState() {
        stopped = false;
        maxPollCount = -1;
        pollCount = 0;
        finished = false;
    }


    /**
     * 开启轮询
     */
    public void start() {
        // Once notifyFinished has run, start does nothing until stop clears the flag.
        if (finished) {
            return;
        }
        resetState();
        // Mark "1" with pollCount just reset to 0, so the first request carries times "0".
        schedulePoll("1",0);
    }

    /**
     * 拉新停止轮询
     */
    public void stop() {
        resetState();
        // Sends one immediate request with mark "0" and times "0"; since stopped is now false, its
        // reply still goes through handleStatus and can restart the cycle.
        schedulePoll("0",0);
    }

    /**
     * 调用handler进行轮询
     */
    private void schedulePoll(final String mark, long delay) {
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // pollCount is read when the Runnable runs, not when it is posted, so the
                    // request carries the count as it stands at that moment.
                    sendPollRequest(mark, pollCount, statusCallback);
                }
            }, delay);
    }

    /**
     * 发送轮询获取状态码
     *
     * @param mark 轮询标记
     * @param times 轮询次数
     */
    private void sendPollRequest(String mark, int times, DataCallback<ScanPollModel> callback) {
        String resultTimes = "0";
        if (times > 0) {
            resultTimes = String.valueOf(times);
        }

        requestBuilder.setPollingTimes(resultTimes);
        requestBuilder.setPollingMark(mark);
        requestBuilder.setPollingType(modeFlag);

        requestBuilder.setDataCallback(callback);
        requestBuilder.setIsNeedToastError(false);
        RpcRequest<ScanPollModel> request1 = requestBuilder.build();
        request1.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0f));

        request1.send();
        requestBuilder.reset();
    }

    /**
     * 停止轮询
     */
    public void cancel() {
        // Removing callbacks drops only posts that have not run yet; setting stopped makes
        // handleStatus ignore replies to requests already sent.
        stopped = true;
        pollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 销毁线程
     */
    public void release() {
        if (pollThread != null) {
            pollThread.quit();
        }
    }

    private void requestFinalStatus() {
        sendPollRequest("2",0,payCallback);
    }

    /**
     * 获取轮询参数
     */
    private void scheduleNextPoll() {
        // First failure with no limit: poll 20 times every 3 seconds. Traced: pollCount becomes 1,
        // and each later failure compares before incrementing (1>=20 up to 19>=20 are all false),
        // so 20 delayed polls carry times 1 to 20, and the failure after the twentieth finishes.
        if (maxPollCount == -1) {
            maxPollCount = 20;
            intervalSeconds = 3;
            defaultInterval = true;
            pollCount = 1;
        } else {
            // A server-given limit is also counted down here, at the server's interval.
            if (pollCount++ >= maxPollCount) {
                notifyFinished();
                return ;
            }
        }
        schedulePoll("0",intervalSeconds * 1000);
    }

    /**
     * 根据服务端返回结果，根据支付状态跳转支付结果页面或者弹窗提示用户
     */
    private void handleStatus(ScanPollModel model) {
        if (stopped) {
            return;
        }
        // A null, unsuccessful or data-less reply counts as not settled yet and goes through the
        // poll limit instead of ending polling.
        if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null){
            scheduleNextPoll();
            return;
        }
        // data is a JSON string inside the reply and is parsed a second time into Data.
        ScanPollModel.Data data = GsonProvider.getGson().fromJson(model.getData(), ScanPollModel.Data.class);
        String status = data.getPaymentFlag();
        // Flags "0" and "2" end polling with one final-status request, and "1" may continue it;
        // any other flag schedules nothing, so polling ends without calling the listener.
        if ("0".equals(status)) {
            // Mode 0 shows the message, mode 1 asks the listener for a dialog, and any other mode
            // shows nothing but still requests the final status.
            if (mode == 0) {
                StatService.onEvent("Bsaoc_mianmi");
                AmountFormatUtil.showMessage(data.getMsg());
            } else if (mode == 1) {
                notifyMessage(data.getMsg());
            }
            requestFinalStatus();
        } else if ("1".equals(status)) {
            handleResponse(data.getMsg());
        } else if ("2".equals(status)) {
            StatHelper.trackEvent("CARD_BSC_ORDER");
            StatService.onEvent("CARD_BSC_ORDER");
            AmountFormatUtil.showMessage(data.getMsg());
            requestFinalStatus();
        }
    }

    /**
     * 发送最终支付结果后对服务端返回结果处理
     */
    private void checkPaymentFlag(ScanPollModel model) {
        if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null){
            return;
        }

        ScanPollModel.Data data = GsonProvider.getGson().fromJson(model.getData(), ScanPollModel.Data.class);
        String status = data.getPaymentFlag();

        if ("3".equals(status)) {
        }
    }

    /**
     * 服务端返回结果为支付中状态，根据服务端返回的时间重新开启轮询
     */
    private void handleResponse(String data) {
        // msg is expected to be JSON such as {"times":3,"interval":2}. Traced: the limit becomes 3
        // and pollCount 1, polls go out 2000 ms apart carrying times 1, 2 and 3, and the fourth
        // flag "1" reply hits 3>=3 and finishes.
        try {
            JSONObject jsonObject = new JSONObject(data);
            int times = jsonObject.getInt("times");
            // interval is stored before times is checked, so it also sets the delay for later
            // failed polls.
            intervalSeconds = jsonObject.getInt("interval");

            // A times value of 0 or below schedules nothing, so polling ends.
            if (times > 0) {
                // An active server limit is counted down; with no limit, or the default 20 in
                // force, the server's count replaces it and counting restarts at 1.
                if (maxPollCount != -1 && !defaultInterval) {
                    if (pollCount++ >= maxPollCount) {
                        notifyFinished();
                        return;
                    }
                } else {
                    maxPollCount = times;
                    defaultInterval = false;
                    pollCount = 1;
                }
                schedulePoll("0",intervalSeconds * 1000);
            }
        } catch (JSONException e) {
            // A msg that is not JSON, or that lacks times or interval, only prints the trace and
            // schedules nothing, so polling stops.
            e.printStackTrace();
        }
    }

    private void notifyFinished() {
        // start returns early from now on until stop resets this.
        finished = true;
        if (listener != null) {
            listener.showPollFinishDialog();
        }
    }

    private void notifyMessage(String dialogMessage) {
        if (listener != null) {
            listener.showPollOverDialog(dialogMessage);
        }
    }


}
