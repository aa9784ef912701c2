/*
 * Supplies the four drop-down filter panels (区域, 品牌, 排序, 特色) for a cinema list. getView builds a
 * fresh panel for each position from the filter lists in the current header. The three list panels
 * report a choice through dispatchFilter to the FilterCallback, tagged with type 0, 1 or 2. The
 * feature grid is given the callback directly. setHeader only changes the data used by later
 * getView calls, so panels that are already built keep their old lists.
 */
package com.galvalio.movie.mvc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaFilterModel;
import com.galvalio.movie.model.CinemaHeaderModel;
import com.galvalio.movie.utils.MovieDeviceUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.view.MovieDoubleGridView;
import com.galvalio.movie.view.dropdownview.adapter.DropDownProvider;
import com.galvalio.movie.view.dropdownview.adapter.SelectDropAdapter;
import com.galvalio.movie.view.dropdownview.listener.FilterCallback;
import com.galvalio.movie.view.dropdownview.listener.ItemSelectListener;
import com.galvalio.movie.view.dropdownview.util.DropdownUtils;
import com.galvalio.movie.view.dropdownview.typeview.SingleListView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

/**
 * 影院筛选Adapter
 */
public class CinemaFilterAdapter implements DropDownProvider {

    /**
     * Tab indices 0–3 match the cases in getView, and the first three also match the filterType
     * values that dispatchFilter sends (0 area, 1 brand, 2 sort).
     */
    private String[] titles;
    private FilterCallback callback;
    private Context context;
    private CinemaHeaderModel header;
    /**
     * Stays null until a non-null header arrives; every create method checks it and leaves its
     * panel empty when it is null.
     */
    private CinemaFilterModel.CinemaFilterList filterList;

    public CinemaFilterAdapter(Context context, FilterCallback callback, CinemaHeaderModel header) {
        this.context = context;
        this.callback = callback;
        this.titles = new String[]{"区域","品牌","排序","特色"
        };

        this.header = header;
        if (header != null) {
            this.filterList = header.filterList;
        }
    }

    /**
     * A null header replaces the header field but keeps the previous filterList, so the panels go
     * on showing the old data.
     */
    public void setHeader(CinemaHeaderModel header) {
        this.header = header;
        if (header != null) {
            this.filterList = header.filterList;
        }
    }

    @Override
    public int getCount() {
        // Always 4, one per title.
        return titles.length;
    }

    @Override
    public String getTitle(int position) {
        // A position outside 0–3 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getItemType(int position) {
        // Returns the same value for every tab: 140 dp passed through DropdownUtils.dpToPx for
        // this context.
        return DropdownUtils.dpToPx(context, 140);
    }

    @Override
    public View getView(int position, FrameLayout dropdownMenu) {
        // The existing child is only a fallback. Positions 0–3 always get a newly built view,
        // while any other position returns that child, or null when none exists there.
        View view = dropdownMenu.getChildAt(position);
        switch (position) {
            case 0:
                //区域
                view = createAreaView();
                break;
            case 1:
                //品牌
                view = createBrandView();
                break;
            case 2:
                //排序
                view = createSortView();
                break;
            case 3:
                //特色
                view = createFeatureView();
                break;

        }
        return view;
    }

    /**
     * The top grid shows services and the bottom grid shows halls. The grid reports choices to the
     * callback itself, so a null callback is not screened here the way dispatchFilter screens it.
     */
    private View createFeatureView() {
        MovieDoubleGridView doubleGridView = new MovieDoubleGridView(context);
        if (filterList != null) {
            doubleGridView.setTopGridData(filterList.getService());
            doubleGridView.setBottomGridList(filterList.getHall());
        }
        doubleGridView.setOnFilterDoneListener(callback);
        return doubleGridView;
    }

