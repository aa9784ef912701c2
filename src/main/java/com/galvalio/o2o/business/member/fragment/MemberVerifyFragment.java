/*
 * Screen for confirming a member card against a new mobile number, driven by a MemberVerifyModel
 * parsed from the messageDetail JSON argument. The user requests a code (auth type 2), which
 * starts a countdown, types it in, and taps verify; verify checks the code and on success calls
 * submitBind (bind type 3). The remove button sends bind type 4 instead. A successful bind or
 * unbind notifies MemberCardListenerHub, may open VerifyKuaiQianActivity when canConsolidate is 1,
 * and finishes the activity; handleClick holds the routing by view id.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.account.activity.VerifyKuaiQianActivity;
import com.galvalio.account.h.VerifyCodeRequest;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownEventHandler;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.MemberVerifyModel;
import com.galvalio.o2o.business.member.request.BindCardRequest;
import com.galvalio.o2o.business.member.utils.MemberCardListenerHub;
import com.galvalio.o2o.business.member.view.MemberVerifyCodeView;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.AuthCodeRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class MemberVerifyFragment extends AsyncLoadFragment
        implements View.OnClickListener
{
    /**
     * Describes onClick; built once in the static initializer and used for the join point made on
     * every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private TextView contentText;
    private MemberVerifyCodeView codeView;
    private TextView errorText;
    private Button verifyButton;
    private TextView questionText;
    private Button removeButton;
    private TextView removeContentText;
    /**
     * Registered as the countdown button's listener. While it reports not finished,
     * requestAuthCode ignores taps, and a successful code request marks it unfinished.
     */
    private CountDownEventHandler countDownHelper;
    /**
     * Parsed once in setupViews; requestAuthCode and verifyCode return early while it is null.
     */
    private MemberVerifyModel verifyModel;

    static
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("MemberVerifyFragment.java", MemberVerifyFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.MemberVerifyFragment",
                "android.view.View", "v", "", "void"), 107);
    }

    /**
     * Nothing is fetched on load; every request starts from a click.
     */
    protected void onStartLoading() {}

    protected void onInflated(View view, Bundle savedInstanceState)
    {
        // Views must be bound first, because setupViews and its listener use them.
        bindViews();
        setupViews();
    }

    protected int getLayoutResId()
    {
        return R.layout.fragment_member_verification;
    }

    private void bindViews()
    {
        contentText = ((TextView)mContentView.findViewById(R.id.verify_content));
        codeView = ((MemberVerifyCodeView)mContentView.findViewById(R.id.layout_input_number));
        errorText = ((TextView)mContentView.findViewById(R.id.verify_error));
        verifyButton = ((Button)mContentView.findViewById(R.id.btn_verify));
        questionText = ((TextView)mContentView.findViewById(R.id.verify_question));
        removeButton = ((Button)mContentView.findViewById(R.id.btn_remove));
        removeContentText = ((TextView)mContentView.findViewById(R.id.remove_content));
    }

    private void setupViews()
    {
        Gson gson = GsonProvider.getGson();
        // Arguments must be present and carry messageDetail; the parsed message fills the content
        // text right away.
        String json = getArguments().getString("messageDetail");
        // Both branches parse the same JSON into MemberVerifyModel; a non-null Gson goes through
        // the tracing wrapper.
        if ((gson instanceof Gson))
            verifyModel = NBSGsonInstrumentation.fromJson(gson, json, MemberVerifyModel.class);
        else
            verifyModel = gson.fromJson(json, MemberVerifyModel.class);
        codeView.setCode("");
        contentText.setText(verifyModel.getMessage());
        removeContentText.setText(R.string.bind_message);
        countDownHelper = new CountDownEventHandler(getActivity());
        // 发送验证码按钮
        codeView.getBtnCountDown().setOnCountDownListener(countDownHelper);
        codeView.getBtnCountDown().setOnClickListener(this);
        codeView.getBtnCountDown().setEnabled(true);
        verifyButton.setOnClickListener(this);
        // Verify starts disabled and is enabled only by the edit listener below, when the code
        // view reports true.
        verifyButton.setEnabled(false);
        questionText.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        codeView.setOnEditTextListener(new MemberVerifyCodeView.OnEditTextListener()
        {
            public void onTextStateChanged(boolean flag)
            {
                // True enables verify with the blue background; false disables it, greys it and
                // hides the error text left by a failed verify.
                if(flag){
                    verifyButton.setEnabled(true);
                    verifyButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
                }else if(!flag){
                    verifyButton.setEnabled(false);
                    verifyButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
                    errorText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void onClick(View view)
    {
        try
        {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new AjcClosure11(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(MemberVerifyFragment fragment, View view, JoinPoint joinPoint)
    {
        // All four views given this listener in setupViews have a case; any other id is ignored.
        switch (view.getId())
        {
            case R.id.btn_verify:
                fragment.verifyCode();
                break;
            case R.id.verify_question:
                // Opens the help page URL carried in the parsed model.
                H5Service.getH5Service().from(fragment.getActivity())
                        .url(fragment.verifyModel.getHelpUrl()).open();
                break;
            case R.id.btn_remove:
                fragment.unbindCard();
                break;
            case R.id.btn_count_down:
                fragment.requestAuthCode();
                break;
            default:
                break;
        }
    }

    private void requestAuthCode()
    {
        // A countdown still running blocks a new request, so repeated taps do not resend a code
        // before it ends.
        if ((countDownHelper != null) && (!countDownHelper.isFinished())) {
            return;
        }
        if (verifyModel == null)
            return;
        showLoadingView();
        AuthCodeRequest request = new AuthCodeRequest();
        // The code goes to the model's new mobile number with type 2 and bypass 1, the same type
        // verifyCode later sends when checking it.
        request.setMobile(this.verifyModel.getNewMobile())
                .setType(2).setBypass("1")
                .setTypedCallback(new DataCallback<BaseErrorModel>()
        {
            public void onDataCallback(BaseErrorModel errorModel)
            {
                handleAuthCodeResponse(errorModel);
            }

                    public void handleAuthCodeResponse(BaseErrorModel errorModel)
                    {
                        dismissLoadingView();
                        // Loading is dismissed before this check, so it closes even when the
                        // activity is gone or finishing; past that point no UI is touched.
                        if ((getActivity() == null) || (getActivity().isFinishing())) {
                            return;
                        }
                        if (errorModel == null) {
                            ToastUtils2.show(R.string.get_auth_code_failed);
                        } else {
                            // The numeric status is turned into a string for
                            // ResponseUtils.isSuccess. On success the countdown starts at 60 and
                            // the helper is marked unfinished to block further requests.
                            if (ResponseUtils.isSuccess(
                                    String.valueOf(errorModel.getStatus())))
                            {
                                codeView.startCountDown(60);
                                countDownHelper.setFinished(false);
                            }
                            else {
                                ToastUtils2.show(errorModel.getMessage());
                            }
                        }
                    }
        });
        request.build().execute();
    }

    private void verifyCode()
    {
        if (verifyModel == null)
            return;
        showLoadingView();
        VerifyCodeRequest request = new VerifyCodeRequest();
        // Checks the typed code for the new mobile under the platform login token; a pass leads
        // straight into submitBind.
        request.setMobile(verifyModel.getNewMobile())
                .setVerifyCode(this.codeView.getCode())
                .setType(2)
                .setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken())
                .withCallback(new DataCallback<BaseErrorModel>()
        {
            public void onDataCallback(BaseErrorModel baseErrorModel)
            {
                handleVerifyResponse(baseErrorModel);
            }

                    public void handleVerifyResponse(BaseErrorModel baseErrorModel)
                    {
                        dismissLoadingView();
                        if ((getActivity() == null) || (getActivity().isFinishing())) {
                            return;
                        }
                        // A null response reuses the get-auth-code failure text. A failed status
                        // shows the server message and makes errorText visible until the input
                        // listener hides it again.
                        if (baseErrorModel == null) {
                            ToastUtils2.show(R.string.get_auth_code_failed);
                        } else {
                            if (ResponseUtils.isSuccess(
                                    baseErrorModel.getStatus()))
                            {
                                errorText.setVisibility(View.INVISIBLE);
                                // submitBind shows its own loading view, so the one just dismissed
                                // is replaced while the bind runs.
                                submitBind();
                            }
                            else{
                                ToastUtils2.show(baseErrorModel.getMessage());
                                errorText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
        });
        request.build().execute();
    }

    private void unbindCard()
    {
        showLoadingView();
        BindCardRequest request = new BindCardRequest();
        // Type 4 on the bind request removes the card for the model's mobile and bizId.
        request.setMobile(verifyModel.getNewMobile())
                .setBizId(verifyModel.getBizId())
                .setType(4)
                .withDataCallback(new DataCallback<BaseErrorModel>()
        {
            public void onDataCallback(BaseErrorModel baseErrorModel)
            {
                handleUnbindResponse(baseErrorModel);
            }

                    public void handleUnbindResponse(BaseErrorModel baseErrorModel)
                    {
                        dismissLoadingView();
                        if ((getActivity() == null) || (getActivity().isFinishing())) {
                            return;
                        }
                        // A null response only dismisses loading, with no toast. On success the
                        // order is toast, optional consolidation start, hub notification, then
                        // finish; submitBind notifies before starting consolidation.
                        if (baseErrorModel != null) {
                            if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                                ToastUtils2.show(R.string.card_unbind_success);
                                if (canConsolidate()){
                                    VerifyKuaiQianActivity.start(getActivity(), getArguments(), getSkipConsolidate());  //如果卡合并
                                    }
                                MemberCardListenerHub.getInstance().notifyListeners(true, "");
                                getActivity().finish();
                            } else {
                                ToastUtils2.show(R.string.card_unbind_failed);
                            }
                        }
                    }
        });
        request.build().execute();
    }

    private void submitBind()
    {
        showLoadingView();
        BindCardRequest request = new BindCardRequest();
        // Type 3 binds the card for the model's new mobile and bizId; it is reached only after
        // verifyCode sees a successful check.
        request.setMobile(verifyModel.getNewMobile()).setBizId(this.verifyModel.getBizId()).setType(3).withDataCallback(new DataCallback<BaseErrorModel>()
        {
            public void onDataCallback(BaseErrorModel baseErrorModel)
            {
                handleBindResponse(baseErrorModel);
            }

            public void handleBindResponse(BaseErrorModel baseErrorModel)
            {
                dismissLoadingView();
                if ((getActivity() == null) || (getActivity().isFinishing())) {
                    return;
                }
                // A null response is silent apart from dismissing loading; a failure shows the
                // server message and leaves the screen open for another try.
                if (baseErrorModel != null) {
                    if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                        ToastUtils2.show(R.string.card_verify_success);
                        MemberCardListenerHub.getInstance().notifyListeners(true, "");
                        if(canConsolidate()){
                            VerifyKuaiQianActivity.start(getActivity(), getArguments(), getSkipConsolidate());  //如果卡合并
                        }
                        getActivity().finish();
                    } else {
                        ToastUtils2.show(baseErrorModel.getMessage());
                    }
                }
            }
        });
        request.build().execute();
    }

    private boolean canConsolidate()
    {
        Bundle bundle = getArguments();
        // Only an explicit 1 allows consolidation; no arguments, or a missing key read as 0, give
        // false.
        return (bundle != null) && (bundle.getInt("canConsolidate") == 1);
    }

    private int getSkipConsolidate()
    {
        // Missing arguments and a missing key both give 0.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            return bundle.getInt("skipConsolidate");
        }
        return 0;
    }

    public void onDestroy()
    {
        // Cancels the code button's countdown before the base class tears the fragment down.
        codeView.getBtnCountDown().cancel();
        super.onDestroy();
    }

    /**
     * The cast is erased, so any Throwable, checked ones included, leaves onClick unwrapped; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
