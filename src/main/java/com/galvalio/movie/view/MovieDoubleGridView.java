/*
 * Two-row filter panel with single-choice grids of CinemaFilterInfo items and reset and confirm
 * buttons. Item taps only move each adapter's highlight and the grid's checked item. confirmFilter
 * reads the checked positions, remembers them, reports one stat event per row by item name and
 * passes both item ids to the FilterCallback. restoreSelection reapplies the remembered positions,
 * and resetFilter puts both grids back on item 0. Button clicks go through an AspectJ JoinPoint
 * and a DoubleGridClickClosure handed to EventDispatcher.aroundClick, and handleClick chooses the
 * action.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaFilterModel;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.view.dropdownview.adapter.SelectDropAdapter;
import com.galvalio.movie.view.dropdownview.listener.FilterCallback;
import com.galvalio.movie.view.dropdownview.util.DropdownUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
public class MovieDoubleGridView extends RelativeLayout implements View.OnClickListener {
    private Button resetButton;
    private Button confirmButton;
    private GridViewInScrollView topGrid;
    private GridViewInScrollView bottomGrid;
    private SelectDropAdapter<CinemaFilterModel.CinemaFilterInfo> topAdapter;
    private SelectDropAdapter<CinemaFilterModel.CinemaFilterInfo> bottomAdapter;
    /**
     * Positions saved by the last confirm and read by restoreSelection; both start at item 0.
     */
    private int topCheckedPosition = 0;
    private int bottomCheckedPosition = 0;
    /**
     * May stay null; confirming then still reports stats but notifies no one.
     */
    private FilterCallback filterDoneListener;

    public MovieDoubleGridView(Context context) {
        this(context, null);
    }

    public MovieDoubleGridView(Context context, AttributeSet attrs) {
        // Views are built here, and the one-argument constructor also comes through this path, so
        // every instance gets the full panel.
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is merged into this view, so root is this and the lookups below find its
        // children.
        View root = inflate(context, R.layout.merge_filter_double_grid_view, this);
        setBackgroundResource(R.color.fc_fafafa);
        topGrid = (GridViewInScrollView) root.findViewById(R.id.grid_top);
        bottomGrid = (GridViewInScrollView) root.findViewById(R.id.grid_bottom);
        resetButton = (Button) root.findViewById(R.id.bt_filter_reset);
        confirmButton = (Button) root.findViewById(R.id.bt_filter_confirm);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // setupAdapters also installs the grids' item listeners, so it must run after the grids
        // are found and before they receive their adapters.
        setupAdapters(context);
        topGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        bottomGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        topGrid.setAdapter(topAdapter);
        bottomGrid.setAdapter(bottomAdapter);
    }

    private void setupAdapters(Context context) {
        // Starts with no items; setTopGridData supplies them later.
        topAdapter = new SelectDropAdapter<CinemaFilterModel.CinemaFilterInfo>(null, context) {
            @Override
            public void bindItem(ViewHolder holder, CinemaFilterModel.CinemaFilterInfo value, int selectedPosition, int position) {
                // The call passes (selectedPosition, position) into parameters named the other way
                // round; bindFeatureItem only tests them for equality, so the highlight comes out
                // the same.
                bindFeatureItem(holder, value.getItemName(), selectedPosition, position);
            }
        };
        // Item 0 is highlighted before any data arrives, matching the reset state.
        topAdapter.setSelectedPosition(0);
        // Same setup as the top adapter; setBottomGridList supplies its items.
        bottomAdapter = new SelectDropAdapter<CinemaFilterModel.CinemaFilterInfo>(null, context) {
            @Override
            public void bindItem(ViewHolder holder, CinemaFilterModel.CinemaFilterInfo value, int selectedPosition, int position) {
                bindFeatureItem(holder, value.getItemName(), selectedPosition, position);
            }
        };
        bottomAdapter.setSelectedPosition(0);
        topGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The adapter highlight follows the tap at once, while CHOICE_MODE_SINGLE makes
                // the grid record the checked item that confirmFilter reads.
                topAdapter.setSelectedPosition(position);
                if (parent.getAdapter() != null && parent.getAdapter().getItem(position) != null) {
                    topAdapter.setSelectedPosition(position);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        bottomGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                bottomAdapter.setSelectedPosition(position);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Restyles a reused cell for the grid: hides the divider and count, sets a 30dp full-width
     * cell with a centred title, shrinks two long feature names to 12sp, and colours the cell by
     * whether it is the selected one.
     */
    private void bindFeatureItem(SelectDropAdapter.ViewHolder holder, String titleValue, int position, int selectedPositon) {
        holder.divider.setVisibility(View.GONE);
        holder.numView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.filterLayout.getLayoutParams();
        layoutParams.height = DropdownUtils.dpToPx(AppContextHolder.getContext(),30);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.filterLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
        titleParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        titleParams.setMargins(0, 0, 0, 0);
        holder.titleView.setLayoutParams(titleParams);
        holder.titleView.setGravity(Gravity.CENTER);
        // The names are compared against localized strings, so titleValue must be non-null.
        if (titleValue.equals(ResourceUtils.getString(R.string.feature_reald)) || titleValue.equals(ResourceUtils.getString(R.string.feature_dubi))) {
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        holder.titleView.setText(titleValue);
        if (position == selectedPositon) {
            holder.filterLayout.setBackgroundResource(R.drawable.shape_cinema_filter_feature_confirm);
            holder.titleView.setTextColor(ColorUtils.getColor2(R.color.white));
        } else {
            holder.filterLayout.setBackgroundResource(R.drawable.shape_fiter_feature_item_normal);
            holder.titleView.setTextColor(ColorUtils.getColor2(R.color.fc_666666));
        }
    }

    /**
     * A list that CollectionUtils treats as empty is ignored, so the grid keeps its previous
     * items.
     */
    public void setTopGridData(List<CinemaFilterModel.CinemaFilterInfo> data) {
        if (!CollectionUtils.isEmpty(data)) {
            topAdapter.setItems(data);
        }
    }

    public void setBottomGridList(List<CinemaFilterModel.CinemaFilterInfo> data) {
        if (!CollectionUtils.isEmpty(data)) {
            bottomAdapter.setItems(data);
        }
    }

    /**
     * The button action is chosen by view id; a click from any other view does nothing.
     */
    static final void handleClick(MovieDoubleGridView aorconf, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.bt_filter_reset) {
            aorconf.resetFilter();
        } else if (v.getId() == R.id.bt_filter_confirm) {
            aorconf.confirmFilter();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A fresh join point is built for each click from the static part.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // The state order (this, view, join point) matches the order of handleClick's
            // parameters.
            dispatcher.aroundClick(new DoubleGridClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Throwables from tracing or dispatch propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Filled by the static initializer below when the class loads, so it is set before any onClick
     * runs.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        Factory factory = new Factory("MovieDoubleGridView.java", MovieDoubleGridView.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.view.MovieDoubleGridView", "android.view.View", "v", "", "void"), 170);
    }

    /**
     * 重置选中值
     */
    private void resetFilter() {
        // Moves the highlight and the checked item of both grids to item 0; the remembered
        // positions and the callback stay untouched until the user confirms.
        if (topAdapter != null && topAdapter != null) {
            topAdapter.setSelectedPosition(0);
            bottomAdapter.setSelectedPosition(0);
            topGrid.setItemChecked(0, true);
            bottomGrid.setItemChecked(0, true);
        }
    }

    private void confirmFilter() {
        int topPosition = 0;
        int bottomPosition = 0;
        if (topGrid != null) {
            // With nothing checked, the position falls back to 0. For example, top checked at 2
            // and bottom unchecked saves and uses positions 2 and 0.
            int position = topGrid.getCheckedItemPosition() != GridView.INVALID_POSITION ? topGrid.getCheckedItemPosition() : 0;
            topCheckedPosition = position;
            topPosition = position;
        }
        if (bottomGrid != null) {
            int position = bottomGrid.getCheckedItemPosition() != GridView.INVALID_POSITION ? bottomGrid.getCheckedItemPosition() : 0;
            bottomCheckedPosition = position;
            bottomPosition = position;
        }
        CinemaFilterModel.CinemaFilterInfo topSelectedItem = null;
        CinemaFilterModel.CinemaFilterInfo botomSelectedItem = null;
        if (topAdapter != null && bottomAdapter != null) {  
            topSelectedItem = topAdapter.getItem(topPosition);
            botomSelectedItem = bottomAdapter.getItem(bottomPosition);
        }
        String topId = "";
        String bottomId = "";
        String topName = "";
        String bottomName = "";
        // Ids and names are taken only when both rows have an item; otherwise all four stay empty
        // strings.
        if (topSelectedItem != null && botomSelectedItem != null) {
            topId = topSelectedItem.getItemId();
            bottomId = botomSelectedItem.getItemId();
            topName = topSelectedItem.getItemName();
            bottomName = botomSelectedItem.getItemName();
        }
        // Stat reports run before the callback, once per confirm.
        reportServiceFilter(topName);
        reportHallFilter(bottomName);
        if (filterDoneListener != null) {
            filterDoneListener.onFilterDone(topId, bottomId, 3);
        }
    }

    /**
     * Puts both grids back on the last confirmed positions, undoing taps made since then.
     */
    public void restoreSelection() {
        if (topAdapter != null && topAdapter != null) {
            topAdapter.setSelectedPosition(topCheckedPosition);
            bottomAdapter.setSelectedPosition(bottomCheckedPosition);
            topGrid.setItemChecked(topCheckedPosition, true);
            bottomGrid.setItemChecked(bottomCheckedPosition, true);
        }
    }
    /**
     * 汇报第一行
     */
    private void reportServiceFilter(String name) {
        // Matches by position in the feature_service array: entry i maps to the i-th event key
        // below. The array needs at least five entries unless an earlier one matches, and a name
        // that matches none sends no event.
        String[] areas = ResourceUtils.getStringArray(R.array.feature_service);
        if (name.equals(areas[0])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_SERVICEALL");
        } else if (name.equals(areas[1])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_COUPON");
        } else if (name.equals(areas[2])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_REFUND");
        } else if (name.equals(areas[3])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_WIFI");
        } else if (name.equals(areas[4])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_PARKING");
        }
    }
    /**
     * 汇报第二行
     */
    private void reportHallFilter(String name) {
        // Same scheme for feature_hall, which needs up to eleven entries.
        String[] areas = ResourceUtils.getStringArray(R.array.feature_hall);
        if (name.equals(areas[0])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_MOVIEHALLALL");
        } else if (name.equals(areas[1])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_IMAX");
        } else if (name.equals(areas[2])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_CHINAGIANT");
        } else if (name.equals(areas[3])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_DUBI");
        } else if (name.equals(areas[4])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_VIP");
        } else if (name.equals(areas[5])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_4K");
        } else if (name.equals(areas[6])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_4D");
        } else if (name.equals(areas[7])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_4DX");
        } else if (name.equals(areas[8])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_GIANT");
        } else if (name.equals(areas[9])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_REALD");
        } else if (name.equals(areas[10])) {
            MovieStatHelper.trackRawEventKey("MOVIE_CITYCINIMALIST_ATMOS");
        }
    }
    /**
     * 设置筛选回调
     *
     * @param filterDoneListener filter callback
     */
    public void setOnFilterDoneListener(FilterCallback filterDoneListener) {
        // Replaces any earlier callback; null stops notifications.
        this.filterDoneListener = filterDoneListener;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
