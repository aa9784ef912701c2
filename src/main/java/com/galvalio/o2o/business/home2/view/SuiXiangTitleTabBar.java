/*
 * A title bar with five tab items, a search box, an assistant icon, a user avatar with a "new"
 * badge and a publish icon. onFinishInflate binds these children from the inflated layout, labels
 * tabs two to four, sets backgrounds, and registers the bar as click listener for the avatar,
 * publish icon, assistant icon and search box. onClick wraps each click in a join point and passes
 * a closure to EventDispatcher.aroundClick. handleClick then routes by view id to search, the
 * assistant popup, the user's blog page or the publish page, each with its own tracking call.
 * getTabAt and setTabViewSelected manage selection across the tab layout's children.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.common.view.SmartImageView;
import com.galvalio.o2o.business.home.view.HomeTabItemView;
import com.galvalio.o2o.business.home2.activity.MyBlogActivity;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class SuiXiangTitleTabBar extends LinearLayout implements View.OnClickListener{
    private ImageView publishIcon;
    /**
     * A badge next to the avatar. Tapping the avatar hides it, and getLeftNew exposes it to
     * callers.
     */
    private ImageView leftNew;
    private SmartImageView ai;
    private CircleAsyncImageView userHeadPortrait;

    private LinearLayout tabLayout;
    private HomeTabItemView tabView1;
    private HomeTabItemView tabView2;
    private HomeTabItemView tabView3;
    private HomeTabItemView tabView4;

    private HomeTabItemView tabView5;
    private RelativeLayout searchLayout;

    public SuiXiangTitleTabBar(Context context) {
        this(context, null);
    }

    public SuiXiangTitleTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuiXiangTitleTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Runs only when the bar is inflated from XML. Until then every field is null, and so is
        // every getter's result.
        super.onFinishInflate();
        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        tabView1 = (HomeTabItemView) findViewById(R.id.tab1);
        tabView2 = (HomeTabItemView) findViewById(R.id.tab2);
        tabView3 = (HomeTabItemView) findViewById(R.id.tab3);
        tabView4 = (HomeTabItemView) findViewById(R.id.tab4);
        tabView5 = (HomeTabItemView)findViewById(R.id.tab5);

        // Only tabs two to four get text here. Tabs one and five keep whatever the layout gives
        // them.
        tabView2.setText(ResourceUtils.getString(R.string.text_original));
        tabView3.setText(ResourceUtils.getString(R.string.text_follow));
        tabView4.setText(ResourceUtils.getString(R.string.text_me));

        userHeadPortrait = (CircleAsyncImageView)findViewById(R.id.img_view);
        userHeadPortrait.setOnClickListener(this);
        leftNew = (ImageView)findViewById(R.id.iv_left_new);
        publishIcon = (ImageView)findViewById(R.id.img_publish);
        publishIcon.setOnClickListener(this);

        ai = (SmartImageView)findViewById(R.id.iv_ai);
        ai.setOnClickListener(this);
        ai.setImageResource(R.drawable.home2_title_bar_ai);

        searchLayout = (RelativeLayout)findViewById(R.id.home_title_search_layout);
        searchLayout.setOnClickListener(this);

        ai.setOnClickListener(this);

        findViewById(R.id.home_title_search_layout).setOnClickListener(this);
        searchLayout.setBackground(getResources().getDrawable(R.drawable.home2_title_search_white_bg));
        setBackgroundResource(R.drawable.home2_topbar_background);
        updateAiIcon();
    }

    private void updateAiIcon(){
        // The null check lets this run safely before onFinishInflate has bound the icon.
        if(ai != null) {
            ai.setImageResource(R.drawable.home2_title_bar_ai);
        }
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new SuiXiangTabBarClickClosure(new Object[]{this, view, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

     /*------------------以下是AspectJ的内容------------------*/

    static final void handleClick(SuiXiangTitleTabBar object, View view, JoinPoint thisJoinPoint) {
        // Any view id other than the four handled here does nothing.
        switch (view.getId()) {
            case R.id.home_title_search_layout:
                // Opens search scoped to the city with the source tag HOMEPAGE_NEW_SEARCH, then
                // logs the search event.
                SearchService.getInstance().getSearchOperations().openSearch(view.getContext(),
                            SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH");
                StatHelper.trackEvent("PUB_HOMEPAGE_SEARCH");
                break;
            case R.id.iv_ai:
                // Shows the assistant popup with the clicked view's context, then records the
                // assistant click.
                LaboratoryService.getLaboratoryService().getPopup().showPopup(view.getContext());
                HomeTrackUtils.trackAssistantClick();
                break;

            case R.id.img_view:
                // Hides the badge before opening the blog page, so the "new" marker clears as soon
                // as the avatar is tapped. INVISIBLE keeps its layout space.
                object.leftNew.setVisibility(View.INVISIBLE);
                MyBlogActivity.launch(object.getContext());
                break;

            case R.id.img_publish:
                // Opens the publish page, then logs the publish action.
                PublishNotesActivity.launch(object.getContext());
                HomeStatTracker2.logMyFeedPublish();
                break;
        }
    }

    static {
        // Runs when the class loads, so clickJoinPoint is set before any onClick uses it.
        initJoinPointStaticPart();
    }

    private static JoinPoint.StaticPart clickJoinPoint;


    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("SuiXiangTitleTabBar.java",
                com.galvalio.o2o.business.home2.view.SuiXiangTitleTabBar.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view" +
                ".SuiXiangTitleTabBar", "android.view.View", "v", "", "void"), 114);
    }


    /**
     * 获取任意位置的tab，位置是0-N的顺序
     */
    public Home2TabItemView getTabAt(int position){
        // Returns the child only when position is below the child count and the child is a
        // Home2TabItemView; otherwise the result is null. A negative position passes the count
        // check, but getChildAt returns null for it, which fails instanceof, so null comes back
        // there too.
        if (tabLayout != null && tabLayout.getChildCount() > position &&
                tabLayout.getChildAt(position) instanceof Home2TabItemView) {
            return (Home2TabItemView) tabLayout.getChildAt(position);
        }

        return null;
    }

    /**
     * 根据位置，取消tab的选择态，可设置某一位置为选择态
     */
    public void setTabViewSelected(int position) {
        // Clears the selection on every Home2TabItemView child, then selects the one at position.
        // Children of other types are left untouched. With five children, position 2 deselects all
        // of them and selects the third.
        if (tabLayout != null && tabLayout.getChildCount() > position) {

            int count = tabLayout.getChildCount();
            for (int i=0; i < count; i++) {
                View child = tabLayout.getChildAt(i);
                if (child instanceof Home2TabItemView && child != null) {
                    ((Home2TabItemView) child).setSelected(false);
                }
            }

            getTabAt(position).setSelected(true);
        }
    }

    public ImageView getPublishIcon() {
        return publishIcon;
    }
    public ImageView getLeftNew() {
        return leftNew;
    }
    public SmartImageView getAI() {
        return ai;
    }
    public CircleAsyncImageView getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public LinearLayout getTabLayout() {
        return tabLayout;
    }

    public HomeTabItemView getTabView1() {
        return tabView1;
    }

    public HomeTabItemView getTabView2() {
        return tabView2;
    }

    public HomeTabItemView getTabView3() {
        return tabView3;
    }

    public HomeTabItemView getTabView4() {
        return tabView4;
    }

    public HomeTabItemView getTabView5() {
        return tabView5;
    }

    public RelativeLayout getSearchLayout() {
        return searchLayout;
    }

    /**
     * Rethrows any Throwable unchanged, checked or not, through an unchecked cast to T. Returning
     * RuntimeException lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
