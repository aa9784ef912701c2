/*
 * Shows a scrolling column of radio buttons, one per floor, and reports the chosen floor to a
 * listener. Each button's view id is its floor number plus floorIdOffset, so the check listener
 * recovers the floor by subtracting the offset, and setFloor finds a button by adding it. The up
 * and down buttons scroll the column by one button size per press. setFloors and setFloor use the
 * group and scroller looked up in onFinishInflate, so they must run after inflation.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ToastUtils2;

import java.util.Collections;
import java.util.List;

public class ARFloorSelector extends RelativeLayout {
    /**
     * Keeps ids positive for basement floors: floor -2 becomes id 998 and floor 3 becomes id 1003.
     */
    private final int floorIdOffset = 1000;
    private RadioGroup floorGroup;
    private ScrollView scroller;
    private View upButton;
    private View downButton;

    /**
     * 楼层切换接口
     *
     */
    public static interface OnFloorChangeListener {

        /**
         * 切换楼层回调
         *
         * @param floor
         */
        public void onFloorChanged(int floor);
    }

    /**
     * 选中的按钮id减去偏移量即为楼层
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // clearCheck in setFloor fires this with -1, and the positive-id test keeps that value
            // from reaching the listener as a floor.
            if (floorChangeListener != null && checkedId > 0) {
                floorChangeListener.onFloorChanged(checkedId - floorIdOffset);
            }
        }
    };

    private OnFloorChangeListener floorChangeListener = null;

    public ARFloorSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        upButton = findViewById(R.id.ar_floor_up);
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive y offset moves the view toward the end of the list, where setFloors
                // places the lowest floors.
                scroller.scrollBy(0, (int)(getResources().getDimension(R.dimen.ar_button_size)));
            }
        });
        downButton = findViewById(R.id.ar_floor_down);
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scroller.scrollBy(0, -(int)(getResources().getDimension(R.dimen.ar_button_size)));
            }
        });

        floorGroup = (RadioGroup)findViewById(R.id.floors);
        scroller = (ScrollView)findViewById(R.id.scroller);
    }

    /**
     * 设置楼层改变的回调
     *
     * @param listener
     */
    public void setOnFloorChangeListener(OnFloorChangeListener listener) {
        this.floorChangeListener = listener;
    }

    /**
     * 初始化该选择楼层控件的楼层范围
     *
     *
     * @param floors
     */
    public void setFloors(List<Integer> floors) {

        // Clears the buttons from any earlier call, so floors are not duplicated.
        floorGroup.removeAllViews();

        // Sorts the caller's list in place in ascending order, so the list must be mutable.
        Collections.sort(floors);

        // Walking backward adds the highest floor first, so floors [-1, 1, 2] show from top to
        // bottom as F2, F1, B1.
        for (int i = floors.size() - 1; i >= 0; i--) {

            RadioButton rb = (RadioButton) ViewUtils.newInstance(floorGroup, R.layout.ar_floor_rb);
            rb.setText(formatFloorName(floors.get(i)));
            rb.setId(floors.get(i) + floorIdOffset);
            floorGroup.addView(rb);
        }

        floorGroup.setOnCheckedChangeListener(checkedChangeListener);

        scroller.scrollTo(scroller.getHeight(), 0);
    }

    /**
     * Positive floors get an F prefix, and zero and negative floors get a B with the absolute
     * value: 3 gives F3, -2 gives B2 and 0 gives B0.
     */
    private String formatFloorName(int floorName) {
        String floor;
        if (floorName > 0) {
            floor = String.format("F%1$s", floorName);
        } else {
            floor = String.format("B%1$s", Math.abs(floorName));
        }
        return floor;
    }

    public void setFloor(final int floor) {
        // RadioGroup ignores a check of the id that is already checked, so clearing first makes
        // check fire the change listener even when the same floor is chosen again.
        floorGroup.clearCheck();
        floorGroup.check(floor+floorIdOffset);
        // The scroll runs 500 ms later, once the group has laid out the buttons, so that
        // button.getY() is meaningful. If no button has that id, findViewById returns null and
        // the runnable does nothing.
        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                RadioButton button = (RadioButton) floorGroup.findViewById(floor+floorIdOffset);
                if (button == null) {
                    return;
                }
                button.invalidate();
                if (button.isChecked()) {
                    // Uses the button's y within the group to put its top 30 pixels below the top
                    // edge of the visible area.
                    scroller.scrollTo(0, (int) button.getY() - 30);
                }
            }
        }, 500L);
    }
}
