/*
 * Drives the discovery home screen: onCreate builds the title bar, floating button, expandable
 * category header and city drawer, wires their listeners, then requests the plaza list for the
 * current city. Each plaza response feeds shopping and brand categories into the expandable
 * header. Picking a shopping category swaps in a ShoppingFragment, while brand choices open the
 * brand home screen. A city change reported by PlazaManager re-requests the list through the same
 * callback. Content loading is switched off while a new fragment is installed and switched back on
 * when the header reports a category change or an animation end.
 */
package com.galvalio.o2o.business.safari.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.common.holder.DataHolder;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.base.fragment.viewpager.PagerFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.CategoryItemModel;
import com.galvalio.location.plaza.model.CategoryListModel;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.location.plaza.model.PlazaListResponseModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.brand.activity.BrandHomeActivity;
import com.galvalio.o2o.business.plaza.activity.PlazaListActivity;
import com.galvalio.o2o.business.safari.activity.title.HomeExploreTitleView;
import com.galvalio.o2o.business.safari.activity.title.HomeTitleLeftCityView;
import com.galvalio.o2o.business.safari.activity.title.HomeTitleRightMenuView;
import com.galvalio.o2o.business.safari.fragment.ShoppingFragment;
import com.galvalio.o2o.business.safari.fragment.listener.CategorySelectListener;
import com.galvalio.o2o.business.safari.util.BackPressUtil;
import com.galvalio.o2o.business.safari.util.SafariEventUtil;
import com.galvalio.o2o.business.safari.util.SafariHelper;
import com.galvalio.o2o.business.safari.util.SelectedPlazaPopup;
import com.galvalio.o2o.business.safari.view.CityListMenuView;
import com.galvalio.o2o.business.safari.view.SafariExpandTitleContainer;
import com.galvalio.o2o.business.sales.mvc.view.SafariSaleEntranceView;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * 新发现
 */
public class SafariActivity extends GalvalioBaseAsyncActivity {

    private HomeExploreTitleView mTitleView;
    private SafariExpandTitleContainer mExpandTitleContainer;
    private FloatingActionButton plazaFab;
    private SafariSaleEntranceView saleEntranceView;
    private DrawerLayout mDrawerLayout;
    private CityListMenuView mCityListMenu;

    /**
     * Shared holder that this class only creates and hands out through getPlazaHolder.
     */
    private DataHolder plazaHolder = new DataHolder<>();
    /**
     * Stays null until the first non-null plaza reaches showSelectedPlaza, which builds it lazily;
     * releaseSelectedPopup checks for null for that reason.
     */
    private SelectedPlazaPopup selectedPopupStub;
    private TextView selectedPopupText;

