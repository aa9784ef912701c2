/*
 * Loads the dish screens for one store. onCreate reads the store id and a dish type from the
 * launching intent and shows or hides the take-out info panel by that type. The overrides answer
 * the base class's primary and secondary hooks. The secondary fragment goes into fragment_stub2
 * with the store id and type. The primary fragment goes into fragment_stub with the store id and
 * the current category. Subclasses supply both fragment classes. setupDishes stores a category and
 * switches the primary fragment. refreshDishes hands a category to the shown primary fragment
 * through DishesCategoryImpl.
 */
package com.mirero.app.wanhui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public abstract class AbstractDishes extends FragmentGroupActivity implements View.OnClickListener {
    
    public static final String INTENT_EXTRA_TYPE_DISHES = "typedishes";
    
    public static final String INTENT_EXTRA_STORE_ID = "storeid";
    
    public static final String INTENT_EXTRA_TAKE_OUT_TEL = "takeouttel";
    
    public static final String INTENT_EXTRA_CURRENT_CATEGORY_ID = "categoryId";
    
    protected int mType;
    
    protected String mStoreId;
    
    protected int mCurrentCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dishes);
        Intent intent = getIntent();
        mStoreId = intent.getStringExtra(INTENT_EXTRA_STORE_ID);
        // A missing extra defaults to 0, and the check below then throws IllegalArgumentException,
        // so only 1 or 2 let the screen open.
        mType = intent.getIntExtra(INTENT_EXTRA_TYPE_DISHES, 0);
        View takInfo = findViewById(R.id.take_out_info);
        // 2: all dishes, 1: take-out dishes
        if (mType == 2) {
            takInfo.setVisibility(View.GONE);
        } else if (mType == 1) {
            takInfo.setVisibility(View.VISIBLE);
        } else {
            throw new IllegalArgumentException();
        }

        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
    }

    @Override
    protected void initPrimaryFragment() {
    }


    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        Bundle arguments = new Bundle();
        arguments.putString(AbstractDishes.INTENT_EXTRA_STORE_ID, mStoreId);
        // Holds whatever setupDishes last stored; before any setupDishes call it is 0.
        arguments.putInt(AbstractDishes.INTENT_EXTRA_CURRENT_CATEGORY_ID,
                mCurrentCategoryId);
        return arguments;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initSecondaryFragment() {
        switchSecondaryFragment(0);
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int fragmentId) {
        Bundle arguments = new Bundle();
        arguments.putString(AbstractDishes.INTENT_EXTRA_STORE_ID, mStoreId);
        arguments.putInt(AbstractDishes.INTENT_EXTRA_TYPE_DISHES, mType);
        return arguments;
    }

    @Override
    protected int getSecondaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub2;
    }
    
    public void setupDishes(int categoryId) {
        // Stored before the switch because getPrimaryFragmentArguments reads this field when
        // building the new fragment's arguments.
        mCurrentCategoryId = categoryId;
        this.switchPrimaryFragment(0);
    }
    
    public void refreshDishes(int categoryId) {
        // Throws unless the shown primary fragment implements DishesCategoryImpl, and this
        // includes the case where none is shown yet, since instanceof is false for null.
        if(! (mCurrentPrimaryFragment instanceof DishesCategoryImpl)) {
            throw new IllegalArgumentException();
        }
        DishesCategoryImpl impl = (DishesCategoryImpl) mCurrentPrimaryFragment;
        impl.updateDishesCategory(mStoreId, categoryId);
    }
    
    public interface DishesCategoryImpl {
        
        public void updateDishesCategory(String storeId, int categoryId);
    }

}
