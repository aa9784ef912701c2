/*
 * Title-bar widget with two entry points: a help button that opens the help page, and a
 * record-and-help icon that drops down a popup menu with record, help and auto-withhold items.
 * onFinishInflate looks up the buttons, builds the popup and attaches the numbered listener
 * classes. Their click bodies call back into the package-private members popupWindow,
 * withholdText, openHelpPage, checkLoginThenRecord and openWithholdPage. showRecordButton swaps
 * which entry point is visible.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.activity.WithholdActivity;
import com.galvalio.ps.sub.lifepayment.navigation.LifePaymentNavigator;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ViewInflater;

public class LifePaymentRightTitleView extends RelativeLayout implements ViewProvider {
    private TextView helpButton;
    private ImageView recordHelpButton;

    /**
     * Package-private so the listeners can show and dismiss it; created once in initPopupWindow.
     */
    PopupWindow popupWindow;
    TextView withholdText;
    private TextView recordText;
    private TextView helpText;
    private AccountChangeListener loginListener = null;

    public LifePaymentRightTitleView(Context context) {
        super(context);
    }

    public LifePaymentRightTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout's root must be this class, or the cast throws ClassCastException.
     */
    public static LifePaymentRightTitleView inflate(Context context) {
        return (LifePaymentRightTitleView) ViewInflater.inflate(context,
                R.layout.life_payment_right_title_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // bindViews must come before bindClickListeners, which dereferences both buttons.
        // initPopupWindow also sets withholdText, which showPopup reads.
        bindViews();
        initPopupWindow();
        bindClickListeners();
    }

    private void bindViews() {
        helpButton = (TextView) this.findViewById(R.id.img_help);
        recordHelpButton = (ImageView) this.findViewById(R.id.img_record_and_help);
    }

    private void bindClickListeners() {
        recordHelpButton.setOnClickListener(new LifePaymentRightTitleView$1(this));
        helpButton.setOnClickListener(new LifePaymentRightTitleView$2(this));
    }

    void openHelpPage(View view) {
        // Builds an absolute URL by appending the string resource to the base URL, then launches
        // it from the activity found for the view.
        String url = ApiVersionProvider.getBaseUrl() + view.getContext().getString(R.string.life_payment_help_url);
        ServiceProvider.getCommonService().with(ActivityUtils.findActivity(view)).url(url).launch();
    }

    private void initPopupWindow() {
        final View view = ViewInflater.inflate(getContext(), R.layout.life_payment_popupwindow_view);
        recordText = (TextView) view.findViewById(R.id.tv_record);
        helpText = (TextView) view.findViewById(R.id.tv_help);
        withholdText = (TextView) view.findViewById(R.id.tv_withhold);

        // Each popup item gets a listener that reaches back into this view through its
        // package-private members.
        recordText.setOnClickListener(new LifePaymentRightTitleView$3(this));
        helpText.setOnClickListener(new LifePaymentRightTitleView$4(this));
        withholdText.setOnClickListener(new LifePaymentRightTitleView$5(this));

        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // A background drawable together with outside-touchable and focusable lets taps outside
        // the popup and the back key dismiss it, on Android versions that need a background for
        // this.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    final void checkLoginThenRecord(final View view){
        // 未登录，去登陆，登陆成功后，跳转缴费记录
        if (!WandaAccountManager.getInstance().isLogin()) {
            // Only the first logged-out call creates the listener; later calls reuse that
            // instance.
            if (loginListener == null) {
                loginListener = new AccountChangeListener() {
                    @Override
                    public void onSuccess(WandaAccountModel account) {
                        // Runs once login succeeds, opening the records with the view captured
                        // when the listener was made.
                        openRecordPage(view);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onStart() {

                    }
                };
            }

            // The same listener is registered before login is launched, so it is already in place
            // when the login result arrives and is not added twice.
            ServiceLocator.getService().getNavigator().addLoginListener(loginListener);
            ServiceLocator.getService().getNavigator().launchLogin(view.getContext());
        } else {
            // Already logged in, so the records open directly without touching the listener.
            openRecordPage(view);
        }
    }

    private void openRecordPage(final View view) {
        // Each opening of the record page is also reported to stats.
        LifePaymentNavigator.launchPayRecord(view.getContext());
        LifePaymentStats.reportBillRecord();
    }

    final void openWithholdPage(View view) {
        WithholdActivity.launch(view.getContext());
        LifePaymentStats.reportFirstPageAutoDaikou();
    }

    /**
     * 显示记录与帮助按钮，隐藏帮助按钮
     */
    public void showRecordButton() {
        helpButton.setVisibility(View.GONE);
        recordHelpButton.setVisibility(View.VISIBLE);
    }
}
