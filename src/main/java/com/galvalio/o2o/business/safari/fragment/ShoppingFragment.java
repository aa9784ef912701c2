/*
 * Hosts two view pagers inside a pull-to-refresh drag layout: a header pager of plaza cards and a
 * drag pager with one ShoppingListFragment per plaza, each pager given a PagerFollowListener built
 * from the other. onStartLoading calls loadCategory, which reads the category id argument and
 * either shows retry tips or requests the plaza id list. A successful response is resolved into
 * plaza models, then the adapter and fragment delegates are rebuilt, both pagers go back to page 0
 * and the first-run guide may be shown. The drag status and the drag pager's scroll state together
 * decide whether pager loading is allowed, and a page change made while dragged scrolls the other
 * lists to top once the layout settles.
 */
package com.galvalio.o2o.business.safari.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.AppConfig;
import com.galvalio.basecore.base.fragment.viewpager.FragmentDelegate;
import com.galvalio.basecore.base.fragment.viewpager.PagerFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.helper.PlazaListHelper;
import com.galvalio.location.plaza.model.CategoryItemModel;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaListDataModel;
import com.galvalio.o2o.business.safari.activity.SafariActivity;
import com.galvalio.o2o.business.safari.fragment.listener.CategorySelectListener;
import com.galvalio.o2o.business.safari.mvc.adapter.PlazaPagerAdapter;
import com.galvalio.o2o.business.safari.request.PlazaListRequest;
import com.galvalio.o2o.business.safari.widget.PagerFollowListener;
import com.galvalio.o2o.business.safari.widget.PullToRefreshDragLayout;
import com.galvalio.o2o.business.safari.widget.StatListener;
import com.galvalio.o2o.business.safari.widget.TouchEventViewPager;
import com.galvalio.o2o.ffcommon.view.cascade.CascadeViewPager;
import com.galvalio.o2o.ffcommon.view.guideview.GalvalioGuideView;
import com.galvalio.o2o.ffcommon.view.guideview.helper.GuideViewHelper;
import com.galvalio.o2o.ffcommon.view.guideview.model.GuideData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.widget.draglayout.DragViewCoverAnotherLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shopping list fragment
 */
public class ShoppingFragment extends PagerFragment implements CategorySelectListener<CategoryItemModel>{

    //----------------------------------------------------------------------
    //                          Constants
    //----------------------------------------------------------------------

    private static final String CATEGORY_ID_EXTRA = "CategoryId";

    //----------------------------------------------------------------------
    //                          Public Methods
    //----------------------------------------------------------------------

    public static Fragment newInstance(Context context, String categoryId) {
        // The id is passed as fragment arguments, so it is still available to getCategoryIdArg
        // after the system recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString(CATEGORY_ID_EXTRA, categoryId);
        return Fragment.instantiate(context, ShoppingFragment.class.getName(), arguments);
    }

    //------------------------------------------------------
    //              PagerFragment Overrides
    //------------------------------------------------------

    @Override
    protected ViewPager getViewPager() {
        // Stays null until initViews assigns it, which is why onInflated runs initViews before the
        // superclass hook.
        return dragPager;
    }

    @Override
    public List<? extends FragmentDelegate> getFragmentDelegates() {
        // Built from the current plazas, so this is null until a plaza response has arrived.
        return buildFragmentDelegates();
    }

    @Override
    public boolean getUseSmoothScroller(){
        return false;
    }

    //----------------------------------------------------------------------
    //                          UI Controls
    //----------------------------------------------------------------------

    private CascadeViewPager headerPager;
    /**
     * The header pager shows plaza cards through pagerAdapter; the drag pager holds the list
     * fragments built by buildFragmentDelegates.
     */
    private TouchEventViewPager dragPager;

    /**
     * refreshLayout is the fragment's root content view, and dragLayout is its refreshable child
     * that contains both pagers.
     */
    private DragViewCoverAnotherLayout dragLayout;
    private PullToRefreshDragLayout refreshLayout;

    // ----------------------------------------------------------------------
    //                              Member variables
    // ----------------------------------------------------------------------

    private List<PlazaItemModel> plazas;
    /**
     * plazaIds comes from the latest response; plazas is resolved from those ids by
     * PlazaListHelper and feeds both the header adapter and the list delegates.
     */
    private List<String> plazaIds;
    private PlazaPagerAdapter pagerAdapter;

