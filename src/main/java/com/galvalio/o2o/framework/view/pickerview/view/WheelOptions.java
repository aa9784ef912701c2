package com.galvalio.o2o.framework.view.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.framework.view.pickerview.lib.WheelView;

import java.util.ArrayList;

/**
 * The up to three wheels of an options picker, laid side by side in the given container. With
 * linkage on, the second wheel shows the items of the first wheel's selection, and the third those
 * of the second's.
 */
public class WheelOptions<T> {

    private final View view;
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;

    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;

    public WheelOptions(View view) {
        this.view = view;
        wvOption1 = new WheelView(view.getContext());
        wvOption2 = new WheelView(view.getContext());
        wvOption3 = new WheelView(view.getContext());
        ViewGroup group = (ViewGroup) view;
        group.addView(wvOption1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        group.addView(wvOption2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        group.addView(wvOption3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
    }

    public View getView() {
        return view;
    }

    /**
     * Sets the items of the wheels; a null list hides its wheel.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                  ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.linkage = linkage;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;

        wvOption1.setItems(options1Items);
        wvOption1.setCurrentItem(0);
        if (options2Items != null && !options2Items.isEmpty()) {
            wvOption2.setItems(options2Items.get(0));
        }
        wvOption2.setCurrentItem(0);
        if (options3Items != null && !options3Items.isEmpty() && !options3Items.get(0).isEmpty()) {
            wvOption3.setItems(options3Items.get(0).get(0));
        }
        wvOption3.setCurrentItem(0);

        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);

        if (!linkage) {
            wvOption1.setOnItemSelectedListener(null);
            wvOption2.setOnItemSelectedListener(null);
            return;
        }
        wvOption1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (WheelOptions.this.options2Items == null || index >= WheelOptions.this.options2Items.size()) {
                    return;
                }
                ArrayList<T> items = WheelOptions.this.options2Items.get(index);
                int opt2Select = Math.min(wvOption2.getCurrentItem(), Math.max(items.size() - 1, 0));
                wvOption2.setItems(items);
                wvOption2.setCurrentItem(opt2Select);
                updateThirdWheel(index, opt2Select);
            }
        });
        wvOption2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateThirdWheel(wvOption1.getCurrentItem(), index);
            }
        });
    }

    private void updateThirdWheel(int option1, int option2) {
        if (options3Items == null || option1 >= options3Items.size()) {
            return;
        }
        ArrayList<ArrayList<T>> lists = options3Items.get(option1);
        if (option2 >= lists.size()) {
            return;
        }
        ArrayList<T> items = lists.get(option2);
        int opt3Select = Math.min(wvOption3.getCurrentItem(), Math.max(items.size() - 1, 0));
        wvOption3.setItems(items);
        wvOption3.setCurrentItem(opt3Select);
    }

    /** Makes all wheels cyclic or not. */
    public void setCyclic(boolean cyclic) {
        wvOption1.setCyclic(cyclic);
        wvOption2.setCyclic(cyclic);
        wvOption3.setCyclic(cyclic);
    }

    /** Makes each wheel cyclic or not. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wvOption1.setCyclic(cyclic1);
        wvOption2.setCyclic(cyclic2);
        wvOption3.setCyclic(cyclic3);
    }

    /** The selected position of each wheel. */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wvOption1.getCurrentItem();
        currentItems[1] = wvOption2.getCurrentItem();
        currentItems[2] = wvOption3.getCurrentItem();
        return currentItems;
    }

    /** Selects the given positions, following the linkage of the wheels. */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (linkage) {
            if (options2Items != null && option1 >= 0 && option1 < options2Items.size()) {
                wvOption2.setItems(options2Items.get(option1));
            }
            if (options3Items != null && option1 >= 0 && option1 < options3Items.size()
                    && option2 >= 0 && option2 < options3Items.get(option1).size()) {
                wvOption3.setItems(options3Items.get(option1).get(option2));
            }
        }
        wvOption1.setCurrentItem(option1);
        wvOption2.setCurrentItem(option2);
        wvOption3.setCurrentItem(option3);
    }

    /** Shifts the text of the first and second wheel sideways by the given pixels. */
    public void setTextXOffset(int xOffsetOne, int xOffsetTwo) {
        wvOption1.setTextXOffset(xOffsetOne);
        wvOption2.setTextXOffset(xOffsetTwo);
    }
}
