/*
 * Builds a horizontal row of date tabs from cinema film data and marks selection with an underline
 * and coloured text. bind inflates one MovieDateItem for each non-null model and sets its date,
 * discount badge and initial selection. It then attaches a DateClickListener and scrolls the row
 * according to the shared static selectedPosition. A tap calls selectDateItem to clear the old
 * underlines and then reports the model through the DateSelectListener given to setListener.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.mvc.view.MovieDateItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs的Controller
 * */
public class MovieDateTabController extends BaseBinder<HorizontalContainer, CinemaFilmModel.CinemaFilmData> {
    /**
     * Static, so every controller instance reads the same value; scrollToSelectedDate uses it to
     * choose the scroll offset.
     */
    public static int selectedPosition = 0;

    /** 选择电影日期之后的监听 */
    public interface DateSelectListener {
        void onDateSelected(CinemaFilmItemModel model);
    }

    /**
     * Read by the click handler; while it is null, taps neither change the highlight nor notify
     * anyone.
     */
    DateSelectListener listener;
    private List<CinemaFilmItemModel> filmItems;//数据来源
    @Override
    public void bind(final HorizontalContainer itemView, CinemaFilmModel.CinemaFilmData model) {
        // Empty data leaves the existing tabs untouched, because removeAllViews runs only inside
        // this branch.
        if (!CollectionUtils.isEmpty(model.getData())) {
            itemView.getContainer().removeAllViews();
            cacheFilmData(model);
            for (final CinemaFilmItemModel itemModel : model.getData()) {
                if (itemModel!=null) {
                    MovieDateItem itemLayout = MovieDateItem.inflate(itemView.getContainer());

                    itemLayout.getDate().setText(itemModel.getDate());

                    bindDiscount(itemModel, itemLayout);

                    // The model's isSelected flag decides only the initial look. It is cleared
                    // right after, so a later bind shows the item unselected unless the flag is
                    // set again.
                    setItemSelected(itemLayout, itemModel.isSelected);
                    itemModel.isSelected = false;//本地状态切换回非选中状态，不能影响到cache的数据

                    itemLayout.setOnClickListener(new DateClickListener(this, itemView, itemModel));

                    itemView.getContainer().addView(itemLayout);
                }
            }
            scrollToSelectedDate(itemView, filmItems);
        }
    }

    private void cacheFilmData(CinemaFilmModel.CinemaFilmData data) {
        // Builds a fresh list on each bind that holds the same item objects as the model's data.
        filmItems = new ArrayList<CinemaFilmItemModel>();
        filmItems.addAll(data.getData());
    }

    void scrollToSelectedDate(final HorizontalContainer itemViewf,
            List<CinemaFilmItemModel> filmItems) {
        itemViewf.setSmoothScrollingEnabled(true);
        // Beyond position 3, the offset grows by a third of the screen width per position: with a
        // 1080 px screen and position 5, x = 1080 / 3 * (5 - 3 + 0.5) = 900. Positions 1 to 3 post
        // no scroll and keep the current offset.
        if (selectedPosition  > 3) {//如果点击的item位置>3，列表列表向右滚动
             final int scrollx = (int) (Utils.getScreenWidth(itemViewf.getContext())
                    / 3 * (selectedPosition  - 3 + 0.5));
            // The scroll is posted to the view's message queue instead of run now, so it happens
            // after the current bind pass returns.
            itemViewf.post(new Runnable() {
                @Override
                public void run() {
                    itemViewf.smoothScrollTo(scrollx, 0);
                }
            });
        } else if (selectedPosition  == 0) { //默认选中第一个item的时候，列表水平偏移为0
            itemViewf.post(new Runnable() {
                @Override
                public void run() {
                    itemViewf.smoothScrollTo(0, 0);
                }
            });
        }
    }
    
    /**
     * 设置日期选择监听
     * */
    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**选中指定的日期
     * */
    public void selectDateItem(LinearLayout containerLayout, MovieDateItem targetItem) {

        int count  = containerLayout.getChildCount();
        if (count>0) {
            for (int i = 0; i < count; i++) {
                View view = containerLayout.getChildAt(i);
                if (view instanceof MovieDateItem) {
                    MovieDateItem item = (MovieDateItem) view;
                    //该日期选中
                    if (item.getUnderLine().isShown()) {
                        setItemSelected(item, false);
                    }
                }
            }
        }
        //目标item
        setItemSelected(targetItem, true);

    }
    /**设置折扣标签 **/
    private void bindDiscount(CinemaFilmItemModel itemModel, MovieDateItem itemLayout) {
        // Value 0 and any unknown value hide the badge; 1 shows the discount icon and 2 shows the
        // disabled variant.
        switch (itemModel.getIsDiscounting()) {
            case 0:
                itemLayout.getDiscount().setVisibility(View.GONE);
                break;
            case 1:
                itemLayout.getDiscount().setVisibility(View.VISIBLE);
                itemLayout.getDiscount().setImageResource(R.drawable.movie_icon_discount);
                break;
            case 2:
                itemLayout.getDiscount().setVisibility(View.VISIBLE);
                itemLayout.getDiscount().setImageResource(R.drawable.film_discount_hui_disabled);
                break;
            default:
                itemLayout.getDiscount().setVisibility(View.GONE);
                break;
        }

    }

    /** 更新选中状态 **/
    private void setItemSelected(MovieDateItem item, boolean isSelected) {
        if (isSelected) {
            item.getUnderLine().setVisibility(View.VISIBLE);
            item.getDate().setTextColor(
                    item.getResources().getColor(R.color.fc_00badb));
        } else {
            //没选中，都设置字体正常，线隐藏
            item.getDate().setTextColor(
                    item.getResources().getColor(R.color.black));
            // INVISIBLE, unlike GONE, keeps the underline's space, so changing the selection does
            // not shift the row's layout.
            item.getUnderLine().setVisibility(View.INVISIBLE);
        }
    }



}