    /**
     * Starts from the argument and is replaced by onCategorySelected; when empty, reloadData asks
     * the activity to load the plaza list instead of requesting it here.
     */
    private String categoryId;

    /**
     * Holds the status reported by dragStatusListener, not a page index; 0 is the status under
     * which loading may be allowed and pending list resets run.
     */
    private int position = 0;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    /**
     * Set when a page scroll settles while the layout is dragged, and cleared once the drag status
     * returns to 0 and the other lists have been scrolled to top.
     */
    private boolean needsReset;

    /**
     * Created on the first guide display and attached to the activity's decor view, then reused.
     */
    private GuideViewHelper guideHelper;

    //------------------------------------------------------
    //              Fragment Overrides
    //------------------------------------------------------

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initRefresh must come first because initViews looks its views up inside the dragLayout
        // that initRefresh assigns.
        initRefresh();
        initViews();
        super.onInflated(contentView, savedInstanceState);
        bindListeners();
    }

    private void initViews() {
        // Both pagers are found inside dragLayout, not through mContentView.
        headerPager = (CascadeViewPager) dragLayout.findViewById(R.id.header_view);
        pagerAdapter = new PlazaPagerAdapter();
        headerPager.setAdapter(pagerAdapter);
        dragPager = (TouchEventViewPager) dragLayout.findViewById(R.id.drag_view);
    }

    private void initRefresh() {
        // The layout root must be a PullToRefreshDragLayout, or this cast throws.
        refreshLayout = (PullToRefreshDragLayout) mContentView;
        dragLayout = (DragViewCoverAnotherLayout) refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragViewCoverAnotherLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragViewCoverAnotherLayout> refreshView) {
                // Pulling down drops the stored entry for this category before fetching again.
                reportStat();
                reloadData();
            }

            // Pull-up has no action.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragViewCoverAnotherLayout> refreshView) {

            }
        });
    }

    private void bindListeners() {
        // Each pager listens with a follower built from the other, so a swipe on either one is
        // passed to its partner; only the header pager also gets the StatListener.
        headerPager.addOnPageChangeListener(new PagerFollowListener(dragPager));
        headerPager.addOnPageChangeListener(new StatListener(pagerAdapter));
        dragPager.addOnPageChangeListener(new PagerFollowListener(headerPager));
        dragLayout.setDraggedStatusListener(dragStatusListener);
    }

    private void loadCategory() {
        categoryId = getCategoryIdArg();
        if (TextUtils.isEmpty(categoryId)) {
            // Clears any current tips before the retry tips are shown.
            TipsHelper.setTips(mContentView, new TipsType[]{});
            showEmptyTips();
        } else {
            hideTips();
            reloadData();
        }
    }

    /**
     * Returns null when the fragment has no arguments, which loadCategory treats like an empty id.
     */
    private String getCategoryIdArg() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString(CATEGORY_ID_EXTRA);
    }

    //------------------------------------------------------
    //              public methods
    //------------------------------------------------------

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_fragment;
    }

    /**
     * Scroll current children list to top.
     */
    public void refreshCurrentList() {
        // The cast relies on every page being a ShoppingListFragment, which holds because
        // buildFragmentDelegates creates no other type.
        ShoppingListFragment fragment = (ShoppingListFragment) getCurrentFragment();
        if (fragment != null) {
            fragment.scrollListToTop();
        }
    }

    @Override
    public void onCategorySelected(CategoryItemModel categoryItem) {
        // A null selection is ignored; otherwise the drag layout is reset before the new
        // category's plazas load.
        if (categoryItem != null) {
            categoryId = categoryItem.getCategoryId();
            dragLayout.reset();
            reloadData();
        }
    }


    //------------------------------------------------------
    //              PagerFragment Overrides
    //------------------------------------------------------

    @Override
    protected void onPrepareLoading() {
        super.onPrepareLoading();
        // Shows a loading indicator over the whole content until loadCategory or the request
        // replaces it.
        TipsHelper.setTips(mContentView, TipsType.LOADING);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // loadCategory runs after the superclass start hook, each time this fragment starts
        // loading.
        loadCategory();
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // The activity hears about the newly selected plaza only while the layout is dragged.
        if (dragLayout.isDragged()) {
            notifySafariPage(position);
        }
    }

    @Override
    protected void onPageScrollStateChanged(int state) {
        // Once the pager settles, a drag still active marks needsReset, and the layout is restored
        // in either case.
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (dragLayout.isDragged()) {
                needsReset = true;
            }
            dragLayout.restore();
        }
        // Called after every state change so loading permission tracks the latest scroll state.
        updatePagerEnabled();
    }

    /**
     * Loading is allowed only when the drag status is 0 and the pager is idle; a status of 1 or a
     * scroll state of dragging both turn it off.
     */
    private void updatePagerEnabled() {
        if (position == 0 && scrollState == ViewPager.SCROLL_STATE_IDLE) {
            setAllowPagerLoading(true);
        } else {
            setAllowPagerLoading(false);
        }
    }

    //------------------------------------------------------
    //              Private Methods
    //------------------------------------------------------

    private void reloadFragments() {
        // Plazas are resolved before the adapter and delegates are rebuilt, because
        // buildFragmentDelegates reads this field.
        plazas = PlazaListHelper.getPlazasByIds(plazaIds);
        pagerAdapter.setPlazas(plazas);
        setFragments(buildFragmentDelegates());
        notifyDataSetChange();
        // Both pagers are sent to the first page so they start on the same plaza after a reload.
        headerPager.setCurrentItem(0);
        dragPager.setCurrentItem(0);
    }

    private List<FragmentDelegate> buildFragmentDelegates() {
        // Null when there are no plazas, which getFragmentDelegates passes on unchanged.
        if (CollectionUtils.isEmpty(plazas)) {
            return null;
        }
        List<FragmentDelegate> delegates = new ArrayList<>();
        for (PlazaItemModel aPlaza : plazas) {
            // Null plazas are skipped, so the delegate list can be shorter than the plaza list.
            if (aPlaza != null) {
                delegates.add(new FragmentDelegate(
                        ShoppingListFragment.class, ShoppingListFragment.newArguments(categoryId, aPlaza.getPlazaId())));
            }
        }
        return delegates;
    }

    private void notifySafariPage(int position) {
        // Checks the index against the plaza list and requires a SafariActivity host before asking
        // it to show the plaza.
        if (!CollectionUtils.isEmpty(plazas) && plazas.size() > position && getActivity() instanceof SafariActivity) {
            ((SafariActivity) getActivity()).showSelectedPlaza(plazas.get(position));
        }
    }

    private void refreshOtherLists() {
        // The pager adapter's fragments are read as a SparseArray, so they are walked by valueAt
        // rather than by page index.
        SparseArray<Fragment> lists = mPagerAdapter.getFragments();
        if (lists == null) {
            return;
        }
        Fragment current = getCurrentFragment();
        for (int i = 0; i < lists.size(); i++) {
            Fragment fragment = lists.valueAt(i);
            // Every list except the current page is scrolled to top with the plain ViewUtils
            // scroll, not the drag-layout scroll used by refreshCurrentList.
            if (fragment != current && fragment instanceof ShoppingListFragment) {
                ((ShoppingListFragment) fragment).scrollToTop();
            }
        }
    }

    private DragViewCoverAnotherLayout.DraggedStatusListener dragStatusListener = new DragViewCoverAnotherLayout.DraggedStatusListener() {
        @Override
        public void onDraggedStatusChanged(int status) {
            position = status;
            // A pending reset from onPageScrollStateChanged runs only once the status returns to
            // 0, then the flag is cleared so it runs once.
            if (needsReset && position == 0) {
                needsReset = false;
                refreshOtherLists();
            }
            updatePagerEnabled();
        }
    };

    private void showEmptyTips() {
        EmptyTipsHelper.showRetryTips(mContentView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                // A retry after the fragment has been detached does nothing.
                if (isAdded()) {
                    reloadData();
                }
            }
        });
    }

    private void hideTips() {
        TipsHelper.setTips(mContentView, new TipsType[]{});
    }

    //------------------------------------------------------
    //                  Request
    //------------------------------------------------------

    private void reloadData() {
        // No category id means the activity loads the plaza list itself; a non-empty id requests
        // plazas for that category here.
        if (TextUtils.isEmpty(categoryId)) {
            ((SafariActivity) getActivity()).loadPlazaList();
        } else {
            requestPlazaList();
        }
    }

    private void requestPlazaList() {
        TipsHelper.setTips(mContentView, TipsType.LOADING);
        PlazaListRequest request = new PlazaListRequest();
        request.setCategoryId(categoryId);
        request.setDataCallback(new ResponseCallback<PlazaListDataModel>() {
            @Override
            public void onDataArrived(PlazaListDataModel model) {
                // Tips are cleared before the isAdded check, so the loading indicator is removed
                // even when the fragment is no longer added.
                TipsHelper.setTips(mContentView, new TipsType[]{});
                if (isAdded()) {
                    refreshLayout.onRefreshComplete();
                    // Success needs a non-null model, a success status and non-null data; anything
                    // else shows the retry tips.
                    if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                        plazaIds = model.getData().getPlazaIds();
                        hideTips();
                        reloadFragments();
                        // The guide is considered only after the fragments have been rebuilt from
                        // fresh data.
                        showGuide();
                    } else {
                        showEmptyTips();
                    }
                }
            }
        });
        request.build().start();
    }

    //------------------------------------------------------
    //                  Stat
    //------------------------------------------------------

    private void reportStat() {
        // Removes the plaza holder entry keyed "Shopping" plus the category id;
        // ShoppingListFragment's page caches build their keys from the same prefix.
        FragmentActivity activity = getActivity();
        if (activity instanceof SafariActivity) {
            ((SafariActivity) activity).getPlazaHolder().remove("Shopping" + categoryId);
        }
    }

    //------------------------------------------------------
    //                  Guide
    //------------------------------------------------------

    private GuideData guideData = null;

    /**
     * Drawable ids of the guide pages, in display order; a zero id is skipped by getGuideData.
     */
    private final int[] guideImages = new int[]{
            R.drawable.home_guide_image_first,
            R.drawable.home_guide_image_second
    };

    private GalvalioGuideView.OnDismissListener guideListener = new GalvalioGuideView.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Dismissing the guide refreshes the sale entrance in the activity.
            resetActivityState();
        }
    };

    private void showGuide() {
        // After the guide has been shown once, only the sale entrance refresh remains.
        if (AppConfig.isHomeGuideShown()) {
            resetActivityState();
        } else {
            FragmentActivity activity = getActivity();
            // The guide needs the SafariActivity window, so any other host or a detached fragment
            // skips it entirely.
            if (!(activity instanceof SafariActivity) || !isAdded()) {
                return;
            }
            try {
                // The helper and its data and listener are set up once and reused on later calls.
                if (guideHelper == null) {
                    guideHelper = GuideViewHelper.attach((ViewGroup) activity.getWindow().getDecorView());
                    guideHelper.setGuideData(getGuideData());
                    guideHelper.setOnDismissListener(guideListener);
                }
                guideHelper.show();
                // The flag is set right after show, so the guide appears only on the first
                // successful display.
                AppConfig.setHomeGuideShown();
                // When there are no guide images, the entrance gets the same refresh the dismiss
                // listener would otherwise trigger.
                if (guideData == null || guideData.getImages() == null || guideData.getImages().size() == 0) {
                    resetActivityState();
                }
            } catch (Exception e) {
                // Any failure while attaching or showing still refreshes the sale entrance.
                resetActivityState();
                e.printStackTrace();
            }
        }
    }

    /**
     * Built once and cached, so later calls return the same images.
     */
    private GuideData getGuideData() {
        if (guideData != null) {
            return guideData;
        }
        guideData = new GuideData();
        List<GuideData.GuideImage> images = new ArrayList<>();
        for (int aGuideImage : guideImages) {
            if (aGuideImage != 0) {
                GuideData.GuideImage guideImage = new GuideData.GuideImage();
                guideImage.setImageResId(aGuideImage);
                images.add(guideImage);
            }
        }
        guideData.setImages(images);
        return guideData;
    }

    private void resetActivityState() {
        // Does nothing unless the fragment is added to a SafariActivity.
        if (!(getActivity() instanceof SafariActivity) || !isAdded()) {
            return;
        }
        ((SafariActivity) getActivity()).refreshSaleEntrance();
    }

}
