/*
 * Shows a fixed list of four ID types and reports the tapped one to the host activity. On
 * inflation it builds the entries, copies the content of a saved IdType passed in the arguments
 * onto the matching entry, and then binds the list to an inner adapter. Rows whose entry has
 * content show that content and a different name colour.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.model.IdType;

import java.util.ArrayList;

/**
 * 车票 - 选择证件类型 Fragment
 */
public class TrainTicketIDTypeFragment extends BaseFragment {

    private ListView listView;
    private ArrayList<IdType> idTypes;
    private IdTypeAdapter adapter;
    /**
     * Stays null when the host activity does not implement the interface, and taps then do
     * nothing.
     */
    private OnIdTypeSelectedListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_id_type;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        //证件类型list
        listView = (ListView) contentView.findViewById(R.id.fragment_id_type_listview);
        setupList();
    }

    private void setupList() {
        if(getActivity() instanceof OnIdTypeSelectedListener){
            listener = (OnIdTypeSelectedListener) getActivity();
        }

        idTypes = new ArrayList<>();
        idTypes.add(new IdType("1", ""));
        idTypes.add(new IdType("", ""));
        idTypes.add(new IdType("", ""));
        idTypes.add(new IdType("", ""));

        // Runs after the entries are built and before the adapter is attached, so the first render
        // already shows the saved content.
        applySavedContent();

        adapter = new IdTypeAdapter();
        listView.setAdapter(adapter);
        //证件类型选择 监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(null != listener){
                    // Passes the list's own object, including any content copied from the
                    // arguments.
                    listener.onIdTypeSelected(idTypes.get(position));
                }
            }
        });
    }

    private void applySavedContent(){
        Bundle extras = getArguments();
        if(null != extras){
            // Reads the saved IdType from the arguments under the key "id_type".
            IdType saveIdType = (IdType) extras.getSerializable("id_type");
            if(null != saveIdType){
                for(IdType each:idTypes){
                    // Only the first entry whose name ends with the saved name receives its
                    // content.
                    if(each.getIdName().endsWith(saveIdType.getIdName())){
                        each.setContent(saveIdType.getContent());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reads the fragment's idTypes field directly instead of holding a copy.
     */
    class IdTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return null == idTypes ? 0 : idTypes.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null only when the list is empty.
            return getCount() == 0 ? null : idTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Inflates a row only when there is no recycled view; otherwise it reuses the holder
            // stored in the view's tag.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.train_item_id_type,null);
                holder.nameView = (TextView) convertView.findViewById(R.id.item_id_type_name);
                holder.contentView = (TextView) convertView.findViewById(R.id.item_id_type_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            IdType idType = (IdType) getItem(position);

            holder.nameView.setText(idType.getIdName());
            if(!TextUtils.isEmpty(idType.getContent())){
                holder.contentView.setText(idType.getContent());
                holder.contentView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(Color.parseColor(""));
            }else{
                // INVISIBLE keeps the content view's space, so rows with and without content keep
                // the same layout.
                holder.contentView.setVisibility(View.INVISIBLE);
                holder.nameView.setTextColor(Color.BLACK);
            }
            return convertView;
        }

        class ViewHolder {
            TextView nameView;
            TextView contentView;
        }
    }

    /**
     * Implemented by the host activity, which this fragment detects with an instanceof check.
     */
    public interface OnIdTypeSelectedListener{
        void onIdTypeSelected(IdType idType);
    }
}
