/*
 * Entry screen of face verification: it checks the Request handed in by start, sends a verify
 * request, and shows either the already-verified state or a start button. initData runs from the
 * base onCreate and ends the screen with code "101" if the request is missing or has an empty
 * member code, merchant id or source id. Otherwise onCreate builds VerifyParams with the encoded
 * session key and sends FaceVerifyRequest, whose answer arrives in onDataLoaded or, on failure, in
 * onLoadFailed ("102"). The hasVerified string set there decides both the layout and what back
 * returns: "100" with RESULT_OK when it is "true", RESULT_CANCELED otherwise. The start button
 * opens FaceDetectionIdentityCardActivity under request code 1010, and any RESULT_OK from it is
 * passed up to this screen's caller.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.config.SdkFlags;
import com.dalvonor.kuaiqian.facedetectionsdk.model.request.VerifyParams;
import com.dalvonor.kuaiqian.facedetectionsdk.model.response.VerifyResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.model.response.VerifyResponseBase;
import com.dalvonor.kuaiqian.facedetectionsdk.util.SdkUtils;
import com.dalvonor.kuaiqian.facedetectionsdk.util.VerifyManager;
import com.dalvonor.kuaiqian.facedetectionsdk.network.request.FaceVerifyRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.entity.Request;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.BaseToolBarActivity;
import com.dalvonor.kuaiqian.framework.crypto.CryptoKeyManager;
import com.dalvonor.kuaiqian.framework.utils.Base64Util;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class FaceDetectionMainActivity extends BaseToolBarActivity implements View.OnClickListener {
    private static final String TAG = FaceDetectionMainActivity.class.getSimpleName();
    private LinearLayout progressBarLayout;
    private LinearLayout mainLayout;
    private FaceVerifyRequest verifyTask;
    /**
     * Holds the server's verified value as a string; only the exact text "true" counts as
     * verified, and it stays null until a VerifyResponse arrives.
     */
    private String hasVerified;
    private Request request;
    private TextView startVerifyButton;

    /**
     * With a null request no extras are added, so initData finds no bundle and the screen ends
     * with "101".
     */
    public static final void start(Activity activity, Request request) {
        Intent intent = new Intent(activity, FaceDetectionMainActivity.class);
        if (null != request) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("requestEntity", request);
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, 1010);
    }

    /**
     * Error codes are still returned with RESULT_OK; the caller tells success from failure by the
     * code inside the response bundle.
     */
    private void finishWithCode(String resultCode) {
        Intent intent = new Intent();
        intent.putExtras(SdkUtils.createResponseBundle(resultCode));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_face_detection_main;
    }

    @Override
    public final void onDataLoaded(VerifyResponseBase response) {
        super.onDataLoaded(response);
        progressBarLayout.setVisibility(View.GONE);
        // A response of another type leaves hasVerified unchanged, so while it is still null the
        // unverified layout below is shown.
        if (response instanceof VerifyResponse) {
            VerifyManager.setResponse((VerifyResponse) response);
            hasVerified = VerifyManager.getResponse().verified;
        }

        mainLayout.setVisibility(View.VISIBLE);
        // Example: "true" hides the start button and tips and shows the has-verified text with the
        // ok banner; "false" or null gives the reverse.
        boolean verified = "true".equals(hasVerified);
        findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
        startVerifyButton.setVisibility(verified ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_has_verify).setVisibility(verified ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_tips).setVisibility(verified ? View.GONE : View.VISIBLE);
        ((ImageView) findViewById(R.id.iv_guide)).setImageResource(verified ? R.drawable.banner_face_ok
                : R.drawable.banner_face);

    }

    @Override
    public final void onLoadFailed(String errorCode, VerifyResponseBase VerifyResponseBase) {
        progressBarLayout.setVisibility(View.GONE);
        // Any load failure, whatever its error code, ends the screen with "102".
        finishWithCode("102");
    }

    @Override
    public final void initView() {
        setToolbarTitle(R.string.title_face_verity_main);
        setToolbarFlags(1);
        progressBarLayout = (LinearLayout) findViewById(R.id.progress_bar_layout);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        startVerifyButton = (TextView) findViewById(R.id.tv_startVerify);
        // INVISIBLE rather than GONE keeps the main layout's space while the request is in flight;
        // onDataLoaded reveals it.
        mainLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void initListener() {
        startVerifyButton.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The checks run in order, and each failure returns at once with "101", so later fields
        // are never read from a missing request.
        if (null == bundle) {
            finishWithCode("101");
            return;
        }
        request = (Request) bundle.getParcelable("requestEntity");
        if (null == request) {
            finishWithCode("101");
            return;
        }
        if (TextUtils.isEmpty(request.getMemberCode())) {
            finishWithCode("101");
            return;
        }
        if (TextUtils.isEmpty(request.getMerchantId())) {
            finishWithCode("101");
            return;
        }
        if (TextUtils.isEmpty(request.getSourceId())) {
            finishWithCode("101");
            return;
        }
        // isOnlineLink sets the process-wide SdkFlags.enabled only for the exact strings "true" or
        // "false". An empty value or any other text leaves the flag as an earlier launch may have
        // set it.
        if (!TextUtils.isEmpty(request.getIsOnlineLink())) {
            if ("true".equals(request.getIsOnlineLink())) {
                SdkFlags.enabled = true;
            } else if ("false".equals(request.getIsOnlineLink())) {
                SdkFlags.enabled = false;
            }
        }
    }

    @Override
    protected final void onNavigationBack() {
        // Toolbar back mirrors hardware back: a verified user gets "100" with RESULT_OK, and
        // anyone else gets RESULT_CANCELED.
        if ("true".equals(hasVerified)) {
            Intent intent = new Intent();
            intent.putExtras(SdkUtils.createResponseBundle("100"));
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        super.onNavigationBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the code used for the identity card screen started from onClick; its RESULT_OK
        // data is forwarded unchanged and this screen closes.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1010:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if ("true".equals(hasVerified)) {
            Intent intent = new Intent();
            intent.putExtras(SdkUtils.createResponseBundle("100"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Both branches finish the screen; the progress layout is only hidden first when it is
            // still up.
            if (progressBarLayout.isShown()) {
                progressBarLayout.setVisibility(View.GONE);
            }
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the click to the event tracing hook before handling it.
        NBSEventTrace.onClickEvent(v);
        if (startVerifyButton == v) {
            startActivityForResult(new Intent(this, FaceDetectionIdentityCardActivity.class), 1010);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate has already run initData, which sets request. If initData finished
        // early because validation failed, the screen is ending and nothing is sent.
        if (isFinishing()) {
            return;
        }
        // sourceId goes through a static setter rather than onto params, so it is shared by every
        // VerifyParams instance.
        VerifyParams params = new VerifyParams();
        params.merchantId = request.getMerchantId();
        params.memberCode = request.getMemberCode();
        VerifyParams.setSourceId(request.getSourceId());
        params.sign = request.getSign();
        params.digitalEnvelope = request.getDigitalEnvelope();
        // The key lives in a static field and is generated only the first time, so later
        // verifications in the same process reuse it.
        if (CryptoKeyManager.secretKey == null) {
            CryptoKeyManager.generateKey();
        }
        // The raw key bytes are Base64 encoded; the result is plain ASCII, so turning it into a
        // String loses nothing.
        String desKey = new String(Base64Util.encode(CryptoKeyManager.secretKey.getEncoded()));
        params.encodedKey = desKey;
        verifyTask = new FaceVerifyRequest(params, this);
        verifyTask.send();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        request = null;
    }
}
