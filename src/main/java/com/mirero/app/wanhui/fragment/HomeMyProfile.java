/*
 * Renders the signed-in user's profile page and routes its menu entries to other screens.
 * onCreateView builds the view and shows either the sign-in area or the member data block, based
 * on Global's login model. It then registers two local broadcast receivers, and these keep that
 * choice, the nickname, grade icon, points and message badge current until onDestroyView
 * unregisters them. Most menu taps pass the same two gates: not logged in opens Login, and logged
 * in without a bound phone opens WXBindPhone. The film ticket and pay password entries first make
 * an asynchronous call behind a shared progress dialog.
 */
package com.mirero.app.wanhui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.MyKtvBooking;
import com.mirero.app.member.User;
import com.mirero.app.member.UserExtend;
import com.mirero.app.member.net.UserAPIIsSetPayPwd;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.login.ChangePassword;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.Register;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.profile.ConsumeListSummary;
import com.mirero.app.wanhui.profile.MemberCardActivity;
import com.mirero.app.wanhui.profile.MessageList;
import com.mirero.app.wanhui.profile.OrderManager;
import com.mirero.app.wanhui.profile.PayPasswordManager;
import com.mirero.app.wanhui.profile.PointsDetails;
import com.mirero.app.wanhui.profile.ProfileDetail;
import com.mirero.app.wanhui.profile.TicketPackage;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.UserGradeUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.calvotor.app.MemberRelation;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.model.LoginModel;

/**
 * Serves as the single click listener for every clickable view wired in initView, and onClick
 * tells them apart by view id.
 */
public class HomeMyProfile extends Fragment implements View.OnClickListener {

