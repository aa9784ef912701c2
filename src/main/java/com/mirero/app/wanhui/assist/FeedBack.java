/*
 * Collects user feedback through a contact field, a content field with a remaining-character
 * counter, and a Send button in the title bar. onClick checks three things in order: the contact
 * is present, it looks like an email address or mobile number, and the content is present. It
 * stops at the first failure by focusing that field and setting its error. When all pass,
 * sendMessage posts the contact, the content and the current plaza id through the REST client.
 * Status 0 shows a success toast and closes the screen; any other status toasts the server's
 * message and keeps the input.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.net.UtilAPIFeedBack;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBack extends Activity implements View.OnClickListener {
    /**
     * The counter shows 140 minus the current length, so 30 characters shows 110; if the input
     * passes 140 the count goes below zero.
     */
    private static final int DEFAULT_MAX_LENGTH = 140;

    /**
     * Return values of checkContact; 0 means neither pattern matched.
     */
    public static final int CONTACT_STYE_ERROR = 0;
    public static final int CONTACT_STYE_EMAIL = 1;
    public static final int CONTACT_STYE_PHONE = 2;

    private EditText mContact;
    private EditText mContent;
    private TextView mContentNum;

    /**
     * The remaining-count pattern, loaded once in init and filled with 140 minus the content
     * length.
     */
    private String mFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.assist_feedback);

        init();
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

    private void init() {
        mFormat = getString(R.string.more_feedback_remain_count);

        ImageButton leftBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        Button rightBtn = (Button) findViewById(R.id.title_bar_right_btn);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rightBtn.setText(getString(R.string.send));
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.more_feedback);

        mContentNum = (TextView) findViewById(R.id.about_content_edit_number);
        // Shows the full 140 before any text is typed.
        mContentNum.setText(String.format(mFormat, DEFAULT_MAX_LENGTH));
        mContact = (EditText) findViewById(R.id.about_contact_edit);
        mContent = (EditText) findViewById(R.id.about_content_edit);

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit from the whole length, so pastes and deletions
                // update the counter too.
                String text = String.format(mFormat, DEFAULT_MAX_LENGTH - s.length());
                mContentNum.setText(text);
            }
        });
    }

    private void sendMessage(String contact, String comment) {
        // Requires a current plaza to be set in the global remote model.
        String mPlazaId = Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
        UtilAPIFeedBack api = new UtilAPIFeedBack(contact, comment, mPlazaId);

        if (api != null) {
            // The handler is given the api and the finish callback before execute sends the
            // request, so the callback is attached first.
            new WandaHttpResponseHandler(
                    api,
                    new BasicResponse.APIFinishCallback() {
                        @Override
                        public void OnRemoteApiFinish(
                                BasicResponse response) {
                            if (response.status == 0) {
                                Toast.makeText(FeedBack.this, R.string.more_feedback_send_success, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(FeedBack.this, response.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                   }
            );

            WandaRestClient.execute(api);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
            case R.id.title_bar_right_btn:
                // The empty check uses the raw text while the pattern check uses the trimmed text,
                // so a contact of only spaces passes the first check and fails the second.
                if (TextUtils.isEmpty(mContact.getText().toString())) {
                    mContact.requestFocus();
                    mContact.setError(getString(R.string.more_feedback_contact_null));
                    break;
                } else if(checkContact(mContact.getText().toString().trim()) == CONTACT_STYE_ERROR){
                    mContact.requestFocus();
                    mContact.setError(getString(R.string.more_feedback_contact_error));
                    break;
                }

                // Content is checked only after the contact is valid, so one tap reports at most
                // one error.
                if (TextUtils.isEmpty(mContent.getText().toString())) {
                    mContent.requestFocus();
                    mContent.setError(getString(R.string.more_feedback_content_null));
                    break;
                }

                // Both values are sent as typed, without trimming.
                sendMessage(mContact.getText().toString(), mContent.getText().toString());
                break;
        }
    }

    /**
     * The email pattern is tried first. Otherwise the contact counts as a phone only if the whole
     * string is 11 digits starting with 1, so 12345678901 is PHONE while ten digits, or a leading
     * 2, gives ERROR.
     */
    public int checkContact(String account) {
        Pattern pemail = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher email = pemail.matcher(account);
        if (email.matches())
            return CONTACT_STYE_EMAIL;

        Pattern pphone = Pattern.compile("1\\d{10}$");
        Matcher phone = pphone.matcher(account);
        if (phone.matches())
            return CONTACT_STYE_PHONE;

        return CONTACT_STYE_ERROR;
    }

    public static final Intent buildIntent(Context context) {
        Intent intent = new Intent(context, FeedBack.class);

        return intent;
    }
}
