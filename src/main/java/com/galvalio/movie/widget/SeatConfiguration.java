/*
 * Collects the display settings for a seat selection view in one mutable object: seat types keyed
 * by name, a selected index, overlay alpha and colours, area ratios, a thumbnail view and a
 * selection limit. Setters return the same instance so calls can be chained, and getters return
 * the stored values as they are, except the area ratio, which is clamped to 0..1 when read.
 */
package com.galvalio.movie.widget;

import android.widget.ScrollView;

import com.calvotor.app.widget.SeatSelectThumbView;

import java.util.HashMap;
import java.util.Map;

/**
 * 座位自定义配置
 *
 */
public class SeatConfiguration {
    // 座位种类
    private Map<String, SeatStyle> options;
    
    /**
     * Stored as given by setSelectedIndex, with no check against the number of options.
     */
    private int selectedIndex;
    
    /**
     * Defaults to 120 and has no setter, so readers always get this value.
     */
    private int thumbSize = 120;
 
    // 座位显示区域比例
    private float ratio = 0.2f;
    /**
     * Only readable; no method changes it from 0.08.
     */
    private float paddingRatio = 0.08f;
    
    /**
     * setOverlay keeps this within 0..1.
     */
    private float overlayAlpha = 0.8f;
    private float edgeRatio = 0.2f;
    
    private int overlayColor = 0xFFFFFFFF;
    /**
     * ARGB black with alpha 0xB2, which is 178 of 255, about 70% opaque.
     */
    private int overlayShadowColor = 0xB2000000;
    private int selectedColor = 0xFFFFFFFF;
    
    // 座位条
    private SeatSelectThumbView thumbView = null;
    
    // 高亮颜色
    private int highlightColor = 0xffff0000;
    // 最大选取座位数量
    private int maxCount = 5;
    
    private ScrollView scrollView;
    
    public SeatConfiguration() {
        options = new HashMap<String, SeatConfiguration.SeatStyle>();
    }
    
    /**
     * Options are keyed by type, so adding the same type again replaces the earlier style; id
     * becomes the style's index field.
     */
    public SeatConfiguration addOption(String type, int id, boolean selected) {
        options.put(type, new SeatStyle(type, id, selected));
        return this;
    }
    
    /**
     * Returns the live map, so changes made by the caller are seen by every other reader of this
     * configuration.
     */
    public Map<String, SeatStyle> getOptions() {
        return options;
    }

    public SeatConfiguration setSelectedIndex(int selected) {
        selectedIndex = selected;
        return this;
    }
    
    public int getSelectedIndex() {
        return selectedIndex;
    }
    
    public int getThumbSize() {
        return thumbSize;
    }
    
    /**
     * Clamps only the returned value and leaves the field as it is: a ratio of 1.5 reads as 1, and
     * -0.2 reads as 0.
     */
    public float getRatio() {
        if (ratio < 0) {
            return 0;
        } else if (ratio > 1) {
            return 1;
        }
        return ratio;
    }
    
    public float getPaddingRatio() {
        return paddingRatio;
    }
    
    /**
     * Alpha outside 0..1 is clamped before storing, so 1.3 is saved as 1; both colours are stored
     * unchecked.
     */
    public SeatConfiguration setOverlay(float alpha, int color, int shadowColor) {
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        overlayAlpha = alpha;
        overlayColor = color;
        overlayShadowColor = shadowColor;
        return this;
    }
    
    public float getOverlayAlpha() {
        return overlayAlpha;
    }
    
    public int getOverlayColor() {
        return overlayColor;
    }
    
    public int getOverlayShadowColor() {
        return overlayShadowColor;
    }
    
    public float getEdgeRatio() {
        return edgeRatio;
    }
    
    public int getSelectedColor() {
        return selectedColor;
    }
    
    public SeatConfiguration setThumbView(SeatSelectThumbView view) {
        thumbView = view;
        return this;
    }
    
    public SeatSelectThumbView getThumbView() {
        return thumbView;
    }
    
    public ScrollView getScrollView() {
        return scrollView;
    }
    
    public int getHighlightColor() {
        return highlightColor;
    }
    
    public int getMaxCount() {
        return maxCount;
    }
    
    /**
     * Non-static inner class, so each SeatStyle keeps a reference to the configuration that
     * created it; its fields are public and can be changed after addOption.
     */
    public class SeatStyle {
        public String label;
        public int index;
        public boolean selected;
        public SeatStyle(String label, int index, boolean selected) {
            this.label = label;
            this.index = index;
            this.selected = selected;
        }
    }

}
