/*
 * Shows a result panel that holds either a text message or an auto-scrolling list, driven by an
 * AutoScrollContentModel passed to setData. The child views and the AutoScrollController are
 * created only in onFinishInflate, so the view must come from layout XML and setData must run
 * after inflation. Scrolling is started when data is rendered, started again whenever the list
 * reaches its last row, and stopped when the view leaves the window.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.helper.AutoScrollController;
import com.galvalio.o2o.business.sales.model.AutoScrollContentModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResponseUtils;

public class AutoScrollContentView extends RelativeLayout implements ViewProvider {

    private AutoScrollController controller;

    private ListView listView;

    private TextView messageView;

    public AutoScrollContentView(Context context) {
        super(context);
    }

    public AutoScrollContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The layout must contain list_content and shake_msg; otherwise the later setVisibility calls
     * fail on null.
     */
    private void initViews() {
        controller = new AutoScrollController();
        listView = (ListView) findViewById(R.id.list_content);
        messageView = (TextView) findViewById(R.id.shake_msg);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                if (totalItemCount > 0) {
                    // This is true when the last adapter row is on screen, for example rows 7 to 9
                    // of 10 visible gives 7 + 3 == 10. The controller is then asked to scroll
                    // again.
                    if (firstVisibleItem + visibleItemCount == view.getCount()) {
                        controller.startScroll();
                    }
                }
            }
        });
    }

    private void renderListContent(AutoScrollContentModel model) {
        // A null model, a null list or an empty list all hide the list. The message view's
        // visibility is not changed on either branch.
        if (model != null && model.getDatas() != null && model.getDatas().size() != 0) {
            listView.setVisibility(View.VISIBLE);
            controller.buildItems(this, model);
            controller.startScroll();
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    public void setData(AutoScrollContentModel model) {
        // A null model or a failed status shows the fixed sorry text, hides the list and shows the
        // message.
        if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
            messageView.setText(R.string.shake_sorry_tip2);
            hideList();
            showMessage();
        } else if ("0".equals(model.getType())) {
            messageView.setText(model.getMessage());
            showMessage();
        } else {
            renderListContent(model);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops the controller so scrolling does not continue for a view that is no longer
        // attached.
        controller.stopScroll();
    }

    public ListView getListContent() {
        return listView;
    }

    public void hideList() {
        listView.setVisibility(View.GONE);
    }
    
    public void showList(){
        listView.setVisibility(View.VISIBLE);
    }

    public void showMessage() {
        messageView.setVisibility(View.VISIBLE);
    }

    // The whole view, message and list together.
    public void hideContent() {
        setVisibility(View.GONE);
    }

    public void showContent() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }
}
