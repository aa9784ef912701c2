/*
 * Renders one store card for the indoor map and offers a "go there" action. The card's children
 * come from an internal layout inflated in the constructor and are looked up in onFinishInflate.
 * bindShop or bindPoi then fills them from a restaurant entry or from a map point with optional
 * store detail, and remembers a point in poi. A tap on the go-there button hands that remembered
 * point to the StoreListener. Each bind also reports the card's new height to the HeightListener,
 * so set both listeners before binding to see the first events.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.h5.BCH5Pages;
import com.galvalio.basecore.h5.H5ActivityHelper;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.model.MapFloor;
import com.galvalio.location.indoormap.model.RestaurantResponseModel;
import com.galvalio.location.indoormap.model.StoreDetailModel;
import com.galvalio.location.indoormap.util.MapIconCache;
import com.galvalio.location.indoormap.util.MapStatLogger;
import com.galvalio.location.indoormap.util.StoreTypeHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.POI;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Extends CardView, so the rows sit inside a card. Every child looked up in onFinishInflate must
 * exist under its id in the internal layout, or the casts and setters below fail.
 */
public class StoreView extends CardView {
    
    private TextView shopNameText;
    private TextView floorText;
    private CommonRatingBar ratingBar;
    private LeftImageView goThereView;
    private View storeLineView;
    private LeftImageView queueView;
    private StoreListener storeListener;
    private HeightListener heightListener;
    private TextView detailText;
    private View detailLayout;
    private ImageView locationIcon;
    /**
     * Point passed to onGoThere. Each bind sets it; a go-there tap before the first bind passes
     * null.
     */
    private AbstractPOI poi;
        
