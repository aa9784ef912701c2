/*
 * Shows the result of an identity step in one of three modes chosen by identifyBusiness. The
 * values 100, 101 and 102 map to showOccupationSetSuccess, showIdCardUploadSuccess and
 * showVerifyResult. The mode comes from the identify_bussiness argument or from the two setters,
 * and refreshResultView picks the matching show method. Each show method toggles visibility and
 * attaches this fragment as click listener to the buttons it shows. State read from the
 * IdentifyTipManager singleton (remaining count, verify status and max count) decides details
 * inside each mode and where the complete button leads. Clicks go through the same
 * trace-and-dispatch wrapper as the occupation screen and end in onClickAdvice, which routes by
 * view id.
 */
package com.galvalio.pay.sub.identity.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.MyGalvalioTongActivity;
import com.galvalio.pay.sub.identity.activity.AddOccupationInfoActivity;
import com.galvalio.pay.sub.identity.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.sub.identity.capture.IdentifyTipManager;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description:开通中结果页
 */
@NBSInstrumented
public class IdentifyResultFragment extends FFBaseFragment implements View.OnClickListener{

    /**
     * Built once by the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private LinearLayout verifyHeader;
    private LinearLayout resultHeader;
    private ImageView tipImage;
    private TextView identitySoftTip;
    private TextView identityStatus;
    private TextView resultTips;
    private TextView completeButton;
    private TextView reuploadOccupationButton;
    private TextView uploadIdCardButton;
    private TextView reuploadIdCardButton;
    private TextView uploadCardTips;
    private int identifyBusiness; //识别类型

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("IdentifyResultFragment.java", IdentifyResultFragment.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.identity.fragment.IdentifyResultFragment", "android.view.View", "v", "", "void"), 215);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key leave identifyBusiness at 0, which matches no
            // case in refreshResultView, so no mode is drawn.
            identifyBusiness = bundle.getInt("identify_bussiness", 0);
        }
    }


    private boolean isKqBusiness() {
        // True only when the manager's max count is exactly 120.
        return IdentifyTipManager.getInstance().getMaxCount() == 120;
    }

    private void updateOccupationVisibility() {
        // Runs from onResume and overrides whatever refreshResultView set for this button in that
        // case; it never makes the button visible.
        if (isKqBusiness()) {
            reuploadOccupationButton.setVisibility(View.GONE);
        }
    }

    public void setIdentifyBusiness(int identifyBusiness) {
        // Redraws at once without checking that the views exist, so onInflated must have run;
        // setBusinessType below checks first.
        this.identifyBusiness = identifyBusiness;
        refreshResultView();
    }

    /**
     * Safe before the views exist: the type is kept and drawn by onInflated.
     */
    public void setBusinessType(int businessType) {
        this.identifyBusiness = businessType;
        // completeButton is assigned in onInflated, so non-null here means the views are bound.
        if (completeButton != null) {
            refreshResultView();
        }
    }

    /**
     * Back on the result screen leaves it the way the complete button does.
     */
    public void handleBackPressed() {
        onCompleteClick();
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        verifyHeader = (LinearLayout) mContentView.findViewById(R.id.verify_header);
        resultHeader = (LinearLayout) mContentView.findViewById(R.id.set_result_head);
        tipImage = (ImageView) mContentView.findViewById(R.id.tip_image);
        identitySoftTip = (TextView) mContentView.findViewById(R.id.identity_tip_soft);
        identityStatus  = (TextView) mContentView.findViewById(R.id.identity_status);
        resultTips = (TextView) mContentView.findViewById(R.id.result_tips);
        completeButton = (TextView) mContentView.findViewById(R.id.compelte);
        reuploadOccupationButton = (TextView) mContentView.findViewById(R.id.reupload_occupaton);
        uploadIdCardButton = (TextView) mContentView.findViewById(R.id.upload_idcard);
        reuploadIdCardButton = (TextView) mContentView.findViewById(R.id.reupload_idcard);
        uploadCardTips = (TextView) mContentView.findViewById(R.id.identity_uplod_card_tips);
        // Draws the mode already stored by onCreate or by a setter called earlier.
        refreshResultView();
    }


    @Override
    public void onResume() {
        super.onResume();
        updateOccupationVisibility();
    }

