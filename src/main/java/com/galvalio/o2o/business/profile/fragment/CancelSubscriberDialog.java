/*
 * Shows a bottom dialog asking the user to confirm cancelling a subscription to a brand.
 * setSubscriber must be called before the dialog initialises, because init reads the brand's
 * Chinese name into the title. Each of the two buttons routes its tap through the event dispatcher
 * to handleClick. That method tells the optional CancelAction listener whether the user confirmed
 * or declined, then dismisses the dialog. The dialog reports false both for back-key handling and
 * for cancelling on an outside touch.
 */
package com.galvalio.o2o.business.profile.fragment;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsBottomDialogFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.model.SubscriberItemModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

public class CancelSubscriberDialog extends AbsBottomDialogFragment {

    private SubscriberItemModel subscriber;

    private TextView titleView;
    
    private TextView cancelButton;
    
    private TextView thankButton;
    
    /**
     * Returns this so the call can be chained when creating the dialog.
     */
    public CancelSubscriberDialog setSubscriber(SubscriberItemModel subscriber) {
        this.subscriber = subscriber;
        return this;
    }
    
    @Override
    protected int getLayout() {
        return R.layout.dialog_cancel_subscriber;
    }

    @Override
    protected void init(Bundle arg0, View anchor) {
        titleView = (TextView) anchor.findViewById(R.id.cancel_subscriber_title);
        // Throws NullPointerException if setSubscriber was not called with a model first.
        titleView.setText(ResourceUtils.getString(R.string.cancel_dialog_title) + " " + subscriber.getBrandNameZh());
        cancelButton = (TextView) anchor.findViewById(R.id.cancel_subscriber_button);
        thankButton = (TextView) anchor.findViewById(R.id.cancel_subscriber_thank);
        bindClickListeners();
    }
    
    private void bindClickListeners() {
        cancelButton.setOnClickListener(new CancelClickListener());
        thankButton.setOnClickListener(new ThanksClickListener());
    }
    
    /**
     * Static join point metadata for the two onClick methods, built once and reused for every tap.
     */
    private static final Factory CLICK_FACTORY = new Factory("CancelSubscriberDialog.java", CancelSubscriberDialog.class);
    private static final JoinPoint.StaticPart CANCEL_CLICK_JP = CLICK_FACTORY.makeSJP("method-execution",
            CLICK_FACTORY.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.CancelSubscriberDialog$CancelClickListener",
                    "android.view.View", "v", "", "void"), 0);
    private static final JoinPoint.StaticPart THANKS_CLICK_JP = CLICK_FACTORY.makeSJP("method-execution",
            CLICK_FACTORY.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.CancelSubscriberDialog$ThanksClickListener",
                    "android.view.View", "v", "", "void"), 0);

    // Each tap runs its body through the event dispatcher and its closure (CancelSubscriberClick1Closure,
    // CancelSubscriberClick2Closure).
    @NBSInstrumented
    class CancelClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Packs the listener, the view and a per-click join point for the closure.
            Object[] args = {this, v, Factory.makeJP(CANCEL_CLICK_JP, this, this, v)};
            EventDispatcher.getInstance().aroundClick(new CancelSubscriberClick1Closure(args).linkClosureAndJoinPoint(69648));
        }

        /**
         * Ignores the view and the join point and forwards to handleClick.
         */
        static final void onClickBody(CancelClickListener listener, View v, JoinPoint joinPoint) {
            listener.handleClick();
        }

        void handleClick() {
            // The dialog closes whether or not a listener was set.
            if (listener != null) {
                listener.onCancelConfirm();
            }
            dismissDialog();
        }
        
    }
    
    @NBSInstrumented
    class ThanksClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            Object[] args = {this, v, Factory.makeJP(THANKS_CLICK_JP, this, this, v)};
            EventDispatcher.getInstance().aroundClick(new CancelSubscriberClick2Closure(args).linkClosureAndJoinPoint(69648));
        }

        static final void onClickBody(ThanksClickListener listener, View v, JoinPoint joinPoint) {
            listener.handleClick();
        }

        void handleClick() {
            // Declining reports onThanks instead of onCancelConfirm, and the dialog still closes.
            if (listener != null) {
                listener.onThanks();
            }
            dismissDialog();
        }
        
    }
    
    final void dismissDialog() {
        this.dismiss();
    }
    
    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    protected String getDialogTag() {
        // Every instance uses the same tag, the class name.
        return this.getClass().getName();
    }

    /**
     * Optional receiver of the user's choice, set with setListener; when it is null, taps only
     * dismiss the dialog.
     */
    CancelAction listener;
    
    public interface CancelAction {
        void onCancelConfirm();
        void onThanks();
    }

    public void setListener(CancelAction listener) {
        this.listener = listener;
    }
}
