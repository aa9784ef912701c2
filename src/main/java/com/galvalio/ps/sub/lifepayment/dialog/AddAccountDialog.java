/*
 * Full-screen dialog for adding a bill account, with a city field and water, electricity and gas
 * tiles. Each control is wired to a listener class in this package. Callers set the account, city,
 * user and host activity through the setters before the user taps. The listeners read those
 * package-private fields at click time, either to build a bill URL or to open city selection.
 * showPaymentStatus decides which tiles can be tapped.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.model.CityBusinessSupportStatusModel;
import com.galvalio.ps.sub.lifepayment.views.ImageTextView;
import com.mirero.base.utils.ScreenUtils;

public class AddAccountDialog extends Dialog {
    private TextView cityText;
    private ImageTextView waterView;
    private ImageTextView electricityView;
    private ImageTextView gasView;
    private View blankView;

    /**
     * These fields are package-private so the click listeners can read them, and each stays null
     * until its setter runs.
     */
    String accountNo;
    String cityId;
    ActivityHost activity;
    String userId;

    public AddAccountDialog(Context context) {
        this(context, R.style.AddLifePaymentAcountDialog);
    }

    public AddAccountDialog(Context context, int theme) {
        super(context, theme);
        initWindow(context);
        initViews();
        bindListeners();
        // This runs after initWindow, so true is the value left in effect, replacing the false set
        // there.
        setCanceledOnTouchOutside(true);
    }

    private void initWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams lpParams = window.getAttributes();
        // The window spans the whole screen, so the layout's blank view catches taps outside the
        // content.
        lpParams.width = ScreenUtils.getScreenWidth(context);
        lpParams.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(lpParams);
        lpParams.dimAmount=0.5f;
        setCanceledOnTouchOutside(false);
        // This must come before initViews, because findViewById finds views only once the content
        // is set.
        setContentView(R.layout.life_payment_add_account_dialog);
    }

    private void initViews() {
        cityText = (TextView) findViewById(R.id.tv_city);
        waterView = (ImageTextView) findViewById(R.id.itv_water);
        electricityView = (ImageTextView) findViewById(R.id.itv_electricity);
        gasView = (ImageTextView) findViewById(R.id.itv_gas);
        blankView = findViewById(R.id.view_blank);

        waterView.setNameContent(getContext().getString(R.string.life_payment_fee_water));
        electricityView.setNameContent(getContext().getString(R.string.life_payment_fee_electricity));
        gasView.setNameContent(getContext().getString(R.string.life_payment_fee_gas));
    }

    private void bindListeners() {
        cityText.setOnClickListener(new CityChooseClickListener(this));

        waterView.setOnClickListener(new WaterClickListener(this));

        electricityView.setOnClickListener(new ElectricityClickListener(this));

        gasView.setOnClickListener(new GasClickListener(this));

        // Tapping the blank area dismisses the dialog through DismissClickListener.
        blankView.setOnClickListener(new DismissClickListener(this));
    }

    public void setCityName(String name) {
        cityText.setText(name);
    }

    public String getCityName() {
        // Returns null only when the city view was not found in the layout.
        if (cityText != null) {
            return cityText.getText().toString();
        }
        return null;
    }

    public void showPaymentStatus(CityBusinessSupportStatusModel.Data data) {
        // A null argument is treated as all three services set to "0", so every tile ends up
        // disabled.
        if (data == null) {
            data = new CityBusinessSupportStatusModel.Data();
            data.setWater("0");
            data.setElectricity("0");
            data.setGas("0");
        }

        // Only the exact string "1" enables a tile and shows its sel icon. Any other value, null
        // included, disables the tile and shows the nor icon. For example, water "1", electricity
        // "0" and gas null leave only water tappable.
        if ("1".equals(data.getWater())) {
            waterView.setImgRes(R.drawable.icon_life_payment_water_big_sel);
            waterView.setEnabled(true);
        } else {
            waterView.setImgRes(R.drawable.icon_life_payment_water_big_nor);
            waterView.setEnabled(false);
        }

        if ("1".equals(data.getElectricity())) {
            electricityView.setImgRes(R.drawable.icon_life_payment_elec_big_sel);
            electricityView.setEnabled(true);
        } else {
            electricityView.setImgRes(R.drawable.icon_life_payment_elec_big_nor);
            electricityView.setEnabled(false);
        }

        if ("1".equals(data.getGas())) {
            gasView.setImgRes(R.drawable.icon_life_payment_gas_big_sel);
            gasView.setEnabled(true);
        } else {
            gasView.setImgRes(R.drawable.icon_life_payment_gas_big_nor);
            gasView.setEnabled(false);
        }
    }

    public void setAccountNo(String accoutNo) {
        this.accountNo = accoutNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * If no activity is set, tapping the city field does nothing.
     */
    public void setActivity(ActivityHost activity) {
        this.activity = activity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void show() {
        super.show();
    }

}
