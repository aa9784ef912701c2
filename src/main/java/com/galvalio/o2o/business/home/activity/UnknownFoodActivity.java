package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.fragment.UnknownFoodFragment;

/**
 * 发现美食: the recommend / cuisines / scenes / star pages (UnknownFoodFragment) under a bar with a
 * close button and a refresh button. The two start flags say whether each button is shown.
 */
public class UnknownFoodActivity extends BaseActivity {

    private static final String EXTRA_SHOW_CLOSE = "show_close";
    private static final String EXTRA_SHOW_REFRESH = "show_refresh";

    public static void start(Context context, boolean showClose, boolean showRefresh) {
        Intent intent = new Intent(context, UnknownFoodActivity.class);
        intent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        intent.putExtra(EXTRA_SHOW_REFRESH, showRefresh);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPages();
    }

    @Override
    protected void onCreateFrame(LinearLayout root) {
        Intent intent = getIntent();
        boolean showClose = intent != null && intent.getBooleanExtra(EXTRA_SHOW_CLOSE, false);
        boolean showRefresh = intent != null && intent.getBooleanExtra(EXTRA_SHOW_REFRESH, false);
        if (!showClose && !showRefresh) {
            return;
        }
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(Color.WHITE);

        ImageView closeButton = new ImageView(this);
        closeButton.setId(R.id.btn_close);
        closeButton.setImageResource(R.drawable.cinema_icon_close);
        closeButton.setOnClickListener(new UnknownFoodActivity$3(this));
        closeButton.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
        bar.addView(closeButton);

        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));

        ImageView refreshButton = new ImageView(this);
        refreshButton.setId(R.id.btn_refresh);
        refreshButton.setImageResource(R.drawable.refresh);
        refreshButton.setOnClickListener(new UnknownFoodActivity$5(this));
        refreshButton.setVisibility(showRefresh ? View.VISIBLE : View.INVISIBLE);
        bar.addView(refreshButton);

        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void showPages() {
        showFragment(Fragment.instantiate(this, UnknownFoodFragment.class.getName(), getIntent().getExtras()));
    }

    /**
     * Builds the pages again, so each of them loads anew.
     */
    void refresh() {
        if (!isFinishing()) {
            showPages();
        }
    }
}
