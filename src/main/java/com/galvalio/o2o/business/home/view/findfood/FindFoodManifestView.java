/*
 * Holds one food-listing entry row built from a layout and hands its child views to callers, who
 * fill them in. The static inflate builds the row, and Android then calls onFinishInflate, which
 * finds each child by id and stores it in a field. The getters only return those stored fields.
 * Callers must therefore use the getters only after inflation has finished, because every field is
 * null before that. getView returns the row itself so it can be used wherever a view provider is
 * expected.
 */
package com.galvalio.o2o.business.home.view.findfood;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 
 * 描述：发现美食地理位置条目
 *
 */
public class FindFoodManifestView extends LinearLayout implements ViewProvider {

    private GalvalioImageView pic;     //美食 商户缩略图

    private TextView title;         //商户名称

    private ImageView enshrine;      //收藏：收藏或没收藏

    private TextView tag0;          //标签，肯德基，比萨店

    private TextView tag1;

    private TextView tag2;

    private TextView category;      //类别：川菜，中餐

    private TextView address;       //地址：万州区

    private RelativeLayout addressDivider;   //横线

    private View distanceDivider;   //横线

    private TextView distance;      //距离：距你10KM

    public FindFoodManifestView(Context context) {
        super(context);
    }

    public FindFoodManifestView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFoodManifestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The inflated root is cast to this class, so the root element of the layout must be this
     * class or the cast throws ClassCastException.
     */
    public static FindFoodManifestView inflate(ViewGroup parent) {
        return (FindFoodManifestView) ViewInflater.inflate(parent, R.layout.find_food_manifest_view);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only once inflation ends, so the lookups go here rather than in a
        // constructor; a row built in code with the Context constructor keeps every field null.
        super.onFinishInflate();

        // findViewById returns null for an id that is not in the layout, so that field's getter
        // later returns null; a child of another type fails its cast here, during inflation.
        pic = (GalvalioImageView) findViewById(R.id.ffm_pic);
        title = (TextView) findViewById(R.id.ffm_title);
        enshrine = (ImageView) findViewById(R.id.ffm_enshrine);
        tag0 = (TextView) findViewById(R.id.ffm_tag_0);
        tag1 = (TextView) findViewById(R.id.ffm_tag_1);
        tag2 = (TextView) findViewById(R.id.ffm_tag_2);
        category = (TextView) findViewById(R.id.ffm_category);
        address = (TextView) findViewById(R.id.ffm_address);
        addressDivider = (RelativeLayout) findViewById(R.id.view_address_divider);
        distance = (TextView) findViewById(R.id.distance);
        // Kept as a plain View with no cast, unlike the address divider, so any view type works
        // for this id.
        distanceDivider = findViewById(R.id.view_distance_divider);
    }

    public RelativeLayout getViewAddressDivider() {
        return addressDivider;
    }

    public View getViewDistaceDivider() {
        return distanceDivider;
    }

    public TextView getFfmDistance() {
        return distance;
    }

    public GalvalioImageView getFfmPic() {
        return pic;
    }

    public TextView getFfmTitle() {
        return title;
    }

    public ImageView getFfmEnshrine() {
        return enshrine;
    }

    public TextView getFfmTag0() {
        return tag0;
    }

    public TextView getFfmTag1() {
        return tag1;
    }

    public TextView getFfmTag2() {
        return tag2;
    }

    public TextView getFfmCategory() {
        return category;
    }

    public TextView getFfmAddress() {
        return address;
    }

    @Override
    public View getView() {
        return this;
    }
}
