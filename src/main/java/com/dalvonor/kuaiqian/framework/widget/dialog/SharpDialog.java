/*
 * Builds and shows an alert dialog with a title, a message and up to two buttons. Builder writes
 * settings into a static AlertParams, and create constructs the dialog, which copies that params
 * reference, then calls apply to inflate the layout, fill the views and bind the button clicks.
 * Each button click goes through DefaultClickListener.onClick, which dispatches a ClickClosure
 * whose run reaches runOnClick; that dismisses the dialog and then calls the caller's listener.
 * onCreate sizes the window from the display width, and an optional entry animation runs each time
 * the dialog is shown. dismiss closes the window only while its host Activity is still alive.
 */
package com.dalvonor.kuaiqian.framework.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.framework.widget.animation.EffectAnimator;
import com.dalvonor.kuaiqian.framework.widget.animation.Effectstype;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * 
 *ClassName: SharpDialog . <br/>  
 *Function:Dialog <br/>  
 */
public class SharpDialog extends Dialog implements DialogInterface {


    private Context          context;
    /**
     * Static, so every new Builder replaces it; show reads whichever params the most recent
     * Builder made. Other dialog methods use the params captured when the dialog was constructed.
     */
    private static AlertParams params;

    /**
     * This is the same AlertParams object whose dialog field points back to this dialog, so
     * rebinding a listener through it changes this dialog's buttons.
     */
    private AlertParams alertParams;

    /**
     * Must run after a Builder has filled the static params, because it copies that reference;
     * create depends on this order.
     */
    public SharpDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.alertParams = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    /**
     * 
     * initWindow:设置参数. <br/>
     */
    private void initWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // alertParams.context must be an Activity, or this cast throws ClassCastException.
        final Display display = ((Activity) alertParams.context).getWindowManager().getDefaultDisplay();

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is the display width minus a side margin: if dp_40 resolves to 120 px on a
        // 1080 px display and width is -1, the window is 960 px wide; any other width value is
        // subtracted instead.
        lp.width = display.getWidth() - (alertParams.width == -1 ? alertParams.context.getResources().getDimensionPixelSize(R.dimen.dp_40) : alertParams.width);

        getWindow().setAttributes(lp);

