package com.galvalio.pay.manager;

import android.text.TextUtils;

import com.galvalio.pay.sub.scancode.manager.ScanCodePayManager;
import com.mirero.base.utils.ToastUtils2;

/**
 * Follows the state of a code payment while the code page is shown, by polling the server through
 * ScanCodePayManager. When the poll ends the listener is asked to show its finish dialog; a poll
 * that is over with a message shows the message.
 */
public class PayStatusTracker implements ScanCodePayManager.ScanCodePayListener {

    public interface PayStatusListener {
        void showPayFinishDialog();
    }

    private PayStatusListener listener;
    private final ScanCodePayManager poller;

    private PayStatusTracker(PayStatusListener listener) {
        this.listener = listener;
        this.poller = ScanCodePayManager.create(this, 0);
    }

    public static PayStatusTracker create(PayStatusListener listener) {
        return new PayStatusTracker(listener);
    }

    /**
     * Starts polling; does nothing once the poll limit was reached.
     */
    public void start() {
        poller.start();
    }

    /**
     * Drops pending polls; replies still in flight are ignored.
     */
    public void pause() {
        poller.cancel();
    }

    /**
     * Polls again from the start, after the user chose to go on paying.
     */
    public void resume() {
        poller.stop();
    }

    /**
     * Ends the poll thread; the tracker cannot poll afterwards.
     */
    public void release() {
        poller.cancel();
        poller.release();
        listener = null;
    }

    @Override
    public void showPollOverDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.show(message);
        }
    }

    @Override
    public void showPollFinishDialog() {
        if (listener != null) {
            listener.showPayFinishDialog();
        }
    }
}
