/*
 * Guides the user through changing a payment password in three panels: confirm the old password,
 * enter a new one, then repeat it. Each step binds a new controller to its panel from inside the
 * previous step's callback. The old and new passwords are carried forward as captured arguments,
 * not fields. showCurrentView keeps one panel visible as the flow moves. When the repeat matches,
 * one request sends both passwords, and on success the hosting activity closes after a short
 * delay.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.edit.ProfileUtils;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingAgainController;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingAgainController.PasswordSettingCallback;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingInitController;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingInitController.PasswordInputListener;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingOriginalController;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingOriginalController.OriginalPasswordListener;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingAgainView;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingInitView;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingOriginalView;
import com.galvalio.o2o.business.profile.request.PayPasswordModifyRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 修改支付密码
 */
public class PayPasswordModifyFragment extends AsyncLoadFragment {

    /**
     * The three step panels. Only one is shown at a time through showCurrentView, and each gets a
     * fresh controller when its step begins.
     */
    private PassWordSettingOriginalView originalView;
    private PassWordSettingInitView initView;
    private PassWordSettingAgainView againView;

    /**
     * Starts the chain at the old-password step. Each later step is set up only from the previous
     * step's callback.
     */
    @Override
    protected void onStartLoading() {
        verifyOriginalPassword();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_setting_modify_password;
    }

    /**
     * Looks up the three panels and shows only the old-password panel, so the other two start
     * hidden whatever their layout visibility is.
     */
    private void initViews() {
        originalView = (PassWordSettingOriginalView) mContentView.findViewById(R.id.password_setting_original_controller);
        initView = (PassWordSettingInitView) mContentView.findViewById(R.id.password_setting_init_controller);
        againView = (PassWordSettingAgainView) mContentView.findViewById(R.id.password_setting_again_controller);
        
        showCurrentView(originalView);
    }

    /**
     * Binds a controller to the old-password panel, which relies on initViews having filled
     * originalView. On verification, the verified old password is passed on to the new-password
     * step. A failed verification leaves the panel as it is.
     */
    private void verifyOriginalPassword() {
        PassWordSettingOriginalController c = new PassWordSettingOriginalController();
        c.setListener(new OriginalPasswordListener() {
            
            @Override
            public void onVerified(String oldPwd) {
                showCurrentView(initView);
                verifyNewPassword(oldPwd);
            }
            
            @Override
            public void onVerifyFailed() {
            }
        });
        c.bindView(originalView, null);
    }

    /**
     * oldPwd is captured so that it reaches the final request. Invalid input is ignored here, so
     * the user stays on the entry panel until the controller reports a valid password.
     */
    private void verifyNewPassword(final String oldPwd) {
        PassWordSettingInitController c = new PassWordSettingInitController();
        c.setListener(new PasswordInputListener() {
            
            @Override
            public void onInput(String pwd, boolean valid) {
                if (valid) {
                    showCurrentView(againView);
                    submitNewPassword(oldPwd, pwd);
                }
            }
        });
        c.bindView(initView, null);
    }

    /**
     * The confirm controller is given newPwd to compare against. On a mismatch the user returns to
     * the entry panel with a cleared field. The entry controller bound earlier stays active, so
     * the next valid input calls this method again with a fresh confirm controller.
     */
    private void submitNewPassword(final String oldPwd, final String newPwd) {
        PassWordSettingAgainController c = new PassWordSettingAgainController();
        c.setPassword(newPwd);
        c.setCallback(new PasswordSettingCallback() {
            @Override
            public void onMatch() {
                requestModifyPassword(oldPwd, newPwd);
            }
            
            @Override
            public void onMismatch() {
                showCurrentView(initView);
                initView.clearInput();
            }
        });
        c.bindView(againView, null);
    }

    /**
     * Sends the old and new passwords in one request, with a loading view shown until the response
     * arrives.
     */
    private void requestModifyPassword(final String oldPwd, final String newPwd) {
        
        showLoadingView();
    
        new PayPasswordModifyRequest()
                .setNewPayPwd(newPwd)
                .setOldPayPwd(oldPwd)
                .setResponseCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object obj) {
                        // The callback is untyped, so the result is cast to BaseErrorModel before
                        // it is handled.
                        onResult((BaseErrorModel)obj);
                        
                    }

                    public void onResult(BaseErrorModel model) {
                        // If the fragment has left its activity, the response is dropped without
                        // touching any view, including the loading view.
                        if (getActivity() == null
                                || getActivity().isFinishing() || !isAdded()) {
                            return;
                        }
                        dismissLoadingView();
                        // A null model only dismisses loading, and no message is shown.
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                // On success the keyboard is hidden from the confirm field and the
                                // activity finishes 500 ms after the toast. The delayed task
                                // checks getActivity again because the fragment may be detached by
                                // then.
                                ProfileUtils.hideKeyboard(getActivity(),
                                        againView.getViewPassWordInput().getEditText());
                                ToastUtils2.showToast(R.string.set_succeed);
                                ToastUtils2.runDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                }, 500);
                            } else {
                                // The server's message is shown and the user stays on the confirm
                                // panel.
                                ToastUtils2.showToast(model.getMessage());
                            }
                        }
                    }
                })
                .build().start();
    }

    /**
     * 设置显示的view
     * @param view
     */
    public void showCurrentView(View view) {

        // Selection goes by the argument's class, not its identity, so any view of one of the
        // three types shows the matching field's panel. Any other view hides all three.
        if(view instanceof PassWordSettingOriginalView){
            setViewVisible(originalView, true);
        }else{
            setViewVisible(originalView, false);
        }
        
        if (view instanceof PassWordSettingInitView) {
            setViewVisible(initView, true);
        } else {
            setViewVisible(initView, false);
        }
        
        if (view instanceof PassWordSettingAgainView) {
            setViewVisible(againView, true);
        } else {
            setViewVisible(againView, false);
        }
    }

    /**
     * Visibility is changed only when it differs from the wanted state, and a null view is
     * ignored. Hiding uses GONE, but an INVISIBLE view asked to hide stays INVISIBLE.
     */
    private void setViewVisible(View view, boolean visible) {
        if (view != null) {
            switch (view.getVisibility()) {
            case View.GONE:
            case View.INVISIBLE:
                if (visible) {
                    view.setVisibility(View.VISIBLE);
                }
                break;

            case View.VISIBLE:
                if (!visible) {
                    view.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