        // The listener fires on every show, so the entry animation replays each time the dialog
        // reappears.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                playAnimation();
            }
        });
    }

    public void playAnimation() {
        // effectType starts as null, so no animation runs unless it has been set.
        if (alertParams.effectType != null) {
            animate(alertParams.effectType);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        // A dialog that is not showing is left alone, with no window work at all.
        if (isShowing()) {
            dismissSafely();
        }
    }

    private void dismissSafely() {
        // Dialog wraps the context it is given in a theme wrapper, so getBaseContext yields the
        // context passed in; when that is not an Activity, dismiss does nothing.
        ContextWrapper contextWrapper = (ContextWrapper) getContext();
        Context baseContext = contextWrapper.getBaseContext();
        if (baseContext instanceof Activity) {
            if (!((Activity) baseContext).isFinishing()) {
                // isDestroyed exists only from API 17, so older versions check isFinishing alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) baseContext).isDestroyed()) {
                        dismissWindow();
                    }
                } else {
                    dismissWindow();
                }
            }
        }


    }

    public void dismissWindow() {
        // IllegalArgumentException is dropped silently and any other exception is logged; neither
        // reaches the caller of dismiss.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            //忽略异常
        } catch(Exception e) {
            Log.d("SharpDialog", "dialog dismiss error");
        }
    }

    @Override
    public void show() {
        // Reads the static params rather than alertParams, so the null-context check follows the
        // most recent Builder; a dialog that is already showing is left as it is.
        if (!isShowing() && params.context != null) {

            String info = TextUtils.isEmpty(params.title) ? "" : params.title + "#";
            info += params.message;

            // Any exception from super.show is caught and not rethrown.
            try {
                super.show();
            } catch(Exception e) {
            }
        }
    }

    private void animate(Effectstype effects) {
        EffectAnimator animator = effects.getAnimator();
        // -1 keeps the animator's own duration; any other value is used by its absolute value, so
        // both the default 800 and -800 give 800.
        if (alertParams.animationDuration != -1) {
            animator.setDuration(Math.abs(alertParams.animationDuration));
        }
        // Animates the inflated content root, so apply must already have run.
        animator.start(alertParams.contentView);
    }

    public void setCancelListener(View.OnClickListener listener) {
        // The bound click wrapper keeps the listener it was given when it was made, so changing
        // the field alone would not reach the button; bindCancelClick installs a new wrapper.
        alertParams.cancelListener = listener;
        alertParams.bindCancelClick();
    }

    public void setConfirmListener(View.OnClickListener listener) {
        alertParams.confirmListener = listener;
        alertParams.bindConfirmClick();
    }


    /**
     * applyType styles TIP, WARNING and CUSTOM; GUIDE matches no case there and only forces the
     * top layout visible in initViews.
     */
    public enum Type {
        TYPE_TIP, TYPE_WARNING, TYPE_GUIDE, TYPE_CUSTOM;
    }

    /**
     * Holds the Builder's settings and, once apply has run, the inflated views; create sets dialog
     * so a button click can dismiss it.
     */
    public static class AlertParams {

        public Context            context;
        public LayoutInflater     inflater;
        public LinearLayout       contentView;

        /**
         * -1 means the dp_40 dimension is subtracted from the display width instead of this value.
         */
        public int                width                    = -1;
        /**
         * Only positive values replace the layout's own background.
         */
        public int                backgroundRes            = -1;
        private ImageView         closeIcon;
        public Type               type                     = Type.TYPE_TIP;
        private TextView          titleView, messageView;
        private TextView          cancelButton, confirmButton;
        private FrameLayout       contentContainer;



        public int                iconRes                  = 0;

        public CharSequence       title;
        public CharSequence       message;
        public int                messageResId;

        public int                gravity                  = Gravity.CENTER;

        public CharSequence       confirmText;
        public View.OnClickListener confirmListener;
        public CharSequence       cancelText;
        public View.OnClickListener cancelListener;

        public boolean            cancelable               = true;

        /**
         * -1 leaves the animator's duration unchanged; see animate.
         */
        private long              animationDuration        = 800L;
        private Effectstype       effectType;
        public SharpDialog        dialog;

        public View customView;

        public void apply(SharpDialog dialog) {
            inflater = LayoutInflater.from(context);

            // Must come first: every apply and bind step below uses the views that initViews looks
            // up.
            initViews(R.layout.dialog_with_two_btn);
            dialog.setContentView(contentView);

            applyBackground();
            applyTitle();
            applyIcon();
            applyMessage();
            applyGravity();
            bindCancelClick();
            bindConfirmClick();
            applyCancelText();
            applyConfirmText();
            // create sets this again and also applies it to touches outside the dialog.
            dialog.setCancelable(cancelable);
        }

        private void initViews(int layoutResId) {
            // Inflated with no parent; setContentView in apply gives it one.
            contentView = (LinearLayout) inflater.inflate(layoutResId, null);
            // Reads the static params; when apply is called from create these are the same object
            // as this.
            if(params.type == Type.TYPE_GUIDE) {
                contentView.findViewById(R.id.rl_topLayout).setVisibility(View.VISIBLE);
            } else {
                if((params.title != null && !StringUtils2.isEmpty((CharSequence) params.title.toString())) ){
                    contentView.findViewById(R.id.rl_topLayout).setVisibility(View.VISIBLE);
                } else {
                    contentView.findViewById(R.id.rl_topLayout).setVisibility(View.GONE);
                }
            }
            closeIcon = (ImageView) contentView.findViewById(R.id.iv_closed);
            titleView = (TextView) contentView.findViewById(R.id.tv_title);
            messageView = (TextView) contentView.findViewById(R.id.tv_message);
            cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
            confirmButton = (TextView) contentView.findViewById(R.id.btn_confirm);
            contentContainer = (FrameLayout) contentView.findViewById(R.id.fl_container);
            applyType();
        }

        private void applyType() {
            // Cases fall through with no break until CUSTOM: TIP hides confirm and then runs the
            // WARNING and CUSTOM blocks, WARNING runs its own block and CUSTOM's, CUSTOM runs only
            // its own, and GUIDE matches nothing.
            switch (type) {
            case TYPE_TIP:
                confirmButton.setVisibility(View.GONE);
            case TYPE_WARNING: {
                cancelButton.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                confirmButton.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                cancelButton.setTextColor(context.getResources().getColor(R.color.dialog_blue));
                confirmButton.setTextColor(context.getResources().getColor(R.color.dialog_blue));
                contentView.setPadding(0, 0, 0, 0);

                // Only WARNING reaches this block directly; TIP also passes through it, but
                // without showing dasedLine3.
                if (type == Type.TYPE_WARNING) {
                    contentView.findViewById(R.id.dasedLine3).setVisibility(View.VISIBLE);
                }

                contentView.findViewById(R.id.dasedLine2).setVisibility(View.VISIBLE);
            }
            case TYPE_CUSTOM: {
                // This block runs last for TIP, WARNING and CUSTOM and sets the final visibility
                // of both buttons from whether their text is non-empty.
                if(params.cancelText != null && !StringUtils2.isEmpty((CharSequence) params.cancelText.toString())) {
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.GONE);
                }
                if(params.confirmText != null && !StringUtils2.isEmpty((CharSequence) params.confirmText.toString())) {
                    confirmButton.setVisibility(View.VISIBLE);
                } else {
                    confirmButton.setVisibility(View.GONE);
                }
                // With no text on either button, the whole button row rl_account_bank_info is
                // hidden and the padding cleared.
                if (TextUtils.isEmpty(params.cancelText) && TextUtils.isEmpty(params.confirmText)) {
                    contentView.findViewById(R.id.rl_account_bank_info).setVisibility(View.GONE);
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
                break;
            }
        }

        public void applyBackground() {
            if (backgroundRes > 0)
                contentView.setBackgroundResource(backgroundRes);
        }

        public void applyIcon() {
            closeIcon.setImageResource(iconRes);
        }

        public void applyTitle() {
            titleView.setText(title);
        }

        public void applyMessage() {

            // CUSTOM hides the message text and puts customView into the container when one is
            // present; every other type shows message.
            if(params.type != Type.TYPE_CUSTOM) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
                if(customView != null) {
                    contentContainer.addView(customView);
                }
            }
        }

        private void applyGravity() {
            messageView.setGravity(gravity);
        }

        public void applyCancelText() {
            cancelButton.setText(cancelText);
        }

        public void applyConfirmText() {
            confirmButton.setText(confirmText);
        }

        public void bindCancelClick() {
            // A new wrapper is made on each call and keeps the listener held at that moment, which
            // is why a listener set later needs this call again.
            cancelButton.setOnClickListener(new DefaultClickListener(cancelListener));
        }

        public void bindConfirmClick() {
            confirmButton.setOnClickListener(new DefaultClickListener(confirmListener));
        }

        @NBSInstrumented
        class DefaultClickListener implements View.OnClickListener {

            // Join point of onClick, handed to the click dispatcher
            private static JoinPoint.StaticPart onClickStaticPart = null;

            private View.OnClickListener listener;

            static {
                initStaticPart();
            }

            private static void initStaticPart() {
                // Built once when the class loads and reused, so each click only has to create its
                // own join point from this static part.
                Factory factory = new Factory("SharpDialog.java", DefaultClickListener.class);
                onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                        "com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog$AlertParams$DefaultClickListener",
                        "android.view.View", "v", "", "void"), 538);
            }

            View.OnClickListener getListener() {
                return listener;
            }

            DefaultClickListener(View.OnClickListener l) {
                listener = l;
            }

            private CharSequence getViewText(View view) {
                // Views that are not TextViews give an empty string.
                return view instanceof TextView ? ((TextView) view).getText() : "";
            }

            static final void runOnClick(DefaultClickListener clickListener, View v, JoinPoint joinPoint) {
                String info = TextUtils.isEmpty(clickListener.getOuter().title) ? "" : clickListener.getOuter().title + "#";
                info += TextUtils.isEmpty(clickListener.getOuter().message) ? "" : clickListener.getOuter().message + "#";
                info += clickListener.getViewText(v);

                // The dialog is dismissed before the caller's listener runs; with a null listener
                // the click only closes the dialog.
                clickListener.getOuter().dialog.dismiss();
                if (clickListener.getListener() != null) {
                    clickListener.getListener().onClick(v);
                }
            }

            @Override
            public void onClick(View v) {
                try {
                    // Tracing enter and exit bracket the dispatch, and the state order this, v,
                    // joinPoint must match the casts in ClickClosure.run.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                    EventDispatcher dispatcher = EventDispatcher.getInstance();
                    Object[] state = {this, v, joinPoint};
                    dispatcher.dispatch(new ClickClosure(state).linkClosureAndJoinPoint(69648));
                    NBSEventTraceEngine.onClickEventExit();
                } catch (Throwable throwable) {
                    // rethrow lets any Throwable, checked ones included, leave onClick unchanged,
                    // since onClick cannot declare it.
                    throw rethrow(throwable);
                }
            }

            // Rethrows any throwable unchanged without declaring it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            private AlertParams getOuter(){
                return AlertParams.this;
            }
        }
    }

    /**
     * 
     *ClassName: Builder . <br/>  
     */
    public static class Builder {
        /**
         * 
         * Creates a new <code>Builder</code> object.  
         
         * @param context
         */
        public Builder(Context context) {
            // Replaces the static params, so a dialog built from an earlier Builder keeps its own
            // alertParams, but show then reads this new one.
            createParams();
            params.context = context;
        }

        private void createParams() {
            params = new AlertParams();
        }

       
        public Builder setType(Type type) {
            if (type != null) {
                params.type = type;
            }
            return this;
        }

        /**
         * The id is always stored, but only a positive id is turned into text; 0 or a negative id
         * leaves message unchanged.
         */
        public Builder setMessage(int msgId) {
            params.messageResId = msgId;

            if (isValidResId(msgId))
                setMessage(params.context.getString(msgId));
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        private boolean isValidResId(int resId) {
            return resId > 0;
        }

        public Builder setConfirmText(int confirmResId) {
            // getString throws Resources.NotFoundException for an unknown id.
            params.confirmText = params.context.getString(confirmResId);
            return this;
        }

        public Builder setCancelText(int cancelResId) {
            params.cancelText = params.context.getString(cancelResId);
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            params.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            params.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }



        public SharpDialog create() {
            // The constructor copies params, so it must run before apply and before the dialog
            // field is set below.
            SharpDialog dialog = new SharpDialog(params.context, R.style.define_dialog);
            params.apply(dialog);
            dialog.setCancelable(params.cancelable);
            // One flag controls both back-key cancelling and cancelling by a touch outside the
            // dialog.
            dialog.setCanceledOnTouchOutside(params.cancelable);
            // Set last so that runOnClick can reach this dialog and dismiss it.
            params.dialog = dialog;
            return dialog;
        }
    }
}
