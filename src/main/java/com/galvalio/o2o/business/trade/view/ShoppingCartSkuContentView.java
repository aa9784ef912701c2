/*
 * Shows the values of one attribute as radio buttons that wrap across lines. Each button is
 * enabled or disabled by whether its id appears in a SKU id matrix, and each click is reported to
 * a listener. Buttons are built in the constructor and positioned during onMeasure rather than
 * onLayout. updateEnabledState can later re-check them against a narrowed matrix. A click builds a
 * join point and a closure and hands them to EventDispatcher, and only after that is the listener
 * field read.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartAttrs;
import com.galvalio.o2o.business.trade.model.CartSkuData;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 规格容器View
 */
public class ShoppingCartSkuContentView extends RadioGroup {

    //SkuItemClickedListener
    OnSkuItemClickListener skuItemClickedListener;
    /**
     * 规格项点击实现接口
     */
    public interface OnSkuItemClickListener {
        /**
         * Receives the clicked value, the group index given at construction, and the SKU list
         * passed to the group.
         */
        public void onSkuItemClicked(CartAttrs attrs, int index , List<CartSkuData> skus);
    }

    public ShoppingCartSkuContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds all buttons at once; index is only handed back through clicks, while skusIds sets
     * each button's first enabled state.
     */
    public ShoppingCartSkuContentView(Context context, List<CartAttrs> attrs, int index, String[][] skusIds, List<CartSkuData> skus) {
        super(context);
        addSkuButtons(attrs, index, skusIds, skus);
    }

    /**
     * 添加商品规格按钮
     * @param attrs 商品规格列表
     * @param index 位置索引  
     * @param skusIds SKU集合
     * @param skus 
     */
    private void addSkuButtons(List<CartAttrs> attrs, final int index, String[][] skusIds, final List<CartSkuData> skus) {
        // A null or empty list adds no buttons, and null entries are skipped.
        if (attrs != null && !attrs.isEmpty()) {
            for (CartAttrs attr : attrs) {
                if (attr == null) {
                    continue;
                }
                // Inflated without a parent, so the root layout params from the XML are not
                // applied; positions come from onMeasure anyway.
                RadioButton itemBtn = (RadioButton) LayoutInflater.from(getContext())
                        .inflate(R.layout.cart_sku_content_item, null);

                // The tag carries the value id, so updateEnabledState can find it again without a
                // separate list.
                itemBtn.setTag(attr.getId());
                itemBtn.setText(attr.getValue());
                
                final CartAttrs clickedAttr = attr;
                // Each button gets its own listener, which holds this value, the group index and
                // the shared SKU list.
                itemBtn.setOnClickListener(new ClickListener(this, clickedAttr, index, skus));
                // The enabled state is set from the full matrix before the button is added.
                updateButtonState(skusIds, attr.getId(), itemBtn);
                this.addView(itemBtn);
            }
        }
    }
    /**
     * 更新按钮状态
     * @param skusIds
     */
    public void updateEnabledState(String[][] skusIds) {
        // Re-checks every child against a new matrix; each child is cast, so all children must be
        // the RadioButtons added in addSkuButtons.
        for (int i = 0; i < this.getChildCount(); i++) {
            RadioButton itemBtn = (RadioButton) getChildAt(i);
            updateButtonState(skusIds, String.valueOf(itemBtn.getTag()), itemBtn);
        }
    }
    /**
     * 更新按钮状态：有SKU包含该规格id时可用，否则不可用
     * @param skusIds
     */
    private void updateButtonState(String[][] skusIds, String id, RadioButton itemBtn) {
        // Scans the whole matrix, not one column: the button is enabled if the id occurs in any
        // row at any position. Null cells are skipped, an empty matrix disables every button, and
        // skusIds must be non-null.
        for (int i = 0; i < skusIds.length; i++) {
            for (int j = 0; j < skusIds[i].length; j++) {
                if (skusIds[i][j] != null && skusIds[i][j].equals(id)) {
                    itemBtn.setEnabled(true);
                    return;
                }
            }
        }
        itemBtn.setEnabled(false);
    }

    /* (non-Javadoc)
     * @see android.widget.RadioGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /* (non-Javadoc)
     * @see android.widget.LinearLayout#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so their sizes can be read; each child is then placed here
        // with child.layout, which is why onLayout is left empty.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The 15dp value serves as the left margin, the gap between buttons and the gap between
        // lines.
        int margin = ScreenUtils.dpToPx(15.0F, getContext());
        int totalWidth = ScreenUtils.getScreenWidth(getContext());
        int left = margin;
        int contentHeight = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int lineHeight = child.getMeasuredHeight();
            int right = left + childWidth;
            if (right >= totalWidth) { // 超出屏幕宽度时换行
                line++;
                right = margin + childWidth;
                left = margin;
            }
            // Recomputed for each child from that child's height, so the value left after the last
            // child is the one reported.
            contentHeight = lineHeight * (line + 1) + margin * line;
            child.layout(left, (lineHeight + margin) * line, right, contentHeight);
            left += childWidth + margin;
        }
        // Width is always the full screen width, whatever the spec; height is 0 when there are no
        // children.
        this.setMeasuredDimension(totalWidth, contentHeight);
    }
    /**
     * May be set or replaced after the buttons exist; while it is null, clicks do nothing.
     */
    public void setOnSkuItemClickedListener(OnSkuItemClickListener click){
        this.skuItemClickedListener = click;
    }

    /**
     * Click of one sku button; the body, handleClick, runs when the dispatcher's around advice
     * proceeds through ShoppingCartSkuContentViewClickClosure.
     */
    static class ClickListener implements View.OnClickListener {
        /**
         * Describes the execution of onClick; built once in the static block and reused for every
         * click's join point.
         */
        private static final JoinPoint.StaticPart onClickJoinPoint;

        static {
            Factory factory = new Factory("ShoppingCartSkuContentView.java", ClickListener.class);
            onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.trade.view.ShoppingCartSkuContentView$ClickListener",
                    "android.view.View", "v", "", "void"), 0);
        }

        /**
         * State captured when the button is created; contentView is the group whose listener field
         * is checked.
         */
        final ShoppingCartSkuContentView contentView;
        final CartAttrs clickedAttr;
        final int index;
        final List<CartSkuData> skus;

        ClickListener(ShoppingCartSkuContentView contentView, CartAttrs clickedAttr, int index, List<CartSkuData> skus) {
            this.contentView = contentView;
            this.clickedAttr = clickedAttr;
            this.index = index;
            this.skus = skus;
        }

        /**
         * Unpacked from the closure's state array; it only forwards the captured value, index and
         * list to the group's listener, if there is one.
         */
        static final void handleClick(ClickListener listener, View v, JoinPoint joinPoint) {
            // The listener field is read at click time.
            if (listener.contentView.skuItemClickedListener != null) {
                listener.contentView.skuItemClickedListener.onSkuItemClicked(listener.clickedAttr, listener.index, listener.skus);
            }
        }

        @Override
        public void onClick(View v) {
            // Each click gets a fresh join point whose this and target are the listener itself and
            // whose only argument is the clicked view.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // State order: listener, view, join point, as the closure reads it.
            EventDispatcher.getInstance().aroundClick(
                    new ShoppingCartSkuContentViewClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }
}
