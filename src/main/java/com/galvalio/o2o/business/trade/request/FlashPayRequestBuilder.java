/*
 * Builds the flash-pay store zone listing request. Chained setters collect paging, sort, query,
 * category, store and location values. setParams turns these into form fields, together with the
 * city id from the base class, a fixed os value and a screen density level. The search area
 * decides where the plaza id comes from and which isBusinessArea value is sent. Caching is
 * switched on in the constructor. Both callback setters end in the base setDataCallback, so a
 * callback can be registered through either one.
 */
package com.galvalio.o2o.business.trade.request;

import android.content.Context;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.trade.model.FlashPayModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.text.DecimalFormat;

/** 
 * 扫码支付商家列表接口
 */
public class FlashPayRequestBuilder extends ApiRequest<FlashPayModel>
{
    /*页码*/
    private int page;
    /*每页条目数*/
    private int limit;
    /*排序*/
    private String sort;
    /*搜索条件*/
    private String query;
    /*搜索范围*/
    private SearchArea area;
    /*是否子分类，1为是，0为否*/
    private int subcat;
    /*广场ID*/
    private String plazaId;
    /*產品ID*/
    private String productId;
    /*商家分类*/
    private String storeType;
    /*店铺ID*/
    private String storeId;
    /** 纬度 **/
    private String latitude;
    /** 经度 **/
    private String longitude;
    /** 是否扫码支付 **/
	private String flashPay;

    /**
     * A raw DataCallback is routed through setResultCallback, which calls super; calling
     * this.setDataCallback there would loop back here.
     */
    @Override
    public GsonRequestBuilder setDataCallback(final DataCallback callback) {
        return setResultCallback(callback);
    }

    public FlashPayRequestBuilder()
    {
        super();
        setMethod(0);
        // Turns on the base class caching flag for every instance of this request.
        setNeedCache(true);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl()
    {
        return getServerApiUrl() + "/ffan/v1/flashpay/zone";
    }

    @Override
    protected Class<FlashPayModel> getResponseClass()
    {
        return FlashPayModel.class;
    }

    public FlashPayRequestBuilder setResultCallback(DataCallback<FlashPayModel> callback)
    {
        // This must call super, because this class's own setDataCallback forwards here.
        super.setDataCallback(callback);
        return this;
    }

    public FlashPayRequestBuilder setPage(final int page)
    {
        this.page = page;
        return this;
    }

    public FlashPayRequestBuilder setArea(final SearchArea area)
    {
        this.area = area;
        return this;
    }

    public FlashPayRequestBuilder setLimit(int limit)
    {
        this.limit = limit;
        return this;
    }

    public FlashPayRequestBuilder setQuery(String query)
    {
        this.query = query;
        return this;
    }

    /**
     * Stored as an int because that is what is sent; true becomes 1, false becomes 0.
     */
    public FlashPayRequestBuilder setSubcat(boolean subcat)
    {
        this.subcat = subcat ? 1 : 0;
        return this;
    }

    public FlashPayRequestBuilder setSort(String sort)
    {
        this.sort = sort;
        return this;
    }

    public FlashPayRequestBuilder setPlazaId(String plazaId)
    {
        this.plazaId = plazaId;
        return this;
    }

    public FlashPayRequestBuilder setProductId(String productId)
    {
        this.productId = productId;
        return this;
    }

    public FlashPayRequestBuilder setStoreType(String storeType)
    {
        this.storeType = storeType;
        return this;
    }
    
    public FlashPayRequestBuilder setStoreId(String storeId)
    {
        this.storeId = storeId;
        return this;
    }

    /**
     * 设置经度
     */
    public FlashPayRequestBuilder setLongitude(double longitude) {
    	// String.valueOf gives Java's double text, so 121.5 becomes "121.5" and a whole value like
    	// 30 becomes "30.0".
    	this.longitude = String.valueOf(longitude);
		return this;
	}

    /**
     * 设置纬度
     */
	public FlashPayRequestBuilder setLatitude(double latitude) {
		this.latitude = String.valueOf(latitude);
		return this;
	}

    /** 
     * 得到手机屏幕分辨率等级
     */
    private int getDensityLevel(Context context){
        // The density is rounded to one decimal before it is banded. For example, 2.625 formats to
        // "2.6" and gives level 3, and 1.33 formats to "1.3" and gives level 1.
        DecimalFormat df = new DecimalFormat("#.0");
        float density = Float.parseFloat(df.format(context.getResources().getDisplayMetrics().density));
        // Bands: above 0 up to 1.5 is level 1, and above 1.5 up to 2 is level 2. Anything else,
        // including 0 or below, is level 3.
        if(density > 0 && density <= 1.5){
            return 1;
        }else if(density > 1.5 && density <= 2){
            return 2;
        }else{
            return 3;
        }
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        checkNullAndSet(params, "query", query);
        checkNullAndSet(params, "sort", sort);
        // page and limit are ints, so they hold 0 when their setters were never called.
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "limit", limit);
        
        checkNullAndSet(params, "product_id", productId);
        checkNullAndSet(params, "storeType", storeType);
        // The city id comes from the base class, not from a setter here.
        checkNullAndSet(params, "cityId", getCityId());
        // PLAZA takes the plaza id from the base getPlazaId and ignores setPlazaId, while CITY
        // uses the value from setPlazaId. Any other area, including null, sends neither plazaId
        // nor isBusinessArea.
        if (SearchArea.PLAZA == area)
        {
            checkNullAndSet(params, "plazaId", getPlazaId());
            checkNullAndSet(params, "isBusinessArea", 0);
        }
        else if (SearchArea.CITY == area)
        {
            checkNullAndSet(params, "plazaId", plazaId);
            checkNullAndSet(params, "isBusinessArea", 1);
        }

        checkNullAndSet(params, "storeId", storeId);
        // subcat is already 0 or 1 from setSubcat.
        checkNullAndSet(params, "isSubcat", subcat);
        
        //传入值为1表示是android客户端
		checkNullAndSet(params, "os", 1);
		//传入手机分辨率等级
        checkNullAndSet(params, "dpi", getDensityLevel(AppContextHolder.getContext()));
		/* 定位获取经度和纬度 */
		checkNullAndSet(params, "latitude", latitude);
		checkNullAndSet(params, "longitude", longitude);
		/* 是否扫码支付 */
        checkNullAndSet(params, "flashPay", flashPay);
    }
}
