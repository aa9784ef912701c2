/*
 * Feeds a two-level ExpandableListView of goods categories. Each group is a
 * GoodsSecondCategoryModel from the array given to setGroups, and its children are that model's
 * third-level list. Lookups check array and list bounds and return null or zero instead of
 * throwing, and the view getters return null when there is no model. Rows reuse convertView
 * through a tagged CategoryViewHolder. A child shows as selected only when both its name and id
 * equal the sort key and sort id held by the GoodsFilter singleton.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.entity.GoodsSecondCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsThirdCategoryModel;
import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class GoodsCategoryAdapter extends BaseExpandableListAdapter
{
    /**
     * Every element must be a GoodsSecondCategoryModel, because the getters cast without checking.
     * A null or empty array means zero groups.
     */
    private Object[] groups;
    private LayoutInflater inflater;
    /**
     * These hold only the holder from the most recent bind. Each view getter reassigns its field
     * before use, so no state carries over between calls.
     */
    private CategoryViewHolder groupHolder;
    private CategoryViewHolder childHolder;

    public GoodsCategoryAdapter()
    {
        // The inflater comes from the application-wide context in AppContextHolder, not from the
        // parent passed to the view getters.
        inflater = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Does not notify the list, so the caller must notify it after replacing the groups.
     */
    public void setGroups(Object[] groups)
    {
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        if (null == groups || groups.length <= 0 || groupPosition < 0 || groupPosition >= groups.length)
        {
            return null;
        }

        // A null list or an out-of-range child position also yields null. For example,
        // childPosition 3 on a three-item list fails the size check.
        List<GoodsThirdCategoryModel> child = ((GoodsSecondCategoryModel)(groups[groupPosition])).getThirdCate();
        if (null == child || child.size() <= 0 || childPosition < 0 || childPosition >= child.size())
        {
            return null;
        }

        return child.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Ids are plain positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        if (null == groups || groups.length == 0 || groupPosition < 0 || groupPosition >= groups.length)
        {
            return 0;
        }

        List<GoodsThirdCategoryModel> child = ((GoodsSecondCategoryModel)(groups[groupPosition])).getThirdCate();
        // A null or empty third-level list counts as zero children.
        if (CollectionUtils.isEmpty(child) || child.size() <= 0)
        {
            return 0;
        }

        return child.size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        // Because of getChild's range checks, an invalid position yields null here rather than a
        // row view.
        final GoodsThirdCategoryModel goods = (GoodsThirdCategoryModel)getChild(groupPosition, childPosition);
        if (null == goods)
        {
            return null;
        }

        if (null == convertView)
        {
            // Inflated with a null parent, so the inflater does not apply layout params from the
            // row's root element.
            convertView = inflater.inflate(R.layout.goods_third_category_item, null);
            childHolder = new CategoryViewHolder();
            childHolder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
            childHolder.selectIcon = (ImageView)convertView.findViewById(R.id.img_select);
            childHolder.lineView = convertView.findViewById(R.id.view_line);

            convertView.setTag(childHolder);
        }
        else
        {
            childHolder = (CategoryViewHolder)convertView.getTag();
        }

        String name = goods.getName();
        long id = goods.getId();
        if (!TextUtils.isEmpty(name))
        {
            // The id -10000 marks the "all" entry: a name X is shown as the shopping_all_category
            // string followed by X. An empty name clears the text whatever the id.
            if (-10000 == id)
            {
                String allName = convertView.getContext().getString(R.string.shopping_all_category) + name;
                childHolder.nameView.setText(allName);
            }
            else
            {
                childHolder.nameView.setText(name);
            }
        }
        else
        {
            childHolder.nameView.setText("");
        }

        // Child dividers always use shopping_c4, while group dividers switch to shopping_c3 when
        // expanded.
        childHolder.lineView.setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.shopping_c4));

        // Selection is set on every bind, so a reused row drops the mark of the child it showed
        // before.
        if (isChildSelected(groupPosition, childPosition))
        {
            childHolder.selectIcon.setVisibility(View.VISIBLE);
            childHolder.nameView.setSelected(true);
        }
        else
        {
            childHolder.selectIcon.setVisibility(View.INVISIBLE);
            childHolder.nameView.setSelected(false);
        }

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        if (null == groups || groups.length <= 0 || groupPosition < 0 || groupPosition >= groups.length)
        {
            return null;
        }

        return groups[groupPosition];
    }

    @Override
    public int getGroupCount()
    {
        if (null == groups || groups.length <= 0)
        {
            return 0;
        }

        return groups.length;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        // Yields null for a null array or an out-of-range position, the same as the child path.
        final GoodsSecondCategoryModel goods = (GoodsSecondCategoryModel)getGroup(groupPosition);
        if (null == goods)
        {
            return null;
        }

        if (null == convertView)
        {
            convertView = inflater.inflate(R.layout.goods_second_category_item, null);
            groupHolder = new CategoryViewHolder();
            groupHolder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
            groupHolder.selectIcon = (ImageView)convertView.findViewById(R.id.img_select);
            groupHolder.lineView = convertView.findViewById(R.id.view_line);

            convertView.setTag(groupHolder);
        }
        else
        {
            groupHolder = (CategoryViewHolder)convertView.getTag();
        }

        long id = goods.getId();
        //全部图片不显示
        if (-10000L == id)
        {
            groupHolder.selectIcon.setVisibility(View.INVISIBLE);
        }
        else
        {
            groupHolder.selectIcon.setVisibility(View.VISIBLE);
        }

        String name = goods.getName();
        if (!TextUtils.isEmpty(name))
        {
            // The same -10000 rule as for children: the "all" entry's name gets the
            // shopping_all_category prefix.
            if (goods.getId() == -10000)
            {
                String allName = convertView.getContext().getString(R.string.shopping_all_category) + name;
                groupHolder.nameView.setText(allName);
            }
            else
            {
                groupHolder.nameView.setText(name);
            }
        }
        else
        {
            groupHolder.nameView.setText("");
        }

        // Expanded state drives three things: the selected state of the icon and the name, and the
        // divider color, which is c3 when expanded and c4 when collapsed.
        if (isExpanded)
        {
            groupHolder.selectIcon.setSelected(true);
            groupHolder.nameView.setSelected(true);
            groupHolder.lineView.setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.shopping_c3));
        }
        else
        {
            groupHolder.selectIcon.setSelected(false);
            groupHolder.nameView.setSelected(false);
            groupHolder.lineView.setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.shopping_c4));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // False because ids are positions, which can point at other data after setGroups swaps the
        // array.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    /**
     * Both the name and the id must equal the filter's values, so two children that share a name
     * but differ in id are never both marked.
     */
    private boolean isChildSelected(int groupPosition, int childPosition)
    {
        GoodsThirdCategoryModel thirdCategoryModel = (GoodsThirdCategoryModel) getChild(groupPosition, childPosition);
        String sortKey = GoodsFilter.getInstance().getSortKey();
        long sortId = GoodsFilter.getInstance().getSortId();

        if (null != thirdCategoryModel)
        {
            return TextUtils.equals(thirdCategoryModel.getName(), sortKey) && thirdCategoryModel.getId() == sortId;
        }

        return false;
    }

    /**
     * Caches one row's name, icon and divider views, and is stored as that row's tag.
     */
    private class CategoryViewHolder
    {
        private TextView nameView;
        private ImageView selectIcon;
        private View lineView;
    }
}
