/*
 * Hosts two pages of MovieListFragment, labelled with the hot and soon strings, and keeps the
 * selected page in step with arguments and new intents. Arguments supply a movie id and a starting
 * tab type, and onNewIntent can switch tabs later. Selecting page 0 or 1, by swipe or by request,
 * logs a Hot or Soon resource-list stat. When a logged-in user starts loading, a pop-up reminder
 * is fetched off the main thread and, depending on its type, one of three dialogs is shown.
 * Dragging is allowed only when the current page permits it.
 */
package com.galvalio.movie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.movie.R;
import com.galvalio.movie.model.MoviePopRemindModel;
import com.galvalio.movie.api.MoviePopRemindRequest;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.MovieType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.thememanager.ThemeManager;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.draglayout.DragLayoutListener;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Movie module tabs fragment to store hot and soon movie
 * 
 */
public class MovieTabHostFragment extends TabHostFragment implements DragLayoutListener {

    /**
     * Movie id from the fragment arguments, copied into one tab bundle by getFragmentDelegates;
     * null when no arguments were given.
     */
    private String movieId;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Arguments are read before super.onInflated, because getFragmentDelegates copies movieId
        // into a tab bundle and the value must be set before the tabs are built.
        if (getArguments() != null) {
            movieId = getArguments().getString("movieId");
        }
        super.onInflated(contentView, savedInstanceState);
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) contentView.findViewById(R.id.tabs);
        // Tab label colours come from a themed colour state list, so selected and unselected
        // labels can be drawn differently.
        pagerSlidingTabStrip.setTabTextColorStateList(ThemeManager.getInstance().getColorStateList(R.color.color_film_pager_slid_tab));
        // Both setup calls come after super.onInflated because they use getTabStrip() and
        // mViewPager from the base class.
        initPageListener();
        initDragLayout();
    }

    private void initDragLayout() {
        // Registers this fragment as the pager's DragLayoutListener; drag requests are answered by
        // canDrag.
        DragLayoutHelper.attach(mViewPager, this);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // The reminder request is made only for a logged-in user; otherwise there is no network
        // call and no dialog.
        if(WandaAccountManager.getInstance().isLogin()) {
            loadPopRemind();
        }
    }

    private void loadPopRemind() {
        // The OnSubscribe emits exactly one value, which may be null, and then completes.
        // fetchPopRemind blocks, so subscribeOn(Schedulers.io()) keeps it off the main thread,
        // while observeOn delivers the value to showPopRemind on the main thread.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emitPopRemind((Subscriber<? super MoviePopRemindModel>) o);
            }

            public void emitPopRemind(Subscriber<? super MoviePopRemindModel> subscriber) {
                subscriber.onNext(fetchPopRemind());
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object model) {
                showPopRemind((MoviePopRemindModel)model);
            }

            @Override
            public void onCompleted() {
            }

            // A failing request is dropped here, so an error simply means no reminder appears.
            @Override
            public void onError(Throwable e) {
            }

            public void showPopRemind(MoviePopRemindModel model) {
                // A dialog is shown only when the model exists, ResponseUtils treats its status as
                // success, and it carries data.
                if (model != null && ResponseUtils.isSuccess(model.getStatus())
                        && model.getData() != null) {
                    MoviePopRemindModel.MoviePopRemindData data = model.getData();
                    // The data type picks the dialog: 1 shows the comment reminder, 2 the ad
                    // reminder with subtype and url, and 3 the want reminder with content text.
                    // Each dialog has its own fragment tag, and any other type shows nothing.
                    if (1 == data.getType()) {
                        MovieCommentRemindDialogFragment.newInstance(data.getId(), data.getMovieName(), data.getImg())
                                .show(getFragmentManager(), "comment");
                    } else if (2 == data.getType()) {
                        MovieADRemindDialogFragment.newInstance(data.getSubtype(), data.getImg(), data.getId(),
                                data.getMovieName(), data.getUrl()).show(getFragmentManager(), "ad");
                    } else if (3 == data.getType()) {
                        MovieWantRemindDialogFragment.newInstance(data.getId(),
                                data.getMovieName(), data.getContent()).show(getFragmentManager(), "want");
                    }
                }
            }
        });
    }

    private MoviePopRemindModel fetchPopRemind() {
        // Runs on the io thread through the Observable above; a null response gives null, which
        // showPopRemind ignores.
        HttpResponse<MoviePopRemindModel> response = new MoviePopRemindRequest().build().execute();
        return response == null ? null : response.getBody();
    }

    private void initPageListener() {
        if (getArguments() != null) {
            // A missing key reads as 0. Any value must be a valid MovieType ordinal, since
            // values()[tabType] throws ArrayIndexOutOfBoundsException when it is negative or too
            // large.
            int tabType = getArguments().getInt("movie_tab_type");
            selectTabForType(MovieType.values()[tabType]);
        }

        getTabStrip().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // NBS trace enter and exit calls bracket the handler body.
                NBSEventTraceEngine.onPageSelectedEnter(pos, this);
                if (mViewPager != null) {
                    // Keeps the tab strip in step with swipes. Position 0 logs a Hot stat,
                    // position 1 logs a Soon stat, and other positions log nothing.
                    selectTabWithoutNotify(pos);
                    if (pos == 0) {
                        MovieStatHelper.statResourceList(MovieType.Hot, null);
                    } else if (pos == 1) {
                        MovieStatHelper.statResourceList(MovieType.Soon, null);
                    }
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Selects the tab matching the given movie type
     *
     * @param type
     */
    private void selectTabForType(MovieType type) {
        if (type != null) {
            int position = type.ordinal();
            // Ordinals above 1 fall back to the first page; for example, ordinal 2 becomes
            // position 0 and logs a Hot stat.
            if (position > 1) {
                position = 0;
            }
            // Without a pager, nothing is selected or logged.
            if (mViewPager != null) {
                selectTabWithoutNotify(position);
                if (position == 0) {
                    MovieStatHelper.statResourceList(MovieType.Hot, null);
                } else if (position == 1) {
                    MovieStatHelper.statResourceList(MovieType.Soon, null);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0, the first MovieType; an out-of-range value makes the
        // values() lookup throw before selectTabForType is reached.
        int tabType = intent.getIntExtra("movie_tab_type", 0);
        MovieType type = MovieType.values()[tabType];
        if (type != null) {
            selectTabForType(type);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_tab_host_fragment;
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // Both entries use MovieListFragment, which is what makes the cast in canDrag hold.
        List<TabInfo> list = new ArrayList<TabInfo>();

        // Each tab tag is its MovieType ordinal as a string.
        TabSpec hotMovieSpec = new TabSpec(String.valueOf(MovieType.Hot.ordinal()), ResourceUtils
                .getString(R.string.ticket_film_main_hot_film));
        TabSpec soonMovieSpec = new TabSpec(String.valueOf(MovieType.Soon.ordinal()), ResourceUtils
                .getString(R.string.ticket_film_main_film_unon));
        Bundle hotMovieBundle = new Bundle();
        Bundle soonMovieBundle = new Bundle();
        soonMovieBundle.putInt("movie_tab_type", 1);
        // Only soonMovieBundle carries movieId.
        soonMovieBundle.putString("movieId", movieId);
        hotMovieBundle.putInt("movie_tab_type", 0);

        list.add(new TabInfo(hotMovieSpec, MovieListFragment.class, soonMovieBundle));
        list.add(new TabInfo(soonMovieSpec, MovieListFragment.class, hotMovieBundle));

        return list;
    }

    @Override
    public boolean getUseSmoothScroller() {
        // Returning false tells the base class not to use its smooth scroller.
        return false;
    }

    @Override
    public boolean canDrag() {
        // With no current page, dragging is refused; otherwise the page's isDragEnabled decides.
        if (getCurrentFragment() == null) {
            return false;
        } else {
            return ((MovieListFragment)getCurrentFragment()).isDragEnabled();
        }
    }
}
