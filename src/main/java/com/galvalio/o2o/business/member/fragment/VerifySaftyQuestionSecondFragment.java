/*
 * Second step of the security check, where the user types an identity number. The number is
 * trimmed and checked locally for length, then sent with the mobile number through
 * VerifyIdentityRequest. On success the fragment asks the host VerifySaftyQuestActivity to finish
 * verification. Clicks pass through an AspectJ join point and EventDispatcher.aroundClick in the
 * same way as the first step, and handleNextClick holds the click logic.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.VerifySaftyQuestActivity;
import com.galvalio.o2o.business.member.request.VerifyIdentityRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class VerifySaftyQuestionSecondFragment extends AsyncLoadFragment implements View.OnClickListener {

    /**
     * Built once in the static block below and combined with each click's view in onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private EditText answerInput;
    private Button nextButton;
    /**
     * Null unless the extra_mobile argument is present, unlike the first step, which defaults to
     * an empty string; sent with the identity request.
     */
    private String mobile;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VerifySaftyQuestionSecondFragment.java",
                VerifySaftyQuestionSecondFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.VerifySaftyQuestionSecondFragment",
                "android.view.View", "view", "", "void"), 73);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("extra_mobile")) {
            mobile = getArguments().getString("extra_mobile");
        }
    }

    /**
     * Nothing is fetched for this step; the screen only takes input.
     */
    @Override
    protected void onStartLoading() {
        
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        // Views are looked up in the base class's mContentView rather than the contentView passed
        // to onInflated.
        answerInput = (EditText) mContentView.findViewById(R.id.verify_safty_question_input);
        nextButton = (Button) mContentView.findViewById(R.id.verify_safty_next_btn);
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_verify_safty_question_second;
    }

    
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // Packs this fragment, the view and the join point in that order; the exit call below
            // is reached only when aroundClick returns normally.
            EventDispatcher.getInstance().aroundClick(new VerifySaftyQuestionSecondFragmentInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /** aop单击劫持的完整 目标方法 */
    static final void handleNextClick(VerifySaftyQuestionSecondFragment verifySaftyQuestionSecondFragment,View view, JoinPoint joinPoint){
        // Only the next button acts; the input is trimmed both for validation and for what is
        // submitted.
        switch (view.getId()) {
            case R.id.verify_safty_next_btn:
                if(verifySaftyQuestionSecondFragment.validateAnswer()){
                    verifySaftyQuestionSecondFragment.submitAnswer(verifySaftyQuestionSecondFragment.answerInput.getText().toString().trim());
                }               
                break;
        }
    }
    
    /**
     * Accepts only trimmed lengths of 15 or 18; a 16-character input shows the length toast and
     * fails, and empty or whitespace-only input fails without any toast.
     */
    private boolean validateAnswer() {
        if (!TextUtils.isEmpty(answerInput.getText().toString().trim())) {
            int length = answerInput.getText().toString().trim().length();
            if (length == 15 || length == 18) {
                return true;
            }
            ToastUtils2.showToast(ResourceUtils.getString(R.string.verify_safty_question_second_toast));
        }
        return false;
    }
    
    private void submitAnswer(String answer) {
        // The callback dismisses this loading view first, before the activity check.
        showLoadingView();
        VerifyIdentityRequest request = new VerifyIdentityRequest();
        request.setIdNumber(answer).setMobile(mobile).withDataCallback(new DataCallback<BaseErrorModel>() {

            @Override
            public void onDataCallback(BaseErrorModel data) {
                handleResponse(data);
            }
            
            public void handleResponse(BaseErrorModel baseErrorModel) {
                dismissLoadingView();
                // Stops before any toast or activity call once the host is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (baseErrorModel != null) {
                    // On success the host, which must be a VerifySaftyQuestActivity or the cast
                    // throws, is told to finish verification; other statuses toast the server
                    // message, and a null model shows the net_error string.
                    if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                        ((VerifySaftyQuestActivity) getActivity()).finishVerification();
                    } else {
                        ToastUtils2.showToast(baseErrorModel.getMessage());
                    }
                } else {
                    ToastUtils2.showToast(R.string.net_error);
                }
            }
            
        });
        request.build().start();
    }

    /**
     * Throws the caught Throwable unchanged without wrapping it; the RuntimeException return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
