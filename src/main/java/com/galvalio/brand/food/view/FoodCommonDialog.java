package com.galvalio.brand.food.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.BaseDialog;

/**
 * Food module message dialog with either two buttons (negative / positive) or one button,
 * picked by DialogType. A button click closes the dialog and then tells the listener; closing it
 * with back or outside touch calls onCancel.
 */
public class FoodCommonDialog extends BaseDialog {

    private TextView messageText;
    private TextView negativeText;
    private TextView positiveText;
    private TextView oneBtnText;
    private LinearLayout twoBtnLayout;

    final ButtonListener listener;

    public FoodCommonDialog(Context context, DialogType type, ButtonListener listener) {
        super(context);
        this.listener = listener;
        // Any type other than twobtn, including null, shows the single-button style.
        if (type == DialogType.twobtn) {
            twoBtnLayout.setVisibility(View.VISIBLE);
            oneBtnText.setVisibility(View.GONE);
        } else {
            twoBtnLayout.setVisibility(View.GONE);
            oneBtnText.setVisibility(View.VISIBLE);
        }
        positiveText.setOnClickListener(new FoodCommonDialog$1(this));
        negativeText.setOnClickListener(new FoodCommonDialog$2(this));
        oneBtnText.setOnClickListener(new FoodCommonDialog$3(this));
        setOnCancelListener(new CancelListener(this));
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        int padding = dp(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 6));
        root.setBackgroundDrawable(background);

        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextColor(Color.parseColor("#333333"));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageText.setPadding(padding, padding, padding, padding);
        root.addView(messageText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#dfdfdf"));
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        int buttonHeight = dp(context, 45);
        twoBtnLayout = new LinearLayout(context);
        twoBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        negativeText = createButton(context, Color.parseColor("#666666"));
        positiveText = createButton(context, Color.parseColor("#fd6154"));
        twoBtnLayout.addView(negativeText, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View middleLine = new View(context);
        middleLine.setBackgroundColor(Color.parseColor("#dfdfdf"));
        twoBtnLayout.addView(middleLine, new LinearLayout.LayoutParams(1, buttonHeight));
        twoBtnLayout.addView(positiveText, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(twoBtnLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        oneBtnText = createButton(context, Color.parseColor("#fd6154"));
        root.addView(oneBtnText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight));
        return root;
    }

    private static TextView createButton(Context context, int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setPositiveButtonText(String text) {
        positiveText.setText(text);
        oneBtnText.setText(text);
    }

    public void setNegativeButtonText(String text) {
        negativeText.setText(text);
    }

    public interface ButtonListener {
        void onPositiveClick();

        void onNegativeClick();

        void onCancel();
    }

    public enum DialogType {
        twobtn,
        onebtn
    }

    private static class CancelListener implements DialogInterface.OnCancelListener {
        private final FoodCommonDialog dialog;

        CancelListener(FoodCommonDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (dialog.listener != null) {
                dialog.listener.onCancel();
            }
        }
    }
}
