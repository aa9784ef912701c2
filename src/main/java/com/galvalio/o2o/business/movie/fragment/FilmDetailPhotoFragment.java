/*
 * Shows film photos, passed in as a list of URLs in the fragment arguments, in a swipeable
 * ViewPager, with a title bar reading "current/total". onInflated runs its steps in order: read
 * the arguments into item models, bind the views, build the FilmPhotoViewController from the title
 * bar and content view, then attach the adapter. The controller reports left and right navigation
 * back through onNavigate, which moves the pager one page. Page changes keep the title indicator
 * current. Clicks and navigations are also recorded with StatTracker through static AspectJ join
 * point data built when the class loads.
 */
package com.galvalio.o2o.business.movie.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.galvalio.o2o.business.movie.mvc.adapter.FilmPhotoListAdapter;
import com.galvalio.o2o.business.movie.mvc.controller.FilmPhotoViewController;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FilmDetailPhotoFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, FilmPhotoViewController.NavigationListener {
    private final String appUrl = "http://www.mallapp.example/app";

    private ViewPager viewPager;
    private TextView titleTextView;
    private ImageButton backButton;
    private View titleBar;
    private FilmPhotoViewController photoViewController;
    private ArrayList<String> photoUrls;
    private ArrayList<FilmPhotoListItemModel> photoModels;
    private int defaultPhotoIndex;
    private String filmId;
    private String shareName;

    @Override
    protected int getLayoutResId() {
        return R.layout.film_photo_list;
    }

    /**
     * The order matters: initController reads titleBar, which initViews sets, and
     * setupPhotoAdapter passes the controller to the adapter, so each step needs the one before
     * it.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        loadArguments();
        initViews(contentView);
        initController(contentView);
        setupPhotoAdapter(photoModels);
    }

    /**
     * photoModels is never null after this runs; with no arguments or no "photo_list" it stays
     * empty. Each URL becomes one model, in list order. A missing index defaults to 0.
     */
    private void loadArguments() {
        photoModels = new ArrayList<FilmPhotoListItemModel>();
        Bundle bindlebundle = getArguments();
        // Without arguments, photoUrls, filmId and shareName stay null.
        if (bindlebundle != null) {
            photoUrls = bindlebundle.getStringArrayList("photo_list");
            defaultPhotoIndex = bindlebundle.getInt("default_photo_index", 0);
            filmId = bindlebundle.getString("film_id");
            shareName = bindlebundle.getString("share_name");
            if (photoUrls != null) {
                for (String url : photoUrls) {
                    FilmPhotoListItemModel photoModel = new FilmPhotoListItemModel();
                    photoModel.setPhotoUrl(url);
                    photoModels.add(photoModel);
                }
            }
        }
    }

    private void initViews(View contentView) {
        titleBar = contentView.findViewById(R.id.title_bar);
        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        backButton = (ImageButton) contentView.findViewById(R.id.title_bar_left_btn);
        titleTextView = (TextView) contentView.findViewById(R.id.title_bar_title);
        backButton.setOnClickListener(this);
        titleTextView.setTextColor(contentView.getResources().getColor(R.color.film_photo_view_title_color));
        backButton.setImageResource(R.drawable.title_btn_back);
    }

    /**
     * With an empty list no adapter or page listener is set, and the title text is left as it was.
     */
    private void setupPhotoAdapter(ArrayList<FilmPhotoListItemModel> models) {
        if (models.size() > 0) {
            FilmPhotoListAdapter inboxAdapter = new FilmPhotoListAdapter(photoViewController);
            inboxAdapter.setItems(models);
            viewPager.setAdapter(inboxAdapter);
            // Passing false jumps straight to the starting photo with no scroll animation.
            viewPager.setCurrentItem(defaultPhotoIndex, false);
            // The title is set here because no page listener is registered yet to do it. For
            // example, index 2 of 5 photos shows "3/5".
            titleTextView.setText(formatPageIndicator(defaultPhotoIndex, inboxAdapter.getCount()));
            viewPager.setOnPageChangeListener(this);
        }
    }

    private void initController(View contentView) {
        photoViewController = new FilmPhotoViewController(titleBar, contentView);
        photoViewController.setNavigationListener(this);
    }

    // AspectJ join point metadata used for click statistics
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        initJoinPoints();
    }

    /**
     * Builds the static description of onClick once. Each click combines it with the instance and
     * view into a JoinPoint for StatTracker.
     */
    private static void initJoinPoints() {
        Factory eb = new Factory("FilmDetailPhotoFragment.java", FilmDetailPhotoFragment.class);
        onClickJoinPoint = eb.makeSJP("method-execution",
                eb.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.fragment.FilmDetailPhotoFragment", "android.view.View", "v", "", "void"), 105);
    }

    /**
     * The click is reported to both trackers before any action is taken.
     */
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        StatTracker.getInstance().recordEvent(Factory.makeJP(onClickJoinPoint, this, this, v));
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                Activity activity = getActivity();
                // getActivity can return null once the fragment is detached, so finish is only
                // called while the fragment is attached.
                if (null != activity && isAdded()) {
                    activity.finish();
                }
            default:
                break;
        }
    }

    private static JoinPoint.StaticPart onNavigateClickJoinPoint = null;
    static {
        initOnNavigateClickJoinPoints();
    }

    /**
     * Builds the same kind of static join point for navigation events, used by onNavigate.
     */
    private static void initOnNavigateClickJoinPoints() {
        Factory eb = new Factory("FilmDetailPhotoFragment.java", FilmDetailPhotoFragment.class);
        onNavigateClickJoinPoint = eb.makeSJP("method-execution",
                eb.makeMethodSig("1", "onNavigateClick", "com.galvalio.o2o.business.movie.fragment.FilmDetailPhotoFragment", "com.galvalio.o2o.business.movie.mvc.controller.FilmPhotoViewController$NavigationType", "type", "", "void"), 117);
    }

    /**
     * Moves one page with animation. LEFT on the first page and RIGHT on the last do nothing. For
     * example, with 5 photos at index 4, RIGHT checks 4 < 4, which is false, so the pager stays.
     */
    @Override
    public void onNavigate(FilmPhotoViewController.NavigationType type) {
        StatTracker.getInstance().recordEvent(Factory.makeJP(onNavigateClickJoinPoint, this, this, type));
        if (viewPager != null) {
            int index = viewPager.getCurrentItem();
            switch (type) {
                case LEFT:
                    if (index > 0) {
                        viewPager.setCurrentItem(--index, true);
                    }
                    break;
                case RIGHT:
                    if (index < viewPager.getAdapter().getCount() - 1) {
                        viewPager.setCurrentItem(++index, true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Turns the zero-based page into a one-based label: page 0 of 4 gives "1/4".
     */
    private String formatPageIndicator(int pageNo, int totalCount) {
        return String.format("%d/%d", pageNo + 1, totalCount);
    }

    /**
     * Empty because only page selection affects the indicator.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Called for both swipes and onNavigate moves, so the title follows every page change.
     */
    @Override
    public void onPageSelected(int position) {
        titleTextView.setText(formatPageIndicator(position, viewPager.getAdapter().getCount()));
    }
}
