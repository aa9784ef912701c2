/*
 * First step of a security check. The fragment reads a mobile number from its arguments, loads the
 * security question for it when loading starts, and displays it. On Next it sends the typed answer
 * with that question's code; on success it asks the host VerifySaftyQuestActivity to show the
 * second question. Clicks pass through an AspectJ join point and EventDispatcher.aroundClick, and
 * handleNextClick holds the click logic.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.VerifySaftyQuestActivity;
import com.galvalio.o2o.business.member.model.SecurityQuestionModel;
import com.galvalio.o2o.business.member.model.SecurityQuestionsModel;
import com.galvalio.o2o.business.member.request.SecurityQuestionsRequest;
import com.galvalio.o2o.business.member.request.VerifyQuestionRequest;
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
public class VerifySaftyQuestionFirstFragment extends AsyncLoadFragment implements View.OnClickListener {

    /**
     * Built once in the static block below and combined with each click's view in onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private TextView questionText;
    private EditText answerInput;
    private Button nextButton;
    /**
     * Never reassigned, so bindListeners shows this empty text until showQuestion replaces it with
     * the loaded question.
     */
    private String question = "";
    /**
     * Empty unless the extra_mobile argument is present; sent with both the question lookup and
     * the answer.
     */
    private String mobile = "";
    /**
     * Stays null until a question lookup succeeds with data; submitAnswer does nothing while it is
     * null.
     */
    private SecurityQuestionModel securityQuestion = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VerifySaftyQuestionFirstFragment.java",
                VerifySaftyQuestionFirstFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.VerifySaftyQuestionFirstFragment",
                "android.view.View", "view", "", "void"), 87);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("extra_mobile")) {
            mobile = getArguments().getString("extra_mobile");
        }
    }

    @Override
    protected void onStartLoading() {
        // The lookup sends mobile, so onCreate must have read the arguments before this runs.
        loadSecurityQuestion();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        // Views are looked up in the base class's mContentView rather than the contentView passed
        // to onInflated.
        questionText = (TextView) mContentView.findViewById(R.id.verify_safty_question);
        answerInput = (EditText) mContentView.findViewById(R.id.verify_safty_question_input);
        nextButton = (Button) mContentView.findViewById(R.id.verify_safty_next_btn);
    }

    private void bindListeners() {
        questionText.setText(getQuestion());
        nextButton.setOnClickListener(this);
    }

    private String getQuestion() {
        return question;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_verify_safty_question_first;
    }

    
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // Packs this fragment, the view and the join point in that order; the exit call below
            // is reached only when aroundClick returns normally.
            EventDispatcher.getInstance().aroundClick(new VerifySaftyQuestionFirstFragmentInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow throws the Throwable unchanged, checked or not, so nothing is wrapped.
            throw rethrow(throwable);
        }
    }
    
    /** aop单击劫持的完整 目标方法 */
    static final void handleNextClick(VerifySaftyQuestionFirstFragment verifySaftyQuestionFirstFragment,View view, JoinPoint joinPoint){
        // Only the next button acts; other view ids fall through. The answer is sent as typed,
        // untrimmed, and TextUtils.isEmpty rejects only zero-length text, so whitespace-only input
        // passes.
        switch (view.getId()) {
        case R.id.verify_safty_next_btn:
            if (!TextUtils.isEmpty(verifySaftyQuestionFirstFragment.answerInput.getText().toString())) {
                verifySaftyQuestionFirstFragment.submitAnswer(verifySaftyQuestionFirstFragment.answerInput.getText().toString());
            } else {
                ToastUtils2.showToast(ResourceUtils.getString(R.string.verify_safty_question_first_toast));
            }
            break;
        }
    }
    
    private void submitAnswer(String answer) {
        // If the question has not loaded yet, the click sends nothing and shows no message.
        if (securityQuestion != null) {
            // The callback dismisses this loading view first, whatever the outcome.
            showLoadingView();
            VerifyQuestionRequest request = new VerifyQuestionRequest();
            request.setAnswer(answer).setMobile(mobile)
                    .setQuestionCode(securityQuestion.getQuestionCode())
                    .withDataCallback(new DataCallback<BaseErrorModel>() {
                        @Override
                        public void onDataCallback(BaseErrorModel data) {
                            handleResponse(data);
                        }

                        public void handleResponse(BaseErrorModel baseErrorModel) {
                            dismissLoadingView();
                            // Stops before any toast or activity call once the host is gone or
                            // finishing.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (baseErrorModel != null) {
                                // On success the host is cast to VerifySaftyQuestActivity, so this
                                // fragment must be hosted there; a failed status toasts the server
                                // message, and a null model shows the network error string.
                                if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                                    ((VerifySaftyQuestActivity) getActivity()).showSecondQuestion();
                                } else {
                                    ToastUtils2.showToast(baseErrorModel.getMessage());
                                }
                            } else {
                                ToastUtils2.showToast(R.string.network_error);
                            }
                        }

                    });
            request.build().start();
        }
    }

    /**
     * Shows loading and asks for the question tied to mobile; on success the question is stored
     * and displayed, a failed status toasts the server message, and a null model toasts the
     * fetch-error string.
     */
    private void loadSecurityQuestion() {
        showLoadingView();
        SecurityQuestionsRequest request = new SecurityQuestionsRequest();
        request.setMobile(mobile).withDataCallback(new DataCallback<SecurityQuestionsModel>() {

                    @Override
                    public void onDataCallback(SecurityQuestionsModel data) {
                        handleResponse(data);
                    }

                    public void handleResponse(SecurityQuestionsModel securityQuestionsModel) {
                        dismissLoadingView();
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (securityQuestionsModel != null) {
                            if (ResponseUtils.isSuccess(securityQuestionsModel.getStatus())) {
                                SecurityQuestionsModel.SecurityQuestionDataModel data = securityQuestionsModel.getData();
                                // When the status succeeds but data is null, nothing is stored or
                                // shown and no message appears.
                                if (data != null) {
                                    securityQuestion = data.getDatas();
                                    showQuestion();
                                }
                            } else {
                                ToastUtils2.showToast(securityQuestionsModel.getMessage());
                            }
                        } else {
                            ToastUtils2.showToast(ResourceUtils.getString(R.string.verify_safty_question_get_error));
                        }
                    }

                });
        request.build().start();
    }

    private void showQuestion() {
        questionText.setText(securityQuestion.getQuestion());
    }

    /**
     * Throws the caught Throwable unchanged without wrapping it; the RuntimeException return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
