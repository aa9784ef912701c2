/*
 * Maps URI tags to launcher classes declared in activity metadata and starts the matching one.
 * loadTags, run by the constructor, reads each activity's "tagName" metadata, splits it into tags
 * and records for every tag the class name plus its requiredParameters, optionnalParameters,
 * tagInfo and creator metadata. routeUri turns a URI's host and path into a tag, gathers its query
 * parameters and, when the required ones are present, calls the class's static launch method by
 * reflection. getInstance shares one lazily made instance, though the public constructor can build
 * others, each loading tags again.
 */
package com.galvalio.brand.brand.tag;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.brand.brand.model.BrandActivityInfoModel;
import com.galvalio.brand.brand.model.BrandActivityInfoModel.ProcessorInfoData;
import com.galvalio.brand.brand.statistics.AppMetaDataUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.util.ReflectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ActivityTagRegistry {

    private static ActivityTagRegistry instance;
    
    private final List<String> tagNames = new ArrayList<String>();
    /**
     * Stays null when no tag metadata exists, which makes routeUri return without doing anything.
     */
    private BrandActivityInfoModel activityInfo;
    
    public static synchronized ActivityTagRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityTagRegistry();
        }
        
        return instance;
    }

    public ActivityTagRegistry() {
        loadTags();
    }
    
    
    private void loadTags() {
        Map<String, String> map = AppMetaDataUtils.getActivityMetaDataMap("tagName");
        if (map == null)
            return;
        
        // Each key is used as the launcher class name and each value as a comma-separated tag
        // list.
        Iterator<Entry<String, String>> it = map.entrySet().iterator();
        activityInfo = new BrandActivityInfoModel();
        BrandActivityInfoModel.ProcessorInfoData processorInfoData;
        Map<String, BrandActivityInfoModel.ProcessorInfoData> tagNameMap = new HashMap<String, BrandActivityInfoModel.ProcessorInfoData>();
        while (it.hasNext()) {
            Entry<String, String> entry = it.next();
            String info = entry.getValue();
            if(!PriceFormatUtils.isNotEmpty(info))
                continue;
            // Split does not trim, so "a/b, c/d" yields "a/b" and " c/d"; the set drops repeats
            // within one value only.
            String[] split = info.split(","); 
            HashSet<String> tagsSet = new HashSet<String>(Arrays.asList(split));
            if(tagsSet == null) {
                continue;
            }
            Iterator<String> iterator = tagsSet.iterator();
            String tagName;
            while(iterator.hasNext()){
                tagName = iterator.next();
                // A tag named by two entries is added here twice, while tagNameMap keeps only the
                // entry put last, and the map's iteration order decides which that is.
                tagNames.add(tagName);
                //收集活动信息
                processorInfoData = new BrandActivityInfoModel.ProcessorInfoData();
                processorInfoData.setClassName(entry.getKey());
                processorInfoData.setTagName(tagName);
                processorInfoData.setRequiredParameters(AppMetaDataUtils.getActivityMetaData("requiredParameters", entry.getKey()));
                processorInfoData.setOptionnalParameters(AppMetaDataUtils.getActivityMetaData("optionnalParameters", entry.getKey()));
                processorInfoData.setTagInfo(AppMetaDataUtils.getActivityMetaData("tagInfo", entry.getKey()));
                processorInfoData.setCreator(AppMetaDataUtils.getActivityMetaData("creator", entry.getKey()));
                tagNameMap.put(tagName, processorInfoData);
            }
        }
        activityInfo.setTagNameMap(tagNameMap);
    }
    
    public List<String> getTagNames() {
        // Returns the live list, so changes made by callers alter the registry's own list.
        return tagNames;
    }

    @SuppressWarnings("unchecked")
    public void routeUri(WebView webview, String url, Uri data) {
       
        Activity act = ActivityUtils.findActivity(webview);
        Map<String,Object> paramsMap = new HashMap<String,Object>();
        String tagName = data.getHost() + data.getPath();
        try {
            if (activityInfo==null) {
                return ;
            }
            Map<String,ProcessorInfoData> tagNameMap = activityInfo.getTagNameMap();
            if (!tagNameMap.containsKey(tagName)) {
                return;
            }
            ProcessorInfoData processorInfoData = tagNameMap.get(tagName);
            boolean needShow = true;
            boolean missingRequired = false;
            if(processorInfoData!=null){
                Iterator<String> iterator = data.getQueryParameterNames().iterator();
                HashSet<String> values = new HashSet<String>();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    String value = data.getQueryParameter(key);
                    // Parameters with an empty key or value are skipped; keys are lowercased so
                    // "ID=5" is stored as "id" and matched case-insensitively below.
                    if (PriceFormatUtils.isNotEmpty(key) && PriceFormatUtils.isNotEmpty(data.getQueryParameter(key))) {
                        paramsMap.put(key.toLowerCase(), value);
                        values.add(key.toLowerCase());
                    }
                }
                if (PriceFormatUtils.isNotEmpty(processorInfoData.getRequiredParameters())) {
                    String[] split = processorInfoData.getRequiredParameters().toLowerCase().split(",");
                    HashSet<String> tags = new HashSet<String>(Arrays.asList(split));
                    Iterator<String> iterator2 = tags.iterator();
                    while(iterator2.hasNext()){
                        String key = iterator2.next();
                        // Example: required "Id,Type" with query "?id=5" leaves "type" missing, so
                        // nothing launches; adding "&TYPE=x" lets it through.
                        if(!values.contains(key)){
                            missingRequired = true;
                        }
                    }
                }else{
                    //tagName为key的条目存在,requiredParameters为空
                    needShow = false;
                }
            }else{
                //tagName对应的条目为空
                needShow = false;
            }
            // Launch proceeds when requiredParameters is empty or every listed key was found among
            // the query parameters.
            if(!needShow || !missingRequired){
                // Stored under "tagname", which replaces any query parameter of that name.
                paramsMap.put("tagName".toLowerCase(), tagName);
                Class<?> cls = Class.forName(processorInfoData.getClassName());
                // Calls the class's static launch with the host Activity and the parameter map;
                // any exception, such as an unknown class or missing method, is printed and
                // swallowed.
                ReflectionUtils.invokeStaticMethod(cls,"launch", new Object[]{act, paramsMap});
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
