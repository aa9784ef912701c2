/*
 * Base activity that gives each page a search title bar. onCreate reports a page open to
 * StatTracker, inflates AppSearchTitleView and installs it as the title view, wires its search
 * button, and sets the title from getTitleText. A search tap is reported as a click and then
 * handed to the subclass through onSearchTabClick.
 */
package com.galvalio.o2o.business.food.activity;

import android.os.Bundle;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.food.activity.title.AppSearchTitleView;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseSearchTitleActivity extends GalvalioBaseAsyncActivity {

    // 统计埋点切点
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart searchClickJoinPoint = null;

    protected AppSearchTitleView titleView;

    static {
        initTracking();
    }

    private static void initTracking() {
        Factory factory = new Factory("BaseSearchTitleActivity.java", BaseSearchTitleActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.food.activity.BaseSearchTitleActivity",
                        "android.os.Bundle", "onSaveInstanceState", "", "void"), 16);
        searchClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSearchClick", "com.galvalio.o2o.business.food.activity.BaseSearchTitleActivity$1",
                        "", "", "", "void"), 35);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        // The page-open event is recorded before the base activity's own setup runs.
        StatTracker.aspectOf().trackPageOpen(joinPoint);
        super.onCreate(savedInstanceState);
        // This inflates the title view and installs it. It has to come first, because the listener
        // wiring and setTitle below both dereference titleView.
        initJoinPoints();
        setSearchClickListener();
        titleView.setTitle(getTitleText());
    }

    public void setTitle(String title) {
        // titleView exists only after onCreate, so this must not be called earlier.
        titleView.setTitle(title);
    }

    private void initJoinPoints() {
        titleView = AppSearchTitleView.inflate(this);
        setTitleView(titleView);
    }

    /**
     * 设置搜索点击事件回调
     */
    private void setSearchClickListener() {
        titleView.setOnSearchClickListener(new AppSearchTitleView.OnSearchClickListener() {

            @Override
            public void onSearchClick() {
                JoinPoint joinPoint = Factory.makeJP(searchClickJoinPoint, this, this);
                // The click is tracked before the subclass hook runs.
                StatTracker.aspectOf().trackClick(joinPoint);
                onSearchTabClick();
            }
        });
    }

    /**
     * 点击搜索回调方法
     */
    protected abstract void onSearchTabClick();

    public AppSearchTitleView getTitleView() {
       return titleView;
   }
}
