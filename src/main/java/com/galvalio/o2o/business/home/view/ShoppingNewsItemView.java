/*
 * Row view for one shopping-news entry. Once inflated from its layout it caches its picture,
 * title, tag, count and eye-icon children and hands them out through getters so a caller can fill
 * them. Tapping the row reads the ShoppingNewsItem stored as the view's tag and opens that item's
 * httpUrl through the router. It then sends a statistics event built from the item, so the caller
 * must set that tag before the row can be tapped.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.ShoppingNewsItem;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

import java.util.Map;

/**
 * 逛街热帖项View
 */
public class ShoppingNewsItemView extends RelativeLayout implements CouponTrackable, ViewProvider {

    private GalvalioImageView pic;
    private TextView title;
    private TextView tagText;
    private TextView number;
    private ImageView eyes;

    public ShoppingNewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingNewsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingNewsItemView(Context context) {
        super(context);
    }

    /**
     * Creates the row from layout_shopping_news_item under the given parent; the cast holds only
     * while that layout's root element is this class.
     */
    public static ShoppingNewsItemView inflate(ViewGroup parent) {
        return (ShoppingNewsItemView) ViewInflater.inflate(parent, R.layout.layout_shopping_news_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Runs only from onFinishInflate, so an instance built in code without the layout keeps every
     * child field null.
     */
    private void bindViews() {
        pic = (GalvalioImageView) findViewById(R.id.talent_pic);
        title = (TextView) findViewById(R.id.talent_title);
        tagText = (TextView) findViewById(R.id.talent_tag);
        number = (TextView) findViewById(R.id.talent_involve_num);
        eyes = (ImageView) findViewById(R.id.talent_eyes);
        // The listener goes on the row itself rather than a child, so a tap anywhere in the row
        // navigates.
        setOnClickListener(clickListener);
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTagText() {
        return tagText;
    }

    public TextView getNumber() {
        return number;
    }
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onItemSelected(String sectionName) {
        Object obj = getTag();
    }

    /**
     * Assigned by a field initializer, so it already exists when the inflater later calls
     * onFinishInflate and bindViews registers it.
     */
    private android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap that comes before ClickDebouncer reports its interval elapsed is dropped
            // entirely, with no navigation and no event.
            if (ClickDebouncer.isIntervalElapsed()) {
                ShoppingNewsItem item = (ShoppingNewsItem) v.getTag();
                FFanRouter.route(v.getContext(),item.httpUrl);
                // Navigation has already happened here; a failure while building or sending the
                // event is only printed and does not undo it.
                try {
                    Map<String, String> common = PlazaDetailTracker.buildCommonParams();
                    common.put("list_num", item.index + "");
                    common.put("arti_id", item.getId());
                    common.put("arti_type", item.getTag1());
                    common.put("arti_category", item.getTag1());
                    StatHelper.onEvent("APP_NEARBY_NEWSLIST_NEWS", common);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public ImageView getTvEyes() {
        return eyes;
    }
}
