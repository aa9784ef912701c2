/*
 * Filter popup view. It inflates a list of filter items with reset and OK buttons. The
 * FilterItemAdapter reports picks through onSonsSelected into sonsItems. The reset listener
 * rebuilds the adapter and clears sonsItems, and the OK listener hands sonsItems to the confirm
 * listener and closes the popup. The package-private fields are shared state that those two
 * listener classes read and overwrite directly.
 */
package com.galvalio.o2o.business.search.expandtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.mvc.adapter.FilterItemAdapter;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.NoResultForFilterView;

import java.util.List;

/**
 * Function:筛选列表view
 */
public class PopFilterListView extends RelativeLayout implements FilterItemAdapter.OnSonsSelectedListener {
    private Context context;
    private LinearLayout buttonLayout;
    ListView listView;
    private Button resetButton;
    private Button okButton;
    private NoResultForFilterView noResultView;
    
    FilterItemAdapter adapter;
    
    ExpandPopTabView expandPopTabView;
    
    /**
     * Source for the adapter's items. No method shown assigns it, so it is null unless set from
     * within this package.
     */
    List<FiltersDataModel.Data.FilterItem> filterItems;
    List<FiltersDataModel.Data.SonsItem> sonsItems;
    
    /**
     * Keeps the adapter's latest selection. The reference is stored as given, and the OK button
     * later passes this same list on.
     */
    @Override
    public void onSonsSelected(List<FiltersDataModel.Data.SonsItem> sonsItems) {
        this.sonsItems = sonsItems;
    }
    
    public PopFilterListView(Context cxt) {
        super(cxt);
        this.initView(cxt);
    }

    public PopFilterListView(Context cxt, AttributeSet attrs, int defStyle) {
        super(cxt, attrs, defStyle);
        this.initView(cxt);
    }

    public PopFilterListView(Context cxt, AttributeSet attrs) {
        super(cxt, attrs);
        this.initView(cxt);
    }
    
    /**
     * Every constructor calls this, so the layout, buttons and listeners exist from construction
     * on.
     */
    public void initView(Context context) {
        // A null context leaves every view field unset, so the listeners are never attached.
        if (null == context) { return; }
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.expand_tab_filter_layout, this, true);
        this.buttonLayout = (LinearLayout) findViewById(R.id.layout_btn);
        this.listView = (ListView) this.findViewById(R.id.category_listview);
        this.noResultView = NoResultForFilterView.newInstance(context);
        ((ViewGroup)this.listView.getParent()).addView(this.noResultView);
        this.resetButton = (Button) this.findViewById(R.id.btn_reset);
        this.okButton = (Button) this.findViewById(R.id.btn_ok);
        
        ViewStub viewStub = new ViewStub(this.context);
        // A header is added before setAdapter, so the list always has one header row. The reset
        // path attaches a new adapter without adding another header.
        this.listView.addHeaderView(viewStub);
        this.adapter = new FilterItemAdapter();
        adapter.setListener(this);
        this.listView.setAdapter(adapter);
        
        // Each listener keeps this view as its owner and changes its fields on click.
        this.resetButton.setOnClickListener(new PopFilterListView$1(this));
        
        this.okButton.setOnClickListener(new PopFilterListView$2(this));
        
    }
    
    public ExpandPopTabView getExpandPopTabView() {
        return expandPopTabView;
    }
    
    //======================================== 接口 ========================================//
    
    /**
     * Function:重置按钮监听器
     */
    public interface OnResetButtonListener {
        void onReset();
    }
    
    /**
     * Called unguarded by the reset click body, so it must be set before that button is used.
     */
    OnResetButtonListener resetListener;
    
    public void setOnResetButtonListener(OnResetButtonListener listener) {
        this.resetListener = listener;
    }
    
    /**
     * Function:确定按钮监听器
     */
    public interface OnFilterConfirmListener {
        void onConfirm(List<FiltersDataModel.Data.SonsItem> sonsItems);
    }
    
    /**
     * Read by the OK click body. No setter is shown, so it can only be assigned from within this
     * package.
     */
    OnFilterConfirmListener confirmListener;

}
