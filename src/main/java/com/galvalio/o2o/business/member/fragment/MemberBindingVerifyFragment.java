/*
 * Runs the SMS check that moves a member card's binding from another account's phone to the
 * current one, using the arguments mobile, smobile, bizName, bizId and spuid. onInflated fills the
 * view fields and then wires the listeners; each click goes through onClick to
 * EventDispatcher.aroundClick, and handleClick routes it by view id. A successful verifyCode calls
 * bindMemberCard, and a successful bind notifies MemberCardListenerHub and finishes the activity.
 * countDownListener is shared by the countdown button and requestSmsCode and decides whether a new
 * code may be requested.
 */
package com.galvalio.o2o.business.member.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.account.h.VerifyCodeRequest;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownEventHandler;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.request.BindCardRequest;
import com.galvalio.o2o.business.member.utils.MemberCardListenerHub;
import com.galvalio.o2o.business.member.view.MemberVerifyCodeView;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.AuthCodeRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 会员卡换绑验证页面
 */
@NBSInstrumented
public class MemberBindingVerifyFragment extends AsyncLoadFragment implements View.OnClickListener {
    /**
     * Static part describing onClick(View). It is built once in the static block and reused by
     * every onClick call to make that click's JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private TextView verifyContent;
    private MemberVerifyCodeView codeInputView;
    private TextView errorText;
    private Button verifyButton;
    private TextView questionText;
    private Button unbindButton;
    private TextView removeContentText;

    /**
     * Created in initViews and attached to the countdown button. Its finished flag gates
     * requestSmsCode, and a successful code request sets it back to unfinished.
     */
    private CountDownEventHandler countDownListener;

    static {
        initJoinPoints();
    }

