/*
 * Confirmation dialog fragment with a title, a description and either two buttons or one button.
 * Callers fill fields through the chained setters, and init then copies them onto the views of the
 * layout that getLayout names. A button click goes from onClick, wrapped with trace enter and exit
 * calls, through EventDispatcher.aroundClick as a ClickClosure, and ends in dispatchClick, which
 * calls the DialogClickListener. The static join-point part that onClick needs is built once in
 * the static initializer, so it exists before any instance handles a click.
 */
package com.galvalio.ps.sub.main.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class FfpayCommonTwoBtnDialogV2 extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Receives every button click; when null, clicks are dropped in dispatchClick.
     */
    private DialogClickListener listener;
    private String title;
    private String description;
    private String leftText;
    private String rightText;
    private String oneText;
    /**
     * Zero means unset, so init keeps the layout's color; a fully transparent 0x00000000 therefore
     * cannot be chosen.
     */
    private int descColor;
    private int leftColor;
    /**
     * Defaults to horizontally centered description text; false aligns it to top and start.
     */
    private boolean centerDes = true;
    private boolean blockBack = false;
    /**
     * False by default, so init shows the two-button row and hides the single button.
     */
    private boolean singleBtn = false;

    @Override
    protected int getLayout() {
        return R.layout.ffpay_dialog_two_btn_v2;
    }

    @Override
    protected void init(Bundle bundle, View v) {
        TextView tvTitle = v.findViewById(R.id.tv_title_common_dialog);
        TextView tvDescription = v.findViewById(R.id.tv_des_common_dialog);
        TextView tvLeft = v.findViewById(R.id.tv_left_common_dialog);
        TextView tvRight = v.findViewById(R.id.tv_right_common_dialog);
        TextView tvSingle = v.findViewById(R.id.tv_one_common_dialog);
        LinearLayout twoView = v.findViewById(R.id.layout_two_btn);
        v.findViewById(R.id.btn_divider);

        // Empty or null title and description leave each view at the layout's own visibility.
        if (!TextUtils.isEmpty(title)) {
            bindText(tvTitle, title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(description)) {
            bindText(tvDescription, description);
            tvDescription.setVisibility(View.VISIBLE);
        }

        if (descColor != 0) { //设置描述字体颜色。
            tvDescription.setTextColor(descColor);
        }

        if (leftColor != 0) { //设置左侧字体颜色
            tvLeft.setTextColor(leftColor);
        }

        // A button whose text is empty gets no click listener, so tapping it never reaches
        // dispatchClick.
        if (!TextUtils.isEmpty(leftText)) {
            bindText(tvLeft, leftText);
            tvLeft.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(rightText)) {
            bindText(tvRight, rightText);
            tvRight.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(oneText)) {
            bindText(tvSingle, oneText);
            tvSingle.setOnClickListener(this);
        }

        // Both branches set gravity explicitly, so a layout-defined gravity on the description is
        // always replaced.
        if (centerDes) {
            tvDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            tvDescription.setGravity(Gravity.TOP | Gravity.START);
        }
        if (singleBtn) {
            tvSingle.setVisibility(View.VISIBLE);
            twoView.setVisibility(View.GONE);
        } else {
            tvSingle.setVisibility(View.GONE);
            twoView.setVisibility(View.VISIBLE);
        }

    }

    private void bindText(TextView view, String text) {
        view.setText(text);
    }

    @Override
    protected String getDialogTag() {
        // Every instance of this class shares the same tag, the fully qualified class name.
        return this.getClass().getName();
    }

    /**
     * 此处拦截物理返回按钮
     */
    @Override
    protected boolean onKeyBack() {
        // Inverts blockBack; with the default false this returns true.
        return !blockBack;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * Builds the static part describing onClick(View) that onClick combines with each click's
     * target and view into a full JoinPoint.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FfpayCommonTwoBtnDialogV2.java",
                FfpayCommonTwoBtnDialogV2.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.main.dialog.FfpayCommonTwoBtnDialogV2", "android.view.View", "v", "", "void"),
                110
        );
    }

    static {
        initJoinPoints();
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    /**
     * Final step of a click: forwards the clicked view to the listener, or does nothing when no
     * listener is set.
     */
    final static void dispatchClick(FfpayCommonTwoBtnDialogV2 dialog, View v, JoinPoint joinPoint) {
        if (dialog.listener != null) {
            dialog.listener.onDialogButtonClick(v);
        }
    }

    // 点击经 EventDispatcher 的切面处理后再回调 dispatchClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Uses clickJoinPoint from the static initializer; onClick relies on it being
            // non-null.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            // The closure carries this dialog, the view and the join point in that order, which
            // ClickClosure.run unpacks by index.
            eventDispatcher.aroundClick(new ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns normally; the throw keeps this method's control flow
            // complete while the original throwable propagates unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    public FfpayCommonTwoBtnDialogV2 setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public FfpayCommonTwoBtnDialogV2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public FfpayCommonTwoBtnDialogV2 setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public FfpayCommonTwoBtnDialogV2 setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    public FfpayCommonTwoBtnDialogV2 setCenterDes(boolean centerDes) {
        this.centerDes = centerDes;
        return this;
    }

    // 原样抛出任意异常，无需声明受检异常
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
