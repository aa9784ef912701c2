/*
 * Drop-down panel under the search header, made of an option container and a backdrop. Expanding
 * shows the panel and slides the container in. Collapsing hides the container and plays the hide
 * animation. When each animation ends, it sets the backdrop, hides the panel after a collapse,
 * notifies the listener and clears the animating flag. Expansion is judged by this view's own
 * visibility.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;

/**
 * 关键词顶部View:下拉列表
 */
public class AppSearchHeaderOptionView extends RelativeLayout implements ViewProvider {

    private ListView listView;
    private View bgView;
    private LinearLayout optionContainer;
    private OptionViewChangeListener listener;

    /**
     * True from the moment an animation is built until its end callback, and it blocks backdrop
     * taps from starting a collapse during that time.
     */
    private boolean animating;

    public void setOptionViewChangeListener(OptionViewChangeListener listener){
        this.listener = listener;
    }

    public AppSearchHeaderOptionView(Context context) {
        super(context);
    }

    public AppSearchHeaderOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchHeaderOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();

    }

    public void setExpanded(boolean expanded) {
        if (expanded) {
            // Skipped when the panel is already visible, so a repeated call does not restart the
            // show animation.
            if (!isExpanded()) {
                this.setVisibility(VISIBLE);
                optionContainer.setVisibility(VISIBLE);
                optionContainer.startAnimation(createAnimation(true));
            }
        } else {
            // Only the container is hidden here. This view stays VISIBLE until the hide animation
            // ends, so isExpanded keeps returning true during the collapse.
            if(isExpanded()) {
                optionContainer.setVisibility(GONE);
                optionContainer.startAnimation(createAnimation(false));
            }
        }
    }

    /**
     * 根据expand状态创建选项容器的展开、收起动画
     */
    private Animation createAnimation(final boolean expanded) {
        animating = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), expanded ? R.anim.menu_show_top : R.anim.menu_hide_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // On expand, the backdrop appears only after the container has slid in. On
                // collapse, the backdrop and the whole panel disappear only once the hide
                // animation ends.
                if (expanded) {
                    bgView.setVisibility(VISIBLE);
                } else {
                    bgView.setVisibility(GONE);
                    AppSearchHeaderOptionView.this.setVisibility(GONE);
                }
                if (null != listener){
                    listener.onVisibilityChanged(expanded);
                }
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    public boolean isExpanded() {
        return this.getVisibility() == VISIBLE;
    }

    private void initViews() {
        listView = (ListView) this.findViewById(R.id.header_option_list_view);
        optionContainer = (LinearLayout) this.findViewById(R.id.header_option_container);

        bgView = this.findViewById(R.id.header_bg);
        bgView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only presses below the container's height count. For example, with a 300 px
                    // container, a press at y = 420 collapses the panel and one at y = 200 does
                    // not. y is measured within the backdrop view.
                    if (event.getY() > optionContainer.getHeight() && !animating) {
                        setExpanded(false);
                    }
                }
                // Returns true for every touch, so the backdrop consumes it rather than passing it
                // on.
                return true;
            }
        });
    }

    public ListView getListView(){
        return listView;
    }

    @Override
    public View getView() {
        return this;
    }


    public interface OptionViewChangeListener{
        void onVisibilityChanged(boolean isVisible);
    }
}
