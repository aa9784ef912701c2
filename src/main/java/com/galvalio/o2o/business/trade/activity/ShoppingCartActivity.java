/*
 * Shows the shopping cart in ShoppingCartFragment, with an edit button in the title bar whose
 * visibility follows the cart contents. Both launchers go through the account manager's
 * launchAfterLogin, and one also tells the fragment it was opened from the home tabs.
 * showCartContent and showEmptyContent switch the edit button between visible and invisible.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.ShoppingCartFragment;
import com.mirero.base.utils.ResourceUtils;

public class ShoppingCartActivity extends GalvalioBaseAsyncActivity {

    TextView editTitleView;
    /**
     * Starts false each time the activity is created. Nothing in this class restores it from saved
     * state.
     */
    boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            savedInstanceState.remove("Android:support:fragments");
        }
        // The edit view is inflated without a parent, so setRightTitleView decides where it sits.
        editTitleView = (TextView) getLayoutInflater().inflate(R.layout.cart_title_edit_view, null);
        // The edit view is set before the fragment is created, so it already exists when the
        // fragment calls showCartContent or showEmptyContent.
        setRightTitleView(editTitleView);
        contentFragment = (BaseFragment) Fragment.instantiate(this, ShoppingCartFragment.class.getName(), getIntent().getExtras());
        contentFragment.setArguments(getIntent().getExtras());
        showContentFragment(contentFragment);
        // The click listener is attached last, after the content fragment is shown.
        editTitleView.setOnClickListener(new ShoppingCartActivity$1(this));
    }

    public void showEditTitle() {
        editTitleView.setVisibility(View.VISIBLE);
    }

    /** The cart has goods: the edit button is offered. */
    public void showCartContent() {
        showEditTitle();
    }

    /** The cart is empty: nothing to edit. */
    public void showEmptyContent() {
        hideEditTitle();
    }

    public void hideEditTitle() {
        // INVISIBLE keeps the button's space in the title bar, so the title layout does not shift
        // when the cart empties.
        editTitleView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.cart_title);
    }

    @Override
    public boolean isRightTitleEnabled() {
        return false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        if (!( context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    /**
     * fromIndex tells ShoppingCartFragment it is opened from the home tabs.
     */
    public static void start(Context context, boolean fromIndex) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        // The flag is only present when this overload is used; the other start leaves the extra
        // absent.
        intent.putExtra("is_from_index_activity", fromIndex);
        if (!( context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    // The fragment shown by this screen, for the title click listener.
    BaseFragment getContentFragment() {
        return contentFragment;
    }
}
