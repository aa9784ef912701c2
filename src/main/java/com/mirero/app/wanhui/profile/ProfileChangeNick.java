/*
 * Screen for editing the current user's nickname. It starts from the stored nickname and checks
 * input on submit for emptiness, length, allowed characters and a leading digit. It sends an
 * update only when the text differs from the original. A shared progress dialog and a disabled
 * submit button cover the request, and a reply with status 4 closes the screen.
 */
package com.mirero.app.wanhui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.User;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.model.AbstractNetworkModel;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class ProfileChangeNick extends Activity implements View.OnClickListener, TextWatcher {

    private EditText mEtNick;
    private ImageView mBtnClear;
    private Button mBtnRight;
    /**
     * Nickname at launch, compared on submit so that an unchanged value closes the screen without
     * a request.
     */
    private String mOrigNick;
    private ProgressiveDialog mProgressiveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_change_nick);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Dismisses the dialog so it is not left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        mProgressiveDialog = null;
    }

    private void initView() {

        TextView tvTitle = (TextView) findViewById(R.id.title_bar_title);
        tvTitle.setText(R.string.my_profile_nick_change);

        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        mBtnClear = (ImageView) findViewById(R.id.iv_profile_clear);

        mBtnRight = (Button) findViewById(R.id.title_bar_right_btn);
        mBtnRight.setText(getResources().getString(R.string.submit));
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setOnClickListener(this);

        mBtnClear.setOnClickListener(this);

        mEtNick = (EditText) findViewById(R.id.et_profile_nick);
        mEtNick.addTextChangedListener(this);

        User user = Global.getInst().mUserModel.getUser();
        // Without a logged-in user, the screen shows an error toast and closes at once.
        if (user != null) {
            mOrigNick = user.getNick();
            mEtNick.setText(mOrigNick);
            mEtNick.setSelection(mEtNick.getText().length());
        } else {
            Toast.makeText(getApplicationContext(), 
                    getResources().getString(R.string.errcode_user_error), Toast.LENGTH_SHORT).show();
            finish();
        }
        // Places the cursor at the end again, and this also runs on the closing path where the
        // text stays empty.
        Selection.setSelection(mEtNick.getText(), mEtNick.getText().length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            finish();
        } else if (R.id.title_bar_right_btn == id) {
            clickSubmitResponse();
        } else if (R.id.iv_profile_clear == id) {
            // Clears the error with the text so that a stale message does not remain on an empty
            // field.
            mEtNick.setText(null);
            mEtNick.setError(null);
        }
    }

    /**
     * Checks run in order and stop at the first failure. The length uses the untrimmed text, but
     * the character checks trim it. For example, "abc" fails on length, "ab cd" fails on
     * characters, and "1abc" fails on the leading digit.
     */
    private void clickSubmitResponse() {
        String nick = mEtNick.getText().toString();
        if (TextUtils.isEmpty(nick)) {
            mEtNick.requestFocus();
            mEtNick.setError(getString(R.string.my_profile_nickname_nodata));
        } else if (nick.length() < 4 || nick.length() > 20) {
            mEtNick.requestFocus();
            mEtNick.setError(getString(R.string.my_profile_nickname_error));
        } else if (!isValidCharacter()) {
            mEtNick.setError(getResources().getString(R.string.my_profile_nickname_invalid_character));
        } else if (isStartWithNumber()) {
            mEtNick.setError(getResources().getString(R.string.my_profile_nickname_num_start_error));
        } else {
            changeNick(nick);
        }
    }

    private void changeNick(String nick) {
        // The button is enabled again here only so that its state is consistent before closing.
        if (nick != null && nick.equals(mOrigNick)) {
            mBtnRight.setEnabled(true);
            finish();
            return;
        }
        // Disabled until the callback runs, so that a second tap cannot send another update.
        mBtnRight.setEnabled(false);
        showProgressDialog();
        Global.getInst().mUserModel.updateNick(nick, new AbstractNetworkModel.OnPersistToNetworkFinishListener() {

            @Override
            public void onPersistToNetworkFinishListener(int status,
                    int apiStatus, String apiResult) {
                mBtnRight.setEnabled(true);
                dismissProgressDialog();
                // Only status 4 closes the screen; any other status keeps it open and shows
                // apiResult.
                if (status == 4) {
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), apiResult, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (mProgressiveDialog == null) {
            mProgressiveDialog = new ProgressiveDialog(this);
            // The message is set only when the dialog is created, since the same dialog is reused
            // afterwards.
            mProgressiveDialog.setMessage(R.string.loading);
        }
        if (!mProgressiveDialog.isShowing()) {
            mProgressiveDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, ProfileChangeNick.class);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button shows only while there is text to clear.
        if (TextUtils.isEmpty(s.toString())) {
            mBtnClear.setVisibility(View.GONE);
        } else {
            mBtnClear.setVisibility(View.VISIBLE);
        }
    }

    private boolean isStartWithNumber() {
        // Trimmed, so leading spaces do not hide a digit; only ASCII digits 0 to 9 count.
        String str_name = mEtNick.getText().toString().trim();
        if (str_name.length() > 0) {
            if (str_name.charAt(0) >= '0' && str_name.charAt(0) <= '9') {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the trimmed text and stops at the first character outside the allowed ranges. An empty
     * string passes, but clickSubmitResponse rejects empty input before this runs.
     */
    private boolean isValidCharacter() {
        boolean isValidChar = true;
        String str_name = mEtNick.getText().toString().trim();
        for (int i = 0; i < str_name.length(); i++) {
            Character c = str_name.charAt(i);
            // Chinese,A-Z,a-z,0-9,_,-
            if ((c < 0x4e00 || c > 0x9fa5) && (c < '0' || c > '9') && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z')
                    && (c != '_') && (c != '-')) {
                isValidChar = false;
                break;
            }
        }
        return isValidChar;
    }
}
