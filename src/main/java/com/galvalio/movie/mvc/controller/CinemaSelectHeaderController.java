package com.galvalio.movie.mvc.controller;

import com.galvalio.movie.model.CinemaDateModel;
import com.galvalio.movie.model.CinemaHeaderModel;
import com.galvalio.movie.mvc.view.CinemaSelectHeaderContainer;

/**
 * Header of the cinema list: binds the date row through a CinemaDatePicker and passes the
 * picked date string to the listener.
 */
public class CinemaSelectHeaderController implements CinemaDatePicker.CinemaDateSelectListener {

    /** 选择日期之后的监听 */
    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    private DateSelectListener listener;
    private final CinemaDatePicker datePicker = new CinemaDatePicker();

    public CinemaSelectHeaderController() {
        datePicker.setDateSelectListener(this);
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null model or one without dates hides the date row.
     */
    public void bindHeader(CinemaSelectHeaderContainer container, CinemaHeaderModel model) {
        if (container == null || container.getHorizontalContainer() == null) {
            return;
        }
        datePicker.bindView(container.getHorizontalContainer(), model == null ? null : model.dateModel);
    }

    @Override
    public void onDateSelected(CinemaDateModel.CinemaDateData data) {
        if (listener != null && data != null) {
            listener.onDateSelected(data.getDate());
        }
    }
}
