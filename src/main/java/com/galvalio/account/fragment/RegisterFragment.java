/*
 * Runs the phone-number step of registration. Typing a number enables Next only once the number is
 * 11 characters long and passes the mobile-number check. Pressing Next sends an auth-code request
 * of type 1 for that number. The response status decides what happens next: the real registration
 * screen opens, a dialog offers to log in instead, or the server message is shown in the card's
 * error line. pendingPhone holds the last number the server accepted, so pressing Next again with
 * the same number skips the request. Each resume also fetches a login token and stores it in the
 * account manager.
 */
package com.galvalio.account.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.account.R;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.RealRegisterActivity;
import com.galvalio.account.h.LoginTokenRequest;
import com.galvalio.account.security.AnalyticsTracker;
import com.galvalio.account.security.KeyboardUtils;
import com.galvalio.account.model.MemberLoginTokenModel;
import com.galvalio.account.view.LoginHeaderCard;
import com.galvalio.account.view.LoginRegisterCard;
import com.galvalio.account.view.LoginTitleView;
import com.galvalio.account.view.NestedRefreshableScrollView;
import com.galvalio.account.view.NestedScrollView;
import com.galvalio.account.view.PhoneNumberView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.event.EventCenter;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.basecore.util.ViewUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.AuthCodeRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

/**
 * 注册手机号码
 */
public class RegisterFragment extends AsyncLoadFragment {

    /**
     * View references are filled by initViews during onInflated and stay null until then, so every
     * handler below assumes the layout has been inflated.
     */
    private LoginRegisterCard registerCard;
    private LoginHeaderCard headerCard;
    private LoginTitleView titleView;
    private NestedRefreshableScrollView refreshScrollView;
    
    /**
     * Set only when the auth-code request succeeds for a number, so a repeat Next with the same
     * number skips the network call; stays null until the first success.
     */
    private String pendingPhone;

