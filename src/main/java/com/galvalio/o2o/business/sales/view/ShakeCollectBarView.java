/*
 * Collect progress bar with a title, a collect button and a progress message, driven by
 * ShakeCollectConfigModel. updateView copies the model's status into a package-visible field and
 * picks the label, colours, button background and progress from that status. It then applies them
 * through applyState and applyButton. ShakeCollectBarView$1 reads the status field and
 * collectBtnClickListener when the button is tapped, so the listener receives whatever status the
 * last updateView stored.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakeCollectConfigModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.ViewProvider;

public class ShakeCollectBarView extends LinearLayout implements ViewProvider {

    private TextView titleView;
    private TextView collectButton;
    private TextView progressMsgView;
    private StripedProgressBar progressBar;
    /**
     * Last status set by updateView; it stays 0 until a model is applied.
     */
    int status;


    public ShakeCollectBarView(Context context) {
        super(context);
    }

    public ShakeCollectBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeCollectBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        bindClickListener();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.shake_collect_title);
        collectButton = (TextView) findViewById(R.id.shake_collect_btn);
        progressMsgView = (TextView) findViewById(R.id.progress_msg);
        progressBar = (StripedProgressBar) findViewById(R.id.shake_collect_progress);
    }

    private void bindClickListener() {
        collectButton.setOnClickListener(new ShakeCollectBarView$1(this));
    }

    public void updateView(ShakeCollectConfigModel model) {
        if (model == null) {
            return;
        }
        status = model.getStatus();

        // An empty title keeps whatever text the title view already shows.
        if (!TextUtils.isEmpty(model.getTitle())) {
            titleView.setText(model.getTitle());
        }
      // setMax must run before any setProgress below, because setProgress clamps to the max in
      // force; getAllNum() must be positive, since setMax throws IllegalArgumentException on zero
      // or less.
      progressBar.setMax(model.getAllNum());

        String message = null;
        int textColorRes = R.color.white;
        int drawableRes = 0;
        int textColorMsgRes = R.color.shake_bar_text_count;
        int stringRes = R.string.shake_collect_detail;
        switch (status) {
            case 0:
                stringRes = R.string.shake_collect_detail;
                // For example userNum 3 and allNum 10 give the message 3/10 and a bar filled to
                // three tenths.
                message = model.getUserNum() + "/" + model.getAllNum();
                drawableRes = R.drawable.shake_collect_btn_bg;
                textColorRes = R.color.theme_blue;
                textColorMsgRes = R.color.shake_bar_text_count;
                progressBar.setProgress(model.getUserNum());

                break;
            case 1:
                // Status 1 keeps the white label colour set before the switch, unlike status 0.
                stringRes = R.string.shake_collect_receive;
                drawableRes = R.drawable.shake_collect_btn_receive_bg;
                message = model.getUserNum() + "/" + model.getAllNum();
                textColorMsgRes = R.color.shake_bar_text_count;
                progressBar.setProgress(model.getUserNum());

                break;
            case 2:
                stringRes = R.string.shake_collect_received;
                drawableRes = R.drawable.shake_collect_btn_disable_bg;
                // The bar words replace the count, and the bar is emptied.
                message = model.getBarWords();
                textColorMsgRes = R.color.shake_bar_text_msg;
                progressBar.setProgress(0);

                break;
            default:
                // Unknown statuses clear the button background, keep the default label and colours
                // and do not touch the progress bar.
                drawableRes = 0;
                textColorRes = R.color.white;
                textColorMsgRes = R.color.shake_bar_text_count;
                stringRes = R.string.shake_collect_detail;
                break;
        }

        // In the default case message is still null, so the message view is cleared.
        applyState(stringRes, message, textColorMsgRes, textColorRes, drawableRes);
    }

    /**
     * The button gets its label, colour and background; the message view gets its text and colour,
     * with each colour resolved from a resource id.
     */
    private void applyState(int stringRes, String message, int textColorMsgRes, int textColorRes, int drawableRes) {
        applyButton(stringRes, textColorRes, drawableRes);
        progressMsgView.setText(message);
        progressMsgView.setTextColor(getResources().getColor(textColorMsgRes));
    }

    private void applyButton(int stringRes, int colorRes, int drawableRes) {
        collectButton.setText(ResourceUtils.getString(stringRes));
        collectButton.setTextColor(getResources().getColor(colorRes));
        // A drawableRes of 0, as in the default case, removes the background.
        collectButton.setBackgroundResource(drawableRes);
    }

    /**
     * Package-visible so the click listener can read it; while it is null, taps do nothing.
     */
    OnCollectBtnClickListener collectBtnClickListener;

    public interface OnCollectBtnClickListener {
        public void onClick(View v, int status);
    }

    /**
     * Replaces any earlier listener; passing null turns off collect taps.
     */
    public void setOnCollectBtnClickListener(OnCollectBtnClickListener collectBtnClickListener) {
        this.collectBtnClickListener = collectBtnClickListener;
    }

}
