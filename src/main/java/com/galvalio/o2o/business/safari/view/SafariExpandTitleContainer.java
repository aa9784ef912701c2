/*
 * Hosts two expandable menus, a shopping menu on the left and a brand menu on the right, and
 * tracks which of them is the current main category. Tapping a primary header sets the current
 * category, switches which header is selected, fades the left item row in or out and opens or
 * closes the layout. It then reports the category and its selected item to the menu click
 * listener. Item taps from either container are forwarded with the current category. After layout,
 * any item row narrower than the screen minus its margins is padded with blank spacer views.
 */
package com.galvalio.o2o.business.safari.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.galvalio.location.plaza.model.CategoryItemModel;
import com.galvalio.location.plaza.model.CategoryModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.util.PopupWindowHelper;
import com.mirero.base.utils.ViewInflater;

/**
 * @title 伸缩菜单容器
 */
public class SafariExpandTitleContainer extends ExpandMenuLayout {
    public enum MainCategory {
        SHOPPING, BRAND,
    }

    public interface OnMenuClickListener {
        void onCategorySelected(MainCategory currentCategory, CategoryItemModel selectedItemModel);

        void onItemClick(MainCategory currentCategory, int index,
                CategoryItemModel categoryItemModel);
    }
    
    public interface ContentViewProvider {
        View getContentView();
    }

    public interface MenuAnimationListener {
        void onCategoryChanged(MainCategory currentCategory);

        void onAnimationStart2(MainCategory currentCategory);

        void onAnimationEnd2(MainCategory currentCategory);
    }

    /**
     * Starts as SHOPPING, which matches the left header being marked selected in initMenus. Every
     * callback below reports this value.
     */
    private MainCategory currentCategory = MainCategory.SHOPPING;
    private ExpandMenuItemContainer leftContainer;
    private ExpandMenuItemContainer rightContainer;
    private OnMenuClickListener menuClickListener;
    private MenuAnimationListener menuAnimationListener;
    /**
     * Both containers share this listener, so the category it passes on comes from
     * currentCategory, not from the container that fired.
     */
    private ExpandMenuItemContainer.OnTabItemSelectedListener itemSelectedListener = new ExpandMenuItemContainer.OnTabItemSelectedListener() {

        @Override
        public void onItemSelected(int position, CategoryItemModel categoryItemModel) {
            if (menuClickListener != null) {
                menuClickListener.onItemClick(currentCategory, position, categoryItemModel);
            }
        }
    };
    private PopupWindowHelper popupHelper;
    private View brandAddView;
    private Activity activity;
    /**
     * Supplies the view shown by the brand add button's popup. While it is unset, tapping the
     * button does nothing.
     */
    private ContentViewProvider popupWindowStub;

    public SafariExpandTitleContainer(Context context) {
        super(context);
    }

    public SafariExpandTitleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setMenuAnimationListener(MenuAnimationListener menuAnimationListener) {
        this.menuAnimationListener = menuAnimationListener;
    }
    
