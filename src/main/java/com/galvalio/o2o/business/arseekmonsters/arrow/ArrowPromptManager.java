/*
 * Places at most one arrow prompt on each side of the screen for the monster markers in a map
 * pass. layoutItems splits MonsterMarker items into left and right lists by the sign of their
 * folded angle and sorts each list. It then computes a vertical band from below the anchor view
 * down to a fraction of the parent height, and shows a prompt for the first item of each side.
 * Prompt views are pooled: a pass reuses a pooled view when one exists and inflates one otherwise.
 * It then hides pooled views left unused and returns every shown view to the pool for the next
 * pass.
 */
package com.galvalio.o2o.business.arseekmonsters.arrow;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.galvalio.o2o.business.arseekmonsters.view.ARArrowPromptView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 箭头提醒集合管理类
 */

public class ArrowPromptManager {

    private View anchor = null;
    private float anchorY = 0.0f;
    private float bottomY = 0.0f;

    /**
     * Filled and emptied within one layoutItems call; after sorting, only the first entry of each
     * list gets a prompt.
     */
    List<MapItem> leftItems = new LinkedList<>();
    List<MapItem> rightItems = new LinkedList<>();

    /**
     * Views shown in the current pass; empty between calls, since layoutItems moves them into
     * recycledViews at its end.
     */
    private ArrayList<View> activeViews = new ArrayList<>();
    private ArrayList<View> recycledViews = new ArrayList<>();

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    /** Registers the view the prompts are placed against. */
    public void register(View anchor) {
        setAnchor(anchor);
    }

    /**
     * setAnchor or register must be called first, because anchorY is read from the anchor's y
     * position.
     */
    public void layoutItems(List<MapItem> items, ViewGroup parentView, double equatorRadius) {
        for (MapItem wItem : items) {
            if (wItem instanceof MonsterMarker) {
                sortIntoSide(wItem, parentView, equatorRadius);
            }
        }

        //同一侧的物体，位置顺序和实际渲染位置顺序是对应的
        //所以要先排序
        Collections.sort(leftItems);
        Collections.sort(rightItems);

        // The band starts 40 dp below the anchor and ends at heightRatio of the parent height.
        anchorY = anchor.getY() + ScreenUtils.dpToPx(40.0f, AppContextHolder.getContext());
        bottomY = parentView.getHeight() * ArItemLayoutHelper.heightRatio;

        layoutSides(parentView);

        // Views still pooled here were not reused this pass, so they are hidden; views reused this
        // pass were taken out of the pool and stay visible.
        for (View recycled : recycledViews) {
            recycled.setVisibility(View.GONE);
        }

        // Shown views go back to the pool so the next pass can either reuse them or hide them.
        recycledViews.addAll(activeViews);

        activeViews.clear();
        leftItems.clear();
        rightItems.clear();
    }

    private void layoutSides(ViewGroup parentView) {
        layoutSide(parentView, leftItems, true);
        layoutSide(parentView, rightItems, false);
    }

    private void layoutSide(ViewGroup parentView, List<MapItem> items, boolean left) {
        if(items.size() > 0) {
            MapItem item = items.get(0);
            // Each prompt sits midway in the band, e.g. anchorY 200 and bottomY 1000 give y = 200
            // + 800 / 2 = 600.
            float y = anchorY + ((bottomY - anchorY) / 2);
            if (!reusePrompt(item,parentView,y,left)) {
                addPrompt(item,parentView,y,left);
            }
        }

    }


    private void addPrompt(MapItem item, ViewGroup parentView, float y, boolean left) {
        View view = ARArrowPromptView.inflate(parentView);
        parentView.addView(view);

        view.setTag(item);
        bindPrompt(item, (ARArrowPromptView) view);
        placePrompt(parentView, (ARArrowPromptView) view, y, left);

        activeViews.add(view);
    }

    private boolean reusePrompt(MapItem item, ViewGroup parentView, float y, boolean left) {
        boolean result = false;

        View view = findRecycledPrompt(recycledViews, item);

        if (view != null) {
            bindPrompt(item, (ARArrowPromptView) view);
            placePrompt(parentView, (ARArrowPromptView) view, y, left);
            recycledViews.remove(view);
            activeViews.add(view);
            result = true;
        }

        return result;
    }


    /**
     * Returns the first pooled ARArrowPromptView regardless of the item, or null when none is
     * pooled.
     */
    private View findRecycledPrompt(List<View> views, MapItem item) {
        View result = null;
        for (View view : views) {
            if (view instanceof ARArrowPromptView) {
                result = view;
                break;
            }
        }
        return result;
    }


    private View bindPrompt(MapItem item, ARArrowPromptView view) {
        view.setVisibility(View.VISIBLE);
        view.setTag(item);
        return view;
    }

    private void placePrompt(ViewGroup parentView, ARArrowPromptView view, float y, boolean left) {
        if (view != null) {
            if (left) {
                view.setX(0);
                view.setViewStyle(true);
            } else {
                // Right-side prompts are placed so their right edge meets the parent's right edge.
                view.setX(parentView.getWidth() - view.getWidth());
                view.setViewStyle(false);
            }
            view.setY(y);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void sortIntoSide(MapItem item, ViewGroup parentView, double equatorRadius){
        if(item != null){
            //屏幕上物体的x坐标不小于中垂线(屏幕中点)则为右侧
            double scaledX = (parentView.getWidth()/2) * Math.asin(Math.sin(item.getAngle())) / equatorRadius;
            if(scaledX >= 0.0){
                rightItems.add(item);
            }else {
                leftItems.add(item);
            }
        }
    }
}
