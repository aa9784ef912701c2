/*
 * Shows a member points page inside MemberPointsFragment, with a help text view in the title bar.
 * start writes the points, user id and business id into the intent under extra_data_* keys and
 * starts it directly, with no login check. onCreate passes those extras to the fragment as its
 * arguments. launch is only a second name for start.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.member.fragment.MemberPointsFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;

public class MemberPointsActivity extends GalvalioBaseTitleActivity {
    /**
     * The business id comes before the user id in the parameters, but each value is stored under
     * its own key, so the order of the put calls does not matter. Only the argument order at the
     * call site does.
     */
    public static void start(Context context, String points, String bizId, String puid) {
        Intent intent = new Intent(context, MemberPointsActivity.class);
        intent.putExtra("extra_data_point", points);
        intent.putExtra("extra_data_uid", puid);
        intent.putExtra("extra_data_bizid", bizId);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String points, String bizId, String puid) {
        start(context, points, bizId, puid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberPointsFragment fragment = (MemberPointsFragment) Fragment.instantiate(this, MemberPointsFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);

    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.member_card_point_title);
    }

    @Override
    protected void addRightTitleView() {
        super.addRightTitleView();
        // Inflates with a null parent, so layout params on the title_text_view root are not
        // applied at inflation. The text view is then placed by setRightTitleView, and its click
        // listener receives this activity.
        TextView rightTitleView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        rightTitleView.setText(R.string.member_card_point_help);
        rightTitleView.setOnClickListener(new ClickListenerTypeMobile(this));
        setRightTitleView(rightTitleView);
    }
}
