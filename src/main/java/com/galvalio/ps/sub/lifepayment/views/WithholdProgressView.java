/*
 * Shows a four-step progress bar. setStep highlights one step label and moves a SeekBar to that
 * step's position, while touches on the bar are swallowed so it only displays progress.
 * onFinishInflate must run before setStep, which uses the views it looks up.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvalio.ps.R;

public class WithholdProgressView extends LinearLayout {

    private TextView accountStepText;
    private TextView protocolStepText;
    private TextView bankStepText;
    private TextView finishStepText;
    private SeekBar progressBar;

    public WithholdProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        accountStepText = (TextView) findViewById(R.id.choose_account_tv);
        protocolStepText = (TextView) findViewById(R.id.protocol_confirm_tv);
        bankStepText = (TextView) findViewById(R.id.choose_bank_tv);
        finishStepText = (TextView) findViewById(R.id.finish_tv);
        progressBar = (SeekBar) findViewById(R.id.seedbar);
        // Returning true consumes every touch, so the user cannot drag the bar.
        progressBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setStep(int step) {
        // All labels are cleared first, so at most one stays selected.
        accountStepText.setSelected(false);
        protocolStepText.setSelected(false);
        bankStepText.setSelected(false);
        finishStepText.setSelected(false);
        // Steps 1 to 4 map to progress 0, 35, 64 and 100; for example, step 3 selects the bank
        // label at 64. Any other value leaves all labels cleared and the progress unchanged.
        switch (step) {
            case 1:
                progressBar.setProgress(0);
                accountStepText.setSelected(true);
                break;
            case 2:
                progressBar.setProgress(35);
                protocolStepText.setSelected(true);
                break;
            case 3:
                progressBar.setProgress(64);
                bankStepText.setSelected(true);
                break;
            case 4:
                progressBar.setProgress(100);
                finishStepText.setSelected(true);
                break;
            default:
                break;
        }
    }
}
