/*
 * Turns taps on the photo page's left and right arrow images into navigation events. The
 * constructor binds the arrows from the given root view and registers this object as their click
 * listener. A caller then supplies a NavigationListener, which receives LEFT or RIGHT on each
 * arrow tap. Every click is first reported to NBSEventTrace and then, as a join point built from a
 * signature prepared once per class, to StatTracker, before the view id is dispatched. Taps that
 * arrive before a listener is set are still tracked but produce no navigation.
 */
package com.galvalio.o2o.business.movie.mvc.controller;

import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类说明: 图片详情页，页面控制类
 */
public class FilmPhotoViewController implements View.OnClickListener{
    
    private ImageView leftArrow;
    private ImageView rightArrow;
    
    private View bottomMenu;
    
    private View hostView;
    private View rootView;
    
    private NavigationListener navigationListener;
    
    private boolean enabled = true;
    
    /**
     * hostView is only stored here. A non-null rootView must contain both arrow ids, because
     * binding casts them and wires their listeners at once. A null rootView leaves every view
     * field null, so no clicks are ever received.
     */
    public FilmPhotoViewController(View hostView, View rootView) {
        super();
        this.hostView = hostView;
        this.rootView = rootView;
        if (this.rootView != null) {
            bindViews(rootView);
        }
    }
    
    /**
     * May be called at any time. Replacing the listener redirects later taps, and passing null
     * silences them.
     */
    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }
    
    private void bindViews(View root) {
        bottomMenu = root.findViewById(R.id.ll_photo_bottom_menu);
        leftArrow = (ImageView) root.findViewById(R.id.iv_to_left);
        rightArrow = (ImageView) root.findViewById(R.id.iv_to_right);
        
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    
    /**
     * Builds, once per class load, the static description of onClick: its name, declaring class,
     * single View parameter v and void return. onClick pairs it with this instance and the clicked
     * view on every call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FilmPhotoViewController.java", FilmPhotoViewController.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.mvc.controller.FilmPhotoViewController", "android.view.View", "v", "", "void"), 105);
    }
    static {
        initJoinPoints();
    }
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Tracking runs before the switch, so taps on any view routed here are counted, including
        // ids that lead to no navigation.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);
        // Only the two arrow ids map to a direction. Any other view id falls through without a
        // navigation event.
        switch (v.getId()) {
        case R.id.iv_to_left:
            if (navigationListener != null) {
                navigationListener.onNavigate(NavigationType.LEFT);
            }
            break;
        case R.id.iv_to_right:
            if (navigationListener != null) {
                navigationListener.onNavigate(NavigationType.RIGHT);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 导航动作监听
     */
    public interface NavigationListener {
        
        /**
         * 导航
         * @param navType 导航类型
         */
        void onNavigate(NavigationType navType);
        
    }
    
    public enum NavigationType {
        LEFT, 
        RIGHT;
    }
    
}
