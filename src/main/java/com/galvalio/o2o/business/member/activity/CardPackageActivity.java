/*
 * Shows the user's card package through CardPackageFragment and puts an add-card image button on
 * the right of the title bar. start gives the intent to launchAfterLogin, then sets the statistics
 * user id from the account manager and logs the PUB_MYHOME_CARDPACK event.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.CardPackageFragment;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResourceUtils;
import com.wbtech.ums.model.EventLogIds;

public class CardPackageActivity extends GalvalioBaseAsyncActivity {

    /**
     * Created only once, so later calls to setupRightTitleView do not inflate or attach a second
     * button.
     */
    private ImageView addCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, CardPackageFragment.class.getName(), null);
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.member_my_card);
    }


    @Override
    protected void setupRightTitleView() {
        super.setupRightTitleView();
        if (addCardView == null) {
            // With a null parent, the layout's root layout parameters are not applied at
            // inflation; setRightTitleView attaches the view afterwards.
            addCardView = (ImageView) getLayoutInflater().inflate(R.layout.title_image_view, null);
            addCardView.setImageResource(R.drawable.add_card_icon);
            // Clicks are handled by CardPackageClickListener, which is given this activity.
            addCardView.setOnClickListener(new CardPackageClickListener(this));
            setRightTitleView(addCardView);
        }

    }



    public static void start(Context context){
        Intent intent = new Intent(context, CardPackageActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        // Runs right after launchAfterLogin returns, so it records whatever user id the account
        // manager reports at that moment.
        EventLogIds.getInstance().setUser_id(GalvalioAccountManager.getInstance().getUserId());
        StatEventLogger.onEvent(AppConfig.getContext(), "PUB_MYHOME_CARDPACK");
    }
}