    /**
     * The static part records onClick as taking one View named v and returning void. The trailing
     * number is passed to makeSJP as it stands.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MemberBindingVerifyFragment.java", MemberBindingVerifyFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.MemberBindingVerifyFragment",
                        "android.view.View", "v", "", "void"), 98);
    }

    @Override
    protected void onStartLoading() {}

    /**
     * Order matters: bindViews looks the views up in mContentView, and initViews dereferences
     * every field that bindViews fills.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_member_binding_verify;
    }

    private void bindViews() {
        this.verifyContent = (TextView) mContentView.findViewById(R.id.verify_content);
        this.codeInputView = (MemberVerifyCodeView) mContentView.findViewById(R.id.layout_input_number);
        this.errorText = (TextView) mContentView.findViewById(R.id.verify_error);
        this.verifyButton = (Button) mContentView.findViewById(R.id.btn_verify);
        this.questionText = (TextView) mContentView.findViewById(R.id.verify_question);
        this.unbindButton = (Button) mContentView.findViewById(R.id.btn_unbind);
        this.removeContentText = (TextView) mContentView.findViewById(R.id.remove_content);
    }

    private void initViews() {
        // Starts with an empty code so the input agrees with the disabled verify button set below.
        codeInputView.setCode("");
        verifyContent.setText(buildHintMessage());

        countDownListener = new CountDownEventHandler(getActivity());
        codeInputView.getBtnCountDown().setOnCountDownListener(countDownListener);
        codeInputView.getBtnCountDown().setOnClickListener(this);
        codeInputView.getBtnCountDown().setEnabled(true);

        verifyButton.setEnabled(false);
        verifyButton.setOnClickListener(this);
        questionText.setOnClickListener(this);
        unbindButton.setOnClickListener(this);

        // Enables the verify button and turns it blue once any code is typed. Clearing the input
        // greys it, disables it and hides errorText, so an earlier failure message goes away when
        // the user erases the code.
        codeInputView.setOnEditTextListener(new MemberVerifyCodeView.OnEditTextListener() {

            @Override
            public void onTextStateChanged(boolean hasText) {
                if (hasText) {
                    verifyButton.setEnabled(true);
                    verifyButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
                } else if (!hasText) {
                    verifyButton.setEnabled(false);
                    verifyButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
                    errorText.setVisibility(View.INVISIBLE);
                }
            }
        });

        removeContentText.setText(R.string.bind_change);
    }

    /**
     * Routes a click by view id: verify, help page, unbind dialog or SMS request. Any other id is
     * ignored, and joinPoint is not read here.
     */
    static final void handleClick(MemberBindingVerifyFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_verify:
                fragment.verifyCode();
                break;
            case R.id.verify_question:
                H5Service.getH5Service().withActivity(fragment.getActivity()).withTitleCloseButton(true)
                        .withUrl(fragment.buildHelpUrl()).open();
                break;
            case R.id.btn_unbind:
                fragment.showUnbindDialog();
                break;
            case R.id.btn_count_down:
                fragment.requestSmsCode();
                break;
            default:
                break;
        }
    }

    // 点击事件交给切面分发，切面再执行 handleClick
    @Override
    public void onClick(View v) {
        // Records the click in the trace engine and builds a JoinPoint with this as both this and
        // target and v as the argument. It then packs {fragment, view, joinPoint} in the same
        // order as handleClick's parameters and hands that closure to aroundClick. The exit trace
        // is recorded only when nothing is thrown.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new MemberBindingVerifyClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only satisfies the compiler that the method
            // ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * Sends a code request for smobile with type 2 only when no countdown is running, that is,
     * when the listener is null or finished. On a success status it starts the countdown with 60
     * and marks the listener unfinished, so later clicks take the else branch until the countdown
     * ends. A null model shows the failed-code toast, and any other status shows the server's
     * message.
     */
    private void requestSmsCode() {
        if (countDownListener == null || countDownListener.isFinished()) {
            showLoadingView();
            AuthCodeRequest request = new AuthCodeRequest();
            request.setMobile(getArguments().getString("smobile")).setType(2)
                    .setTypedCallback(new DataCallback<BaseErrorModel>() {
                        @Override
                        public void onDataCallback(final BaseErrorModel model) {
                            dismissLoadingView();
                            // The response can arrive after the screen has been closed, so the
                            // callback stops before touching any views or showing toasts.
                            if (null == getActivity() || getActivity().isFinishing()) {
                                return;
                            }

                            if (null == model) {
                                ToastUtils2.show(R.string.get_auth_code_failed);
                            } else {
                                // The status is converted to a String before the check here, while
                                // the other two callbacks pass model.getStatus() directly.
                                if (ResponseUtils.isSuccess(String.valueOf(model.getStatus()))) {
                                    codeInputView.startCountDown(60);
                                    countDownListener.setFinished(false);

                                } else {
                                    ToastUtils2.show(model.getMessage());
                                }
                            }
                        }
                    });
            request.build().execute();

        } else {
            ToastUtils2.show(countDownListener.isFinished() + "=mOnCountDownSmsListener.IsCountDownFinished()");
        }

    }

    /**
     * Sends the typed code together with smobile, type 2 and the platform login token. A success
     * chains straight into bindMemberCard, which shows its own loading view. A failure shows
     * errorText, which stays visible until the input is emptied. A null model reuses the
     * failed-code toast.
     */
    private void verifyCode() {
        showLoadingView();
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setMobile(getArguments().getString("smobile")).setVerifyCode(codeInputView.getCode())
                .setType(2)
                .setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken())
                .withCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(final BaseErrorModel model) {
                        dismissLoadingView();
                        if (null == getActivity() || getActivity().isFinishing()) {
                            return;
                        }

                        if (null == model) {
                            ToastUtils2.show(R.string.get_auth_code_failed);
                        } else {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                bindMemberCard();
                            } else {
                                errorText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        request.build().execute();
    }

    /**
     * The positive button keeps the binding as it is, dismisses the dialog and finishes the
     * activity. The negative button only dismisses it, leaving the user on this screen to verify.
     */
    private void showUnbindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("不更改绑定关系,您的" + getArguments().getString("bizName") + "会员卡还将绑定在"
                + getArguments().getString("smobile") + "下,您将无法进行申领该广场会员卡");
        builder.setPositiveButton("不更改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        builder.setNegativeButton("去更改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Places mobile, bizName and smobile into the hint, with smobile appearing twice. A missing
     * key shows up as the text null, because string concatenation renders null that way.
     */
    private String buildHintMessage() {
        Bundle arguments = getArguments();
        String mobile = arguments.getString("mobile");
        String smobile = arguments.getString("smobile");
        return "您当前手机号" + mobile + "已是" + arguments.getString("bizName") + "会员,但被绑定在账号为" + smobile
                + "星途下。若需将该会员卡绑定到当前手机号下,请验证" + smobile + "收到的短信验证码。若不更改绑定关系,您将暂时无法申请该广场会员卡。";
    }

    /**
     * Appends the query values without encoding and ends with a trailing "&". For example, mobile
     * m1, bizId b1 and spuid p1 give
     * host/app/mcard/help?mobile=m1&bizId=b1&fromPuid=p1&toPuid=<current user
     * id>&ploginToken=<token>&.
     */
    private String buildHelpUrl() {
        Bundle arguments = getArguments();
        String mobile = arguments.getString("mobile");
        String spuid = arguments.getString("spuid");
        String bizId = arguments.getString("bizId");
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(ApiVersionProvider.getH5Host()).append("/app/mcard/help?").append("mobile=").append(mobile).append("&bizId=")
                .append(bizId).append("&fromPuid=").append(spuid).append("&toPuid=")
                .append(WandaAccountManager.getInstance().getPlatformUserId()).append("&ploginToken=")
                .append(WandaAccountManager.getInstance().getPlatformLoginToken()).append("&");
        return urlBuilder.toString();
    }

    /**
     * Binds the card for bizId to the current account's phone from getUserPhone, not to smobile,
     * using type 1. On success it shows a toast, notifies the hub with true and bizId, and
     * finishes the activity. On failure it shows a toast. A null model only dismisses the loading
     * view.
     */
    private void bindMemberCard() {
        showLoadingView();
        BindCardRequest request = new BindCardRequest();
        request.setMobile(WandaAccountManager.getInstance().getUserPhone())
                .setBizId(getArguments().getString("bizId")).setType(1)
                .withDataCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(final BaseErrorModel model) {
                        dismissLoadingView();
                        if (null == getActivity() || getActivity().isFinishing()) {
                            return;
                        }
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                ToastUtils2.show("验证成功");
                                MemberCardListenerHub.getInstance().notifyListeners(true,
                                        MemberBindingVerifyFragment.this.getArguments().getString("bizId"));
                                getActivity().finish();
                            } else {
                                ToastUtils2.show("验证失败");
                            }
                        }

                    }
                });
        request.build().execute();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown before the base class teardown runs.
        codeInputView.getBtnCountDown().cancelCountDown();
        super.onDestroy();
    }

    // 将切面抛出的受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the original object, checked or not, is thrown
        // unchanged; the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }

}
