/*
 * Shows a password-entry dialog with a left and a right button, a forget-password link and a
 * content line. Callers set optional listeners on Builder and call create, which builds the dialog
 * and records it on the builder. The constructor then gives each of the three clickable views its
 * own listener that shares that builder. On a click, the matching builder listener runs if set;
 * otherwise builder.dialog is dismissed.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.account.security.PayPasswordEncryptor;
import com.galvalio.basecore.commonUI.dialog.BaseDialog;
import com.galvalio.o2o.R;

public class PasswordTwoButtonDialog extends BaseDialog {

    private View rootView;
    private Button rightButton;
    private Button leftButton;
    private TextView contentView;
    private View forgetPasswordView;
    private EditText passwordInput;

    public static class Builder {

        private final Context context;
        /**
         * Set by create and used by the click listeners for their dismiss fallback; a second
         * create overwrites it, so the fallback from either dialog then dismisses the newer one.
         */
        PasswordTwoButtonDialog dialog;
        ForgetPasswordListener forgetListener;
        LeftClickListener leftListener;
        RightClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftListener(LeftClickListener listener) {
            this.leftListener = listener;
            return this;
        }

        public Builder setRightListener(RightClickListener listener) {
            this.rightListener = listener;
            return this;
        }

        public Builder setForgetPasswordListener(ForgetPasswordListener listener) {
            this.forgetListener = listener;
            return this;
        }

        /**
         * Returns the new dialog typed as BaseDialog; every call makes a fresh instance.
         */
        public BaseDialog create() {
            dialog = new PasswordTwoButtonDialog(this);
            return dialog;
        }
    }

    public interface ForgetPasswordListener {

        public void onClick();
    }

    public interface LeftClickListener {

        public void onClick();
    }

    public interface RightClickListener {

        public void onClick();
    }

    public PasswordTwoButtonDialog(final Builder builder) {
        super(builder.context);
        // The view fields are read right after super, so createContentView must already have
        // filled them by this point.
        rightButton.setOnClickListener(new RightButtonClickListener(this,builder));
        leftButton.setOnClickListener(new LeftButtonClickListener(this,builder));
        forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this,builder));
    }

    @Override
    protected View createContentView() {
        rootView = this.inflater.inflate(R.layout.layout_trade_create_order_password_input, null);

        rightButton = (Button) this.rootView.findViewById(R.id.btn_right);
        leftButton = (Button) this.rootView.findViewById(R.id.btn_left);
        contentView = (TextView) this.rootView.findViewById(R.id.tv_content);
        forgetPasswordView = this.rootView.findViewById(R.id.tv_forget_pay_password);
        passwordInput = (EditText) this.rootView.findViewById(R.id.et_input_password);

        return this.rootView;
    }

    public String getEncryptedPassword() {
        // Passes the typed text through PayPasswordEncryptor.decrypt and returns that result; the
        // text is read when this is called.
        return PayPasswordEncryptor.decrypt(this.passwordInput.getText().toString());
    }

    public void setContent(String content) {
        this.contentView.setText(content);
        // Each call also forces red text, whatever color the layout gives the view.
        this.contentView.setTextColor(Color.RED);
    }
}