    /**
     * Inflates the internal layout directly into this card, so the children already exist when
     * onFinishInflate looks them up.
     */
    public StoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        LayoutInflater.from(context).inflate(R.layout.widget_store_view_internal, this);
        
    }

    public StoreView(Context context) {
        this(context, null);
    }

    public StoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Inflates widget_store_view and casts the result, so that layout's root element must be a
     * StoreView. Inflating from XML is also what triggers onFinishInflate.
     */
    public static StoreView create(Context context) {
        return (StoreView) ViewInflater.inflate(context, R.layout.widget_store_view);
    }

    /**
     * Called when this view is inflated from XML. Both bind methods dereference the fields set
     * here, so binding a card that never went through it throws NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        detailLayout = findViewById(R.id.rl_detail);
        detailText = (TextView) findViewById(R.id.tv_detail);
        queueView = (LeftImageView) findViewById(R.id.queue);
        storeLineView = findViewById(R.id.indoormap_store_line);
        goThereView = (LeftImageView) findViewById(R.id.go_there);
        goThereView.setOnClickListener(goThereClickListener);
        locationIcon = (ImageView) findViewById(R.id.iv_location);        
        shopNameText = (TextView) findViewById(R.id.tv_shop_name);
        floorText = (TextView) findViewById(R.id.tv_floor);
        ratingBar = (CommonRatingBar) findViewById(R.id.rating_bar);
    }

    /**
     * Field initializer, so it exists before the constructor body runs and can be attached in
     * onFinishInflate. Every return path calls onClickEventExit to pair with the enter call.
     */
    private OnClickListener goThereClickListener = new OnClickListener() {
        
        @Override
        public void onClick(final View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Without a StoreListener the tap is dropped, but the trace pair is still closed.
            if (storeListener == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            int id = v.getId();
            if (id == R.id.go_there) {
                storeListener.onGoThere(poi);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    
    /**
     * Binds a restaurant entry at list position index. selectedIndex marks the highlighted entry,
     * and showGoThere asks for the go-there row. The point handed to onGoThere is built from the
     * shop's x, y and floor, with fixed type, id and style values and the shop id as picture.
     */
    public void bindShop(final RestaurantResponseModel.ShopEntity shop, int index, boolean showGoThere, int selectedIndex) {
        Context context = getContext();
        POI poi = new POI(-1, shop.getX(), shop.getY(), null, shop.getFloor());
        poi.setType(9);
        poi.setId(0);
        poi.setPic(shop.getShopId());
        poi.setMstyle(100);
        this.poi = poi;
        // The category code, derived from shop status and wait count, chooses the marker icon when
        // this entry is not selected.
        int category = StoreTypeHelper.getCategoryCode(shop.getShopStatus(), shop.getWaitCount());
        
        // The selected entry uses cache icon 2 instead of its category icon. The 1-based position
        // is then drawn on it: index 0 shows 1, index 4 shows 5.
        Bitmap icon = index == selectedIndex ?
                MapIconCache.getIcon(2) : MapIconCache.getTypeIcon(category);
        icon = MapIconCache.drawNumber(icon, index + 1);
        locationIcon.setImageBitmap(icon);
        // With a category, the name line uses the combined format string. An empty or null
        // category leaves just the shop name.
        if (!TextUtils.isEmpty(shop.getCategoryName())) {
            shopNameText.setText(context.getString(R.string.map_food_store_and_category, 
                    shop.getShopName(), shop.getCategoryName()));
        } else {
            shopNameText.setText(shop.getShopName());
        }
        
        // The floor line follows the same pattern: the shop number is added only when it is
        // non-empty.
        if (!TextUtils.isEmpty(shop.getShopNumber())) {
            floorText.setText(context.getString(R.string.map_food_floor_and_number, 
                    shop.getFloorString(), shop.getShopNumber()));
        } else {
            floorText.setText(context.getString(R.string.map_food_floor, shop.getFloorString()));
        }
        
        ratingBar.setRating(shop.getAverageScoreFloat());
        
        // A shop id enables the detail row and attaches a new click listener that captures this
        // shop; each such bind also logs a detail statistic. Without an id the row stops
        // responding to clicks, and its text is hidden but keeps its space.
        if (shop.getShopId() != null) {
            detailText.setVisibility(View.VISIBLE); 
            detailLayout.setClickable(true); 
            detailLayout.setOnClickListener(new OnClickListener() {
               @Override
                public void onClick(View v) {
                   NBSEventTraceEngine.onClickEventEnter(v, this);
                   // 打开门店H5页面
                   H5ActivityHelper.startH5(v.getContext(), BCH5Pages.MERCHANT_STORE.getUrl(shop.getShopId()));
                   NBSEventTraceEngine.onClickEventExit();
                }
            });
            MapStatLogger.logMapDetail();
        } else {
            detailLayout.setClickable(false);
            detailText.setVisibility(View.INVISIBLE);
        }  
        // Only 0 and 1 change the queue badge. Any other value leaves the visibility set by an
        // earlier bind, which matters when a card is rebound.
        if(shop.getSupportSmartQueue() == 0) {
            queueView.setVisibility(View.INVISIBLE);
        } else if(shop.getSupportSmartQueue() == 1) {
            queueView.setVisibility(View.VISIBLE);
        }
        // The go-there row appears only when requested and the device runs KitKat or later. The
        // height listener then gets 122, or 97 when the row is hidden, with true marking a
        // bindShop call.
        if (showGoThere && DeviceIdProvider.getSdkVersion() >= android.os.Build.VERSION_CODES.KITKAT) {
            storeLineView.setVisibility(View.VISIBLE);
            goThereView.setClickable(true);
            goThereView.setVisibility(View.VISIBLE);
            if (heightListener != null) {
                heightListener.onHeightChanged(122, true);
            }
        } else {
            storeLineView.setVisibility(View.GONE);
            goThereView.setClickable(false);
            goThereView.setVisibility(View.GONE);
            if (heightListener != null) {
                heightListener.onHeightChanged(97, true);
            }
        }
    }

    /**
     * Binds a map point, optionally with its store detail; poi becomes what onGoThere receives.
     * Without detail, only the point's name and floor are shown, the queue badge and detail row
     * are hidden, and the rating bar keeps its previous value.
     */
    public void bindPoi(AbstractPOI poi, final StoreDetailModel shop, boolean showGoThere) {
        this.poi = poi;
        Context context = getContext();
        if (shop == null) {
            shopNameText.setText(poi.getName());
            queueView.setVisibility(View.INVISIBLE);
            floorText.setText(String.format(getContext().getString(R.string.map_floor), poi.getFloor()));            
            detailLayout.setClickable(false);
            detailText.setVisibility(View.INVISIBLE);
        } else {
            shopNameText.setText(shop.getStoreName());
            
            // A store floor of 0 hides the floor line. Otherwise the line joins the store type
            // name, the map_floor_type string and the floor name formatted into map_floor.
            if (shop.getPoiFloor() == 0) {
                floorText.setVisibility(View.GONE);
            } else {
                floorText.setVisibility(View.VISIBLE); 
                floorText.setText(
                        StoreTypeHelper.getStoreTypeName(getContext(),
                                Integer.valueOf(shop.getStoreType()).intValue())
                        + context.getString(R.string.map_floor_type)
                        + String.format(
                                getContext().getString(R.string.map_floor),
                                MapFloor.getFloorName(shop.getPoiFloor()))
                        );      
            }
            ratingBar.setRating(shop.getAverageScore());
            // Same detail-row rule as bindShop, keyed on the store id.
            if (shop.getStoreId() != null) {
                detailText.setVisibility(View.VISIBLE); 
                detailLayout.setClickable(true); 
                detailLayout.setOnClickListener(new OnClickListener() {
                   @Override
                    public void onClick(View v) {
                       NBSEventTraceEngine.onClickEventEnter(v, this);
                       // 打开门店H5页面
                       H5ActivityHelper.startH5(v.getContext(), BCH5Pages.MERCHANT_STORE.getUrl(shop.getStoreId()));
                       NBSEventTraceEngine.onClickEventExit();
                    }
                });
                MapStatLogger.logMapDetail();
            } else {
                detailLayout.setClickable(false);
                detailText.setVisibility(View.INVISIBLE);
            }  
            if(shop.getSupportSmartQueue() == 0) {
                queueView.setVisibility(View.INVISIBLE);
            } else if(shop.getSupportSmartQueue() == 1) {
                queueView.setVisibility(View.VISIBLE);
            }
        }
        
        // Same go-there rule as bindShop, but the height listener receives false to mark a bindPoi
        // call.
        if (showGoThere && DeviceIdProvider.getSdkVersion() >= android.os.Build.VERSION_CODES.KITKAT) {
            storeLineView.setVisibility(View.VISIBLE);
            goThereView.setClickable(true);
            goThereView.setVisibility(View.VISIBLE);
            if (heightListener != null) {
                heightListener.onHeightChanged(122, false);
            }
        } else {
            storeLineView.setVisibility(View.GONE);
            goThereView.setClickable(false);
            goThereView.setVisibility(View.GONE);
            if (heightListener != null) {
                heightListener.onHeightChanged(97, false);
            }
        }
    }

    public void setOnStoreListener(StoreListener listener) {
        this.storeListener = listener;
    }
    
    public void setOnHeightListener(HeightListener listener) {
        this.heightListener = listener;
    }
    
    /**
     * Called after every bind with the height value chosen there and a flag that is true only for
     * bindShop.
     */
    public interface HeightListener {
        public void onHeightChanged(int heightChanged, boolean isShopDetail);
    }
    
    /**
     * Receives the point from the latest bind when the go-there button is tapped.
     */
    public interface StoreListener {
        public void onGoThere(AbstractPOI poi);
    }
}
