/*
 * Builds one list cell for an article (talent) item and reports its exposure and clicks to
 * analytics. A `TalentItem` model set as the view's tag drives both paths. `onItemSelected` reads
 * that tag to send an exposure event. The click listener created in the field initializer reads
 * the same tag, then routes to the detail page and picks the click event from `type`.
 * `onFinishInflate` caches the child views and attaches the listener, so nothing is wired when the
 * view is built from code instead of the layout.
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
import com.galvalio.o2o.business.home.model.TalentItem;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

public class TalentItemView extends RelativeLayout implements CouponTrackable, ViewProvider {
    private GalvalioImageView pic;
    private TextView title, tagText, number;
    private ImageView eyes;
    /**
     * Created once per view and given a back reference, so click handling can read this view's
     * `type` at click time.
     */
    private OnClickListener clickListener = new TalentItemViewClickListener(this);
    /**
     * Selects which click event is sent: 1 sends an expert-article click, 2 sends a
     * promotion-article click, and any other value routes without sending a click event.
     */
    int type = 1;

    public TalentItemView(Context context) {
        super(context);
    }

    public TalentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TalentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast assumes the root element of the layout is this class; any other root throws
     * `ClassCastException` here.
     */
    public static TalentItemView inflate(ViewGroup parent) {
        return (TalentItemView) ViewInflater.inflate(parent, R.layout.layout_talent_item);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups must wait until inflation has added the children, so this cannot move into
        // the constructors.
        bindViews();
    }

    private void bindViews() {
        pic = (GalvalioImageView) findViewById(R.id.talent_pic);
        title = (TextView) findViewById(R.id.talent_title);
        tagText = (TextView) findViewById(R.id.talent_tag);
        number = (TextView) findViewById(R.id.talent_involve_num);
        eyes = (ImageView) findViewById(R.id.talent_eyes);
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
    public void onItemSelected(String dataSourceName) {
        // Exposure is sent only when the tag holds a `TalentItem`; with a null or other tag,
        // nothing is reported.
        Object object = getTag();
        if (object instanceof TalentItem) {
            TalentItem item = (TalentItem) object;
            // The tag argument is the first entry of the tag list, or "" when the list is empty,
            // so the event always gets a non-null tag string.
            HomeTrackUtils.trackPromotionArticleAreaExposure(item.getId(), item.getType(), CollectionUtils.isEmpty(item.getTagList()) ? "" : item.getTagList().get(0), item.index);
        }
    }

    public ImageView getTvEyes() {
        return eyes;
    }
}
