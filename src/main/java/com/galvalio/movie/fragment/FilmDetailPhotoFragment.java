/*
 * Shows a swipeable pager of film photos passed in through the fragment arguments, with an
 * "n/total" counter in the title bar and left/right arrow images. onInflated runs four steps in a
 * fixed order: read arguments, bind views, create the FilmPhotoViewController, then fill the
 * pager. The controller reports arrow taps back through onNavigate, which moves the pager one page
 * within its bounds. onPageSelected keeps the counter in step with both swipes and arrow moves.
 * The title bar's left button finishes the host activity.
 */
package com.galvalio.movie.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.mvc.adapter.FilmPhotoListAdapter;
import com.galvalio.movie.mvc.controller.FilmPhotoViewController;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class FilmDetailPhotoFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, FilmPhotoViewController.NavigationListener {

    private View titleBar;
    private TextView titleView;
    private ImageButton leftButton;

    private ViewPager pager;
    private ArrayList<FilmPhotoListItemModel> photos;
    private int initialIndex;
    private String filmId;
    private String shareName;
    private FilmPhotoViewController controller;

    private ImageView leftArrow;
    private ImageView rightArrow;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // The order matters: setupController needs titleBar from bindViews, and showPhotos hands
        // this.controller to the adapter, so it must run after the controller exists.
        loadArguments();
        bindViews(rootView);
        setupController(rootView);
        showPhotos(photos);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.film_photo_list;
    }

    /**
     * load arguments
     */
    private void loadArguments() {
        // With no arguments the list stays empty, so showPhotos returns early and no adapter is
        // installed.
        photos = new ArrayList<>();
        final Bundle args = getArguments();
        if (args == null) {
            return;
        }
        photos = (ArrayList<FilmPhotoListItemModel>) args.getSerializable("photo_list");
        // The default of 0 opens on the first photo.
        initialIndex = args.getInt("default_photo_index", 0);
        filmId = args.getString("film_id");
        shareName = args.getString("share_name");
    }

    /**
     * bind views
     * @param rootView
     */
    private void bindViews(View rootView) {
        titleBar = rootView.findViewById(R.id.title_bar);
        pager = (ViewPager) rootView.findViewById(R.id.viewpager);

        leftButton = (ImageButton) rootView.findViewById(R.id.title_bar_left_btn);
        titleView = (TextView) rootView.findViewById(R.id.title_bar_title);
        leftButton.setOnClickListener(this);
        
        titleView.setTextColor(rootView.getResources().getColor(R.color.film_photo_view_title_color));
        leftButton.setImageResource(R.drawable.title_btn_back);
        
        leftArrow = (ImageView) rootView.findViewById(R.id.iv_to_left);
        rightArrow = (ImageView) rootView.findViewById(R.id.iv_to_right);

    }

    /**
     * show pictures with view pager
     * @param photos
     */
    private void showPhotos(ArrayList<FilmPhotoListItemModel> photos) {
        if (CollectionUtils.isEmpty(photos)) {
            return;
        }
        
        // A single photo has no neighbour to move to, so the counter and both arrows are hidden.
        if (1 == photos.size()) {
            titleView.setVisibility(View.GONE);
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
        
        FilmPhotoListAdapter adapter = new FilmPhotoListAdapter(this.controller);
        adapter.setData(photos);
        pager.setAdapter(adapter);
        // The jump is not animated, and the listener is attached only afterwards. The counter is
        // therefore set here by hand; for example, index 2 of 5 shows "3/5".
        pager.setCurrentItem(initialIndex, false);
        titleView.setText(formatCounter(initialIndex, adapter.getCount()));
        pager.setOnPageChangeListener(this);
    }

    /**
     * init controller and listen for its navigation
     * @param rootView layout root
     */
    private void setupController(View rootView) {
        this.controller = new FilmPhotoViewController(titleBar, rootView);
        this.controller.setNavigationListener(this);
    }

    // Click body for the around advice closure: the title bar's left button finishes the screen.
    static final void finishOnLeftClick(FilmDetailPhotoFragment fragment, View v, org.aspectj.lang.JoinPoint joinPoint) {
        fragment.onClick(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_left_btn:
            Activity activity =  getActivity();
            // The click can arrive after the fragment is detached, when getActivity returns null.
            if (activity != null && isAdded()) 
                activity.finish();
            break;
        }

    }
    
    @Override
    public void onNavigate(FilmPhotoViewController.NavigationType type) {
        // Arrow events can arrive when showPhotos never installed an adapter, for example with an
        // empty photo list.
        if (this.pager == null || this.pager.getAdapter() == null) {
            return;
        }

        int index = this.pager.getCurrentItem();
        switch (type) {
        case LEFT:
            // Moves stop at the ends. LEFT on index 0 is ignored, and with 4 photos RIGHT on index
            // 3 is ignored. Each accepted move animates and then fires onPageSelected.
            if (index > 0) {
                this.pager.setCurrentItem(--index, true);
            }
            break;
        case RIGHT:
            if (index < this.pager.getAdapter().getCount() - 1) {
                this.pager.setCurrentItem(++index, true);
            }
            break;
        }

    }

    /**
     * Turns the zero-based index into a one-based position, so 0 of 5 gives "1/5".
     */
    private String formatCounter(int index, int total) {
        return String.format("%d/%d", index + 1, total);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int event) {
        // This runs for both swipes and onNavigate moves, so the counter updates only here after
        // the first display.
        titleView.setText(formatCounter(event, pager.getAdapter().getCount()));

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
