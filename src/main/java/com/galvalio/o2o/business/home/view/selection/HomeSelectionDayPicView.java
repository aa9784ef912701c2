/*
 * Card for a daily-picture item, created from a layout resource through inflate. onFinishInflate
 * looks up the title, view-count, author and image children, and setData fills them from a
 * HomeSelectionDayPicModel. Binding also logs a show event, records the model id with
 * HomeSelectionRecordHelper and installs a HomeSelectionDayPicView$1 click listener. The child
 * fields stay null until inflation finishes, so setData and the getters need a view built by
 * inflate or from XML.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionDayPicModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionRecordHelper;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HomeSelectionDayPicView extends LinearLayout implements ViewProvider {

    private TextView titleView;
    private TextView pvView;
    private TextView authorView;
    private GalvalioImageView picView;

    public HomeSelectionDayPicView(Context context) {
        super(context);
    }

    public HomeSelectionDayPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionDayPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * The cast assumes the layout's root element is this class; any other root throws
     * ClassCastException.
     */
    public static HomeSelectionDayPicView inflate(Context context) {
        return (HomeSelectionDayPicView) ViewInflater.inflate(context, R.layout.home_selection_day_pic_view);
    }

    @Override
    protected void onFinishInflate() {
        // The lookups must run here, after the XML children are attached; before that findViewById
        // finds nothing.
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.tv_day_title);
        pvView = (TextView) findViewById(R.id.tv_day_involve_num);
        authorView = (TextView) findViewById(R.id.tv_day_author);
        picView = (GalvalioImageView) findViewById(R.id.home_selection_data_pic);
    }

    public void loadPic(String url) {
        picView.loadImage(url);
    }
    
    public TextView getDayTitleView() {
        return titleView;
    }

    public TextView getDayPvView() {
        return pvView;
    }

    public TextView getDayAuthor() {
        return authorView;
    }

    public GalvalioImageView getDayImageView() {
        return picView;
    }
    
    @Override
    public View getView() {
        return this;
    }

    /**
     * A null model hides the card. Otherwise tracking and recording run on every call, so
     * rebinding the same model logs and records it again.
     */
    public void setData(final HomeSelectionDayPicModel model) {
        if (model == null) {
            setVisibility(GONE);
        } else {
            // The position becomes a string by concatenation, for example 3 becomes "3".
            HomeSelectionTrackUtils.trackDailyPicListShow(model.getPosition() + "", model.getId(), model.getType());
            HomeSelectionRecordHelper.getInstance().addCmsPicSay(model.getId());
            // The count is shown only when non-empty: "120" becomes "120人浏览". A null or "" value
            // hides the label.
            if (!TextUtils.isEmpty(model.getReadTimes())) {
                getDayPvView().setText(model.getReadTimes() + "人浏览");
                getDayPvView().setVisibility(VISIBLE);
            } else {
                getDayPvView().setVisibility(GONE);
            }

            getDayTitleView().setText(model.getTitle());
            final HomeSelectionDayPicModel.PicDetail pics = model.pics;
            // Without pics no image is requested, so the image view keeps whatever it showed last.
            if (pics != null) {
                loadPic(pics.name);
            }

            // Each bind installs a new listener that captures this model and replaces the previous
            // one.
            setOnClickListener(new HomeSelectionDayPicView$1(this, model));
            setVisibility(VISIBLE);
        }
    }
}
