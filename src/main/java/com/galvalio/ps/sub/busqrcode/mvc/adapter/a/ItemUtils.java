/*
 * Builds rows from data and lays nested groups out as one flat list, which GroupItem uses for the
 * rows it inserts and removes.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件相关工具
 *
 */

public abstract class ItemUtils {

    //创建数据列表
    public static <D> List<AdapterItem> createItems(List<D> sources , Class<? extends AdapterItem> clazz , GroupItem parent ){
        List<AdapterItem> items = new ArrayList<AdapterItem>();

        for(int i = 0 ; i < sources.size(); i ++){
            items.add(createItem(sources.get(i) , clazz , parent));
        }

        return items;
    }

    //创建数据
    public static <D> AdapterItem createItem(D source , Class<? extends AdapterItem> clazz , GroupItem parent){
        AdapterItem<D> item = null;

        try{
            // newInstance needs an accessible no-argument constructor; if creation or setData
            // throws, the exception is dropped and null, or a partly set row, is returned.
            item = (AdapterItem<D>) clazz.newInstance();
            item.setData(source);
            item.setParent(parent);
        }
        catch(Exception ex){
            //doNothing
        }

        return item;
    }

    //适配器样式扁平化
    public static List<AdapterItem> flatten(List<AdapterItem> items){
        List<AdapterItem> result = new ArrayList<AdapterItem>();

        for(int i = 0 ; i < items.size(); i ++){
            AdapterItem item = items.get(i);
            result.add(item);
            // Depth first, parent before its children, descending only into expanded groups:
            // [G(expanded: A, B), C] gives [G, A, B, C], and with G collapsed gives [G, C].
            if(item instanceof GroupItem && ((GroupItem)item).isExpanded()){
                List<AdapterItem> children = flatten(((GroupItem)item).getChildren());
                result.addAll(children);
            }
        }

        return result;
    }

}
