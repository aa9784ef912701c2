package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieStarMeetingFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * The star meeting list. Its fragment fades the title bar in while the header image scrolls
 * away; the back arrow sits on a round background that fades out meanwhile.
 */
public class MovieStarMeetingActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MovieStarMeetingActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBackShadow().setOnClickListener(new MovieStarMeetingActivity$1(this));
        setBackIcon(R.drawable.movie_left_icon_white);
        setTitleBackgroundAlpha(0);
        setTitleTextAlpha(0f);
        contentFragment = (BaseFragment) Fragment.instantiate(this, MovieStarMeetingFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        addFragment(contentFragment);
    }

    /** Alpha (0-255) of the round background behind the back arrow. */
    public void setBackIconBackgroundAlpha(int alpha) {
        Drawable background = getTitleBackShadow().getBackground();
        if (background != null) {
            background.mutate().setAlpha(alpha);
        }
    }

    /** Alpha (0-255) of the title text. */
    public void setTitleTextAlpha(float alpha) {
        TextView title = findTitleText(getTitleBar());
        if (title != null) {
            title.setTextColor(title.getTextColors().withAlpha((int) alpha));
        }
    }

    /** Alpha (0-1) of the status bar colour. */
    public void setStatusBarAlpha(float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        }
    }

    private static TextView findTitleText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findTitleText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
