/*
 * Search header for the city picker, with a back button, a search field with a clear icon, and a
 * label showing the current city from PlazaManager. After inflation it looks up its children and
 * then registers a city-change listener, a TextWatcher and the back and clear click listeners. The
 * TextWatcher reports search text to the OnActionListener and toggles the clear icon. The click
 * listeners in this package read searchEditText, suppressTextCallback and detachedFromWindow
 * directly. Detaching unregisters the city listener, and a later reattach registers it again.
 */
package com.galvalio.o2o.business.hotcity.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SearchCityEngineActionBar extends RelativeLayout implements ViewProvider {
    private RelativeLayout returnBackView;
    private ImageView clearIcon;
    private TextView cityNameView;
    EditText searchEditText;
    private OnActionListener actionListener;
    /**
     * While true, text edits are not reported and the clear icon is left as it is;
     * ClearInputClickListener sets the flag back to false before it empties the field.
     */
    boolean suppressTextCallback;
    /**
     * Set on the first detach and never cleared; onAttachedToWindow uses it to tell a reattach
     * from the first attach, and FinishActivityTask skips finishing once it is set.
     */
    boolean detachedFromWindow = false;
    private LinearLayout locationLayout;
    
    private PlazaManager.CurrentChangeAdapter cityChangeListener;

    public SearchCityEngineActionBar(Context context) {
        super(context);
    }

    public SearchCityEngineActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCityEngineActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Views are looked up first because initListeners uses them; the layout must contain every
        // id looked up, or the later setText and setOnClickListener calls hit null.
        initViews();
        initListeners();
    }

    private void initViews() {
        clearIcon = (ImageView) findViewById(R.id.iv_clear);
        locationLayout = (LinearLayout) findViewById(R.id.ll_city_layout);
        searchEditText = (EditText) findViewById(R.id.et_search);
        returnBackView = (RelativeLayout) findViewById(R.id.iv_back_btn);
        cityNameView = (TextView) findViewById(R.id.city_name);
        cityNameView.setText(PlazaManager.getInstance().getCurrentCityName());
        searchEditText.requestFocus();
    }

    private void initListeners() {
        cityChangeListener = new PlazaManager.CurrentChangeAdapter() {
            
            @Override
            public void onCurrentCityChanged(String cityId) {
                cityNameView.setText(PlazaManager.getInstance().getCurrentCityName());
            }
        };
        
        PlazaManager.getInstance().addListener(cityChangeListener);
        
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing happens, not even the clear icon toggle, until setOnActionListener
                // supplies a listener.
                if (actionListener != null && !suppressTextCallback) {
                    // Empty text is reported as null rather than an empty string; deleting the
                    // last character calls onSearchTextChanged(null) and hides the clear icon.
                    if (s != null && s.length() > 0) {
                        actionListener.onSearchTextChanged(s.toString());
                        setClearIconVisible(true);
                    } else {
                        actionListener.onSearchTextChanged(null);
                        setClearIconVisible(false);
                    }

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        returnBackView.setOnClickListener(new ReturnBackClickListener(this));

        clearIcon.setOnClickListener(new ClearInputClickListener(this));

    }

    public void setCursorVisible(boolean isVisible) {
        searchEditText.setCursorVisible(isVisible);
    }

    public void setClearIconVisible(boolean visible) {
        if (visible) {
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.GONE);
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public static interface OnActionListener {
        void onSearchTextChanged(String text);
    }

    public RelativeLayout getReturnBack() {
        return returnBackView;
    }

    public EditText getEtSearch() {
        return searchEditText;
    }

    public ImageView getClearInputView() {
        return clearIcon;
    }

    public LinearLayout getLocaltionLayout() {
        return locationLayout;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the first attach because initListeners already registered the listener during
        // inflation; on a reattach the name is refreshed first, since city changes were not
        // received while detached.
        if (detachedFromWindow && cityChangeListener != null) {
            cityNameView.setText(PlazaManager.getInstance().getCurrentCityName());
            PlazaManager.getInstance().addListener(cityChangeListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachedFromWindow = true;
        if (cityChangeListener != null) {
            // The listener object stays stored so a later onAttachedToWindow can register it
            // again.
            PlazaManager.getInstance().removeListener(cityChangeListener);
        }
    }
}
