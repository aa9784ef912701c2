/*
 * Row that owns child rows and can show or hide them in the shared list. Setting data rebuilds the
 * children through createChildren; expand inserts the flattened children right after this row, and
 * collapse removes the same flattened list, both through getAdapter(), which must be set first.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import java.util.List;

/**
 *
 * 列表适配器
 *
 */

public abstract class GroupItem<D> extends AdapterItem<D> implements Expandable {
    //记录扇区子列表
    private List<AdapterItem> children;
    //记录扇区是否为扩展状态
    private boolean expanded;
    //记录扇区是否可为扩展状态
    private boolean expandable;

    //创建子项
    protected abstract List<AdapterItem> createChildren();

    public List<AdapterItem> getChildren() {
        return children;
    }

    public void setChildren(List<AdapterItem> children) {
        this.children = children;
    }

    @Override
    public void setData(D data) {
        super.setData(data);

        // Runs after super.setData because createChildren reads getData(); old children are
        // replaced but not removed from the list here.
        List<AdapterItem> children = createChildren();
        this.setChildren(children);
    }


    public boolean isExpanded(){
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded){
        this.expanded = expanded;
    }

    public boolean isExpandable() {
        // Both the flag and a non-empty child list are needed: expandable true with zero children
        // gives false, so toggle does nothing.
        return expandable && (children != null && !children.isEmpty());
    }

    //切换分组状态
    public void toggle(){

        if(isExpandable()){
            if(isExpanded()){
                this.collapse();
            } else {
                this.expand();
            }
        }

    }

    //设置组展开状态
    public void expand(){
        int index = this.getAdapter().indexOf(this);
        //插入扇区子项
        this.getAdapter().insertAll(index + 1 , ItemUtils.flatten(this.getChildren()));
        this.setExpanded(true);
    }

    //设置组收缩状态
    public void collapse(){
        //收缩掉扇区子项
        this.getAdapter().removeAll(ItemUtils.flatten(this.getChildren()));
        this.setExpanded(false);
    }

    @Override
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
