/*
 * Collects or shows a user's name and ID card number, sends them for verification, and on a
 * positive answer opens the liveness guide screen. loadData reads the cached login from
 * CipherHolder and chooses between a read-only view of an already verified identity and editable
 * fields. The text watchers call isInputValid to keep the confirm button enabled only for a
 * non-blank name and a 15- or 18-character ID. onClick builds an IdCardVerifyRequest and runs it
 * through MbpRequest, whose response reaches handleResult. When the guide screen returns RESULT_OK
 * without asking for a restart, that result is passed up and this screen finishes.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.api.request.IdCardVerifyRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.LoginResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.StatusResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.network.request.MbpRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.BaseToolBarActivity;
import com.dalvonor.kuaiqian.facedetectionsdk.util.CipherHolder;
import com.dalvonor.kuaiqian.facedetectionsdk.util.ToastUtils;
import com.dalvonor.kuaiqian.facedetectionsdk.widget.FaceDialog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 身份证认证界面
 */
@NBSInstrumented
public class FaceDetectionIdentityCardActivity extends BaseToolBarActivity
        implements OnClickListener, TraceFieldInterface {
    private static final String TAG = FaceDetectionIdentityCardActivity.class
            .getSimpleName();

    /**
     * The views are package-private so the watcher and listener classes in this package can read
     * and change them.
     */
    EditText nameInput;
    ImageView nameClearButton;
    ImageView nameDialogButton;
    private TextView nameLabel;
    EditText idInput;
    ImageView idClearButton;
    private TextView idLabel;
    TextView confirmButton;

    /**
     * Filled from the cached login in loadData, or from the inputs at confirm time for unverified
     * users; sent in the request and passed to the guide screen.
     */
    private String identityId;
    private String realName;
    /**
     * True only when the login's realNameFlag is "1"; it picks the layout and decides whether
     * confirm reads the input fields.
     */
    private boolean verified = false;

    private String extraData;

    /**
     * Replaced on every confirm click.
     */
    private MbpRequest verifyTask;

    /**
     * 姓名不为空且身份证号为15位或18位时可以提交
     */
    static boolean isInputValid(FaceDetectionIdentityCardActivity activity) {
        // Both values are trimmed first, so blanks count as empty and do not add to the length;
        // for example, name "A" with a 17-character ID gives false, and the same name with 18
        // characters gives true.
        boolean valid = false;
        if (!TextUtils.isEmpty(activity.nameInput.getText().toString().trim())) {
            String id = activity.idInput.getText().toString().trim();
            if (!TextUtils.isEmpty(id) && (id.length() == 15 || id.length() == 18)) {
                valid = true;
            }
        }
        return valid;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_detection_identity_card;
    }

    /**
     * A StatusResponse with status "true" opens the guide screen, "false" shows the server message
     * as a short toast, and any other status does nothing; other response types show their message
     * as a long toast.
     */
    @Override
    public final void handleResult(BaseResponse2 response) {
        super.handleResult(response);
        if (response instanceof StatusResponse) {
            StatusResponse statusResponse = (StatusResponse) response;
            String $realNameStatus = statusResponse.status;
            if ("true".equals($realNameStatus)) {
                // 身份证校验通过，进入活体引导
                Intent intent = new Intent(this,
                        FaceDetectionLivenessGuideActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("identityId", identityId);
                bundle.putString("realName", realName);
                intent.putExtras(bundle);
                // Request code 1001 is not checked in onActivityResult; any RESULT_OK is handled
                // there.
                startActivityForResult(intent, 1001);
            } else if ("false".equals($realNameStatus)) {
                ToastUtils.showShort(statusResponse.responseMsg);
            }
        } else {
            ToastUtils.showLong(response.responseMsg);
        }
    }

    @Override
    public final void handleError(String errorResponseCode,
            BaseResponse2 response) {
        super.handleError(errorResponseCode, response);
    }

    @Override
    public final void initViews() {
        setToolbarTitle(R.string.title_identity_card_verify);
        setToolbarFlags(1);

        nameInput = (EditText) findViewById(R.id.edit_face_verity_identity_card_name);
        nameClearButton = (ImageView) findViewById(R.id.img_face_verity_identity_card_name_clear);
        nameDialogButton = (ImageView) findViewById(R.id.img_face_verity_identity_card_name_dialog);
        nameLabel = (TextView) findViewById(R.id.tv_face_verity_identity_card_name);
        idInput = (EditText) findViewById(R.id.edit_face_verity_identity_card_id);
        idClearButton = (ImageView) findViewById(R.id.img_face_verity_identity_card_id_clear);
        idLabel = (TextView) findViewById(R.id.tv_face_verity_identity_card_id);
        confirmButton = (TextView) findViewById(R.id.btnConfirm);
    }

    @Override
    public final void initListeners() {
        nameDialogButton.setOnClickListener(this);
        nameClearButton.setOnClickListener(this);
        idClearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        nameInput.addTextChangedListener(new IdentityNameWatcher(this));
        idInput.addTextChangedListener(new IdentityIdWatcher(this));
    }

    @Override
    public final void loadData() {
        // A missing login counts as unverified, with null identity values.
        LoginResponse login = CipherHolder.getCipher();
        if (login == null) {
            realName = null;
            identityId = null;
            verified = false;
        } else {
            realName = login.name;
            identityId = login.idCardNo;
            // Only the exact string "1" counts; any other flag, including null, shows the editable
            // form.
            verified = "1".equals(login.realNameFlag);
        }

        // 界面分为两种样式进行处理
        // 设置信息
        if (verified) { // 用户已经实名
            nameInput.setVisibility(View.GONE);
            nameClearButton.setVisibility(View.GONE);
            nameDialogButton.setVisibility(View.GONE);
            nameLabel.setVisibility(View.VISIBLE);
            idInput.setVisibility(View.GONE);
            idClearButton.setVisibility(View.GONE);
            idLabel.setVisibility(View.VISIBLE);
            // Verified users can submit at once. Unverified users start with the button disabled
            // until the watchers see valid input.
            confirmButton.setEnabled(true);

            // Empty cached values leave the labels' layout text in place.
            if (!TextUtils.isEmpty(realName)) {
                nameLabel.setText(realName);
            }
            if (!TextUtils.isEmpty(identityId)) {
                idLabel.setText(identityId);
            }
        } else { // 用户尚未实名
            nameInput.setVisibility(View.VISIBLE);
            nameClearButton.setVisibility(View.GONE);
            nameDialogButton.setVisibility(View.VISIBLE);
            nameLabel.setVisibility(View.GONE);
            idInput.setVisibility(View.VISIBLE);
            idClearButton.setVisibility(View.GONE);
            idLabel.setVisibility(View.GONE);
            confirmButton.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK whose extras set restartDetection keeps this screen open for another
        // attempt. Any other RESULT_OK, including one with null data, is forwarded as this
        // screen's result and the screen finishes.
        if (Activity.RESULT_OK == resultCode
                && !(null != data && data.getExtras().getBoolean(
                        "restartDetection"))) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Every exit from this method calls onClickEventExit to match this enter call, which is
        // why the early return below calls it too.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (nameClearButton == view) {
            nameInput.setText("");
            nameClearButton.setVisibility(View.GONE);
        } else if (idClearButton == view) {
            idInput.setText("");
            idClearButton.setVisibility(View.GONE);
        } else if (nameDialogButton == view) {
            FaceDialog.Builder builder = new FaceDialog.Builder(this);
            Dialog dialog = builder.create3();
            builder.setMessage(R.string.face_verify_dialog_message);
            // The dialog's only button just dismisses it.
            builder.setPositiveButton(R.string.confirm,
                    new DialogDismissListener(this, dialog));
            dialog.show();
        } else if (confirmButton == view) {
            if (!verified) { // 未实名
                // A 15-character ID passes isInputValid and enables the button, but it is rejected
                // here with a toast, so only 18-character IDs are sent.
                if (idInput.getText().toString().trim().length() == 15) {
                    ToastUtils.showShort("请输入18位身份证号码");
                    NBSEventTraceEngine.onClickEventExit();
                    return;

                }
                // Verified users keep the identity loaded from the login; only unverified users
                // have it replaced by the trimmed inputs.
                identityId = idInput.getText().toString().trim();
                realName = nameInput.getText().toString().trim();
            }

            IdCardVerifyRequest binder = new IdCardVerifyRequest();
            binder.name = realName;
            binder.idCardNo = identityId;
            binder.businessType = extraData;

            verifyTask = new MbpRequest(binder, this);

            String message = getString(R.string.wait_message);
            // The inherited progress dialog is created once and reused across clicks, and the user
            // cannot cancel it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage(message);
            progressDialog.show();
            // Runs after the dialog is shown; the outcome arrives through handleResult or
            // handleError.
            verifyTask.execute();

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放引用
        identityId = null;
        realName = null;
        extraData = null;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * The lifecycle hooks report to the monitoring library and then delegate to super.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