    /**
     * 构建【区域】视图
     *
     * @return 返回完整的View
     */
    private View createAreaView() {
        // Starts with no data (the adapter gets null) and is filled only when the area list is
        // non-empty; otherwise the panel stays blank.
        SingleListView<CinemaFilterModel.CinemaFilterInfo> slvData = new SingleListView<>(context);
        // Rows whose position equals currentSelectedPos are coloured fc_00badb and all others
        // black; the brand and sort panels use the same binding.
        final SelectDropAdapter adapter = new SelectDropAdapter<CinemaFilterModel.CinemaFilterInfo>(null, context) {
            @Override
            public void bindItem(ViewHolder holder, CinemaFilterModel.CinemaFilterInfo data, int position, int currentSelectedPos) {
                holder.titleView.setText(data.getItemName());
                holder.filterLayout.setBackgroundResource(R.drawable.film_comment_click);
                if (position == currentSelectedPos) {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.fc_00badb));
                } else {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        };
        slvData.setAdapter(adapter);
        slvData.setOnItemSelectListener(new ItemSelectListener<CinemaFilterModel.CinemaFilterInfo>() {
            @Override
            public void onItemSelected(CinemaFilterModel.CinemaFilterInfo cinemaFilterInfo, int position) {
                String itemName = cinemaFilterInfo.getItemName();
                // Choosing the 全部 entry reports the tab title 区域 as the name instead, while its
                // item id is passed on unchanged.
                if (itemName.equals("全部")) {
                     itemName = "区域";
                }
                // The callback is notified before the row highlight moves to the tapped position,
                // and the stat call comes last.
                dispatchFilter(itemName, cinemaFilterInfo.getItemId(), 0);
                adapter.setSelectedPosition(position);
                MovieStatHelper.statResourcePlace();
            }
        });
        if (filterList != null) {
            List<CinemaFilterModel.CinemaFilterInfo> area = filterList.getArea();
            if (!CollectionUtils.isEmpty(area)) {
                slvData.setList(area,-1);
            }
        }
        return slvData;
    }
    /**
     * 构建 【品牌】 视图。
     *
     * @return 返回 完整的View.
     */
    private View createBrandView() {
        SingleListView<CinemaFilterModel.CinemaFilterInfo> slvData = new SingleListView<>(context);
        final SelectDropAdapter adapter = new SelectDropAdapter<CinemaFilterModel.CinemaFilterInfo>(null, context) {
            @Override
            public void bindItem(ViewHolder holder, CinemaFilterModel.CinemaFilterInfo data, int position, int currentSelectedPos) {
                holder.titleView.setText(data.getItemName());
                holder.filterLayout.setBackgroundResource(R.drawable.film_comment_click);
                if (position == currentSelectedPos) {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.fc_00badb));
                } else {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        };
        slvData.setAdapter(adapter);
        slvData.setOnItemSelectListener(new ItemSelectListener<CinemaFilterModel.CinemaFilterInfo>() {
            @Override
            public void onItemSelected(CinemaFilterModel.CinemaFilterInfo cinemaFilterInfo, int position) {
                String itemName = cinemaFilterInfo.getItemName();
                // As in the area panel, 全部 is reported as the tab title 品牌.
                if (itemName.equals("全部")) {
                    itemName = "品牌";
                }
                // Uses filter type 1 and logs the chosen item's id for statistics.
                dispatchFilter(itemName, cinemaFilterInfo.getItemId(), 1);
                adapter.setSelectedPosition(position);
                MovieStatHelper.statBuyCinemaPrice(cinemaFilterInfo.getItemId());

            }
        });
        if (filterList != null) {
            List<CinemaFilterModel.CinemaFilterInfo> group = filterList.getGroup();
            if (!CollectionUtils.isEmpty(group)) {
                slvData.setList(group,-1);
            }
        }
        return slvData;
    }

    /**
     * 构建【排序】视图
     *
     * @return 完整的DropDown需要的视图。
     */
    private View createSortView() {
        final SingleListView<CinemaFilterModel.CinemaFilterInfo> slvData = new SingleListView<>(context);
        final SelectDropAdapter adapter = new SelectDropAdapter<CinemaFilterModel.CinemaFilterInfo>(null, context) {
            @Override
            public void bindItem(ViewHolder holder, CinemaFilterModel.CinemaFilterInfo data, int position, int currentSelectedPos) {
                holder.titleView.setText(data.getItemName());
                holder.filterLayout.setBackgroundResource(R.drawable.film_comment_click);
                if (position == currentSelectedPos) {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.fc_00badb));
                } else {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        };
        slvData.setAdapter(adapter);
        slvData.setOnItemSelectListener(new ItemSelectListener<CinemaFilterModel.CinemaFilterInfo>() {
            @Override
            public void onItemSelected(CinemaFilterModel.CinemaFilterInfo cinemaFilterInfo, int position) {
                LocationManager2 locationManager2 = LocationManager2.getInstance();
                GalvalioLocation location = locationManager2.readCachedLocation();
                // Sorting by distance (position 0) needs a usable location
                if ((MovieDeviceUtils.isLocationEnabled(AppContextHolder.getContext()) &&
                        location != null &&
                        CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) || position != 0) {
                    dispatchFilter(cinemaFilterInfo.getItemName(), cinemaFilterInfo.getItemId(), 2);
                    adapter.setSelectedPosition(position);

                    // Only positions 0 and 1 are logged; other sort options are dispatched without
                    // a stat call.
                    switch (position) {
                        case 0:
                            MovieStatHelper.statCityCinemaBrandNear();
                            break;
                        case 1:
                            MovieStatHelper.statCityCinemaBrandLowPrice();
                            break;
                    }
                } else {
                    ToastUtils2.show(ResourceUtils.getString(R.string.error_location_filter));
                }

            }
        });
        if (filterList != null) {
            List<CinemaFilterModel.CinemaFilterInfo> sort = filterList.getSort();
            if (!CollectionUtils.isEmpty(sort)) {
                slvData.setList(sort,-1);
            }
        }
        return slvData;
    }

    /**
     * With no callback, selections in the list panels only move the highlight.
     */
    private void dispatchFilter(String itemName, String itemId, int filterType) {
        if (callback != null) {
            callback.onFilterDone(itemName, itemId, filterType);
        }
    }
 }
