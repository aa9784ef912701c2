/*
 * Builds the brand recommendation screen: a pull-to-refresh layout with banner, operation,
 * flash-buy and hot-topic sections above a tab pager that has one BrandRcmdListFragment per
 * category. loadData runs all network fetches on a worker thread, bundles the results into a
 * BrandRcmdModel, and passes it to onDataLoaded on the UI thread. onDataLoaded fills each section,
 * hides any section without data, and builds the tabs; a missing category list shows a retry tip
 * instead. onResume either refreshes flash-buy notifications or refetches flash-buy goods. Resume,
 * destroy and banner clicks are reported to StatTracker using static join point descriptors.
 */
package com.galvalio.o2o.business.safari.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseV1ResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyRecommendGoodsResponseModel;
import com.galvalio.o2o.business.brand.view.BrandFlashBuyRecommendGoodsContainer;
import com.galvalio.o2o.business.brand.view.BrandHotTopicContainer;
import com.galvalio.o2o.business.safari.model.BrandRcmdCategoryDataModel;
import com.galvalio.o2o.business.safari.model.BrandRcmdCategoryModel;
import com.galvalio.o2o.business.safari.model.BrandRcmdModel;
import com.galvalio.o2o.business.safari.view.BrandOperateContainer;
import com.galvalio.o2o.business.safari.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.o2o.business.safari.widget.TouchInterceptViewPager;
import com.galvalio.o2o.stat.StatTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
*
* Description : 品牌推荐列表Fragment
 */
public class BrandRcmdTabFragment extends TabHostFragment {
    /**
     * Section views are found in initViews; each set* method hides its section with GONE when its
     * data is missing or empty.
     */
    private AdvertiseListContainer advertiseContainer;
    private BrandFlashBuyRecommendGoodsContainer flashBuyContainer;
    private BrandOperateContainer operateContainer;
    private BrandHotTopicContainer hotTopicContainer;
    /**
     * The base class's pager, cast so that it can ask the current tab whether its list is scrolled
     * to the top.
     */
    private TouchInterceptViewPager viewPager;
    private PullToRefreshDragFullViewLayout refreshLayout;

