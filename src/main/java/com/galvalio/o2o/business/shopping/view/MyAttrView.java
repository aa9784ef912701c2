/*
 * Shows one product attribute as a title plus a grid of checkable value buttons, and keeps at most
 * one value selected. setData stores the listener and attribute, then bindAttrs fills in the title
 * and swaps in a fresh grid backed by a new AttrAdapter. The selection lives in two places that
 * must agree: the adapter's selectedValue field and the selected flag on each AttrValuesObj. Each
 * check change is reported to the AttrSelectListener together with the outer attrs.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.shopping.entity.AttrValuesObj;
import com.galvalio.o2o.business.shopping.entity.AttrsObj;
import com.galvalio.o2ocommon.R;

import java.util.List;

public class MyAttrView extends FrameLayout {

    private View attrTitleView;
    private MyGridView attrGridView;
    private AttrSelectListener selectListener;

    private AttrsObj attrs;
    private AttrAdapter attrAdapter;

    public MyAttrView(Context context) {
        super(context);
        initView();
    }

    public MyAttrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        attrTitleView = LayoutInflater.from(getContext()).inflate(R.layout.goods_order_attr_layout, this, true);
    }


    /**
     * The listener is replaced even when attrsObj is null. In that case the previous attribute and
     * grid stay as they are, and the new listener only reaches an adapter on the next non-null
     * call.
     */
    public void setData(AttrsObj attrsObj, AttrSelectListener listener) {
        this.selectListener = listener;
        if (null != attrsObj) {
            this.attrs = attrsObj;
            bindAttrs();
        }
    }

    private void bindAttrs() {
        if (null != attrs) {
            TextView attrName = ((TextView) attrTitleView.findViewById(R.id.title));
            attrName.setText(attrs.getName());

            List<AttrValuesObj> values = attrs.getAttrValues();

            // Removing the earlier grid first means repeated setData calls leave a single grid in
            // view_group rather than adding one per call.
            if (null != attrGridView) {
                ((LinearLayout) attrTitleView.findViewById(R.id.view_group)).removeView(attrGridView);
            }

            // The grid is inflated with attachToRoot false so it can be added to view_group below
            // instead of to this FrameLayout.
            attrGridView = (MyGridView) LayoutInflater.from(getContext()).inflate(R.layout.goods_order_attr_grid_layout, this,
                    false);
            attrAdapter = new AttrAdapter(values, getContext(), selectListener);

            attrGridView.setAdapter(attrAdapter);

            LinearLayout tempLayout = (LinearLayout) attrTitleView.findViewById(R.id.view_group);
            tempLayout.addView(attrGridView);
        }
    }

    class AttrAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private AttrSelectListener listener;
        private AttrValuesObj selectedValue = null;

        private List<AttrValuesObj> values;

        public AttrAdapter(List<AttrValuesObj> values, Context context, AttrSelectListener listener) {
            this.context = context;
            this.values = values;
            this.listener = listener;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // This needs getAttrValues to have returned a non-null list.
            return values.size();
        }

        @Override
        public Object getItem(int position) {

            return this.getAttrValue(position);
        }

        public AttrValuesObj getAttrValue(int position) {
            return values.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyRadioButton button = null;
            if (null == convertView) {
                button = (MyRadioButton) inflater.inflate(R.layout.goods_order_attr_item_layout, parent, false);
            } else {
                button = (MyRadioButton) convertView;
            }

            final AttrValuesObj value = this.getAttrValue(position);

            if (null != value) {
                // The old listener is detached before setChecked, so restoring a recycled button's
                // state does not fire onCheckedChanged and report a selection the user never made.
                button.setOnCheckedChangeListener(null);

                // This runs before setChecked, so a value already marked selected in the data
                // becomes selectedValue on its first draw and clears whichever value held that
                // slot.
                updateSelection(value);
                button.setChecked(value.isSelected());

                button.setText(value.getValue());

                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // 单选逻辑：选中自己时，取消之前选中的属性，其余不改变
                        value.setSelected(isChecked);

                        updateSelection(value);

                        if (null != listener) {
                            listener.onAttrSelected(attrs, value, isChecked);
                        }

                        // Redrawing rebinds every visible button from its selected flag, which is
                        // how the button of a value cleared in updateSelection turns unchecked.
                        AttrAdapter.this.notifyDataSetChanged();
                    }
                });

            }

            return button;
        }

        /**
         * Example with values A and B, A selected: checking B makes B selected and not equal to
         * selectedValue, so A is set unselected and selectedValue becomes B. Unchecking B
         * afterwards hits the second branch and sets selectedValue to null. Selecting a value that
         * is already selectedValue changes nothing.
         */
        private void updateSelection(AttrValuesObj value) {
            // 单选逻辑，
            if (value.isSelected() && !value.equals(selectedValue)) {// 点了另外一个了
                if (null != selectedValue) {
                    selectedValue.setSelected(false);
                }
                selectedValue = value;
            } else if (value.equals(selectedValue) && !value.isSelected()) {
                selectedValue = null;
            }
        }

    }

    public static interface AttrSelectListener {
        public void onAttrSelected(AttrsObj attrs, AttrValuesObj values, boolean isSelected);
    }

}