    private ImageView mGradeView;
    private TextView mTvNickName;
    private TextView mTvPointView;
    private TextView mLoginActionView;
    private TextView mLogoutActionView;
    private RelativeLayout mLoginAreaLayout;
    private RelativeLayout mLoginDataLayout;
    private ScrollView mRootScrollView;
    private LocalBroadcastManager mLocalBroadcastManager;
    private UserInfoChangeReceiver mUserInfoChangeReceiver;
    private MessageCountChangeReceiver mMessageCountChangeReceiver;
    private TextView mTvMessageBadge;
    /**
     * Created lazily on first use and shared by the cinema login and the pay-password query. It is
     * nulled in onDestroyView, so the next view builds a fresh dialog on the activity it is then
     * attached to.
     */
    private ProgressiveDialog mProgressiveDialog;
    /**
     * Built once on the first logout tap and reused by later taps.
     */
    private AlertDialog mLogoutDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_home_my_profile, null);
        // initView already renders the current login state and badge count, so the receivers
        // registered below only need to handle later changes.
        initView(view);

        // The manager comes from the application context, and the same instance is used to
        // unregister in onDestroyView.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity()
                .getApplicationContext());
        mUserInfoChangeReceiver = new UserInfoChangeReceiver();
        IntentFilter filterUser = new IntentFilter();
        filterUser.addAction("com.mirero.app.wanhui.USEREXTENDCHANGED");
        filterUser.addAction("com.mirero.app.wanhui.USERCHANGED");
        filterUser.addAction("com.mirero.app.wanhui.LOGIN");
        filterUser.addAction("com.mirero.app.wanhui.LOGOUT");
        // One receiver covers all four user-state actions, and its onReceive tells them apart by
        // action string.
        mLocalBroadcastManager.registerReceiver(mUserInfoChangeReceiver, filterUser);
        mMessageCountChangeReceiver = new MessageCountChangeReceiver();
        IntentFilter filterMessage = new IntentFilter();
        filterMessage.addAction("com.mirero.app.wanhui.MESSAGECOUNTCHANGE");
        // Both count actions are read the same way, through the "messageCount" int extra.
        filterMessage.addAction("com.mirero.sdk.message.CHECK_NEW_MESSAGE_SUCCESS");
        mLocalBroadcastManager.registerReceiver(mMessageCountChangeReceiver, filterMessage);

        // Runs after the receivers are registered, so a user-extend change broadcast that follows
        // this sync can refresh the grade and points on the view just built.
        if (Global.getInst().mLoginModel.isLogin() && Global.getInst().mUserExtendModel != null) {
            Global.getInst().mUserExtendModel.forceSyncFromNetwork();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd/onPause in onPause, so each visible period is reported as one page
        // view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }
    
    @Override
    public void onDestroyView() {
        // Receivers are created per view in onCreateView and removed here, which keeps exactly one
        // registration for each view's lifetime.
        super.onDestroyView();
        if (mUserInfoChangeReceiver != null && mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(mUserInfoChangeReceiver);
        }
        if (mMessageCountChangeReceiver != null && mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(mMessageCountChangeReceiver);
        }
        // The dialog is dismissed before its reference is dropped, so it does not stay on screen
        // tied to a view that no longer exists.
        dismissProgressDialog();
        mProgressiveDialog = null;
    }

    private void initView(View view) {

        mLoginAreaLayout = (RelativeLayout)view.findViewById(R.id.login_area_layout);

        mLoginDataLayout = (RelativeLayout)view.findViewById(R.id.login_data_layout);
        // The data block is clickable only while switchToLogin has made it visible, which is why
        // its click branch skips the login check.
        mLoginDataLayout.setOnClickListener(this);

        mTvNickName = (TextView)view.findViewById(R.id.tv_myprofile_name);
        mTvPointView = (TextView)view.findViewById(R.id.tv_myprofile_point);
        mLoginActionView = (TextView)view.findViewById(R.id.tv_myprofile_login);
        mLoginActionView.setOnClickListener(this);

        mLogoutActionView = (TextView)view.findViewById(R.id.tv_myprofile_logout);
        mRootScrollView = (ScrollView)view.findViewById(R.id.sv_root);
        mLogoutActionView.setOnClickListener(this);

        mGradeView = (ImageView)view.findViewById(R.id.iv_myprofile_grade);
        mTvMessageBadge = (TextView)view.findViewById(R.id.tv_message_badge);

        View v = view.findViewById(R.id.btn_myprofile_register);
        v.setOnClickListener(this);

        v = view.findViewById(R.id.tv_myprofile_message);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_ticket_package);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_order_manager);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_points_detail);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_member_card);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_film_ticket);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_password_manager);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_pay_password_manager);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_ktv_my_booking);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_myprofile_wx_bind);
        v.setOnClickListener(this);
        /**
         * 增加消费清单入口
         */
        v = view.findViewById(R.id.tv_myprofile_consume_records);
        v.setOnClickListener(this);
        // Only the value 1 shows the consume-records entry and its divider, while null or any
        // other value hides both.
        Integer isSupportConsumeList=Global.getInst().mRemoteModel.getCurrentPlaza().getIsSupportConsumeList();
        if(isSupportConsumeList!=null && isSupportConsumeList==1){
            v.setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
        }else{
            v.setVisibility(View.GONE);
            view.findViewById(R.id.divider_line).setVisibility(View.GONE);
        }

        // Sets the starting layout from the current login state, and later changes arrive through
        // UserInfoChangeReceiver.
        if (Global.getInst().mLoginModel.isLogin()) {
            switchToLogin();
        } else {
            switchToLogout();
        }
        setMessageBadge(Global.getInst().mMessageCenter.getNewMessageCount());
    }

    /**
     * Turns a count into badge text, with examples 5 → " 5 ", 42 → "42" and 150 → "99+". A count
     * of 0 or below hides the badge.
     */
    public void setMessageBadge(int count){
        if(count>0){
            if(count<100){
                String title = Integer.toString(count);
                if(count<10){
                    title = " "+title+" ";
                }
                mTvMessageBadge.setText(title);
            }else{
                mTvMessageBadge.setText("99+");
            }
            mTvMessageBadge.setVisibility(View.VISIBLE);
        }else{
            mTvMessageBadge.setVisibility(View.GONE);
        }
    }
    
    /**
     * Most branches check login first and then WXBindPhone binding, and only then log an analytics
     * event and open the target. The data block, login, logout and register branches do not use
     * this pattern.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_myprofile_message) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_MESSAGE");
                    startActivity(MessageList.buildIntent(getActivity()));
                }
            } else {
                getActivity().startActivity(Login.buildIntent(getActivity()));
            }
        } else if (id == R.id.tv_myprofile_ticket_package) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_TICKET_PACKAGE");
                    startActivity(TicketPackage.buildIntent(getActivity()));
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        } else if (id == R.id.tv_myprofile_order_manager) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_ORDER_MANAGEMENT");
                    startActivity(OrderManager.buildIntent(getActivity()));
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        } else if (id == R.id.tv_myprofile_points_detail) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_POINTS_DETAIL");
                    startActivity(PointsDetails.buildIntent(getActivity()));
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        } else if (id == R.id.tv_myprofile_member_card) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_MEMBER_CARD");
                    startActivity(MemberCardActivity.buildIntent(getActivity()));
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        } else if (id == R.id.tv_myprofile_film_ticket) {
            // Film tickets also need the separate CinemaGlobal login. When that is missing, it
            // logs in with the current session asynchronously and opens MemberRelation only if the
            // login succeeds. When it is already logged in, MemberRelation opens at once and no
            // analytics event is sent.
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else if (!CinemaGlobal.getInst().mLoginModel.isLogin()) {
                    MobclickAgent.onEvent(getActivity(), "MY_CINEMA_TICKET");
                    showProgressDialog();

                    CinemaGlobal.getInst().mLoginModel
                            .loginWithWanhui(new LoginModel.OnLoginAPIEventListener() {

                                @Override
                                public void OnAPIInProgress(int what) {
                                }

                                @Override
                                public void OnAPIFinish(int status, String msg) {
                                    // Dismissed before the activity check, so the dialog closes
                                    // even when the result is dropped.
                                    dismissProgressDialog();
                                    Activity activity = getActivity();
                                    // The callback can arrive after the user has left. A missing
                                    // or finishing activity drops the result, status 0 opens the
                                    // ticket screen, and any other status shows the returned
                                    // message.
                                    if (activity != null && !activity.isFinishing()) {
                                        if (status == 0) {
                                            startActivity(MemberRelation.buildIntent(
                                                    getActivity(),
                                                    0));
                                        } else {
                                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                }
                            });
                } else {
                    startActivity(MemberRelation.buildIntent(getActivity(),
                            0));
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        } else if (id == R.id.tv_myprofile_password_manager) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_CHANGE_PASSWORD");
                    startActivity(ChangePassword.buildIntent(getActivity()));
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        }
        // 更新个人信息
        else if (id == R.id.login_data_layout) {
            if (!Global.getInst().mUserModel.isWXBindPhone()) {
                startActivity(WXBindPhone.buildIntent(getActivity()));
            } else {
                MobclickAgent.onEvent(getActivity(), "MY_PROFILE_DETAIL");
                startActivity(ProfileDetail.buildIntent(getActivity()));
            }
        }
        // 去登陆界面
        else if (id == R.id.tv_myprofile_login) {
            MobclickAgent.onEvent(getActivity(), "MY_LOGIN");
            startActivity(Login.buildIntent(getActivity()));
        }
        // 退出确定
        else if (id == R.id.tv_myprofile_logout) {
            // The analytics event is logged when the logout entry is tapped, whether or not the
            // user confirms in the dialog.
            showLogoutDialog();
            MobclickAgent.onEvent(getActivity(), "MY_LOGOUT");
        }
        // 注册
        else if (id == R.id.btn_myprofile_register) {
            startActivity(Register.buildIntent(getActivity(), "", 2));
        }
        /**
         *单击此按钮后，跳到消费列表
         */
        else if (id == R.id.tv_myprofile_consume_records) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDERS");
                    // Opens the consume list for the currently selected plaza's id, the same plaza
                    // whose flag decided in initView whether this entry is visible.
                    startActivity(ConsumeListSummary.buildIntent(getActivity(),Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId()));
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        }
        // 我的支付密码
        else if (id == R.id.tv_myprofile_pay_password_manager) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_PAYPWD");
                    // The pay-password screen needs to know whether a password already exists, so
                    // a server query runs before it opens.
                    isSetPayPwd();
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        } else if (id == R.id.tv_myprofile_ktv_my_booking) {
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    MobclickAgent.onEvent(getActivity(), "MY_KTV_ORDER");
                    startActivity(MyKtvBooking.buildIntent(getActivity()));
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }
        }
    }

    /**
     * Returns without showing anything while the activity is finishing. Because the dialog is
     * reused and shown only when hidden, repeated taps do not stack several dialogs.
     */
    private void showProgressDialog() {
        Activity activity = getActivity();
        if (!activity.isFinishing()) {
            if (mProgressiveDialog == null) {
                mProgressiveDialog = new ProgressiveDialog(activity);
                mProgressiveDialog.setMessage(R.string.loading);
            }
            if (!mProgressiveDialog.isShowing()) {
                mProgressiveDialog.show();
            }
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so callbacks and
     * onDestroyView can call it freely.
     */
    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    /**
     * The response handler is built around the api before WandaRestClient.execute sends it, so the
     * finish callback is attached to that request.
     */
    private void isSetPayPwd() {
        showProgressDialog();
        final UserAPIIsSetPayPwd api = new UserAPIIsSetPayPwd();
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                dismissProgressDialog();
                // The reply can come back after the fragment is detached. The dialog is still
                // dismissed first, and only then is the result dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Status 0 means success, and the response is then the UserAPIIsSetPayPwd subtype
                // whose mIsSet flag goes to PayPasswordManager. Any other status shows the server
                // message as a toast.
                if (response.status == 0) {
                    MobclickAgent.onEvent(getActivity(), "MY_PAY_PASSWORD");
                    UserAPIIsSetPayPwd.UserAPIIsSetPayPwdResponse r = (UserAPIIsSetPayPwd.UserAPIIsSetPayPwdResponse)response;
                    startActivity(PayPasswordManager.buildIntent(getActivity(), r.mIsSet));
                } else {
                    Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
        WandaRestClient.execute(api);
    }

    /**
     * builder.show() both creates and displays the dialog on the first call. Later calls reshow
     * the cached instance.
     */
    private void showLogoutDialog() {
        if (mLogoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_tip);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(R.string.logout_prompt);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Changes no views itself: the logged-out layout and cleared badge come from
                    // the receiver's logout branch. Only the scroll position is reset here, back
                    // to the top.
                    Global.getInst().mLoginModel.logout(null);
                    mRootScrollView.scrollTo(0, 0);
                }
            });
            mLogoutDialog = builder.show();
        }
        mLogoutDialog.show();
    }

    /**
     * Maps the user actions to view updates: LOGIN and LOGOUT switch directly, USERCHANGED
     * re-reads the login state, and USEREXTENDCHANGED refreshes only the grade and points.
     */
    class UserInfoChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = getActivity();
            // Broadcasts that arrive while the fragment is detached or its activity is finishing
            // are ignored.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // A user change can mean either state, so the login model decides which layout to
            // show.
            if (intent.getAction().equals("com.mirero.app.wanhui.USERCHANGED")) {
                if (Global.getInst().mLoginModel.isLogin()) {
                    switchToLogin();
                } else {
                    switchToLogout();
                }
            } else if (intent.getAction().equals("com.mirero.app.wanhui.USEREXTENDCHANGED")) {
                // Extended data is shown only while logged in, so a change after logout leaves the
                // hidden data block untouched.
                if (Global.getInst().mLoginModel.isLogin()) {
                    updateUserExtend();
                }
            } else if (intent.getAction().equals("com.mirero.app.wanhui.LOGIN")) {
                switchToLogin();
            } else if (intent.getAction().equals("com.mirero.app.wanhui.LOGOUT")) {
                switchToLogout();
                // Logout also clears the badge, because the message count belongs to the user who
                // just left.
                setMessageBadge(0);
            }
        }

    }
    
    /**
     * This receiver acts on the two count actions checked below and ignores everything else it
     * receives.
     */
    class MessageCountChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (intent.getAction().equals("com.mirero.app.wanhui.MESSAGECOUNTCHANGE")
                    || intent.getAction().equals("com.mirero.sdk.message.CHECK_NEW_MESSAGE_SUCCESS")) {
                // A broadcast without the extra counts as 0, which hides the badge.
                int count = intent.getIntExtra("messageCount", 0);
                setMessageBadge(count);
            }
        }
        
    }

    private void switchToLogout() {
        // Returns early when the views are not bound yet, so a broadcast arriving before initView
        // cannot touch null fields.
        if (mLoginAreaLayout == null || mLoginDataLayout == null || mLogoutActionView == null) {
            return;
        }
        mLoginAreaLayout.setVisibility(View.VISIBLE);
        mLoginDataLayout.setVisibility(View.GONE);
        mLogoutActionView.setVisibility(View.GONE);
    }

    /**
     * Shows the data block and logout entry, fills in the nickname from the user model, then
     * reuses updateUserExtend for the grade and points.
     */
    private void switchToLogin() {
        if (mLoginAreaLayout == null || mLoginDataLayout == null || mLogoutActionView == null) {
            return;
        }
        mLoginDataLayout.setVisibility(View.VISIBLE);
        mLoginAreaLayout.setVisibility(View.GONE);
        mLogoutActionView.setVisibility(View.VISIBLE);
        User user = Global.getInst().mUserModel.getUser();
        mTvNickName.setText(user.getNick());
        updateUserExtend();
    }

    private void updateUserExtend() {

        // When no extended data has loaded yet, the grade icon and points text keep whatever they
        // last showed.
        UserExtend userExtend = Global.getInst().mUserExtendModel.getUserExtend();
        if (userExtend != null) {
            mGradeView.setImageResource(UserGradeUtil.getInstance(getActivity()).getGradeIconResId(
                    userExtend.getGrade()));
            /**
             * 00-10 显示为00 - 90-99 显示为90
             */
            int point = (userExtend.getPoint() / 10) * 10;
            // Integer division drops the last digit before scaling, so 1239 becomes 1230 and then
            // 12.3, and 7 becomes 0 and then 0.0. The result goes through PriceUtil.removeZero
            // before being put into the string resource.
            String tmp = PriceUtil.removeZero(Double.toString(point / 100.0));
            mTvPointView.setText(getString(R.string.my_profile_mine_point, tmp));
        }
    }
}
