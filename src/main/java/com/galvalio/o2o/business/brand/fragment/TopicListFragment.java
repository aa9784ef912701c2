/*
 * Shows brand recommendation categories as tabs of a view pager, with one BrandRcmdListFragment
 * per category. After inflation it binds the pager, installs a pull-down check that defers to the
 * current tab, and calls loadData. loadData fetches the categories on a background thread and
 * hands the result to handleBrandModel, which either shows a retryable empty view or builds the
 * tabs in showCategories. Retry calls loadData again, so the load cycle can repeat. A static join
 * point built when the class loads lets onDestroy report itself to StatTracker before the base
 * class tears down.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.safari.fragment.BrandRcmdListFragment;
import com.galvalio.o2o.business.safari.model.BrandRcmdCategoryDataModel;
import com.galvalio.o2o.business.safari.model.BrandRcmdCategoryModel;
import com.galvalio.o2o.business.safari.model.BrandRcmdModel;
import com.galvalio.o2o.business.safari.widget.TouchInterceptViewPager;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TopicListFragment extends TabHostFragment{
    /**
     * Same object as the base class's mViewPager, cast in bindViewPager; it stays null until
     * onInflated runs, so the pull listener cannot be installed any earlier.
     */
    private TouchInterceptViewPager touchViewPager;
    
    static {
        // Runs once when the class loads and assigns onDestroyJoinPoint. The field is declared
        // further down with no initializer; giving it one would run after this block and overwrite
        // the value.
        initJoinPoints();
    }
    /**
     * Returns no delegates; this class builds its tabs later through setFragments in
     * showCategories, once the categories arrive.
     */
    @Override
    public List<TabDelegate> getFragmentDelegates() {
        return null;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_list_layout;
    }
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Runs after super.onInflated and before setPullListener, which dereferences the field
        // this call sets.
        bindViewPager();
        setPullListener();
        
        // The first load shows the loading tips; the retry path in showEmptyView also passes true.
        loadData(true);
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onDestroy() {
        // Builds a runtime join point from the shared static part, with this fragment as both the
        // executing object and the target. It is tracked before super.onDestroy, so the report
        // happens before base-class teardown.
        JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
        StatTracker.getInstance().track(joinPoint);
        
        super.onDestroy();
    }
    
    private void bindViewPager() {
        // The layout's pager must be a TouchInterceptViewPager; any other type makes this cast
        // throw ClassCastException.
        touchViewPager = (TouchInterceptViewPager) mViewPager;
    }
    
    private void setPullListener() {
        touchViewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.ChildPullListener() {

            @Override
            public boolean canPullDown() {
                // With no current tab there is no pull; otherwise the tab decides. The cast holds
                // because showCategories creates every tab from BrandRcmdListFragment.class.
                return getCurrentFragment() == null ? false : ((BrandRcmdListFragment)getCurrentFragment()).needPullDownOrUp();
            }

        });
    }
    
    private void loadData(boolean showProgress) {
        
        if (showProgress) {
            TipsHelper.showTips(mContentView, TipsType.LOADING);
        }

        // Each call starts its own thread, so a retry made while a load is running gives two
        // requests, and each of them posts a result.
        new Thread(new Runnable() {

                    @Override
                    public void run() {

                        // A fresh model is made per request and only mCategoryDataModel is filled.
                        // That field may be null, which handleBrandModel turns into the empty
                        // view.
                        final BrandRcmdModel brandModel = new BrandRcmdModel();

                        brandModel.mCategoryDataModel = ApiClient.getBrandCategories();

                        // ApiClient runs on the worker thread, and the views are touched only
                        // inside this posted runnable, through handleBrandModel.
                        ToastUtils2.post(new Runnable() {
                            @Override
                            public void run() {
                                handleBrandModel(brandModel);
                            }
                        });
                    }
                }).start();
    }
    
    private void handleBrandModel(BrandRcmdModel brandModel) {
        // The fragment may have been detached while the request ran; when isAdded() is false, the
        // result is dropped without touching any view.
        if (brandModel == null || !isAdded()) {
            return;
        }

        // Called with an empty type array, unlike the LOADING type set in loadData, before either
        // the empty view or the tabs go up.
        TipsHelper.showTips(mContentView, new TipsType[]{});
        // A null response or a null category list goes straight to the empty view. An empty but
        // non-null list passes this check and is caught by showCategories instead.
        if (brandModel.mCategoryDataModel == null || brandModel.mCategoryDataModel.getData() == null) {
            showEmptyView();
        } else {
            for(BrandRcmdCategoryModel m:brandModel.mCategoryDataModel.getData()) {
                if(m.getCategoryName().equals("")) {
                    // Overwrite the private "cname" field through reflection
                    Field[] fields = BrandRcmdCategoryModel.class.getDeclaredFields();
                    for (int i = 0; i < fields.length; i++) {  
                        Field f = fields[i];
                        f.setAccessible(true);
                        if(f.getName().equals("cname")) {
                            try {
                                f.set(m, "");
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
            showCategories(brandModel.mCategoryDataModel);
        }
    }
    
    private void showEmptyView() {
        EmptyTipsHelper.showEmptyTips(mContentView, new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                // Retry restarts the whole cycle with the loading tips, so a failed load can be
                // retried any number of times.
                loadData(true);
            }
        });
    }

    /**
     * Builds one TabDelegate per category in list order. For example, categories A then B give tab
     * 0 for A and tab 1 for B, each backed by a BrandRcmdListFragment whose arguments hold that
     * category's id and name and the fixed third argument 1.
     */
    private void showCategories(BrandRcmdCategoryDataModel category) {
        if (category == null || CollectionUtils.isEmpty(category.getData())) {
            showEmptyView();
        } else {
            List<TabDelegate> tabDelegateList = new ArrayList<TabDelegate>();
            TabDelegate delegate;

            for (BrandRcmdCategoryModel item : category.getData()) {
                TabHeaderInfo tabHeaderinfo = new TabHeaderInfo(item.getCategoryId(), item.getCategoryName());

                delegate = new TabDelegate(tabHeaderinfo, BrandRcmdListFragment.class, BrandRcmdListFragment.createArguments(
                        item.getCategoryId(), item.getCategoryName(), 1));
                tabDelegateList.add(delegate);
            }
            // The whole list is passed to the base class in a single call after the loop, so all
            // tabs are handed over together.
            setFragments(tabDelegateList);
        }
    }
    
    // AspectJ join point that reports onDestroy to the stat tracker
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static void initJoinPoints() {
        Factory factory = new Factory("TopicListFragment.java", TopicListFragment.class);

        // Describes the execution of onDestroy, declared in this class, returning void and taking
        // no parameters; every instance reuses this one static part.
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy",
                        "com.galvalio.o2o.business.brand.fragment.TopicListFragment", "", "", "", "void"), 73);
    }
}
