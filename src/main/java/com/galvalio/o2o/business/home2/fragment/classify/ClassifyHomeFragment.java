/*
 * Category home screen. On inflation it adds a horizontal menu header and requests the menu model.
 * When the model arrives, the menu entries fill the header adapter, and the categories build two
 * navigators plus one pager tab per category. Both navigators are bound to the same pager.
 * onOffsetChanged shows showIndicator while the header is still partly visible and topIndicator
 * once it has scrolled out. Menu clicks route to the entry's href, category selections in the top
 * navigator go to PubCategoryStats, and the request's Disposable is disposed in onDestroy.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.o2o.business.home2.adapter.classify.MenuAdapter;
import com.galvalio.o2o.business.home2.model.classify.MenuModel;
import com.galvalio.o2o.business.home2.social.discovery.DiscoveryMenuRequest;
import com.galvalio.o2o.business.home2.utils.PubCategoryStats;
import com.galvalio.o2o.business.home2.view.classify.CommonNavigator;
import com.galvalio.o2o.business.home2.view.classify.HeaderView;
import com.galvalio.o2o.business.home2.view.classify.PagerTitleView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ClassifyHomeFragment extends BaseClassifyFragment {
    /**
     * Set in onSubscribe; disposed and cleared in onDestroy.
     */
    private Disposable subscription;
    private HeaderView headerView;
    /**
     * Created before loadMenuData runs, because bindMenuModel calls setMenus on it.
     */
    private MenuAdapter menuAdapter;

    @Override
    protected void onInflated(View inflaterView, Bundle savedInstanceState) {
        super.onInflated(inflaterView, savedInstanceState);
        headerView = HeaderView.inflate(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so menu entries scroll sideways in the header.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerView.getRecyclerView().setLayoutManager(layoutManager);
        menuAdapter = new MenuAdapter();
        menuAdapter.setListener(new MenuAdapter.MenuClickListener() {
            @Override
            public void onItemClick(MenuModel.Menu menu) {
                // Navigates to the entry's href first, then records the click.
                FFanRouter.route(getContext(),menu.href);
                handleMenuClick(menu);
            }
        });
        headerView.getRecyclerView().setAdapter(menuAdapter);
        headLayout.addView(headerView);
        // Must stay after menuAdapter is created and attached, since the response handler writes
        // into it.
        loadMenuData();
    }

    /**
     * Compares menu.name with four fixed literals and calls a different tracker for each; a null
     * menu or any other name records nothing.
     */
    private void handleMenuClick(MenuModel.Menu menu) {
        if(menu != null) {
            // Calling equals on the literal lets a null name fall through without an exception.
            if ("话题".equals(menu.name)) {
                PubCategoryStats.trackCategoryTopic();
            } else if ("排行榜".equals(menu.name)) {
                PubCategoryStats.trackCategoryList();
            } else if ("达人说".equals(menu.name)) {
                PubCategoryStats.trackCategoryDoyen();
            } else if ("专题".equals(menu.name)) {
                PubCategoryStats.trackCategorySeminar();
            }
        }
    }

    /**
     * Same pattern for categories: fifteen fixed names, each with its own tracker; a null item or
     * an unlisted name records nothing.
     */
    private void handleCategoryClick(MenuModel.Category item) {
        if(item != null) {
            if ("推荐".equals(item.name)) {
                PubCategoryStats.trackTagRecommend();
            } else if ("美食".equals(item.name)) {
                PubCategoryStats.trackTagFood();
            } else if ("电影".equals(item.name)) {
                PubCategoryStats.trackTagMovie();
            } else if ("购物".equals(item.name)) {
                PubCategoryStats.trackTagShopping();
            } else if ("旅游".equals(item.name)) {
                PubCategoryStats.trackTagTrip();
            } else if ("生活".equals(item.name)) {
                PubCategoryStats.trackTagLife();
            } else if ("休闲娱乐".equals(item.name)) {
                PubCategoryStats.trackTagEntertainment();
            } else if ("时尚".equals(item.name)) {
                PubCategoryStats.trackTagFashion();
            } else if ("健康".equals(item.name)) {
                PubCategoryStats.trackTagHealth();
            } else if ("亲子".equals(item.name)) {
                PubCategoryStats.trackTagChild();
            } else if ("丽人".equals(item.name)) {
                PubCategoryStats.trackTagBeauty();
            } else if ("情感".equals(item.name)) {
                PubCategoryStats.trackTagEmotion();
            } else if ("明星".equals(item.name)) {
                PubCategoryStats.trackTagStar();
            } else if ("投票".equals(item.name)) {
                PubCategoryStats.trackTagVote();
            } else if ("品牌专场".equals(item.name)) {
                PubCategoryStats.trackTagBrand();
            }
        }
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // No tabs exist at creation; bindMenuModel supplies them through setFragments after the
        // menu loads.
        return null;
    }

    /**
     * Written by the top navigator's adapter for every title it creates, so it holds the most
     * recent one.
     */
    PagerTitleView titleView;

    @Override
    public void onOffsetChanged(int offset) {
        super.onOffsetChanged(offset);
        // Example: header height 300 and offset -120 gives 120 < 300, so showIndicator shows; at
        // offset -300 or beyond, topIndicator takes over.
        int scrollHeight = headLayout.getHeight();
        if(Math.abs(offset) < scrollHeight) {
            showIndicator.setVisibility(View.VISIBLE);
            topIndicator.setVisibility(View.GONE);
        }else{
            showIndicator.setVisibility(View.GONE);
            topIndicator.setVisibility(View.VISIBLE);
        }
    }

    // 加载标签和分类数据
    private void loadMenuData() {
        DiscoveryMenuRequest.fetchMenu().subscribe(new Observer<MenuModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so onDestroy can cancel the request if the fragment goes away first.
                subscription = disposable;
            }

            @Override
            public void onNext(MenuModel model) {
                // Each emission rebuilds the menus, navigators and tabs.
                bindMenuModel(model);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // The catch keeps any exception from logging or toasting the message, which
                    // may be null, from escaping onError.
                    Log.e("ClassifyHomeFragment", e.getMessage());
                    ToastUtils2.show(e.getMessage());
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void bindMenuModel(MenuModel menuModel) {
        // A null model or data leaves the current menus and tabs untouched.
        if (menuModel == null || menuModel.getData() == null) {
            return;
        }
        // Menus are set even when there are no categories.
        menuAdapter.setMenus(menuModel.getData().menu);
        // With an empty or null category list, navigators and tabs stay as they were.
        if (!CollectionUtils.isEmpty(menuModel.getData().category)) {
            int size = menuModel.getData().category.size();

            List<TabInfo> tabs = new ArrayList<TabInfo>();
            // Both navigators are built from the same list that the tabs below use, so title i
            // matches page i.
            setupTopNavigator(menuModel.getData().category);
            setupBottomNavigator(menuModel.getData().category);
            for (int i = 0; i < size; i++) {
                Bundle bundle = new Bundle();
                MenuModel.Category category = menuModel.getData().category.get(i);
                // Each page receives its category's tag under "param_key"; tab ids run blog_tag_0,
                // blog_tag_1 and so on.
                bundle.putString("param_key", category.tag);
                TabSpec tabSpec = new TabSpec("blog_tag_" + i, category.name);
                tabs.add(new TabInfo(tabSpec, ClassifyFragment.class, bundle));
            }
            setFragments(tabs);
            // Keeps up to three pages on each side of the current page alive.
            pager.setOffscreenPageLimit(3);
        }
    }

    private void setupTopNavigator(final ArrayList<MenuModel.Category> list){
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftMargin(ScreenUtils.dp2px(10.0F, getContext()));
        commonNavigator.setRightMargin(ScreenUtils.dp2px(10.0F, getContext()));
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setOnPagerSelectListener(new CommonNavigator.OnPagerSelectListener() {
            @Override
            public void onPagerSelected(int i) {
                // Index i of the selected page maps to list.get(i); only this top navigator
                // reports selections to stats.
                handleCategoryClick(list.get(i));
            }
        });
        commonNavigator.setAdapter(new ClassifyHomeFragment$4(this, list));
        showIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection changes.
        ViewPagerHelper.bind(showIndicator, pager);
    }

    private void setupBottomNavigator(final ArrayList<MenuModel.Category> list){
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftMargin(ScreenUtils.dp2px(10.0F, getContext()));
        commonNavigator.setRightMargin(ScreenUtils.dp2px(10.0F, getContext()));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new ClassifyHomeFragment$5(this, list));
        topIndicator.setNavigator(commonNavigator);
        // Binds the same pager a second time, so both indicators follow one page position.
        ViewPagerHelper.bind(topIndicator, pager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(subscription != null) {
            // Disposing stops further callbacks; clearing the field means a second onDestroy does
            // nothing more.
            subscription.dispose();
            subscription = null;
        }
    }
}
