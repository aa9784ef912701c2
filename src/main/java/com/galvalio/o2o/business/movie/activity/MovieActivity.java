/*
 * Movie landing page that hosts the movie fragment without a title bar, plus an optional floating
 * ball. onCreate subscribes to plaza changes so the fragment refreshes its data, and registers
 * this activity as a floating-ball listener under the "movieindex" page key. onDestroy undoes both
 * registrations. The ball is shown at creation only if the helper's scope set contains
 * "movieindex". After that, showFloatingBall and hideFloatingBall are the listener methods that
 * control it.
 */
package com.galvalio.o2o.business.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.movie.fragment.MovieFragment;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

public class MovieActivity extends GalvalioBaseActivity implements FloatingBallListener {

    /**
     * Null until the first show, then reused.
     */
    private FloatingBallView floatingBall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is added here and removed in onDestroy.
        PlazaManager.getInstance().addListener(plazaListener);
        // The plaza listener casts contentFragment back to MovieFragment, so it must hold this
        // type.
        contentFragment = (MovieFragment)Fragment.instantiate(this, MovieFragment.class.getName());
        addFragment(contentFragment);

        // The same "movieindex" key is used for the scope check and for unregister, so all three
        // places must stay equal.
        FloatingBallManager.register("movieindex", this);
        initFloatingBall();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    public static void start(Context context){
        Intent intent = new Intent(context, MovieActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initFloatingBall() {
        Set<String> pages = FloatingBallHelper.getScopes();
        // A null or empty scope set leaves the ball hidden.
        if( !CollectionUtils.isEmpty(pages) && pages.contains("movieindex")) {
            showFloatingBall();
        }
    }

    /**
     * A field initializer runs at construction, before onCreate, so the listener already exists
     * when onCreate registers it.
     */
    private PlazaManager.OnPlazaChangeListener plazaListener = new PlazaManager.OnPlazaChangeListener() {
        @Override
        public void onPlazaChanged(String plazaId) {
            ((MovieFragment)contentFragment).refreshData();
        }
    };

    @Override
    protected void onDestroy() {
        // The listener is removed before base teardown, so plaza events stop reaching the fragment
        // while it is destroyed.
        PlazaManager.getInstance().removeListener(plazaListener);
        super.onDestroy();
        FloatingBallManager.unregister("movieindex", this);
    }

    @Override
    public void showFloatingBall() {
        // Repeated show calls reuse the single view instead of creating another ball.
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10,80);
            floatingBall.setEventId("1111_MAINPAGE_XF_DYSY");
            floatingBall.setOnBallClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FloatingBallLauncher.launch(MovieActivity.this);
                }
            });
        }
        // Display info is fetched again on every show, so each call uses the helper's current
        // values.
        floatingBall.show(FloatingBallHelper.getDisplayInfo());
    }

    @Override
    public void hideFloatingBall() {
        // Hiding before any show does nothing.
        if (floatingBall != null) {
            floatingBall.dismiss();
        }
    }
}