    private void refreshResultView() {
        // Any other value leaves every view as it currently is.
        switch (identifyBusiness) {
            case 100:
                showOccupationSetSuccess();
                break;
            case 101:
                showIdCardUploadSuccess();
                break;
            case 102:
                showVerifyResult();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_identfiy_result;
    }


    private void showVerifyResult() {
        // The remaining count selects the branch. Counts 1, 2 and 3 each draw a variant, and any
        // other value only swaps the headers.
        int status = IdentifyTipManager.getInstance().getRemainingCount();
        verifyHeader.setVisibility(View.VISIBLE);
        resultHeader.setVisibility(View.GONE);
        switch (status) {
            // Cases 1 and 2 differ only in icon and string, both rendered as HTML. Case 3 uses
            // plain text and also shows the status line. All three leave only the re-upload ID
            // card button visible.
            case 1:
                tipImage.setImageResource(R.drawable.recharge_success);
                tipImage.setVisibility(View.VISIBLE);
                identitySoftTip.setText(Html.fromHtml(getString(R.string.pocket_identify_verify_succ)));
                identitySoftTip.setVisibility(View.VISIBLE);
                identityStatus.setVisibility(View.GONE);
                resultTips.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
                reuploadOccupationButton.setVisibility(View.GONE);
                uploadIdCardButton.setVisibility(View.GONE);
                reuploadIdCardButton.setVisibility(View.VISIBLE);
                // Listeners are attached only to the buttons a mode shows, so a hidden button
                // carries whatever listener an earlier draw gave it.
                reuploadIdCardButton.setOnClickListener(this);
                uploadCardTips.setVisibility(View.GONE);
                break;
            case 2:
                tipImage.setImageResource(R.drawable.recharge_failed);
                tipImage.setVisibility(View.VISIBLE);
                identitySoftTip.setText(Html.fromHtml(getString(R.string.pocket_identify_verify_fail)));
                identitySoftTip.setVisibility(View.VISIBLE);
                identityStatus.setVisibility(View.GONE);
                resultTips.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
                reuploadOccupationButton.setVisibility(View.GONE);
                uploadIdCardButton.setVisibility(View.GONE);
                reuploadIdCardButton.setVisibility(View.VISIBLE);
                reuploadIdCardButton.setOnClickListener(this);
                uploadCardTips.setVisibility(View.GONE);
                break;
            case 3:
                tipImage.setImageResource(R.drawable.pocket_identity_daishenhe);
                tipImage.setVisibility(View.VISIBLE);
                identitySoftTip.setText(getString(R.string.pocket_identify_verifying));
                identitySoftTip.setVisibility(View.VISIBLE);
                identityStatus.setText(getString(R.string.pocket_identify_verifying_status));
                identityStatus.setVisibility(View.VISIBLE);
                resultTips.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
                reuploadOccupationButton.setVisibility(View.GONE);
                uploadIdCardButton.setVisibility(View.GONE);
                reuploadIdCardButton.setVisibility(View.VISIBLE);
                reuploadIdCardButton.setOnClickListener(this);
                uploadCardTips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void showOccupationSetSuccess() {


        // A remaining count of exactly 0 offers the continue-to-ID-card button; any other count
        // hides it.
        int status = IdentifyTipManager.getInstance().getRemainingCount();
        verifyHeader.setVisibility(View.GONE);
        resultHeader.setVisibility(View.VISIBLE);
        resultTips.setVisibility(View.GONE);
        completeButton.setVisibility(View.VISIBLE);
        completeButton.setOnClickListener(this);
        reuploadOccupationButton.setVisibility(View.GONE);
        reuploadIdCardButton.setVisibility(View.GONE);
        uploadCardTips.setText(getString(R.string.pocket_identify_occupation_set_succ));
        uploadCardTips.setVisibility(View.VISIBLE);
        if (status == 0) {
            // Text and listener are set but visibility is not. The button shows only if the layout
            // or an earlier draw left it visible, and showIdCardUploadSuccess hides it.
            uploadIdCardButton.setText(getString(R.string.pocket_identify_continue_set_idcard));
            uploadIdCardButton.setOnClickListener(this);
        } else {
            uploadIdCardButton.setVisibility(View.GONE);
        }

    }

    private void showIdCardUploadSuccess() {


        verifyHeader.setVisibility(View.GONE);
        resultHeader.setVisibility(View.VISIBLE);
        resultTips.setText(getString(R.string.pocket_identify_idcard_upload_succ));
        resultTips.setVisibility(View.VISIBLE);
        completeButton.setVisibility(View.GONE);
        uploadIdCardButton.setVisibility(View.GONE);
        reuploadIdCardButton.setVisibility(View.VISIBLE);
        reuploadIdCardButton.setOnClickListener(this);
        // Made visible without new text, so it keeps the text from the layout or from
        // showOccupationSetSuccess.
        uploadCardTips.setVisibility(View.VISIBLE);
        // AddOccupationInfoFragment sets verify status 1 after a successful occupation submit.
        // Until then, this mode offers the occupation step.
        if (IdentifyTipManager.getInstance().getVerifyStatus() != 1) {
            reuploadOccupationButton.setVisibility(View.VISIBLE);
            reuploadOccupationButton.setText(getString(R.string.pocket_identify_continue_set_occupation));
            reuploadOccupationButton.setOnClickListener(this);
        } else {
            reuploadOccupationButton.setVisibility(View.GONE);
        }

    }


    // Original click body, invoked through the around-advice closure
    static final void onClickAdvice(IdentifyResultFragment fragment, View v, JoinPoint joinPoint) {
        // upload_idcard and reupload_idcard open the same upload screen, and any other id does
        // nothing.
        int viewId = v.getId();
        if (viewId == R.id.compelte) {
            fragment.onCompleteClick();
        } else if (viewId == R.id.reupload_occupaton) {
            AddOccupationInfoActivity.launch(fragment.getActivity());
        } else if (viewId == R.id.upload_idcard) {
            KQIdentifyIDCardUpLoadActivity.launch(fragment.getActivity());
        } else if (viewId == R.id.reupload_idcard) {
            KQIdentifyIDCardUpLoadActivity.launch(fragment.getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Exit tracing runs only when the dispatcher returns normally. A throwable skips it
            // and leaves through rethrow unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new IdentifyResultClickAjcClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    /**
     * Max count 100 opens MyGalvalioTongActivity and 101 opens PocketMoneyActivity. 99 or any other
     * value only closes the screen.
     */
    public void onCompleteClick() {
        // getMaxCount is read again for each comparison, and finish below runs after whichever
        // branch was taken.
        if (IdentifyTipManager.getInstance().getMaxCount() == 100) {
            MyGalvalioTongActivity.launch(getActivity());
        } else if (IdentifyTipManager.getInstance().getMaxCount() == 101) {
            PocketMoneyActivity.launch(getActivity());
        } else if (IdentifyTipManager.getInstance().getMaxCount() == 99) {
            // does nothing
        }
        getActivity().finish();
    }

    /**
     * The erased cast lets any throwable, checked or not, leave onClick unwrapped. The return type
     * only lets the call follow a throw statement.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
