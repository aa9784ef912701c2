/*
 * A checkable button that shows the selected floor name and, when checked, opens a popup list of
 * floors directly above itself. FloorAdapter holds the floors in reverse input order and marks one
 * as selected. Tapping a row closes the popup, re-selects, refreshes the button text and notifies
 * the FloorChangeListener. setFloors must run before setSelectedFloor has any effect. Closing the
 * popup by any route unchecks the button, and the button is hidden while the popup is shown and
 * restored shortly after it is dismissed.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.location.R;
import com.galvalio.location.indoormap.model.MapFloor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class FloorView extends CheckBox {
    private LinearLayout contentLayout;
    private ImageView upButton;
    private ImageView downButton;
    private ListView floorListView;

    private PopupWindow popupWindow;
    private FloorAdapter adapter;
    /**
     * Written by setSelectedFloor but not read anywhere shown.
     */
    private int selectedFloor = 1;
    /**
     * Set during row binding to the adapter position of the selected row.
     */
    private int selectedPosition = 0;

    private List<MapFloor> floors;
    // 默认显示数量
    private final static int SHOW_MAX_COUNT = 6;
    private FloorChangeListener floorChangedListener;

    public FloorView(Context context) {
        this(context, null);
    }

    public FloorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The popup content is inflated once here and reused each time the popup opens.
        contentLayout = (LinearLayout) ViewInflater.inflate(getContext(), R.layout.floor_view);
        upButton = (ImageView) contentLayout.findViewById(R.id.floor_up);
        upButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        downButton = (ImageView) contentLayout.findViewById(R.id.floor_down);
        downButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSEventTraceEngine.onClickEventEnter(arg0, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        this.floorListView = (ListView) contentLayout.findViewById(R.id.floor_listview);
        floorListView.setDivider(null);
        adapter = new FloorAdapter();
        floorListView.setAdapter(adapter);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The click has already toggled the checkbox, so checked means it was just opened.
                // Unchecking comes from the popup's dismiss listener.
                if (FloorView.this.isChecked()) {
                    showPopup();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void showPopup() {
        // Hides the button so the popup can take its place visually. dismissPopup makes it visible
        // again.
        FloorView.this.setVisibility(View.INVISIBLE);
        // The popup is built lazily on first open. Its width is fixed to this view's width at that
        // moment.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());

            popupWindow.setWidth(getWidth());
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable(android.graphics.Color.TRANSPARENT);
            popupWindow.setBackgroundDrawable(colorDrawable);
            popupWindow.update();
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Outside touches close the popup through dismissPopup, which also schedules
                    // the button to reappear.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        dismissPopup();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Unchecking here keeps the button state in step with the popup, however it
                    // was closed.
                    FloorView.this.setChecked(false);
                }
            });

            // 设置动画效果
            popupWindow.setAnimationStyle(R.anim.grow_from_bottom);
            // 设置显示内容
            popupWindow.setContentView(this.contentLayout);
        }
        // popup view 高度

        android.view.ViewGroup.LayoutParams layoutParams = this.floorListView.getLayoutParams();
        // Example: 8 floors exceed 6, so the list is capped at 240dp and scrolls; 4 floors let the
        // list wrap its content.
        if(adapter.getCount() > SHOW_MAX_COUNT) {
            layoutParams.height =  ScreenUtils.dpToPx(240,this.getContext());
        }else {
            layoutParams.height =  android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        this.floorListView.setLayoutParams(layoutParams);
        // 计算popup view显示位置
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        // The visible row count is capped at SHOW_MAX_COUNT. It drives only the vertical offset
        // computed next.
        int showCount = adapter.getCount() > SHOW_MAX_COUNT ? SHOW_MAX_COUNT
                : adapter.getCount();

        // Each row is counted as 41dp plus one divider. Example: 4 floors give dpToPx(164) plus 4
        // divider heights; 8 floors are capped at 6, giving dpToPx(246).
        int popHeight = ScreenUtils.dpToPx(41 * showCount , getContext()) + showCount
                * floorListView.getDividerHeight();

        // Places the popup's top edge popHeight above this view's top, so the list ends roughly
        // where the button starts.
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0],
                location[1] - popHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes outside touches on the button itself, so they do not reach CheckBox handling.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void dismissPopup() {
        // Visibility comes back 15 ms later rather than immediately, so the button reappears after
        // the popup starts closing.
        postDelayed(new Runnable() {
            public void run() {
                FloorView.this.setVisibility(View.VISIBLE);
            }
        }, 15);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The list reference is kept so row clicks can rebuild from the same objects.
     */
    public void setFloors(List<MapFloor> floors, int defaultFloor) {
        this.floors = floors;
        setSelectedFloor(defaultFloor);
    }

    public void setSelectedFloor(int floor) {
        // Without a prior setFloors call, this does nothing, not even the text update.
        if (null == this.floors) {
            return;
        }
        selectedFloor = floor;
        // Rebuilds the adapter list. Selection flags are not changed here; selectFloor or a row
        // click sets them.
        this.adapter.updateFloors(this.floors, floor);
        setText(MapFloor.getFloorName(floor));

        // The arrows are shown only when the list can scroll, using the same threshold as
        // showPopup.
        if (floors.size() > SHOW_MAX_COUNT) {
            upButton.setVisibility(View.VISIBLE);
            downButton.setVisibility(View.VISIBLE);
        } else {
            upButton.setVisibility(View.INVISIBLE);
            downButton.setVisibility(View.INVISIBLE);
        }
    }

    public List<MapFloor> getFloors() {
        // Returns the adapter's own list in reversed order, not the list passed to setFloors.
        return adapter.getFloorItems();
    }

    public void selectFloor(int floor) {
        // Marks the matching floor as selected without changing the button text or notifying the
        // listener.
        adapter.setSelectedFloor(floor);
    }

    public void setOnFloorChangedListener(FloorChangeListener listener) {
        this.floorChangedListener = listener;
    }

    public interface FloorChangeListener {
        public void onFloorChanged(int floor);
    }

    private class FloorAdapter extends BaseAdapter {

        private List<MapFloor> floorItems = new ArrayList<MapFloor>();

        public void updateFloors(List<MapFloor> floors, int defaultFloor) {

            // Clearing first means a null or empty input leaves an empty list. The early return
            // then skips notifyDataSetChanged.
            floorItems.clear();

            if (CollectionUtils.isEmpty(floors)) {
                return;
            }

            // Copies in reverse, so the last input floor becomes row 0. Example: [B1, 1F, 2F]
            // shows 2F, 1F, B1 from the top.
            for (int i = floors.size() - 1; i > -1; i--) {
                floorItems.add(floors.get(i));
            }
            notifyDataSetChanged();
        }

        public List<MapFloor> getFloorItems() {
            return floorItems;
        }

        public void setSelectedFloor(int floor) {
            // Every item's flag is rewritten, so at most the floors equal to the argument stay
            // selected. An unknown floor number clears all of them.
            for (int i = floorItems.size() - 1; i > -1; i--) {
                MapFloor item = floorItems.get(i);
                if (item.getFloor() == floor) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return floorItems.size();
        }

        @Override
        public Object getItem(int i) {
            return floorItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup
                    .getContext());
            // The recycled view argument is not used; each call inflates a fresh row.
            View listItem = inflateItem(layoutInflater, i, viewGroup);
            bindItem(i, listItem, viewGroup);
            return listItem;
        }

        private View inflateItem(LayoutInflater layoutInflater,
                                 int position, ViewGroup viewGroup) {
            View listItem = layoutInflater.inflate(
                    R.layout.indoor_location_floor_item, null);
            return listItem;

        }

        private void bindItem(int position, View listItem, ViewGroup viewGroup) {
            MapFloor item = floorItems.get(position);
            TextView textView = (TextView) listItem
                    .findViewById(R.id.floor_view_item);
            textView.setText(item.getFloorName());
            int currentFloor;
            // The selected row records its position in the outer view as a side effect of being
            // drawn.
            if (item.getSelected()) {
                currentFloor = position;
                FloorView.this.selectedPosition = currentFloor;
                textView.setBackgroundResource(R.drawable.floor_view_item_selected);
            } else {
                textView.setBackgroundResource(R.drawable.floor_view_item_unselected);
            }
            // 绑定楼层信息
            listItem.setTag(item);
            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // Closes the popup before updating state. The dismiss listener unchecks the
                    // button.
                    dismissPopup();
                    MapFloor floor = (MapFloor)view.getTag();
                    FloorAdapter.this.setSelectedFloor(floor.getFloor());
                    // setFloors rebuilds the adapter from the same MapFloor objects, so the
                    // selection just set survives and the button text shows the tapped floor.
                    FloorView.this.setFloors(FloorView.this.floors,floor.getFloor());
                    if(null != floorChangedListener) {
                        floorChangedListener.onFloorChanged(floor.getFloor());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
