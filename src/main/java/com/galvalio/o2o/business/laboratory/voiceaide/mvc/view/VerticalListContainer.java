/*
 * Holds a vertical list section with a TabTitleView heading above a ListView, both found by id
 * after create() inflates the layout. Callers configure both through the getters; the container
 * itself sets nothing on them.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.laboratory.voiceaide.view.TabTitleView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class VerticalListContainer extends RelativeLayout {
    private TabTitleView tabTitle;
    private ListView verticalList;

    public VerticalListContainer(Context context) {
        super(context);
    }

    public VerticalListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class.
     */
    public static VerticalListContainer create(Context context) {
        return (VerticalListContainer) ViewInflater.inflate(context, R.layout.voiceaide_vertical_list);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The title uses the id title_content, the same id ParkingContainer uses for its
        // TabTitleView.
        tabTitle = (TabTitleView)findViewById(R.id.title_content);
        verticalList = (ListView)findViewById(R.id.vertical_list);
    }

    public TabTitleView getTabTitle() {
        return tabTitle;
    }

    public ListView getVerticalList() {
        return verticalList;
    }
}
