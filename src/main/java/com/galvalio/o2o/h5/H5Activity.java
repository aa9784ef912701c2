/*
 * Hosts a web page fragment (H5Fragment, or whatever a subclass's createFragment returns) and
 * offers static launchers that all end in launch(Context, Class, ...). That method writes the
 * "url", "title" and "right_view_creator" extras, then either starts the activity or hands the
 * intent to the account manager's launchAfterLogin. On creation, the URL from the intent decides
 * whether swipe-to-close is turned off. The activity also registers itself as floating ball
 * listener for every key of H5Config.floatingBallMap and unregisters in onDestroy. Pages reported
 * through onPageLoaded show or dismiss the floating ball, new intents reload the fragment, and
 * activity results fan out to weakly held listeners.
 */
package com.galvalio.o2o.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.icon.FloatingBallIcons;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.ffcommon.utils.UrlUtils;
import com.galvalio.o2o.h5.config.H5Config;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.FlagUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.sliding.SlidingHelper;
import com.mirero.sliding.SlidingLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class H5Activity extends GalvalioBaseAsyncActivity implements FloatingBallListener {

    /**
     * Replaced by every intent, including those arriving through onNewIntent; it is null when the
     * intent carries no "url" extra.
     */
    private String url;
    private String currentUrl;
    /**
     * Becomes true at the first onResume and nothing here sets it back; onNewIntent uses it to
     * choose between an immediate and a delayed reload.
     */
    private boolean resumed = false;
    /**
     * Null until showFloatingBall creates the view for a matching URL; refreshFloatingBall
     * dismisses it and sets it back to null so it can be created again later.
     */
    private FloatingBallView floatingBallController;

    /**
     * Weak references, so a listener does not keep its owner alive; entries whose referent has
     * been collected are dropped during onActivityResult.
     */
    private final List<WeakReference<ActivityResultListener>> resultListeners = new ArrayList<WeakReference<ActivityResultListener>>();

    @Override
    protected String getPageName() {
        return "";
    }

    /**
     * Resolves a context from the view through ActivityUtils, then continues as start(Context,
     * String) with no login and no title.
     */
    public static void startFromView(View view, String url) {
        Context context = ActivityUtils.findActivity(view);
        start(context, url);
    }
    
    public static void start(Context context, String url) {
        start(context, url, false);
    }

    public static void start(View view, String url) {
        startFromView(view, url);
    }

    // launch(...) forms of the start overloads.
    public static void launch(View view, String url) {
        startFromView(view, url);
    }

    public static void launch(Context context, String url) {
        start(context, url);
    }

    public static void launch(Context context, String url, boolean needLogin) {
        start(context, url, needLogin);
    }

    public static void launch(Context context, String url, boolean needLogin, String title) {
        start(context, url, needLogin, title);
    }

    /**
     * startWithTitle, startWithUrl, launchUrl and start4 add nothing of their own; each forwards
     * its arguments unchanged to start.
     */
    public static void startWithTitle(Context context, String url, boolean needLogin, String title) {
        start(context, url, needLogin, title);
    }

    public static void startWithUrl(Context context, String url) {
        start(context, url);
    }

    public static void launchUrl(Context context, String url) {
        start(context, url);
    }

    public static void start4(Context context, String url) {
        start(context, url);
    }

    /**
     * Fills in the defaults: flag 0, empty title and no creator; the empty title means no "title"
     * extra is written later.
     */
    public static void start(Context context, String url, boolean needLogin) {
        start(context, 0, url, needLogin, "", null);
    }
    
    public static void start(Context context, String url, boolean needLogin, String title) {
        start(context, 0, url, needLogin, title, null);
    }

    public static void start(Context context, int flag, String url) {
        start(context, flag, url, false, "", null);
    }
    
    public static void start(Context context, int flag, String url, boolean needLogin) {
        start(context, flag, url, needLogin, "", null);
    }

    public static void start(Context context, int flag, String url, boolean needLogin, String title, RightViewCreator creator) {
        launch(context, H5Activity.class, flag, url, needLogin, title, creator);
    }

    /**
     * Every start overload of this class ends here with H5Activity.class, and passing another
     * class reuses the same extras and login rules. Example: start(ctx, "a.html") from an Activity
     * gives flag 0, a "url" extra of "a.html", no title or creator extra and needLogin false.
     * Unless the URL contains the page name checked below and the user is logged out, the activity
     * is started directly.
     */
    public static void launch(Context context, Class clazz, int flag, String url, boolean needLogin, String title,
        RightViewCreator creator) {
        Intent intent = new Intent(context, clazz);
        // starting from a non-Activity context requires a new task
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (FlagUtils.isValidFlag(flag)) {
            intent.setFlags(flag);
        }
        // The creator travels in the intent as a Parcelable, which is why RightViewCreator
        // implements Parcelable.
        if (creator != null) {
            intent.putExtra("right_view_creator", creator);
        }
        // An empty url or title writes no extra at all, so readers of "url" and "title" can get
        // null.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (needLogin){
            // The intent is handed over fully built, with its flags and extras already set.
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            // 160919_jblx.html needs a logged-in user
            if (!TextUtils.isEmpty(url) && url.contains("160919_jblx.html") && !GalvalioAccountManager.getInstance().isLogin()) {
                GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public static void start(Context context, String url, RightViewCreator creator) {
        start(context, 0, url, false, "", creator);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read first, because the sliding checks below and the floating-ball code all key off this
        // URL.
        url = getUrlFromIntent(getIntent());
        
        // The layout may lack the sliding pane, so each use of it checks for null.
        SlidingLayout slidingPane = (SlidingLayout) findViewById(R.id.sliding_pane_layout);
        if(!TextUtils.isEmpty(url) && url.contains("160919_jblx.html") && slidingPane != null){
            slidingPane.setSlideEnabled(false);
        }
        // Either condition alone turns swiping off; nothing in onCreate turns it back on, and that
        // is left to setBackIntercept.
        if (UrlUtils.isSlidingDisabled(url) && slidingPane != null) {
            slidingPane.setSlideEnabled(false);
        }

        // Registers once per key of H5Config.floatingBallMap; detachFloatingBalls in onDestroy
        // removes the same keys.
        this.initJoinPoints();

        // createFragment is overridable, so subclasses supply their own fragment; it is built from
        // the intent extras and sees the same "url" and "title".
        mContainerFragment = createFragment();
        onContainerCreate(mContainerFragment);

        // Only a non-empty title replaces the activity title; otherwise the default stays.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        SlidingHelper.attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The field is overwritten even when the new intent has no URL, in which case nothing is
        // reloaded.
        url = getUrlFromIntent(intent);
        if (!TextUtils.isEmpty(url) && mContainerFragment != null) {
            // Before the first onResume, the reload is posted 500 ms later. The runnable reads the
            // url field when it runs, so a URL from a later intent wins over this one.
            if (resumed) {
                ((H5Fragment) mContainerFragment).refreshUrl(url);
            } else {
                // not resumed yet: load the new URL a little later
                ToastUtils2.postDelayed(new Runnable() {
                    public void run() {
                        if (mContainerFragment != null) {
                            ((H5Fragment) mContainerFragment).refreshUrl(url);
                        }
                    }
                }, 500L);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Floating ball registrations are removed before the base class tears the activity down.
        this.detachFloatingBalls();
        super.onDestroy();
    }

    /**
     * All intent extras become the fragment's arguments; subclasses override this to host a
     * different fragment type.
     */
    public BaseFragment createFragment() {
        return (BaseFragment) Fragment.instantiate(this, H5Fragment.class.getName(),
            getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Each result goes to every live listener. Null references and collected listeners are
        // removed through the iterator, so the loop can keep going while the list shrinks.
        Iterator<WeakReference<ActivityResultListener>> itr = resultListeners.iterator();
        ActivityResultListener listener;
        while (itr.hasNext()) {
            WeakReference<ActivityResultListener> listenerReference = itr.next();
            if (listenerReference != null) {
                listener = listenerReference.get();
                if (listener != null) {
                    listener.onResult(requestCode, resultCode, result);
                    continue;
                }
                itr.remove();
                continue;
            }
            itr.remove();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the Back press first, and the activity closes only when
        // handleBackPress returns false or no fragment is attached.
        if (mContainerFragment != null && mContainerFragment.isAdded()) {
            if (!((H5Fragment) mContainerFragment).handleBackPress()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void initJoinPoints() {
        Set<String> keys = H5Config.floatingBallMap.keySet();
        if (!CollectionUtils.isEmpty(keys)) {
            for (String join : keys) {
                FloatingBallManager.register(join, this);
            }
        }
    }

    private void detachFloatingBalls() {
        Set<String> keys = H5Config.floatingBallMap.keySet();
        if (!CollectionUtils.isEmpty(keys)) {
            for (String join : keys) {
                FloatingBallManager.unregister(join, this);
            }
        }
    }

    /**
     * Tests the url field, the URL the activity was opened with, and not a page loaded later.
     */
    private void maybeShowFloatingBall() {
        if (H5Config.isFloatingBallUrl(url)) {
            this.showFloatingBall();
        }
    }

    @Override
    public void showFloatingBall() {
        // Creates the ball only once; while it exists, further calls do nothing. It is placed at
        // position 10, 100 with the icon registered for this URL's key in H5Config.
        if (H5Config.isFloatingBallUrl(url) && floatingBallController == null) {
            floatingBallController = new FloatingBallView(this);
            floatingBallController.setPosition(10, 100);
            floatingBallController.setIcon(FloatingBallIcons.getIcon(H5Config.getFloatingBallIconKey(url)));
            floatingBallController.setOnClickListener(new H5FloatingBallClickListener(this));
        }
    }

    @Override
    public void hideFloatingBall() {
        // Hides the view but keeps the instance, unlike refreshFloatingBall, which dismisses and
        // clears it.
        if (floatingBallController != null) {
            floatingBallController.hide();
        }
    }

    /**
     * A page finished loading in this activity: the floating ball follows that page.
     */
    public void onPageLoaded(String url) {
        refreshFloatingBall(url);
    }

    /**
     * The argument decides between keeping and dismissing the ball. Creation goes through
     * maybeShowFloatingBall, which tests the url field, so a new ball appears only when both the
     * loaded page and the opening URL match.
     */
    public void refreshFloatingBall(String url) {
        if (H5Config.isFloatingBallUrl(url)) {
            this.maybeShowFloatingBall();
            if (floatingBallController != null) {
                floatingBallController.setDefaultIcon(FloatingBallHelper.getDefaultIcon());
            }
        } else {
            // Dismissing and clearing the field lets the ball be recreated when a matching page
            // loads again.
            if (floatingBallController != null) {
                floatingBallController.dismiss();
                floatingBallController = null;
            }
        }
    }

    /**
     * Folds a non-empty title into the url as its "title" query parameter.
     */
    public static String buildUrl(String title, String url) {
        // Example: title "My Shop" with url "page.html?a=1" gives "page.html?a=1&title=My%20Shop",
        // since appendQueryParameter encodes the value. An empty title or url returns url
        // unchanged.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("title", title).build().toString();
    }

    public static String getUrlFromIntent(Intent intent) {
        // A null intent yields "", but an intent without the "url" extra yields null, so callers
        // test the result with TextUtils.isEmpty.
        if (intent == null) {
            return "";
        }

        return intent.getStringExtra("url");
    }

    /**
     * Implementations are held only weakly in resultListeners and are called from onActivityResult
     * after the base class has handled the result.
     */
    public interface ActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent result);
    }

    /**
     * Result listener of the pages and bridge calls inside an H5 fragment.
     */
    public interface H5ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The page fragment this activity hosts.
     */
    public BaseFragment getCurrentFragment() {
        return mContainerFragment;
    }

    /**
     * The url this page was opened with (the "url" extra of its latest intent).
     */
    public String getUrl() {
        return url;
    }

    /**
     * Null until setCurrentUrl is first called.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * The address the web view is loading now; set as each page starts.
     */
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    /**
     * Turns swipe-to-close of the page on or off, as the page asks.
     */
    public void setBackIntercept(boolean enable) {
        // Uses the same lookup as onCreate; passing true turns swiping back on even for URLs that
        // onCreate disabled it for.
        SlidingLayout slidingPane = (SlidingLayout) findViewById(R.id.sliding_pane_layout);
        if (slidingPane != null) {
            slidingPane.setSlideEnabled(enable);
        }
    }

    /**
     * Instances are parceled into the "right_view_creator" extra, so implementations need working
     * Parcelable members. getCustomView returns a view for the given context.
     */
    public abstract static class RightViewCreator implements Parcelable {
        public abstract View getCustomView(Context context);
    }
}