    private SafariHelper safariHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.home_explore_fragment_activity;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must exist before initListeners, which dereferences mExpandTitleContainer and
        // plazaFab; loadPlazaList comes after both because its callback writes categories into the
        // header.
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        loadPlazaList();
        initLocationHelper();
        SafariEventUtil.statHomePageEnter();
    }

    @Override
    protected String getTitleText() {
        // Returns no text because the screen's title is the custom view installed by initTitleBar.
        return null;
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the selected-plaza popup only if it was ever created.
        releaseSelectedPopup();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when BackPressUtil.shouldExit agrees; otherwise the
        // press is consumed and the screen stays open.
        if (BackPressUtil.shouldExit()) {
            super.onBackPressed();
        }
    }

    private void initViews() {
        initTitleBar();
        plazaFab = (FloatingActionButton)findViewById(R.id.plaza_list_fab);
        saleEntranceView = (SafariSaleEntranceView) findViewById(R.id.iv_sale_entrance_safari);
        mExpandTitleContainer = (SafariExpandTitleContainer)findViewById(R.id.expand_menu_layout);
        // The container gets the activity before any listener is attached to it in initListeners.
        mExpandTitleContainer.setActivity(this);
        initDrawer();
    }
    
    private void initDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.id_drawerlayout);
        mCityListMenu = (CityListMenuView)findViewById(R.id.city_list_menu_view);
        // Sliding, opening and closing the drawer all hide the city list's floating letter; state
        // changes alone do nothing.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                hideFloatLetter(); 
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                hideFloatLetter();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                hideFloatLetter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        
        // Lets the city list menu close the drawer itself through onClose.
        mCityListMenu.setCloseDrawerLisenner(new CityListMenuView.CloseDrawerListener() {
            
            @Override
            public void onClose() {
                mDrawerLayout.closeDrawers();
            }
        });
    }
    
    public void hideFloatLetter() {
        // Hides the letter only while it is visible, so the repeated calls from every slide frame
        // change nothing once it is gone.
        if(mCityListMenu.getFloatLetter().getVisibility() == View.VISIBLE)
        {
            mCityListMenu.getFloatLetter().setVisibility(View.GONE);
        }
    }

    protected void initTitleBar() {
        mTitleView = HomeExploreTitleView.create(this);
        // The search entry in the right menu opens search scoped to the city, with the city as
        // source type.
        HomeTitleRightMenuView rightMenu = HomeTitleRightMenuView.create(mTitleView, R.layout.home_title_right_menu_search);
        rightMenu.getSearchView().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                SearchLauncher.launch(arg0.getContext(), SearchArea.CITY,
                        SourceType.CITY);
            }
        });
        HomeTitleLeftCityView leftCity = HomeTitleLeftCityView.create(mTitleView);
        mTitleView.setRightView(rightMenu, null);
        mTitleView.setLeftView(leftCity, null);
        setTitleView(mTitleView);
        
        // The listener reads mDrawerLayout at click time, so it works even though initDrawer runs
        // after initTitleBar.
        leftCity.setOpenDrawerLisener(new HomeTitleLeftCityView.OpenDrawerListener() {
            
            @Override
            public void onOpen() {
               mDrawerLayout.openDrawer(mCityListMenu);
            }
        });
    }

    private void initListeners() {
    	// Registers the field-initialized city listener, so later city changes reload the plaza
    	// list.
    	PlazaManager.getInstance().addListener(cityChangeListener );
        mExpandTitleContainer.setOnMenuClickListener(new SafariExpandTitleContainer.OnMenuClickListener() {

            @Override
            public void onPrimaryMenuClick(SafariExpandTitleContainer.MainCategory category, CategoryItemModel model) {
                // Clicks with a null model are ignored; the shopping category replaces the content
                // fragment and every other category opens the brand home.
                if (model != null) {
                    SafariEventUtil.statHomePageSwitchTheme(model);
                    //选中购物或者品牌后，进入对应的列表
                    if (category == SafariExpandTitleContainer.MainCategory.SHOPPING) {
                        showShoppingCategory(model);
                    } else {
                        openBrandHome(model);
                    }
                }
            }

            @Override
            public void onMenuItemClick(SafariExpandTitleContainer.MainCategory category, int position, CategoryItemModel model) {
                // Brand sub-items open the brand home; other items go to the current content
                // fragment only when it implements CategorySelectListener, and are dropped
                // otherwise.
                if (model != null) {
                    SafariEventUtil.statHomePageSwitchTheme(model);
                    //区分当前点击哪个tab
                    if (category == SafariExpandTitleContainer.MainCategory.BRAND) {
                        //如果是品牌tab的小导航，跳转到品牌首页
                        openBrandHome(model);
                    } else if (mContentFragment instanceof CategorySelectListener) {
                        //购物listener
                        ((CategorySelectListener)mContentFragment).onCategorySelected(model);
                    }
                }
            }
        });

        mExpandTitleContainer.setMenuAnimationListener(new SafariExpandTitleContainer.MenuAnimationListener() {

            @Override
            public void onAnimationStart2(SafariExpandTitleContainer.MainCategory category) {
            }

            @Override
            public void onCategoryChanged(SafariExpandTitleContainer.MainCategory category) {
                // Re-enables loading that showShoppingCategory switched off; both this and
                // onAnimationEnd2 do it, so either callback is enough.
                setFragmentsAllowLoading(true);
            }

            @Override
            public void onAnimationEnd2(SafariExpandTitleContainer.MainCategory category) {
                setFragmentsAllowLoading(true);
            }
        });
        
        // The header's popup window uses the title view as its content view.
        mExpandTitleContainer.setPopupWindowStub(new SafariExpandTitleContainer.ContentViewProvider() {

            @Override
            public View getContentView() {
                return mTitleView;
            }
        });

        plazaFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the plaza list and records the statistics event.
                PlazaListActivity.a(v.getContext());
                SafariEventUtil.statHomePagePlazaList();
            }
        });
    }


    private void initLocationHelper() {
        safariHelper = new SafariHelper();
        safariHelper.attach(this);
    }

    private PlazaManager.PlazaListCallback plazaListCallback = new PlazaManager.PlazaListCallback() {
        
        @Override
        public void onPlazaListResult(PlazaListResponseModel responseModel, boolean fromCache) {
            // The loading view is hidden on every result. Cached responses are applied directly;
            // network responses need a non-null model with a success status, otherwise a toast is
            // shown and the current categories stay unchanged.
            hideLoadingView();
            if (fromCache) {
                updateCategories(responseModel.getCategoryList());
            } else {
                if (responseModel != null && ResponseUtils.isSuccess(responseModel.getStatus())) {
                    updateCategories(responseModel.getCategoryList());
                } else {
                    ToastUtils2.show(R.string.failed_to_get_plaza_list_of_current_city);
                }
            }
        }
    };

    private PlazaManager.CityChangeListener cityChangeListener = new PlazaManager.CityChangeListener() {
        @Override
        public void onCityChanged(String newCityId) {
            // Reuses the same callback so a new city's response follows the same update path;
            // unlike loadPlazaList, no loading view is shown first.
            PlazaManager.getInstance().requestPlazaList(newCityId, plazaListCallback);
        }
    };

    private void updateCategories(CategoryListModel categoryList) {
        // A null list clears both the shopping and brand categories in the header.
        if (categoryList == null) {
            mExpandTitleContainer.setCategories(null, null);
        } else {
            mExpandTitleContainer.setCategories(categoryList.getShopping(), categoryList.getBrand());
        }
    }

    private void initSelectedPopup() {
        // The text view is inflated once and wrapped by the popup; later calls only change its
        // text.
        selectedPopupText = (TextView) ViewInflater.inflate(this, R.layout.shopping_plaza_selected_popu_view);
        selectedPopupStub = new SelectedPlazaPopup(this, selectedPopupText);
    }

    private void showShoppingCategory(CategoryItemModel model) {
        // The floating plaza button becomes visible whenever shopping content is shown.
        plazaFab.setVisibility(View.VISIBLE);
        mContentFragment = (ShoppingFragment) ShoppingFragment.newInstance(this, model.getCategoryId());
        // Loading is switched off before the fragment is installed and stays off until the
        // header's onCategoryChanged or onAnimationEnd2 callback re-enables it.
        setFragmentsAllowLoading(false);
        setContentFragment(mContentFragment);
    }

    private void openBrandHome(CategoryItemModel model) {
        // The selected model is not passed on; the brand home opens the same way for every brand
        // choice.
        BrandHomeActivity.start(this);
    }

    private void setFragmentsAllowLoading(boolean shouldLoad) {
        // The two checks are independent, so a fragment of both types receives the flag through
        // both paths.
        if (mContentFragment instanceof AsyncLoadFragment) {
            ((AsyncLoadFragment)mContentFragment).setAllowLoading(shouldLoad);
        }
        if (mContentFragment instanceof PagerFragment) {
            ((PagerFragment)mContentFragment).setAllowLoading(shouldLoad);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Before every touch event is dispatched, a ShoppingFragment content is asked to refresh
        // its current list.
        if (mContentFragment instanceof ShoppingFragment) {
            ((ShoppingFragment)mContentFragment).refreshCurrentList();
        }

        return super.dispatchTouchEvent(ev);
    }

    public void showSelectedPlaza(PlazaItemModel model) {
        // A null plaza is ignored; otherwise the popup is built on first use and shows the plaza
        // name in the formatted message.
        if (model != null) {
            if (selectedPopupStub == null) {
                initSelectedPopup();
            }

            selectedPopupText.setText(ResourceUtils.getString(R.string.home_shopping_plaza_selected, model.getPlazaName()));
            selectedPopupStub.show();
        }
    }

    private void releaseSelectedPopup() {
        if (selectedPopupStub != null) {
            selectedPopupStub.dismiss();
        }
    }

    public void loadPlazaList() {
        // The loading view shown here is hidden in plazaListCallback once a result arrives.
        showLoadingView();
        // The request always uses the city that PlazaManager currently holds.
        String cityId = PlazaManager.getInstance().getCurrentCityId();
        PlazaManager.getInstance().requestPlazaList(cityId, plazaListCallback);
    }

    public void refreshSaleEntrance() {
        // Delegates to the sale entrance view so outside callers can refresh it.
        saleEntranceView.refresh();
    }

    public DataHolder getPlazaHolder() {
        // Returns the same holder instance for the activity's whole lifetime.
        return plazaHolder;
    }
}
