/*
 * Header for the "me" page whose only behaviour is a publish button. After inflation it looks up
 * that button and attaches a click handler that logs a statistics event and then opens the
 * note-publishing screen with the button's context.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class Home2MeHeaderView extends LinearLayout implements ViewProvider {

    private TextView publishBlogView;

    public Home2MeHeaderView(Context context) {
        super(context);
    }

    public Home2MeHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2MeHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Home2MeHeaderView create(Context context) {
        // Inflates the header layout, whose root must be this class for the cast.
        return (Home2MeHeaderView) ViewInflater.inflate(context, R.layout.home2_me_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // Must come after bindViews, because the listener is set on the field that bindViews
        // assigns.
        bindListeners();
    }

    private void bindViews() {
        publishBlogView = (TextView) findViewById(R.id.tv_publish_blog);
    }

    private void bindListeners() {
        publishBlogView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the screen is opened.
                HomeStatTracker.clickPublishMetab();
                PublishNotesActivity.start(v.getContext());
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }
}
