/*
 * Life payment home screen that hosts a LifePaymentMainFragment and adds a right-hand title item
 * that opens the payment record list. The title item starts hidden, and showRightTitle and
 * hideRightTitle toggle it. When a new intent reaches the running activity, the existing fragment
 * is reloaded rather than replaced.
 */
package com.galvalio.o2o.business.lifepayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.lifepayment.fragment.LifePaymentMainFragment;

/**
 * 缴费首页
 *
 */
public class LifePaymentMainActivity extends GalvalioBaseAsyncActivity {

    private LifePaymentMainFragment mainFragment;
    private View rightTitleView;

    @Override
    protected String getTitleText() {
        return getString(R.string.life_payment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainFragment = (LifePaymentMainFragment) Fragment.instantiate(this,LifePaymentMainFragment.class.getName());
        setContentFragment(mainFragment);
    }

    @Override
    protected void initRightTitleView() {
        super.initRightTitleView();
        // Inflated only once and then reused, so later calls just attach the same view again.
        if (rightTitleView == null){
            rightTitleView = getLayoutInflater().inflate(R.layout.life_payment_right_title_view, null);
            // Stays hidden until showRightTitle is called.
            rightTitleView.setVisibility(View.GONE);
            TextView contentView = (TextView) rightTitleView.findViewById(R.id.tv_content);
            contentView.setText(this.getString(R.string.life_payment_record));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayRecordListActivity.start(v.getContext());
                }
            });
        }
        this.setRightTitleView(rightTitleView);
    }

    /**
     * Both toggles rely on initRightTitleView having built the view; before that, rightTitleView
     * is null.
     */
    public void hideRightTitle() {
        rightTitleView.setVisibility(View.GONE);
    }

    public void showRightTitle() {
        rightTitleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // mainFragment is set in onCreate; the check covers a call before it is assigned.
        if (mainFragment != null) {
            mainFragment.reload();
        }
    }
}
