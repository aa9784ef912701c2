package com.galvalio.location.indoormap.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * List item view of a plaza in the indoor map list.
 *
 */
public class IndoorMapListItemView extends RelativeLayout implements ViewProvider
{
    /**
     * TextView to display plaza name.
     */
    private TextView plazaName;

    /**
     * Layout of the indoor map entry.
     */
    private RelativeLayout indoorMapLayout;


    public IndoorMapListItemView(Context context)
    {
        super(context);
    }

    public IndoorMapListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    /**
     * Inflate the layout to IndoorMapListItemView.
     *
     * @param parent the parent view group
     * @return the inflated item view
     */
    public static IndoorMapListItemView inflate(ViewGroup parent)
    {
        // The cast works only while the root element of layout_map_list_item is this class.
        IndoorMapListItemView itemView = (IndoorMapListItemView) ViewInflater.inflate(parent,
                R.layout.layout_map_list_item);

        return itemView;
    }


    @Override
    public View getView()
    {
        // The item view is its own ViewProvider view.
        return this;
    }


    /**
     * The child views exist only after inflation finishes, so the getters return null on an
     * instance built straight from a constructor.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        initViews();
    }


    /**
     * Init views.
     */
    private void initViews()
    {
        plazaName = (TextView) findViewById(R.id.tv_plaza_name);
        indoorMapLayout = (RelativeLayout) findViewById(R.id.rl_indoor_map);
    }


    /**
     * @return the plazaName of the item.
     */
    public TextView getPlazaName()
    {
        return plazaName;
    }

    /**
     * @return The indoorMapLayout to show.
     */
    public RelativeLayout getIndoorMap()
    {
        return indoorMapLayout;
    }
}
