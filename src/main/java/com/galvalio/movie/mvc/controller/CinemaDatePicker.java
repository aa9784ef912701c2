/*
 * Binds a cinema date model to a horizontal strip of date items. bindView rebuilds the strip from
 * the data, selects the first date and gives each item a CinemaDateClickListener. On a tap, that
 * listener calls the static bridges doSelectItem and doSelectDate, which restyle the items and
 * reset the isSelected flags. It then reports the date through CinemaDateSelectListener. Selection
 * therefore lives in two places, the data flags and the underline visibility of the views, and
 * both are changed together.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaDateModel;
import com.galvalio.movie.mvc.view.MovieDateItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class CinemaDatePicker extends BaseBinder<HorizontalContainer, CinemaDateModel> {

    /**
     * This field is package-private so the click listener can check it and call it. While it is
     * null, taps do nothing.
     */
    CinemaDateSelectListener dateSelectListener;

    // Let the click listener reach the private selection helpers.
    static void doSelectItem(CinemaDatePicker picker, LinearLayout linearLayout, MovieDateItem item) {
        picker.selectItem(linearLayout, item);
    }

    static void doSelectDate(CinemaDatePicker picker, List movieDateData, CinemaDateModel.CinemaDateData date) {
        picker.selectDate(movieDateData, date);
    }

    public interface CinemaDateSelectListener {
        void onDateSelected(CinemaDateModel.CinemaDateData data);
    }

    @Override
    public void bindView(HorizontalContainer container, CinemaDateModel cinemaDateModel) {

        // A null model or an empty list hides the whole strip and returns before the old children
        // are removed.
        if(cinemaDateModel == null || CollectionUtils.isEmpty(cinemaDateModel.getData())){
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        container.setBackgroundColor(container.getResources().getColor(R.color.white));

        List<CinemaDateModel.CinemaDateData> movieDateData = cinemaDateModel.getData();
        // The first entry is marked selected on every bind, but other entries' flags are not
        // cleared here. If the first entry is null, no entry is forced selected.
        CinemaDateModel.CinemaDateData selectedData = movieDateData.get(0);
        if(selectedData != null) {
            selectedData.isSelected = true;
        }

        // Old items are removed so that repeated binds do not stack duplicate date items.
        container.getContainer().removeAllViews();

        for(final CinemaDateModel.CinemaDateData data : movieDateData) {
            // Null entries get no view, so child indexes in the strip can differ from list
            // indexes.
            if(data == null){
                continue;
            }
            MovieDateItem movieDateItem = MovieDateItem.inflate(container.getContainer());
            movieDateItem.getDate().setText(data.getDesc());
            updateItemState(movieDateItem, data.isSelected);
            movieDateItem.setOnClickListener(
                    new CinemaDateClickListener(this, container, movieDateData, data));
            container.getContainer().addView(movieDateItem);
        }
    }

    private void updateItemState(MovieDateItem item, boolean selected){
        if(selected) {
            item.getUnderLine().setVisibility(View.VISIBLE);
            item.getDate().setTextColor(item.getResources().getColor(R.color.fc_00badb));
        } else {
            item.getDate().setTextColor(item.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the underline's space, so an item keeps the same
            // size whether or not it is selected.
            item.getUnderLine().setVisibility(View.INVISIBLE);
        }
    }

    private void selectItem(LinearLayout linearLayout, MovieDateItem item){
        int count = linearLayout.getChildCount();
        if(count > 0){
            for(int i = 0; i < count; i++){
                View child = linearLayout.getChildAt(i);
                if(child instanceof MovieDateItem){
                    MovieDateItem oldItem = (MovieDateItem)child;
                    // An item counts as selected while its underline is shown. isShown also
                    // returns false while the strip itself is off screen, and in that case the old
                    // item keeps its style.
                    if(oldItem.getUnderLine().isShown()) {
                        updateItemState(oldItem, false);
                    }

                }
            }
        }
        updateItemState(item, true);
    }

    private void selectDate(List<CinemaDateModel.CinemaDateData> movieDateData, CinemaDateModel.CinemaDateData date){
        for(CinemaDateModel.CinemaDateData data : movieDateData){
            if(data != null) {
                // Clearing every flag first leaves only the tapped date flagged. For example,
                // tapping the third of four dates ends with only index 2 selected.
                data.isSelected = false;
            }
        }
        date.isSelected = true;
    }

    public void setDateSelectListener(CinemaDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }
}