    /**
     * Handles the Next button. The request or screen change happens only after validation, which
     * shows its own error text when it fails.
     */
    View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Returns false for an unusable number or an unchecked protocol box; in both cases the
            // user sees the reason through showError, except when the field is empty.
            if (validateInputs()) {
                KeyboardUtils.hideKeyboard(v);
                AnalyticsTracker.logEvent("PUB_REGHOME_NEXT");
                String phone = registerCard.getUserNameView().getUserName();
                // pendingPhone is null until a success, and validation has already rejected an
                // empty number, so the first press always takes the request branch.
                if (TextUtils.equals(phone, pendingPhone)) {
                    if (getActivity() != null) {
                        // getPendingIntent may be null when the arguments carry no intent; it is
                        // passed on unchanged.
                        RealRegisterActivity.start(getActivity(), phone, getPendingIntent());
                    }
                } else {
                    checkPhoneRegistered(phone);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Recomputes the Next button state on every edit and resets the divider and error line, so a
     * red divider or message from an earlier check disappears as soon as the user types.
     */
    PhoneNumberView.TextChangeListener phoneTextWatcher = new PhoneNumberView.TextChangeListener() {
        @Override
        public void onTextChanged(Editable s) {
            clearError();
            //修改分割线颜色
            registerCard.getNumberViewDivider()
                    .setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
            String phone = registerCard.getUserNameView().getUserName();
            // Short-circuit order matters: isPhoneValid, which can show an error, runs only at
            // exactly 11 characters. Ten digits just disable the button quietly, while 11
            // characters that fail the mobile check show the format error and a red divider.
            if (TextUtils.isEmpty(phone) || phone.length() != 11 || !isPhoneValid(phone)) {
                //disable
                registerCard.getBtnNext().setTextColor(getResources().getColor(R.color.c4));
                ViewUtils.setBackground(registerCard.getBtnNext(), getResources().getDrawable(R.drawable.shape_btn_disable));
                registerCard.getBtnNext().setEnabled(false);
            } else {
                registerCard.getBtnNext().setTextColor(getResources().getColor(R.color.c7));
                ViewUtils.setBackground(registerCard.getBtnNext(), getResources().getDrawable(R.drawable.shape_btn_enable));
                registerCard.getBtnNext().setEnabled(true);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.login_register_fragment;
    }

    @Override
    protected void onStartLoading() {
        //do nothing
    }

    /**
     * initViews must run first because setupViews and setupTitleBar dereference the view fields it
     * assigns.
     */
    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        initViews();
        setupViews();
        setupTitleBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so each return to this screen issues a fresh token
        // request.
        fetchLoginToken();
    }

    private void initViews() {
        refreshScrollView = (NestedRefreshableScrollView) mContentView.findViewById(R.id.login_scrollview);
        titleView = (LoginTitleView) mContentView.findViewById(R.id.login_title_view);
        headerCard = (LoginHeaderCard) mContentView.findViewById(R.id.login_header_card);
        registerCard = (LoginRegisterCard) mContentView.findViewById(R.id.login_register_card);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the fragment leaves the foreground so it does not stay open over
        // the next screen.
        KeyboardUtils.hideKeyboard(getView());
    }

    private void setupViews() {
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshScrollView.setBackgroundColor(Color.rgb(243, 243, 243));
        headerCard.getQuickLoginView().getTitle().setText(R.string.new_user_register);
        headerCard.getQuickLoginView().getAction().setVisibility(View.GONE);
        registerCard.getRegisteredUser().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                LoginActivity.start(v.getContext());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //分割线颜色增加
        registerCard.getUserNameView().setOnTextChangedListener(phoneTextWatcher);
        // The watcher is attached before the field is cleared. A number passed in arguments under
        // "phone_number" is then set through setPhoneSilently instead of setPhone.
        registerCard.getUserNameView().setPhone("");

        if(getArguments() != null) {
            registerCard.getUserNameView().setPhoneSilently(getArguments().getString("phone_number"));
        }

        registerCard.getBtnNext().setOnClickListener(nextClickListener);
    }

    private void setupTitleBar() {
        titleView.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //nested scroll view 回调处理title bar的显示和隐藏
        NestedScrollView scrollView = (NestedScrollView) refreshScrollView.getRefreshableView();
        scrollView.setScrollListener(new NestedScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the title bar in over the first 60 pixels of scroll. For example, scrollY
                // 30 gives alpha 0.5 and a background alpha of 127, because (int) 127.5 truncates.
                // At 60 or more the bar is fully opaque and the title replaces the header logo.
                if (scrollY < 60f) {
                    float alpha = (float) scrollY / 60f;
                    // Clamps negative scrollY, which occurs while overscrolling, to alpha 0.
                    alpha = alpha > 0 ? alpha:0;
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha((int) (255 * (alpha)));
                    titleView.setTitleAlpha(alpha);
                    headerCard.getQuickLoginView().getLogo().setVisibility(View.VISIBLE);
                    titleView.getTitle().setVisibility(View.INVISIBLE);
                } else {
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1f);
                    headerCard.getQuickLoginView().getLogo().setVisibility(View.INVISIBLE);
                    titleView.getTitle().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStart() {
                // Posts true on "bottom_bar_tag" when scrolling starts and false when it ends, so
                // listeners on that tag can react to scrolling.
                EventCenter.getInstance().post("bottom_bar_tag", true);
            }

            @Override
            public void onScrollEnd() {
                EventCenter.getInstance().post("bottom_bar_tag", false);
            }
        });
    }

    /**
     * The protocol check runs only when the phone is valid, so at most one error is shown at a
     * time. The error line is cleared only when both checks pass.
     */
    private boolean validateInputs() {
        boolean phoneInputValidated = isPhoneValid(registerCard.getUserNameView().getUserName());
        boolean protocolChecked = phoneInputValidated && isProtocolChecked();

        if (phoneInputValidated && protocolChecked) {
            clearError();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sends the request with the given number as mobile and type 1. The callback maps the returned
     * status onto navigation, a dialog or an error line.
     */
    private void checkPhoneRegistered(final String phone) {
        AuthCodeRequest request = new AuthCodeRequest();
        request.setMobile(phone)
                .setType(1)
                .setTypedCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel model) {
                        // The callback may arrive after the user has left; a null or finishing
                        // activity means the result is dropped.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        // No model at all is shown as the generic failed-to-get-auth-code message.
                        if (model == null) {
                            showError(ResourceUtils.getString(R.string.get_auth_code_failed));
                        } else if (ResponseUtils.isSuccess(String.valueOf(model.getStatus()))) {
                            if (getActivity() != null) {
                                // The number is remembered only on success, so a failed number is
                                // always re-checked on the next press.
                                pendingPhone = phone;
                                RealRegisterActivity.start(getActivity(), phone, getPendingIntent());
                            }
                        } else if ("1109".equals(String.valueOf(model.getStatus()))) {
                            showAccountExistsDialog(phone);
                        } else if ("6010".equals(String.valueOf(model.getStatus()))) {
                            AnalyticsTracker.logEvent("PUB_REGHOME_MERGESW");
                            showMergeAccountDialog(phone);
                        } else if ("4028".equals(String.valueOf(model.getStatus()))) {
                            showAccountExistsDialog(phone);
                        } else {
                            // Any other status shows the server's message; showError ignores an
                            // empty message, so in that case the error line stays as it was.
                            showError(model.getMessage());
                        }
                    }
                });

        request.build().execute();
    }

    /**
     * The left button only logs that the user declined. The right button opens login with this
     * number and finishes the host activity. Either click dismisses the dialog if it is still
     * showing.
     */
    private void showMergeAccountDialog(final String phone) {
        if (getActivity() != null) {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setTitle(ResourceUtils.getString(R.string.kq_ffan_merged_info))
                    .setLeftText(ResourceUtils.getString(R.string.register_cancel))
                    .setRightText(ResourceUtils.getString(R.string.login_login_account))
                    .setListener(new DialogClickListener() {
                        @Override
                        public void onDialogButtonClick(View v) {
                            if (v.getId() == R.id.tv_left_common_dialog) {
                                AnalyticsTracker.logEvent("PUB_REGHOME_NOTMERGE");
                            } else if (v.getId() == R.id.tv_right_common_dialog) {
                                AnalyticsTracker.logEvent("PUB_REGHOME_LOGIN");
                                LoginActivity.startWithPhone(getActivity(), phone);
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }

                            if (dialog.isShowing()) {
                                // dismissAllowingStateLoss avoids the exception a normal dismiss
                                // would throw if the activity's state has already been saved.
                                dialog.dismissAllowingStateLoss();
                            }

                        }
                    });
            dialog.showD(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * The left button clears the phone field so another number can be entered. The right button
     * opens login with this number and finishes the host activity. Either click dismisses the
     * dialog.
     */
    private void showAccountExistsDialog(final String phone) {
        if (getActivity() != null) {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setTitle(ResourceUtils.getString(R.string.register_to_login))
                    .setRightText(ResourceUtils.getString(R.string.login_login))
                    .setLeftText(ResourceUtils.getString(R.string.register_another))
                    .setListener(new DialogClickListener() {
                        @Override
                        public void onDialogButtonClick(View v) {
                            if (v.getId() == R.id.tv_left_common_dialog) {
                                //重新输入手机
                                registerCard.getUserNameView().setPhone("");
                            } else if (v.getId() == R.id.tv_right_common_dialog) {
                                //跳转到登录页
                                if (getActivity() != null) {
                                    LoginActivity.startLogin(getActivity(), phone, null);
                                    getActivity().finish();
                                }
                            }

                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }

                        }
                    });
            if (getActivity() != null) {
                dialog.showD(getActivity().getSupportFragmentManager());
            }
        }
    }

    /**
     * Also has side effects: a non-empty number that fails StringUtils.isMobileNumber shows the
     * format error and turns the divider red. An empty or null number returns false with no
     * message.
     */
    private boolean isPhoneValid(String phone) {
        boolean valid = false;

        if (!TextUtils.isEmpty(phone)) {
            if (!StringUtils.isMobileNumber(phone)) {
                showError(ResourceUtils.getString(R.string.phone_number_format_error));
                registerCard.getNumberViewDivider()
                        .setBackgroundColor(getResources().getColor(R.color.light_red));
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * The "protocal" spelling in getProtocalChecker belongs to the card's API and must be kept as
     * written.
     */
    private boolean isProtocolChecked() {
        if (!registerCard.getProtocalChecker().isChecked()) {
            showError(ResourceUtils.getString(R.string.check_ffantong_protocal));
            return false;
        }
        return true;
    }

    /**
     * A null or empty message is ignored and leaves any previous text visible; the error view may
     * also be absent from the layout.
     */
    private void showError(String err) {
        if (!TextUtils.isEmpty(err) && registerCard.getErrorMsg() != null) {
            registerCard.getErrorMsg().setText(err);
            registerCard.getErrorMsg().setVisibility(View.VISIBLE);
        }
    }

    private void clearError() {
        if (registerCard.getErrorMsg() != null) {
            registerCard.getErrorMsg().setText("");
            // INVISIBLE rather than GONE keeps the error line's space reserved, so the layout does
            // not jump when errors come and go.
            registerCard.getErrorMsg().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the "register_pending_intent" parcelable from the arguments, or returns null when
     * there are no arguments or no such entry.
     */
    private Intent getPendingIntent() {
        return getArguments() != null ? (Intent) getArguments().getParcelable("register_pending_intent") : null;
    }

    /**
     * 外部传入手机号
     */
    public void setPhoneNumber(@NonNull String phone) {
        // Writes straight to the EditText, so it must only be called after onInflated; before that
        // registerCard is null.
        registerCard.getUserNameView().getEditUserName().setText(phone);
    }

    /**
     * Stores the token only when the model, its success status, its data and a non-empty token are
     * all present. Any other response leaves the previously stored token untouched.
     */
    private void fetchLoginToken() {
        LoginTokenRequest tokenRequest = new LoginTokenRequest();
        tokenRequest.withCallback(new DataCallback<MemberLoginTokenModel>() {
            @Override
            public void onDataCallback(MemberLoginTokenModel loginTokenModel) {
                if (loginTokenModel != null
                        && ResponseUtils.isSuccess(loginTokenModel.getStatus())
                        && loginTokenModel.getData() != null
                        && !TextUtils.isEmpty(loginTokenModel.getData().getToken())) {
                    WandaAccountManager.getInstance().setPwdLoginToken(loginTokenModel.getData().getToken());
                }
            }
        });
        tokenRequest.build().execute();
    }
}
