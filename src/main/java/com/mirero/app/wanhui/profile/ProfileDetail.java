/*
 * Shows the signed-in user's profile (nickname, sex, birthday, and real name and ID number for
 * members) and lets the user edit each one. The views are filled once in initView from the global
 * user models, then filled again whenever a local broadcast reports a user or extended-user
 * change. Sex comes back as an activity result and is applied straight to the screen. The birthday
 * is picked in a date dialog seeded from the stored birthday and sent to the user model as a
 * formatted string. The year, month and day fields carry the last known birthday between the parse
 * step and the dialog.
 */
package com.mirero.app.wanhui.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.User;
import com.mirero.app.member.UserExtend;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ProfileDetail extends Activity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult to tell the sex-editing screen's result apart.
     */
    private static final int REQUEST_CODE_CHANGE_SEX = 1;

    private RelativeLayout mRlNickName;
    private RelativeLayout mRlSex;

    private TextView mTvNickName;
    private TextView mTvSex;
    private TextView mTvBirthday;
    private TextView mTvName;
    private TextView mTvIdentification;
    private RelativeLayout mRlBirthday;

    private LocalBroadcastManager mBroadcastManager;
    private UserInfoChangeReceiver mUserInfoChangeReceiver;

    private LinearLayout mLlMember;

    /**
     * Last known sex code: 1 male, 2 female, anything else shown as the default label; also passed
     * to the sex editor as its starting value.
     */
    private int mSex;
    /**
     * Birthday parts used to seed the date dialog; the month is zero-based, as Calendar and
     * DatePickerDialog expect.
     */
    private int mNowYear, mNowMonth, mNowDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_detail);
        initView();

        // The receiver is registered here and removed in onDestroy, so updates reach only a live
        // screen.
        mBroadcastManager = LocalBroadcastManager.getInstance(MainApp.getInst().getApplicationContext());

        mUserInfoChangeReceiver = new UserInfoChangeReceiver();
        IntentFilter filterUser = new IntentFilter();
        filterUser.addAction("com.mirero.app.wanhui.USEREXTENDCHANGED");
        filterUser.addAction("com.mirero.app.wanhui.USERCHANGED");
        mBroadcastManager.registerReceiver(mUserInfoChangeReceiver, filterUser);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mUserInfoChangeReceiver != null)
            mBroadcastManager.unregisterReceiver(mUserInfoChangeReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            if (REQUEST_CODE_CHANGE_SEX == requestCode) {
                // A result without the extra falls back to 0, which shows the default sex label.
                updateUserInfoSex(data.getIntExtra("change_sex", 0));
            }
        }
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.my_profile_self_data);
        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        mRlNickName = (RelativeLayout) findViewById(R.id.rl_profile_nickname);
        mRlSex = (RelativeLayout) findViewById(R.id.rl_profile_sex);

        mTvNickName = (TextView) findViewById(R.id.tv_profile_nickname_data);
        mTvSex = (TextView) findViewById(R.id.tv_profile_sex_data);
        mTvBirthday = (TextView) findViewById(R.id.tv_profile_birthday_data);
        mTvName = (TextView) findViewById(R.id.tv_profile_name_data);
        mTvIdentification = (TextView) findViewById(R.id.tv_profile_id_data);

        mRlBirthday = (RelativeLayout) findViewById(R.id.rl_profile_birthday);

        mRlNickName.setOnClickListener(this);
        mRlSex.setOnClickListener(this);

        // The sex is read before updateUserInfo because that method redraws the sex label from
        // this field.
        User user = Global.getInst().mUserModel.getUser();
        if (null != user)
            mSex = user.getSex();
        updateUserInfo(user);

        mRlBirthday.setOnClickListener(this);

        // Either update step can call finish() when its model returns null; this check then skips
        // the member section.
        updateUserExtendInfo();
        if (isFinishing())
            return;

        // 查看是否会员，如果是会员还要显示出姓名和身份证选项
        mLlMember = (LinearLayout) findViewById(R.id.ll_myprofile_member);
        String strName = Global.getInst().mUserExtendModel.getUserExtend().getRealName();
        String strIdentification = Global.getInst().mUserExtendModel.getUserExtend().getIdCardNo();
        // The member block is shown only when both the real name and the ID number are non-empty.
        if (!TextUtils.isEmpty(strName) && !TextUtils.isEmpty(strIdentification)) {
            mLlMember.setVisibility(View.VISIBLE);
            mTvName.setText(Global.getInst().mUserExtendModel.getUserExtend().getRealName());
            mTvIdentification.setText(Global.getInst().mUserExtendModel.getUserExtend().getIdCardNo());
        } else {
            mLlMember.setVisibility(View.GONE);
        }
    }

    private void updateUserInfo(User user) {
        if (null != user) {
            mTvNickName.setText(user.getNick());
            updateUserInfoSex(mSex);
            try {
                // The stored birthday is parsed with one format resource and shown with another;
                // the parsed date also seeds the dialog fields.
                SimpleDateFormat ft = new SimpleDateFormat(getString(R.string.date_format_yyyymmdd2), Locale.getDefault());
                Date date = ft.parse(user.getBirthday());
                SimpleDateFormat ff = new SimpleDateFormat(getString(R.string.date_format_yyyymmdd), Locale.getDefault());
                mTvBirthday.setText(ff.format(date));
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                mNowYear = cal.get(Calendar.YEAR);
                mNowMonth = cal.get(Calendar.MONTH);
                mNowDay = cal.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // With no user there is nothing to show, so the screen warns and closes.
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.errcode_user_error),
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void updateUserInfoSex(int sex) {
        mSex = sex;
        int resId = R.string.default_sex;
        if (sex == 1) {
            resId = R.string.male;
        } else if (sex == 2) {
            resId = R.string.female;
        }
        mTvSex.setText(resId);
    }

    private void updateUserExtendInfo() {
        UserExtend user = Global.getInst().mUserExtendModel.getUserExtend();
        if (null != user) {
            mTvName.setText(user.getRealName());
            mTvIdentification.setText(user.getIdCardNo());
        } else {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.errcode_user_extend_error),
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void onClick(View view) {
        int id = view.getId();

        if (R.id.title_bar_left_btn == id) {
            finish();
        } else if (R.id.rl_profile_nickname == id) {
            startActivity(ProfileChangeNick.buildIntent(this));
        } else if (R.id.rl_profile_sex == id) {
            // Started for a result so the chosen sex comes back through onActivityResult.
            startActivityForResult(ProfileChangeSex.buildIntent(this, mSex),
                    REQUEST_CODE_CHANGE_SEX);
        } else if (R.id.rl_profile_birthday == id) {
            getDatePicker().show();
        }
    }

    /**
     * The dialog opens on the last known birthday. A valid date is sent to the user model and
     * recorded in the seed fields, so the next dialog opens on it. A future date is refused with a
     * toast.
     */
    public Dialog getDatePicker() {
        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                            int dayOfMonth) {
                        // The dialog's month is zero-based, so one is added for the stored string;
                        // picking 5 March 1990 gives monthOfYear 2 and formats 1990, 3, 5.
                        String date = dayMonthFromat(year, monthOfYear + 1, dayOfMonth);

                        // 生日不能大于当前日期
	                    Calendar calendar = Calendar.getInstance();
	                    // The calendar keeps the current time of day, and it is read before
	                    // System.currentTimeMillis(). Picking today therefore never counts as
	                    // future and is accepted.
	                    calendar.set(year, monthOfYear, dayOfMonth);
                        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
	                        Toast.makeText(ProfileDetail.this,
			                        getString(R.string.set_birthday_failed), Toast.LENGTH_SHORT)
			                        .show();
                        } else {
                            mNowYear = year;
                            mNowMonth = monthOfYear;
                            mNowDay = dayOfMonth;

                            Global.getInst().mUserModel.updateBirthday(date, null);
                        }
                    }
                }, mNowYear, mNowMonth, mNowDay);
        return dpd;
    }

    /**
     * Builds the year, month and day string with the separator resource between the parts. Months
     * and days below 10 go through the zero format resource; larger ones are used as plain digits.
     * For example, 2001, 11, 23 gives 2001, 11 and 23 joined by the separator.
     */
    public String dayMonthFromat(int year, int month, int day) {
        String strMonth;
        if (month < 10) {
            strMonth = getString(R.string.zero, month);
        } else {
            strMonth = Integer.toString(month);
        }
        String strDay;
        if (day < 10) {
            strDay = getString(R.string.zero, day);
        } else {
            strDay = Integer.toString(day);
        }

        return new StringBuffer().append(year).append(getString(R.string.through_line_str))
                .append(strMonth).append(getString(R.string.through_line_str))
                .append(strDay).toString();
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, ProfileDetail.class);
    }

    /**
     * Sends each change action to the matching refresh method, and ignores events once the screen
     * is finishing.
     */
    class UserInfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing())
                return;
            // User
            if (intent.getAction().equals("com.mirero.app.wanhui.USERCHANGED")) {
                updateUserInfo(Global.getInst().mUserModel.getUser());
            } else if (intent.getAction().equals("com.mirero.app.wanhui.USEREXTENDCHANGED")) {
                updateUserExtendInfo();
            }
        }
    }
}
