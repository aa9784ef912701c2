/*
 * Shows three rows describing the card: an explanation page, a customer hotline and a usage
 * guideline. The explanation and guideline rows use the fragment itself as their click listener.
 * Their clicks go from onClick through the tracing engine and EventDispatcher.aroundClick to
 * handleItemClick, which launches an activity chosen by view id. The hotline row gets its own
 * HotlineClickListener, which opens a two-button dialog; the second button fills the dialer with
 * the number shown on the row.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongGuidelineActivity;
import com.galvalio.pay.activity.ZhongyinTongKnowCloudPayActivity;
import com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongNoTitle2BtnDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 中银通-介绍Fragment
 */
@NBSInstrumented
public class ZhongyinTongDescFragment extends FFBaseAsyncFragment
    implements View.OnClickListener {
    /**
     * Declared before the static block so this null initializer does not replace the value
     * assigned by initJoinPoint.
     */
    private static JoinPoint.StaticPart sClickJoinPoint = null;
    private CommonItemView mGetKnowCard;
    private CommonItemView mHotline;
    private CommonItemView mGuideline;

    static {
        initJoinPoint();
    }

    @Override
    protected void onStartLoading() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_desc_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        mGetKnowCard = (CommonItemView) contentView.findViewById(R.id.get_know_zyt_card);
        // Text is set before styling; the style helpers only change size and color, and for the
        // hotline they also attach the listener.
        mGetKnowCard.getMajorText().setText(R.string.zyt_know_about);
        styleTitleText(mGetKnowCard.getMajorText());
        mGetKnowCard.getMinorText().setText(R.string.zyt_know_about_hint);
        styleHintText(mGetKnowCard.getMinorText());

        mHotline = (CommonItemView) contentView.findViewById(R.id.zyt_hot_line);
        mHotline.getMajorText().setText(R.string.zyt_client_hotline);
        styleTitleText(mHotline.getMajorText());
        // This text is what the dial button reads later, so changing this string changes the
        // number that is dialed.
        mHotline.getMinorText().setText(R.string.zyt_client_hotline_num);
        // This call also attaches the hotline click listener.
        styleAgreementText(mHotline.getMinorText());

        mGuideline = (CommonItemView) contentView.findViewById(R.id.desc_guideline);
        mGuideline.getMajorText().setText(R.string.zyt_use_card_guideline);
        styleTitleText(mGuideline.getMajorText());

        mGetKnowCard.setOnClickListener(this);
        mGuideline.setOnClickListener(this);
    }

    private void styleHintText(TextView hint) {
        if (hint != null) {
            hint.setTextSize(12);
            hint.setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        }
    }

    private void styleTitleText(TextView title) {
        if (title != null) {
            title.setTextSize(15);
            title.setTextColor(getResources().getColor(R.color.zyt_dialog_content));
        }
    }

    private void styleAgreementText(TextView hint) {
        if (hint != null) {
            hint.setTextSize(12);
            hint.setTextColor(getResources().getColor(R.color.zyt_main_agreement_text));
            // Because the listener is attached here, the hotline row is clickable only when its
            // minor text view is non-null.
            mHotline.setOnClickListener(new HotlineClickListener(this));
        }
    }

    final void showHotlineDialog() {
       // The first listener only dismisses the dialog; the second dials the number from the
       // hotline row and then dismisses it.
       new ZhongyinTongNoTitle2BtnDialog().setCallHint(getString(R.string.zyt_take_phone_call_msg))
               .setAfterText(getString(R.string.zyt_cancel))
               .setOpenNfcText(getString(R.string.zyt_take_a_phone_call))
        .setFirstListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onClick(View v, ZhongyinTongNoTitle2BtnDialog dialog) {
                dialog.dismiss();
            }
        }).setSecondListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onClick(View v, ZhongyinTongNoTitle2BtnDialog dialog) {
                // The number is read from the row at click time, not from the string resource.
                dialPhone(mHotline.getMinorText().getText().toString());
                dialog.dismiss();
            }
        }).showD(getFragmentManager());
    }

    private void dialPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new ZhongyinTongDescClickClosureTwo(new Object[] { this, v, Factory.makeJP(sClickJoinPoint, this, this, v) }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its return type only lets the call be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Views with any other id are ignored, and jp is not read.
     */
    static final void handleItemClick(ZhongyinTongDescFragment descFragment, View v, JoinPoint jp) {
        int id = v.getId();
        if (id == R.id.get_know_zyt_card) {
            ZhongyinTongKnowCloudPayActivity.launch(descFragment.getContext());
        } else if (id == R.id.desc_guideline) {
            // The guideline activity gets the fragment's context and a fixed page address.
            ZhongyinTongGuidelineActivity.launch(descFragment.getContext(),
                    "https://www.99bill.com/seashell/webapp/2016-zyt/#!/page/terms.html");
        }
    }

    // aspectj code
    private static void initJoinPoint() {
        // Runs once from the static block; makeJP in onClick needs this static part to be set.
        Factory factory = new Factory("ZhongyinTongDescFragment.java", ZhongyinTongDescFragment.class);
        sClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongDescFragment", "android.view.View", "view", "", "void"), 109);
    }

    // rethrows whatever the click dispatch throws, checked or not, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
