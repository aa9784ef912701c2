/*
 * Brand home screen with two tabs, recommended and big brand, plus search and back buttons.
 * Inflation binds the click listeners and shows the recommended-brand page. Each listener reports
 * its click to the trace agent and to StatTracker before it acts.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.fragment.BrandRcmdTabFragment;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 品牌首页
 */
public class BrandFragment extends BaseFragment {

    /**
     * The selected flags of the two tab views record which child page is current, so tapping the
     * current tab again does nothing.
     */
    private TextView bigBrandTab;
    private TextView recommendTab;
    private ImageView searchButton;
    private ImageView backButton;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bigBrandTab = (TextView) mContentView.findViewById(R.id.tab_brand_big);
        recommendTab = (TextView) mContentView.findViewById(R.id.tab_brand_recommend);
        searchButton = (ImageView) mContentView.findViewById(R.id.search);
        backButton = (ImageView) mContentView.findViewById(R.id.back);
        // Listeners are bound before the first page is placed.
        bindClickListeners();
        // The recommended page is placed directly. selectRecommendTab then sets the selection
        // flags, and replaces the page again only if the recommend tab was not already selected.
        replaceFragment(Fragment.instantiate(getActivity(), BrandRcmdTabFragment.class.getName()));
        selectRecommendTab();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_fragment;
    }

    private void selectRecommendTab() {
        if (recommendTab.isSelected()) {
            return;
        }

        bigBrandTab.setSelected(false);
        recommendTab.setSelected(true);
        replaceFragment(Fragment.instantiate(getActivity(), BrandRcmdTabFragment.class.getName()));
    }

    private void selectBigBrandTab() {
        if (bigBrandTab.isSelected()) {
            return;
        }
        // Here the page is replaced before the flags are flipped, the reverse of
        // selectRecommendTab. Both paths end with exactly one tab selected.
        replaceFragment(Fragment.instantiate(getActivity(), BigBrandHomeFragment.class.getName()));
        bigBrandTab.setSelected(true);
        recommendTab.setSelected(false);
    }

    private void bindClickListeners() {
        recommendTab.setOnClickListener(new View.OnClickListener() {
            // 点击统计的切入点
            private JoinPoint.StaticPart clickPointcut;

            {
                // The instance initializer runs when the listener is created, so the static part
                // exists before any click.
                initJoinPoint();
            }

            private void initJoinPoint() {
                // getClass() is the anonymous listener class, and the signature names it
                // BrandFragment$1 with a View parameter. This gives each of the four listeners its
                // own distinct click record.
                Factory factory = new Factory("BrandFragment.java", getClass());
                clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.brand.fragment.BrandFragment$1", "android.view.View", "", "",
                        "void"), 65);
            }

            @Override
            public void onClick(View v) {
                // On every click the trace agent event comes first, then the StatTracker record,
                // then the tab switch.
                NBSEventTrace.onClickEvent(v);
                // The listener is passed as both this and target, with the clicked view as the
                // single argument.
                JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
                StatTracker.getInstance().trackClick(joinPoint);
                selectRecommendTab();
            }
        });

        bigBrandTab.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickPointcut;

            {
                initJoinPoint();
            }

            private void initJoinPoint() {
                Factory factory = new Factory("BrandFragment.java", getClass());
                clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.brand.fragment.BrandFragment$2", "android.view.View", "", "",
                        "void"), 71);
            }

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
                StatTracker.getInstance().trackClick(joinPoint);
                selectBigBrandTab();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickPointcut;

            {
                initJoinPoint();
            }

            private void initJoinPoint() {
                Factory factory = new Factory("BrandFragment.java", getClass());
                clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.brand.fragment.BrandFragment$3", "android.view.View", "", "",
                        "void"), 77);
            }

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
                StatTracker.getInstance().trackClick(joinPoint);
                // Opens search scoped to the city with the city-brand source type, using the
                // clicked view's context.
                SearchLauncher.startSearch(v.getContext(), SearchArea.CITY, SourceType.CITY_BRAND);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickPointcut;

            {
                initJoinPoint();
            }

            private void initJoinPoint() {
                Factory factory = new Factory("BrandFragment.java", getClass());
                clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.brand.fragment.BrandFragment$4", "android.view.View", "", "",
                        "void"), 83);
            }

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
                StatTracker.getInstance().trackClick(joinPoint);
                // Back is handed to the host activity, so this button behaves exactly like a
                // system back press there.
                getActivity().onBackPressed();
            }
        });
    }

}
