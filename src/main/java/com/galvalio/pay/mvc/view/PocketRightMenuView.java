/*
 * Title element that opens a dropdown grid menu and reports the chosen bill type to a listener.
 * Once inflation finishes, it binds the settings title, then builds a PopupWindow around a
 * PocketBillMenuView that shows a three-column MenuAdapter grid. Tapping the title shows the popup
 * below it and marks the title selected. Picking an item dismisses the popup, which clears the
 * selection through the dismiss listener, and passes the tapped view's tag to the BillTypeListener
 * if one is set.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.mvc.adapter.MenuAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class PocketRightMenuView extends LinearLayout implements BaseView{

    private PopupWindow menuPopup;
    private TextView settingsTitle;

    public PocketRightMenuView(Context context) {
        super(context);
    }

    public PocketRightMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PocketRightMenuView inflate(Context context, int layoutId){
        return (PocketRightMenuView) ViewInflater.inflateFromContext(context, layoutId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
        // bindViews runs first because the dismiss listener set in setupPopup refers to
        // settingsTitle. The click listener reads menuPopup only when tapped, by which time both
        // calls have finished.
        this.setupPopup();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews(){

        settingsTitle = (TextView)findViewById(R.id.title_settings);
        settingsTitle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the click to the NBSEventTrace agent before handling it.
                NBSEventTrace.onClickEvent(v);
                // Offsets are raw pixels: 0 across and 40 down from the title's bottom edge, not
                // scaled by density.
                menuPopup.showAsDropDown(v,0,40);
                settingsTitle.setSelected(true);
            }
        });
    }

    private void setupPopup() {
        PocketBillMenuView pocketBillMenuView = getPocketBillMenuView();

        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height constants.
        menuPopup = new PopupWindow(pocketBillMenuView,-1,-2);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it on older Android versions.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setOutsideTouchable(true);
        menuPopup.setFocusable(true);
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by item choice, outside touch or Back, so the
                // title's selected state is reset each time.
                settingsTitle.setSelected(false);
            }
        });
    }

    @NonNull
    private PocketBillMenuView getPocketBillMenuView() {
        PocketBillMenuView pocketBillMenuView = PocketBillMenuView.inflate(getContext(), R.layout.pocket_item_more_menu);

        // Three columns: items fill rows left to right, so the fourth item starts the second row.
        pocketBillMenuView.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(),3));
        MenuAdapter menuAdapter = new MenuAdapter(getContext());
        pocketBillMenuView.getRecyclerView().setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener(new MenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Dismissing before notifying means the popup is already closed when the listener
                // reacts.
                menuPopup.dismiss();
                if(billTypeListener != null){
                    // The cast assumes MenuAdapter put a String tag on the item view. A tag of any
                    // other type throws ClassCastException, and a missing tag passes null.
                    billTypeListener.onBillTypeSelected((String) v.getTag());
                }
            }
        });
        return pocketBillMenuView;
    }

    /**
     * Optional; while it is null, picking an item only closes the menu.
     */
    private BillTypeListener billTypeListener;

    public void setOnBillTypeListener(BillTypeListener listener) {
        this.billTypeListener = listener;
    }

    public interface BillTypeListener{
        void onBillTypeSelected(String tag);
    }
}
