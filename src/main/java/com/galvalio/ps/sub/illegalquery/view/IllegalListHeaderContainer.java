/*
 * Header with a page carousel and a row for dots beneath it. It can be built from a layout, where
 * onFinishInflate calls bindViews, or in code by create(), which adds the same two children itself
 * and then calls bindViews. bindViews narrows the pager to four fifths of the screen width so that
 * neighbouring pages show at the edges, keeps up to 12 pages alive on each side, installs
 * ScalePageTransformer and paints the background blue. The dot row is only exposed through
 * getLlDot; this class adds no dots to it.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;

public class IllegalListHeaderContainer extends RelativeLayout implements ViewProvider {
    private CommonViewPager viewPager;
    private LinearLayout dotLayout;
    /**
     * Pager width in pixels, taken from the screen width rather than from the parent's width.
     */
    private int itemWidth;


    public IllegalListHeaderContainer(Context context) {
        super(context);
    }


    public IllegalListHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }


    private void bindViews() {
        viewPager = (CommonViewPager) findViewById(R.id.view_pager);
        dotLayout = (LinearLayout) findViewById(R.id.ll_dot);
        // For example, a screen 1080 px wide gives (int) (1080 * 4 / 5) = 864 px.
        itemWidth = (int) (getResources().getDisplayMetrics().widthPixels * 4.0f / 5);
        // ViewPager keeps this many pages on each side of the current one attached, so pages are
        // not rebuilt while swiping through up to 12 of them.
        viewPager.setOffscreenPageLimit(12);
        // Needs layout params already present; both the inflated path and create(), through
        // addView, supply them before this runs.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = itemWidth;
        viewPager.setLayoutParams(layoutParams);

        // true makes the pager draw its pages in reverse order while the transformer is in use.
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        getView().setBackgroundColor(getResources().getColor(R.color.illegal_detail_blue));
    }


    /**
     * viewPager大小缩放动画
     */
    class ScalePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();

            // Only pages within one page width of the centre are changed; pages farther away keep
            // whatever scale and offset they were last given.
            if (position >= -1 && position <= 1) {
                // [-1,1]

                float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                // scaleFactor is 1 at the centre and never goes below 0.85: at position 0.1 it is
                // 0.9, and at 0.5 it is 0.85. With a 400x200 page at 0.85, horzMargin is 30 and
                // vertMargin is 15.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    // A page to the left is shifted right by horzMargin - vertMargin / 2, which is
                    // 22.5 px in that example; a page to the right is shifted left by the same
                    // amount, pulling both toward the centre.
                    page.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    page.setTranslationX(-horzMargin + vertMargin / 2);
                }

                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
        }
    }


    /**
     * Builds the header in code, with the pager and the dot row it would get from a layout.
     */
    public static IllegalListHeaderContainer create(Context context) {
        // create() does no inflation, so onFinishInflate never runs; that is why bindViews is
        // called explicitly at the end.
        IllegalListHeaderContainer container = new IllegalListHeaderContainer(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        CommonViewPager pager = new CommonViewPager(context);
        // The ids let bindViews find the children with findViewById, and let the dot row's BELOW
        // rule refer to the pager.
        pager.setId(R.id.view_pager);
        // At density 2, 260 dp is 520 px; the MATCH_PARENT width is later replaced by itemWidth in
        // bindViews.
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (260 * context.getResources().getDisplayMetrics().density)); // a pager does not wrap its pages
        pagerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(pager, pagerParams);
        LinearLayout dots = new LinearLayout(context);
        dots.setId(R.id.ll_dot);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotParams.addRule(RelativeLayout.BELOW, R.id.view_pager);
        dotParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(dots, dotParams);
        // Sizes the pager, installs the transformer and paints the background, just as the
        // inflated path does.
        container.bindViews();
        return container;
    }

    public CommonViewPager getCommonViewPager() {
        return viewPager;
    }


    public LinearLayout getLlDot() {
        return dotLayout;
    }


    @Override
    public View getView() {
        return this;
    }
}