    public void setPopupWindowStub(ContentViewProvider contentViewProvider) {
        popupWindowStub = contentViewProvider;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requires onFinishInflate to have run and setActivity to have been called, because the layout
     * callbacks queued here read the activity to get the screen width. Listeners set before this
     * call receive the initial category and its selected item.
     */
    public void setCategories(CategoryModel businessCategory,
            CategoryModel brandNameCategory) {
        leftContainer.setPrimaryCategory(businessCategory);
        rightContainer.setBrandCategory(brandNameCategory);
        stretchWhenLaidOut(leftContainer.getItemContainer());
        stretchWhenLaidOut(rightContainer.getItemContainer());
        if (menuClickListener != null) {
            menuClickListener.onCategorySelected(currentCategory, getCurrentSelectItem());
        }
        if (menuAnimationListener != null) {
            menuAnimationListener.onCategoryChanged(currentCategory);
        }
    }

    public MainCategory getCurrentSelectCategory() {

        return currentCategory;
    }

    public CategoryItemModel getCurrentSelectItem() {
        return currentCategory == MainCategory.SHOPPING ? leftContainer.getSelectedModel()
                : rightContainer.getSelectedModel();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initMenus();
        initBrandAddButton();
    }

    private void initMenus() {
        leftContainer = (ExpandMenuItemContainer) findViewById(R.id.menu_item_left);
        rightContainer = (ExpandMenuItemContainer) findViewById(R.id.menu_item_right);
        
        leftContainer.getPrimaryMenuView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is assigned before the guarded switch. Tapping a header whose state
                // is already active therefore still updates currentCategory, with no animation or
                // callback.
                currentCategory = MainCategory.SHOPPING;
                selectShoppingMenu();
            }
        });

        rightContainer.getPrimaryMenuView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCategory = MainCategory.BRAND;
                selectBrandMenu();
            }
        });
        
        leftContainer.getPrimaryMenuView().setSelected(true);
        leftContainer.setOnTabItemSelectedListener(itemSelectedListener);
        rightContainer.setOnTabItemSelectedListener(itemSelectedListener);
    }

    private void initBrandAddButton() {
        brandAddView = ViewInflater.inflate(SafariExpandTitleContainer.this, R.layout.home_tab_brand_add);

        brandAddView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    private void showPopupWindow() {
        if(popupWindowStub != null){
            popupHelper.showPopup(popupWindowStub.getContentView());
        }
    }
   
    /**商圈菜单点击后的动画**/
    private void selectShoppingMenu() {
        // Runs only while the layout is not already open. The left row is made visible before the
        // fade-in starts, and the stretch listener is queued again for the coming layout pass.
        if (getLayoutState() != LayoutState.OPEN) {
            stretchWhenLaidOut(leftContainer.getItemContainer());
            leftContainer.getPrimaryMenuView().setSelected(true);
            rightContainer.getPrimaryMenuView().setSelected(false);
            leftContainer.getItemContainer().setVisibility(View.VISIBLE);
            leftContainer.getItemContainer().startAnimation(createFadeInAnimation());
            open();
            if (menuClickListener != null) {
                menuClickListener.onCategorySelected(MainCategory.SHOPPING,
                        leftContainer.getSelectedModel());
            }
        }
    }

    /**品牌菜单点击后的动画**/
    private void selectBrandMenu() {
        // Runs only while the layout is not already closed. The right row is stretched after
        // close, so the width check reads its measurement from the next layout pass.
        if (getLayoutState() != LayoutState.CLOSE) {
            leftContainer.getPrimaryMenuView().setSelected(false);
            rightContainer.getPrimaryMenuView().setSelected(true);
            leftContainer.getItemContainer().setVisibility(View.GONE);
            leftContainer.getItemContainer().startAnimation(createFadeOutAnimation());
            
            close();
            stretchWhenLaidOut(rightContainer.getItemContainer());
            if (menuClickListener != null) {
                menuClickListener.onCategorySelected(MainCategory.BRAND,
                        rightContainer.getSelectedModel());
            }
            

        }
    }

    /**
     * Both fade animations share this listener. It reports the category as it stands when the
     * animation starts and when it ends, and the header click handlers set that category before
     * starting the animation.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        
        @Override
        public void onAnimationStart(Animation animation) {
            if (menuAnimationListener != null) {
                menuAnimationListener.onAnimationStart2(currentCategory);
            }
        }
        
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
        
        @Override
        public void onAnimationEnd(Animation animation) {
            if (menuAnimationListener != null) {
                menuAnimationListener.onAnimationEnd2(currentCategory);
            }
        }
    };

    private Animation createFadeInAnimation() {
        int duration = getResources().getInteger(R.integer.expand_menu_animation_duration);
        // Alpha goes from fully transparent to opaque over the duration taken from resources.
        // Fill-after keeps the final alpha once the animation ends.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(animationListener);
        return fadeInAnimation;
    }

    private Animation createFadeOutAnimation() {
        int duration = getResources().getInteger(R.integer.expand_menu_animation_duration);
        // The reverse of the fade-in: opaque to transparent, with the final transparent state kept
        // after the animation ends.
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(duration);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(animationListener);
        return fadeOutAnimation;
    }

    /**布局完成后，若菜单项容器不够宽则将其撑满屏幕宽度（减去两侧边距）**/
    private void stretchWhenLaidOut(final LinearLayout layoutView) {
        // Each call queues a fresh listener. That listener measures once at the next global layout
        // and is then removed from this container's view tree observer.
        layoutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int containerMargin = getResources().getDimensionPixelOffset(
                        R.dimen.home_feature_tab_main);
                // The target width is the screen width less the margin on both sides. For example,
                // a screen 1080 px wide with a 30 px margin gives 1020.
                int stretchToWidth = metrics.widthPixels - (containerMargin * 2);

                if (layoutView.getMeasuredWidth() < stretchToWidth) {
                    stretchContainer(layoutView, stretchToWidth);
                }

                // removeGlobalOnLayoutListener is the name used before API 16, and newer levels
                // use removeOnGlobalLayoutListener.
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**用空白视图补足容器宽度**/
    private void stretchContainer(LinearLayout layoutContainer, int stretchToWidth) {
        // The left row gets a single spacer at its end. Any other row has spacers spread between
        // its items.
        if (layoutContainer == leftContainer.getItemContainer()) {
            addTrailingSpacer(layoutContainer, stretchToWidth);
        } else {
            distributeSpacers(layoutContainer, stretchToWidth);
        }
    }

    private void addTrailingSpacer(LinearLayout layoutContainer, int stretchToWidth) {
        // The spacer takes exactly the missing width. For example, a 700 px row with a 1020 px
        // target gets a 320 px spacer.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(stretchToWidth
                - layoutContainer.getMeasuredWidth(), LayoutParams.MATCH_PARENT);
        layoutContainer.addView(createSpacer(params));
    }

    /**在每个子视图前以及末尾各插入一个等宽的空白视图**/
    private void distributeSpacers(LinearLayout layoutContainer, int stretchToWidth) {
        // The missing width is split into three equal parts, and integer division drops any
        // remainder: a 1020 target and 700 measured give 106 px spacers. With two items, the loop
        // inserts at 0 and 2 and the final add appends, giving spacer, item, spacer, item, spacer,
        // which uses all three parts.
        int spacerWidth = (stretchToWidth - layoutContainer.getMeasuredWidth()) / 3;
        // Every spacer shares this one params object, so all of them get the same width.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(spacerWidth,
                LayoutParams.MATCH_PARENT);
        int childCount = layoutContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Index i * 2 skips past each item that was shifted right by the spacer inserted
            // before it.
            layoutContainer.addView(createSpacer(params), i * 2);
        }
        layoutContainer.addView(createSpacer(params));
    }

    private View createSpacer(ViewGroup.LayoutParams params) {
        View view = new View(getContext());
        view.setLayoutParams(params);
        return view;
    }
}
