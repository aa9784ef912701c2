/*
 * Runs a four-page intro. Each page is an image from sGuideBg, inflated once into mAllItemViews,
 * and the pager adapter adds and removes those same views as pages come and go. A circle indicator
 * follows the pager, and each page selection sends its own analytics event. Only the last page
 * shows a start button, which opens MainEntrance and finishes this activity, so back from the main
 * screen does not return here.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.MainEntrance;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

    public static final int GUIDE_REGIST_REQUESTCODE = 0x22b8;

    /**
     * Page count and order come from this array. The adapter count, the start-button page and
     * onPageSelected's cases all depend on its length of four.
     */
    private static final int[] sGuideBg = { R.drawable.guide_page1, R.drawable.guide_page2,  R.drawable.guide_page3, R.drawable.guide_page4};

    // 底部小点的图片
    private CirclePageIndicator mIndicator;
    // 引导页的ViewPager
    private ViewPager mViewPager;

    /**
     * Built in onCreate before the adapter is set, because instantiateItem reads it by position.
     */
    private ArrayList<View> mAllItemViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assist_guide_layout);

        mAllItemViews = getChildViews();

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setAdapter(new TabsAdapter());

        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setCurrentItem(0);
        mIndicator.setSnap(true);

        mViewPager.setOnPageChangeListener(this);
        // Logs the first page here; the page-change listener reports later selections.
        MobclickAgent.onEvent(this, "INTRODUCTION_ONE");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private ArrayList<View> getChildViews() {
        ArrayList<View> views = new ArrayList<View>();

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < sGuideBg.length; i++) {
            // Inflated without a parent, so the item's root gets no layout params; instantiateItem
            // supplies MATCH_PARENT when it adds the view.
            View view = inflater.inflate(R.layout.assist_guide_item, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_guide_bg);
            iv.setImageResource(sGuideBg[i]);

            // Only the last page, index 3 for four images, shows the start button.
            if (i == sGuideBg.length - 1) {
                Button btnStart = (Button) view.findViewById(R.id.btn_guide_start);
                btnStart.setVisibility(View.VISIBLE);
                btnStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	MobclickAgent.onEvent(GuideActivity.this, "INTRODUCTION_CONFIRM");
                        Intent intent = new Intent(getApplicationContext(), MainEntrance.class);
                        startActivity(intent);
                        GuideActivity.this.finish();
                    }
                });
            }

            views.add(view);
        }

        return views;
    }

    // @formatter:off
    class TabsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return sGuideBg.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so an identity check is enough.
            return arg0 == arg1;
        }

        // 销毁Item
        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the view but keeps it in the list, so coming back to the page re-adds the
            // same instance.
            mViewPager.removeView(mAllItemViews.get(position));
        }

        // 实例化Item
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(
                    mAllItemViews.get(position),
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                            )
                    );

            return mAllItemViews.get(position);
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Nothing is saved, because the pages are rebuilt from the drawable array.
            return null;
        }

        @Override
        public void finishUpdate(View container) {
        }
    }
    // @formatter:on

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    	// The cases cover indices 0 to 3, so a fifth image would send no event unless a case is
    	// added.
    	switch (arg0) {
    	case 0:
    		MobclickAgent.onEvent(this, "INTRODUCTION_ONE");
    		break;
    	case 1:
    		MobclickAgent.onEvent(this, "INTRODUCTION_TWO");
    		break;
    	case 2:
    		MobclickAgent.onEvent(this, "INTRODUCTION_THREE");
    		break;
    	case 3:
    		MobclickAgent.onEvent(this, "INTRODUCTION_FOURTH");
    		break;
    	}
    }

}
