/*
 * Shows the introduction page for the card service, with a tutorial entry, an apply button and an
 * agreement link. onInflated sets the title, binds the views and then reads the arguments, which
 * may hide the apply button and set the directApply flag given to the checker. Clicks pass through
 * the traced, aspect-dispatched onClick to the static handleClick, which branches on the view id.
 * Tapping apply while logged out sets waitingLogin and starts login. When that flow reopens this
 * screen, onNewIntent clears the flag and resumes startApply. The agreement link opens an H5 page
 * whose right-hand view is a close button built by RightViewCreator.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.activity.ZhongyinTongEnterActivity;
import com.galvalio.pay.activity.ZhongyinTongKnowCloudPayActivity;
import com.galvalio.pay.sub.zhongyintong.a.EnterLoader;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 众银通第一页介绍
 */
@NBSInstrumented
public class ZhongyinTongApplyFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /**
     * Passed to EnterLoader.startCheck. It stays true when there are no arguments or the key is
     * absent.
     */
    private boolean directApply = true;
    private CommonItemView knowCardItem;
    /**
     * Package-private so the check listener class in this package can toggle it.
     */
    Button applyButton;
    /**
     * Set only when a logged-out apply tap launches login, and consumed once by onNewIntent so
     * later new intents do not start applying again.
     */
    private boolean waitingLogin;
    private CheckBox protocolCheckBox;
    private TextView agreementText;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(R.string.zyt_cloud_pay_title);
        bindViews(contentView);
        // Must run after bindViews, since it may hide applyButton, which is null until binding.
        readArguments();
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Example: with arguments {support_apply=false} and no direct_apply_vcard, directApply
            // stays true and the button becomes INVISIBLE, still taking its layout space.
            directApply = getArguments().getBoolean("direct_apply_vcard", true);
            boolean supportApply = getArguments().getBoolean("support_apply", true);
            if (!supportApply) {
                applyButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindViews(View parent) {
        knowCardItem = (CommonItemView) parent.findViewById(R.id.get_know_zyt_card);
        knowCardItem.setOnClickListener(this);
        TextView majorTextView = knowCardItem.getMajorText();
        majorTextView.setText(getResources().getString(R.string.zyt_know_user_tutorial));
        styleMajorText(majorTextView);

        applyButton = (Button) parent.findViewById(R.id.apply_zyt_btn);
        applyButton.setOnClickListener(this);
        protocolCheckBox = (CheckBox) parent.findViewById(R.id.main_widget_protocol_check);
        agreementText = (TextView) parent.findViewById(R.id.zyt_agreement_text);

        agreementText.setOnClickListener(this);
        // Hides the protocol row through the inherited mContentView rather than parent. The
        // checkbox inside it is bound above but gets no listener here.
        mContentView.findViewById(R.id.protocol_holder).setVisibility(View.GONE);
    }

    private void styleMajorText(TextView textView) {
        if (null != textView){
            textView.setTextSize(15f);
            textView.setTextColor(getResources().getColor(R.color.zyt_dialog_content));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_main_fragment;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resumes applying only if handleClick started a login; any other new intent is ignored.
        if (waitingLogin) {
            waitingLogin = false;
            startApply();
        }
    }

    private void startApply() {
        // Registers the activity with the shared manager before the loader starts its check.
        // EnterLoader receives this fragment for both constructor arguments.
        ZhongyinTongManager.getInstance().register(getActivity());
        new EnterLoader(this, this).startCheck(directApply);
    }

    /**
     * Static target of the dispatched click; the argument array built in onClick follows this
     * parameter order.
     */
    static final void handleClick(ZhongyinTongApplyFragment fragment, View v, JoinPoint joinPoint) {
        if (R.id.apply_zyt_btn == v.getId()) {
            if (!WandaAccountManager.getInstance().isLogin()) {
                fragment.waitingLogin = true;
                Intent loginIntent = ZhongyinTongEnterActivity.buildIntent(fragment.getActivity(), ZhongyinTongApplyFragment.class.getName(), null, null);
                // SINGLE_TOP together with CLEAR_TOP lets an existing activity instance receive
                // the intent through onNewIntent instead of a new copy being stacked. That is what
                // lets waitingLogin resume the apply.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AccountConsolidationManager.getInstance().launchAfterLogin(fragment.getActivity(), loginIntent);
            } else { // 已经登录
                fragment.startApply();
            }
        } else if (R.id.get_know_zyt_card == v.getId()) {
            ZhongyinTongKnowCloudPayActivity.launch(fragment.getContext());
        } else if (R.id.zyt_agreement_text == v.getId()) {
            TextView textView = (TextView) fragment.getActivity().getLayoutInflater().inflate(R.layout.title_text_view, null);
            textView.setText(ResourceUtils.getString(R.string.complete));
            // The agreement address is the configured base URL plus a fixed path. The close button
            // comes from a fresh RightViewCreator.
            PayServiceImpl.getInstance().getH5Navigator(fragment.getContext()).setUrl(ApiVersionProvider.getBaseUrl() + "/app/onecard/agreement")
                            .setRightViewCreator(new RightViewCreator())
                            .start();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // 点击经事件切面分发，最终回调 handleClick
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.dispatchClick(new ApplyFragmentClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 支持右侧关闭按钮
     */
    static class RightViewCreator extends H5Activity.RightViewCreator {

        /**
         * Builds a new close text view on each call and attaches a listener that finishes
         * whichever activity hosts the view.
         */
        @Override
        public View getCustomView(Context context) {
            TextView textView = TitleBarUtil.getRightTextView(context, R.string.switch_close);
            textView.setOnClickListener(new ZhongyinTongApplyFragment$RightViewCreator$1(this));
            return textView;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The creator has no fields, so nothing is written and CREATOR rebuilds an empty instance
         * from any parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator<RightViewCreator>() {
            public RightViewCreator createFromParcel(Parcel in) {
                return new RightViewCreator(in);
            }

            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }
        };

        /**
         * Reads nothing, matching the empty writeToParcel. Both constructors are private, so
         * instances come only from CREATOR or the enclosing fragment.
         */
        private RightViewCreator(Parcel in) {
        }

        private RightViewCreator() {
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    static {
        // Sets onClickPointcut at class load, before any click can be dispatched.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongApplyFragment.java", ZhongyinTongApplyFragment.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongApplyFragment", "android.view.View", "view", "", "void"), 164);
    }

    /**
     * Left without an initializer so that the value assigned in the static block above is not
     * overwritten.
     */
    private static JoinPoint.StaticPart onClickPointcut;
}
