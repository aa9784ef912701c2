/*
 * Shows another user's profile and lets the viewer follow that user or set a remark name. The
 * profile covers avatar, nickname, gender, city, remark name and the follow button, and is loaded
 * by the puid given in the arguments. onInflated reads the puid, binds the views and wires the
 * listeners. Loading runs on start and again after each successful account change. Follow clicks
 * go through FollowClickHandler and FollowResultCallback, which read followState and hostPuid and
 * then call toggleFollowState. The remark name is submitted when the soft keyboard hides, and
 * touching the field while signed out opens login.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home2.api.Home2MemberRequest;
import com.galvalio.o2o.business.home2.api.UserRemarkRequest;
import com.galvalio.o2o.business.home2.listener.KeyboardVisibilityObserver;
import com.galvalio.o2o.business.home2.model.Home2MemberDataModel;
import com.galvalio.o2o.business.home2.model.Home2MemberModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;

/**
 * 用户信息页～
 */
public class Home2UserinfoFragment extends AsyncLoadFragment  {
    /**
     * Puid of the user whose profile is shown, sent with every request. It is read from the
     * "hostPuid" argument, stays empty when there are no arguments, and becomes null if the bundle
     * lacks that key.
     */
    String hostPuid = "";

    /**
     * Follow flag, "0" for not following and "1" for following. It is set from the loaded profile,
     * flipped by toggleFollowState and read by FollowClickHandler to choose the request.
     */
    String followState = "0";

    /**
     * Holds at most one avatar URL after a profile load, for the preview opened by
     * PhotoPreviewClickHandler; it is empty until then.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    private CircleAsyncImageView avatarView;

    private TextView nickNameView;

    private TextView genderView;

    private TextView cityView;

    private EditText remarkView;

    private TextView attentionView;

    private KeyboardVisibilityObserver keyboardListener;

    /**
     * Remark name loaded with the profile or last confirmed by the server; submitRemark skips
     * input equal to it.
     */
    private String remarkName = "";

    /**
     * Remark name sent in the latest request, copied into remarkName only when a reply reports
     * success.
     */
    private String pendingRemarkName = "";

