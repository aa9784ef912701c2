/*
 * Builds the goods list request for the listWithCateLevel action. Almost all of its parameters
 * come from the shared GoodsFilter singleton and PlazaManager at the moment setParams runs, plus
 * the store, plaza, page and limit values set on this object. The filter's category, brand and
 * sort ids become the three category levels, and its tag and type code decide filterType and
 * sortType. Its page index picks a listType and extra ids. Because the filter is read at build
 * time, it must be set up before the request is built, and later changes only affect the next
 * build.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.galvalio.o2o.business.shopping.model.GoodsListAndCategoryData;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 功能：分类列表请求实现
 */
public class GoodsListAndCategoryRequest extends ApiRequest<GoodsListAndCategoryData>{

    /**
     * Wire names of the parameters; changing a value here changes the key the server receives.
     */
    private String urlPath = "/ffan/v2/shopping3?m=goodsList&a=listWithCateLevel";
    private String cityIdKey = "cityId";
    private String plazaIdKey = "plazaId";
    private String storeIdKey = "storeId";
    private String cateIdKey = "cateId";
    private String secondCateIdKey = "secondCateId";
    private String thirdCateIdKey = "thirdCateId";
    private String filterTypeKey = "filterType";
    private String sortTypeKey = "sortType";
    private String pageKey = "page";
    private String limitKey = "limit";
    private String listTypeKey = "listType"; //category,store,loveShopping,billboard,presell
    private String deviceIdKey = "deviceId";//设备ID

    public GoodsListAndCategoryRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()+urlPath;
    }

    @Override
    protected Class<GoodsListAndCategoryData> getResponseClass() {
        return GoodsListAndCategoryData.class;
    }
    
    private int storeId;
    
    private int page;
    
    private int limit;
    
    private int plazaId;
    
    public GoodsListAndCategoryRequest setStoreId(int storeId) {
        this.storeId = storeId;
        return this;
    }

    public GoodsListAndCategoryRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public GoodsListAndCategoryRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public GoodsListAndCategoryRequest setPlazaId(int plazaId) {
        this.plazaId = plazaId;
        return this;
    }

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, cityIdKey, PlazaManager.getInstance().getCurrentCityId());

		// An id of -10000 leaves its key out, and any other id, including 0, is sent. The brand id
		// goes out as secondCateId and the sort id as thirdCateId.
		if (GoodsFilter.getInstance().getCategoryId() != -10000) {
			checkNullAndSet(params, cateIdKey, GoodsFilter.getInstance().getCategoryId());
		}

		if (GoodsFilter.getInstance().getBrandId() != -10000) {
			checkNullAndSet(params, secondCateIdKey, GoodsFilter.getInstance().getBrandId());
		}

		if (GoodsFilter.getInstance().getSortId() != -10000) {
			checkNullAndSet(params, thirdCateIdKey, GoodsFilter.getInstance().getSortId());
		}

		String tagName = GoodsFilter.getInstance().getTagName();
		// Every tag other than "default" is sent as filterType, and that includes a null tag.
		if (!"default".equals(tagName)) {
			checkNullAndSet(params, filterTypeKey, tagName);
		}

		// Only the "newhot" type code is remapped by tag: "hot" and "new" pass through, "sale"
		// sends "newhot", and any other tag sends the type code itself. For example, type "newhot"
		// with tag "sale" gives sortType=newhot, while type "price" with tag "sale" gives
		// sortType=price.
		if ("newhot".equals(GoodsFilter.getInstance().getTypeCode())) {
			if ("hot".equals(tagName)) {
				checkNullAndSet(params, sortTypeKey, "hot");
			} else if ("new".equals(tagName)) {
				checkNullAndSet(params, sortTypeKey, "new");
			} else if ("sale".equals(tagName)) {
				checkNullAndSet(params, sortTypeKey, "newhot");
			} else {
				checkNullAndSet(params, sortTypeKey, GoodsFilter.getInstance().getTypeCode());
			}
		} else {
			checkNullAndSet(params, sortTypeKey, GoodsFilter.getInstance().getTypeCode());
		}

		checkNullAndSet(params, pageKey, page);
		checkNullAndSet(params, limitKey, limit);
		checkNullAndSet(params, deviceIdKey, DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));

		// 按页面类型附加列表参数
		if (110 != GoodsFilter.getInstance().getPageIndex()) {
			switch (GoodsFilter.getInstance().getPageIndex()) {
			case 111:
				checkNullAndSet(params, listTypeKey, "category");
				break;
			case 112:
				checkNullAndSet(params, listTypeKey, "store");
				checkNullAndSet(params, storeIdKey, storeId);
				// For store lists plazaId is sent only when positive, so the default 0 keeps it
				// out. storeId is sent as held, which is 0 if it was never set.
				if (plazaId > 0) {
					checkNullAndSet(params, plazaIdKey, plazaId);
				}
				break;
			case 113:
				checkNullAndSet(params, listTypeKey, "loveShopping");
				// This list type takes the current plaza from PlazaManager instead of the plazaId
				// field.
				checkNullAndSet(params, plazaIdKey, PlazaManager.getInstance().getCurrentPlazaId());
				break;
			case 114:
				checkNullAndSet(params, listTypeKey, "billboard");
				break;
			case 115:
				checkNullAndSet(params, listTypeKey, "presell");
				break;
			}
		}
	}
}
