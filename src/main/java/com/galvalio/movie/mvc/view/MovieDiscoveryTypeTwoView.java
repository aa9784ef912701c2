/*
 * Lays out a discovery card: a title, a vote label, three image slots, a label, and the related
 * movie's name and date. After XML inflation, onFinishInflate caches the child views and then
 * sizes the three image slots from the screen width, so the card keeps the same proportions on any
 * device. Callers fill in the content through the getters, and getView hands back the card itself.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.widget.MovieShapeTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;

/**
 * 电影·发现  类别 --> 图集/样片
 */
public class MovieDiscoveryTypeTwoView extends RelativeLayout implements ViewProvider {

    private TextView discoveryOneTitle;            //类型[图集/样片]标题
    private TextView voteLabel;                    //投票标签
    private GalvalioImageView discoveryOne1;         //左侧图片
    private GalvalioImageView discoveryOne2;         //右侧上图片
    private GalvalioImageView discoveryOne3;         //右侧下图片
    private TextView discoveryOneTypeName;         //图集/样片内容图片相关影片名字
    private TextView discoveryOneTypeDate;         //图集/样片内容图片相关影片日期
    private MovieShapeTextView atlasLabel;         //图集标签
    /**
     * Wrapper around the left image. onFinishInflate sets the height of this wrapper, not of
     * discoveryOne1 itself.
     */
    private FrameLayout discoveryOneLayout;

    public MovieDiscoveryTypeTwoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MovieDiscoveryTypeTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieDiscoveryTypeTwoView(Context context) {
        super(context);
    }

    /**
     * Same as inflate, kept so callers can use either name.
     */
    public static MovieDiscoveryTypeTwoView newInstance(ViewGroup viewGroup) {
        return inflate(viewGroup);
    }

    public static MovieDiscoveryTypeTwoView inflate(ViewGroup viewGroup){
        // The cast requires the layout root to be this class, otherwise it throws
        // ClassCastException.
        return (MovieDiscoveryTypeTwoView)(ViewInflater.inflate(viewGroup, R.layout.movie_discovery_item_two));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        discoveryOneTitle = (TextView)findViewById(R.id.tv_discovery_one_title);
        voteLabel = (TextView)findViewById(R.id.tv_one_vote_label);
        discoveryOne1 = (GalvalioImageView)findViewById(R.id.iv_discovery_one_1);
        discoveryOneLayout = (FrameLayout)findViewById(R.id.fl_discovery_one_1);
        discoveryOne2 = (GalvalioImageView)findViewById(R.id.iv_discovery_one_2);
        discoveryOne3 = (GalvalioImageView)findViewById(R.id.iv_discovery_one_3);
        atlasLabel = (MovieShapeTextView)findViewById(R.id.tv_atlas_label);
        discoveryOneTypeName = (TextView)findViewById(R.id.tv_discovery_one_type_name);
        discoveryOneTypeDate = (TextView)findViewById(R.id.tv_discovery_one_type_date);

        //根据屏幕宽度，设置image显示比例及高度
        int imageWidth = (Utils.getScreenWidth(AppContextHolder.getAppContext()) - Utils.dip2px(AppContextHolder.getAppContext(), 25.0F)) / 3;
        // Width is a third of the screen width minus 25dp, using integer division, and height is
        // that width divided by 1.46, truncated. For a 1080 px screen where dip2px gives 75 px:
        // (1080 - 75) / 3 = 335, and 335 / 1.46 ≈ 229.45, so 229 px. Both sizes are measured
        // through the application context, not this view's own.
        int imageHeight = (int) (imageWidth / 1.46);
        // These casts assume each slot's parent is a LinearLayout; under any other parent they
        // throw ClassCastException. Only the heights change, and the widths stay as the layout
        // declares them.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) discoveryOneLayout.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) discoveryOne2.getLayoutParams();
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) discoveryOne3.getLayoutParams();
        params1.height = imageHeight;
        // The params are written back through setLayoutParams so the view requests a new layout
        // with the changed height.
        discoveryOneLayout.setLayoutParams(params1);
        setImageHeight(params2, discoveryOne2, imageHeight);
        setImageHeight(params3, discoveryOne3, imageHeight);
    }

    /**
     * Helper for the two remaining image slots. It sets the height and reapplies the same params
     * object to the view.
     */
    private void setImageHeight(LinearLayout.LayoutParams params, GalvalioImageView imageView, int imageHeight) {
        params.height = imageHeight;
        imageView.setLayoutParams(params);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getDiscoveryOneTitle() {
        return discoveryOneTitle;
    }

    public GalvalioImageView getDiscoveryOne1() {
        return discoveryOne1;
    }

    public GalvalioImageView getDiscoveryOne2() {
        return discoveryOne2;
    }

    public GalvalioImageView getDiscoveryOne3() {
        return discoveryOne3;
    }

    public TextView getDiscoveryOneTypeName() {
        return discoveryOneTypeName;
    }

    public TextView getDiscoveryOneTypeDate() {
        return discoveryOneTypeDate;
    }

    public MovieShapeTextView getAtlasLabel() {
        return atlasLabel;
    }

    public TextView getVoteLabel() {
        return voteLabel;
    }
}