    /**
     * Reloads the profile after a successful account change; start and failure events are ignored.
     */
    private AccountChangeListener accountChangeListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel result) {
            loadUserInfo();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFailure(String errMsg) {
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_user_info_fragment;
    }

    @Override
    protected void onStartLoading() {
        loadUserInfo();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and removed in onDestroyView, so the listener is active only while the
        // view exists.
        ServiceLocator.getService().getAccountNavigator().addAccountListener(accountChangeListener);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // bindViews must come before bindListeners, which sets listeners on the views it finds.
        readArguments();
        bindViews(rootView);
        bindListeners();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            hostPuid = args.getString("hostPuid");
        }
    }

    private void bindViews(View contentView) {
        avatarView = (CircleAsyncImageView) contentView.findViewById(R.id.image_head);
        nickNameView = (TextView) contentView.findViewById(R.id.tv_nick_name);
        genderView = (TextView) contentView.findViewById(R.id.tv_gender);
        cityView = (TextView) contentView.findViewById(R.id.tv_city);
        remarkView = (EditText) contentView.findViewById(R.id.et_remark_name);
        attentionView = (TextView) contentView.findViewById(R.id.tv_attention);
    }

    private void bindListeners() {
        avatarView.setOnClickListener(new PhotoPreviewClickHandler(Home2UserinfoFragment.this));
        attentionView.setOnClickListener(new FollowClickHandler(Home2UserinfoFragment.this));

        // Focusing the remark field while signed out opens the login screen, and the click
        // listener below makes the same check on taps.
        remarkView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!WandaAccountManager.getInstance().isLogin()) {
                        ServiceLocator.getService().getAccountNavigator()
                                .openLogin(getContext(), (Intent) null);
                    }
                }
            }
        });


        remarkView.setOnClickListener(new LoginClickHandler(Home2UserinfoFragment.this));

        // The context is cast to Activity, so the fragment must be attached to an Activity at this
        // point.
        keyboardListener = new KeyboardVisibilityObserver((Activity) getContext());
        keyboardListener.setKeyboardListener(new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean visible, int height) {
                // 键盘收起时提交备注
                if (!visible) {
                    // Hiding the keyboard is the only trigger for saving the remark; submitRemark
                    // drops empty or unchanged text, so repeated hides send nothing new.
                    submitRemark(remarkView.getText().toString());
                }
            }
        });
    }

    private void loadUserInfo() {
        // The loading view is dismissed in the callback before the result is checked, so a null or
        // failed reply still clears it.
        showLoadingView();

        Home2MemberRequest request = new Home2MemberRequest();
        request.setHostPuid(hostPuid);
        request.setDataCallback(new DataCallback<Home2MemberDataModel>() {
            @Override
            public void onDataCallback(Home2MemberDataModel result) {
                dismissLoadingView();
                showMemberInfo(result);
            }

        });
        request.build().execute();
    }

    private void showMemberInfo(Home2MemberDataModel result) {
        // A null result, a failure status or missing data leaves every view as it was.
        if (null != result && ResponseUtils.isSuccess(result.getStatus())) {
            Home2MemberModel userInfoDataModel = result.getData();
            if (null != userInfoDataModel) {

                if (!TextUtils.isEmpty(userInfoDataModel.getCity())) {
                    cityView.setText(userInfoDataModel.getCity());
                } else {
                    cityView.setText(ResourceUtils.getString(R.string.home2_unknown));
                }

                // Sets the button look and followState together so they match the two branches of
                // toggleFollowState.
                if (userInfoDataModel.isFollowTo()) {
                    attentionView.setBackgroundResource(R.drawable.home2_btn_attention_radius19_c13);
                    attentionView.setText(ResourceUtils.getString(R.string.home2_blog_has_follow));
                    followState = "1";
                } else {
                    attentionView.setBackgroundResource(R.drawable.home2_btn_attention_radius19_c06);
                    attentionView.setText(ResourceUtils.getString(R.string.home2_blog_follow));
                    followState = "0";
                }

                MyBlogUserModel user = userInfoDataModel.getUser();
                if (null != user) {

                    if (!TextUtils.isEmpty(user.getNickName())) {
                        nickNameView.setText(user.getNickName());
                    } else {
                        nickNameView.setText(ResourceUtils.getString(R.string.home2_unknown));
                    }

                    // Gender code 1 shows male, 2 shows female, and any other value, for example
                    // 0, shows unknown.
                    long gender = user.getGender();
                    if (1 == gender) {
                        genderView.setText(ResourceUtils.getString(R.string.home2_gender_male));
                    } else if (2 == gender) {
                        genderView.setText(ResourceUtils.getString(R.string.home2_gender_female));
                    } else {
                        genderView.setText(ResourceUtils.getString(R.string.home2_unknown));
                    }

                    // Stores the loaded remark as the baseline for submitRemark, so typing the
                    // same text again sends nothing.
                    remarkName = user.getRemark();
                    if (!TextUtils.isEmpty(remarkName)) {
                        remarkView.setText(remarkName);
                    } else {
                        remarkView.setText("");
                    }

                    AvatarLoader.loadAvatar(avatarView, user.getAvatar(), (int) user.getGender());

                    // The list is cleared before the single URL is added, so repeated loads never
                    // stack duplicate entries.
                    String convertImageMD5ToUrl = ImageUtils.convertImageMD5ToUrl(user.getAvatar(), 100);
                    imageUrls.clear();
                    imageUrls.add(convertImageMD5ToUrl);

                }
            }
        }

    }

    /**
     * 切换关注状态
     */
    final void toggleFollowState() {
        // Only "0" and "1" change the view; any other value leaves it as it is, yet the event
        // below is still posted.
        if ("0".equals(followState)) {
            attentionView.setBackgroundResource(R.drawable.home2_btn_attention_radius19_c13);
            attentionView.setText(ResourceUtils.getString(R.string.home2_blog_has_follow));
            followState = "1";
        } else if ("1".equals(followState)) {
            attentionView.setBackgroundResource(R.drawable.home2_btn_attention_radius19_c06);
            attentionView.setText(ResourceUtils.getString(R.string.home2_blog_follow));
            followState = "0";
        }
        // Posts this event name with an empty payload to any subscribers on the bus.
        EventBus.getInstance().post("blog_user_info_follow_state_changed_event", "");
    }

    /**
     * 提交备注名
     *
     * @param remarkName 备注名
     */
    private void submitRemark(String remarkName) {
        // Example: with baseline "Tom", input "Tom" or "" sends nothing, while input "Tommy" sends
        // a request and keeps "Tommy" as pending until the reply.
        if (!remarkName.isEmpty() && !remarkName.equals(this.remarkName)) {
            pendingRemarkName = remarkName;
            UserRemarkRequest userRemarkRequest = new UserRemarkRequest();
            userRemarkRequest.setHostPuid(hostPuid).setRemarkNickname(remarkName);
            userRemarkRequest.setDataCallback(new DataCallback<BaseErrorModel>() {
                @Override
                public void onDataCallback(BaseErrorModel result) {
                    if (null != result && ResponseUtils.isSuccess(result.getStatus())) {
                        ToastUtils2.show(result.getMessage());
                        // Uses pendingRemarkName rather than the parameter, so when requests
                        // overlap, any success sets the baseline to the name sent last.
                        Home2UserinfoFragment.this.remarkName = pendingRemarkName;
                    } else {
                        // On failure the baseline stays, so hiding the keyboard again with the
                        // same text sends it again.
                        ToastUtils2.show(ResourceUtils.getString(R.string.remark_user_fail_message));
                    }
                }
            });
            userRemarkRequest.build().execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // keyboardListener is set in bindListeners, so this relies on onInflated having run.
        keyboardListener.detach();
        ServiceLocator.getService().getAccountNavigator().removeAccountListener(accountChangeListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