    @Override
	public List<TabDelegate> getFragmentDelegates() {
		// No tabs are given up front; setCategoryData installs them through setFragments once the
		// categories arrive.
		return null;
	}
	@Override
	public boolean getUseSmoothScroller() {
		return false;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.brand_rcmd_tab_fragment;
	}
	
	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		super.onInflated(contentView, savedInstanceState);
		// Views must be found before listeners are attached to them, and both must be ready before
		// loadData, because onDataLoaded writes into those views.
		initViews();
		initListeners();
        loadData(true);
	}

	@Override
	public void onResume() {
        // The join point is built before the try block so the finally clause can report the resume
        // even if super.onResume or the flash-buy branch throws.
        JoinPoint point = Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            super.onResume();
            // When the static flag is set and the section exists, only the notification state is
            // refreshed and the flag is cleared. Otherwise the flash-buy goods are fetched on a
            // new thread and applied on the UI thread.
            if(BrandFlashBuyRecommendGoodsContainer.getNeedNotificationStatus() && flashBuyContainer != null) {
                flashBuyContainer.refreshNotification();
                BrandFlashBuyRecommendGoodsContainer.setNeedResetNotification(false);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final BrandFlashBuyRecommendGoodsResponseModel model = ApiClient.fetchFlashBuyGoods();
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setFlashBuyData(model);
                            }
                        });
                    }
                }).start();
            }
        } finally {
            StatTracker.getInstance().trackResume(point);
        }
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
	    JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
	    // The destroy is reported before super.onDestroy runs.
	    StatTracker.getInstance().trackDestroy(point);
		super.onDestroy();
	}

	private void initViews() {
		refreshLayout = (PullToRefreshDragFullViewLayout)mContentView.findViewById(R.id.refresh_layout);
		refreshLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		refreshLayout.setStopRefresh();
		
		advertiseContainer = (AdvertiseListContainer) mContentView.findViewById(R.id.advertise_container);
		advertiseContainer.getViewPager().setBackgroundResource(R.drawable.brand_default_img_black_16_9);
		flashBuyContainer = (BrandFlashBuyRecommendGoodsContainer) mContentView.findViewById(R.id.brand_flashbuy_container_layout);
		hotTopicContainer = (BrandHotTopicContainer) mContentView.findViewById(R.id.brand_hot_topic_container_layout);
		operateContainer = (BrandOperateContainer) mContentView.findViewById(R.id.brand_operate_container_layout);
		
		// The layout's pager must be a TouchInterceptViewPager, or this cast throws
		// ClassCastException.
		viewPager = (TouchInterceptViewPager)mViewPager;
	}
	
	private void initListeners() {
		refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
            	// A pull refresh reloads without the loading tip; onDataLoaded ends the spinner
            	// through onRefreshComplete.
            	loadData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
            }
        });
		
		viewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.ChildPullListener() {
            @Override
            public boolean isChildAtTop() {
                // Returns false while no tab exists. Otherwise it casts the current tab to
                // BrandRcmdListFragment, which matches because setCategoryData creates only that
                // class.
                return getCurrentFragment() == null ? false : ((BrandRcmdListFragment)getCurrentFragment()).isListAtTop();
            }
        });
		
		DragLayoutUtils.attach(viewPager, viewPager);
		
		advertiseContainer.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {
            // The static descriptor is built once per listener instance, in the instance
            // initializer below.
            private final JoinPoint.StaticPart onImageClickJoinPoint;

            {
                // static part of the join point for the woven click statistics
                Factory factory = new Factory("BrandRcmdTabFragment.java", getClass());
                onImageClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onImageClick", "", "com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel", "model", "", "void"), 172);
            }

            @Override
            public void onImageClick(AdvertisePlanModel model) {
                // Each click builds a join point that carries the clicked model and reports it.
                JoinPoint point = Factory.makeJP(onImageClickJoinPoint, this, this, model);
                StatTracker.getInstance().trackImageClick(point);
                BrandDetailsStatistics.statBannerClick("");
            }
        });
	}
	private void loadData(final boolean needLoadingView) {
	    if(needLoadingView) {
	        // The loading tip is shown only on the first load and on retry.
	        TipsHelper.showTips(mContentView, TipsType.LOADING);
	    }
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                // All five fetches run one after another on the same worker thread. The combined
                // result is posted once, so every section updates in the same UI pass.
                final BrandRcmdModel rcmdModel = new BrandRcmdModel();
                rcmdModel.mAdvertiseLarge = ApiClient.fetchAdvertise("");
                rcmdModel.mAdvertiseSmall = ApiClient.fetchAdvertise("");
                rcmdModel.mCategoryDataModel = ApiClient.fetchBrandCategories();
                rcmdModel.mFlashBuyResponseModel = ApiClient.fetchFlashBuyGoods();
                rcmdModel.mBrandHotTopic = ApiClient.fetchAdvertise("");
                ToastUtils2.runOnUiThread(new Runnable() {
                    public void run() {
                        onDataLoaded(rcmdModel);
                    }
                });
            }
        }).start();
    }
	private void onDataLoaded(BrandRcmdModel rcmdModel) {
		// Results that arrive after the fragment is detached are dropped, so no views of a removed
		// fragment are touched.
		if (rcmdModel != null && isAdded()) {
			TipsHelper.hideTips(mContentView, new TipsType[] {});
			// Without a category response, only the retry tip is shown and no section is filled.
			if (rcmdModel.mCategoryDataModel == null) {
				showEmptyView();
			} else {
			    // For each category whose name matches, the declared field named cname is written
			    // by reflection. The field loop stops at that field whether or not the write
			    // succeeds, and an access error is only printed.
			    for(BrandRcmdCategoryModel category : rcmdModel.mCategoryDataModel.getData()) {
			        if(category.getCategoryName().equals("")) {
			            Field[] fields = BrandRcmdCategoryModel.class.getDeclaredFields();
			            for(int i = 0; i < fields.length; i++) {
			                Field field = fields[i];
			                field.setAccessible(true);
			                if(field.getName().equals("cname")) {
			                    try {
                                    field.set(category, "");
                                    break;
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                    break;
                                }
			                }
			            }
			        }
			    }
				setAdvertiseData(rcmdModel.mAdvertiseLarge);
				setOperateData(rcmdModel.mAdvertiseSmall);
				setFlashBuyData(rcmdModel.mFlashBuyResponseModel);
				setHotTopicData(rcmdModel.mBrandHotTopic);
				// Categories are applied last, after every section above the pager is set, and
				// then the pull-to-refresh spinner is stopped.
				setCategoryData(rcmdModel.mCategoryDataModel);
				refreshLayout.onRefreshComplete();
				// Clears any tip left over the refresh layout, such as a retry tip from an earlier
				// empty load.
				TipsHelper.hideTips(refreshLayout, new TipsType[] {});
			}
		}
	}
	
	private void showEmptyView() {
		EmptyTipsHelper.showRetryTips(refreshLayout, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
            	// Retrying shows the loading tip again.
            	loadData(true);
            }
        });
	}
	
	private void setAdvertiseData(AdvertiseV1ResponseModel advertiseModel) {
		// The banner is hidden when the response is null or has no plans.
		if(advertiseModel != null) {
			List<AdvertisePlanModel> planModels = advertiseModel.getPlans();
			if(!CollectionUtils.isEmpty(planModels)) {
				advertiseContainer.setData(planModels);
			} else {
				advertiseContainer.setVisibility(View.GONE);
			}
		} else {
			advertiseContainer.setVisibility(View.GONE);
		}
	}
	
	private void setFlashBuyData(BrandFlashBuyRecommendGoodsResponseModel flashBuyModel) {
		// The section needs a response, its data and a non-empty goods list; otherwise it is
		// hidden.
		if(flashBuyModel != null && flashBuyModel.getData() != null && !CollectionUtils.isEmpty(flashBuyModel.getData().getList())) {
			flashBuyContainer.setData(flashBuyModel);
		} else {
			flashBuyContainer.setVisibility(View.GONE);
		}
	}
	
	private void setHotTopicData(AdvertiseV1ResponseModel hotTopicModel) {
	    if(hotTopicModel == null || CollectionUtils.isEmpty(hotTopicModel.getPlans())) {
	        hotTopicContainer.setVisibility(View.GONE);
	    } else {
	        List<AdvertisePlanModel> models = hotTopicModel.getPlans();
	        hotTopicContainer.setData(models);
	    }
	}
	
	private void setOperateData(AdvertiseV1ResponseModel operateModel) {
	    if(operateModel == null || CollectionUtils.isEmpty(operateModel.getPlans())) {
	        operateContainer.setVisibility(View.GONE);
	    } else {
	        List<AdvertisePlanModel> models = operateModel.getPlans();
	        operateContainer.setData(models);
	    }
	}
	
	private void setCategoryData(BrandRcmdCategoryDataModel categoryListModel) {
		// Each category becomes one tab in server order, with its id and name as the tab header
		// and as the arguments of its list fragment; for example, three categories give three
		// tabs.
		if(categoryListModel != null && !CollectionUtils.isEmpty(categoryListModel.getData())) {
			List<TabDelegate> fragmentDelegates = new ArrayList<>();
			for(BrandRcmdCategoryModel model : categoryListModel.getData()) {
				TabHeaderInfo tabHeaderInfo = new TabHeaderInfo(model.getCategoryId(), model.getCategoryName());
				fragmentDelegates.add(new TabDelegate(tabHeaderInfo, BrandRcmdListFragment.class, 
						BrandRcmdListFragment.createArguments(model.getCategoryId(), model.getCategoryName())));
			}
			setFragments(fragmentDelegates);
		} else {
			// A null or empty category list shows the retry tip over the refresh layout, even
			// though the sections above may already be filled.
			showEmptyView();
		}
	}
	
	/**
	 * Filled once by the static initializer when the class loads; onResume and onDestroy read
	 * them.
	 */
	private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onDestroyJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Builds the onResume and onDestroy descriptors that StatTracker receives through the join
        // points.
        Factory factory = new Factory("BrandRcmdTabFragment.java", BrandRcmdTabFragment.class);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.galvalio.o2o.business.safari.fragment.BrandRcmdTabFragment", "", "", "", "void"), 79);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.galvalio.o2o.business.safari.fragment.BrandRcmdTabFragment", "", "", "", "void"), 114);
    }
}
