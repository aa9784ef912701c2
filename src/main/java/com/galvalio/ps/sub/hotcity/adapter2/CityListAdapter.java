/*
 * Drives a city picker list. Adapter positions 0, 1 and 2 are fixed header rows (the located city,
 * a history grid and a hot-city grid), and every position from 3 on shows the cityList entry at
 * that position minus 3. History is read as JSON from the HISTORY_CITY preference when the adapter
 * is built, and it is seeded with the current plaza city if it is empty. Every city tap, whether
 * from a grid, a list row or the located-city row, ends in ViewHolder.saveHistoryCity. That method
 * moves the city to the front of history, writes history back and finishes the activity. The
 * setters store new data and call notifyDataSetChanged so that rows rebind.
 */
package com.galvalio.ps.sub.hotcity.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.ps.R;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.galvalio.o2o.business.hotcity.view.LocalView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ResourceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@NBSInstrumented
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Activity activity;
    private HotCityModel hotCityModel;
    private HotCityModel cityListModel;
    private ArrayList<HotCityModel.Item> cityList = new ArrayList<>();
    private ArrayList<HotCityModel.Item> historyCities = new ArrayList<>();

    /**
     * Maps section labels to positions: the history label to 0, the hot label to 1, and each
     * city's upper-cased first pinyin letter to its list index plus 2, keeping only the first
     * index seen for a letter.
     */
    private HashMap<String, Integer> letterIndex = new HashMap<>();
    /**
     * When set, the located-city row shows this city's name and tapping that row saves it to
     * history; it is null until setCurrentCity is called.
     */
    HotCityModel.Item currentCity;
    private String locatingHint = "城市定位中...";
    /**
     * Copies the hint's initial value; setLocatingHint later changes only locatingHint, so this
     * keeps the original text, which bindLocalCity compares against and the located-row click
     * restores.
     */
    String defaultLocalText = locatingHint;

    /**
     * Called without a null check when the located-city row is tapped, so setListener must run
     * before that row can be clicked.
     */
    OnLocationClickListener listener;

    private Gson gson;

    public CityListAdapter(Activity activity) {
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
        letterIndex.put(ResourceUtils.getString(R.string.label_text_history), 0);
        letterIndex.put(ResourceUtils.getString(R.string.label_text_hot), 1);
        gson = GsonProvider.getGson();
        // Null or empty text means no stored history; both branches then call
        // addCurrentCityToHistory, so a stored empty JSON array still ends with the current city
        // in history.
        String localCities = PreferenceUtils.getString("HISTORY_CITY", null);
        if (!TextUtils.isEmpty(localCities)) {
            Type type = new TypeToken<ArrayList<HotCityModel.Item>>() {
            }.getType();
            // gson is declared as Gson, so for any non-null value the instanceof test is true and
            // the instrumented fromJson path is the one taken.
            historyCities.addAll((ArrayList<HotCityModel.Item>) (!(gson instanceof Gson)
                    ? gson.fromJson(localCities, type)
                    : NBSGsonInstrumentation.fromJson(gson, localCities, type)));
            addCurrentCityToHistory();
        } else {
            addCurrentCityToHistory();
        }
    }

    public void setListener(OnLocationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the current plaza city, by name and id, only when history is empty, so a non-empty
     * stored history is never prefixed with it.
     */
    private void addCurrentCityToHistory() {
        if (CollectionUtils.isEmpty(historyCities)) {
            HotCityModel.Item currentCity = new HotCityModel().getItem();
            currentCity.cityName = PlazaManager.getInstance().getCurrentCityName();
            currentCity.cityId = PlazaManager.getInstance().getCurrentCityId();
            historyCities.add(currentCity);
        }
    }

    /**
     * Positions 0 to 2 are their own types and all later positions share type 3; for example,
     * position 10 gives 3.
     */
    @Override
    public int getItemViewType(int position) {
        return position >= 3 ? 3 : position;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

    /**
     * Types 1 and 2 inflate the same layout; the ViewHolder constructor then sets each one's title
     * and, for type 2, shows the all-city button.
     */
    public ViewHolder createCityViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            view = LocalView.inflate(parent);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.fragment_city_recent, parent, false);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.fragment_city_recent, parent, false);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.fragment_city_list_item, parent, false);
        }
        return new ViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindCityViewHolder(holder, position);
    }

    /**
     * For list rows the position is shifted past the three headers, and the previous city is
     * passed so the letter header shows only where the letter changes. Position 3 binds index 0
     * with no previous city; position 5 binds index 2 with index 1 as previous.
     */
    public void bindCityViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            holder.bindLocalCity();
        } else if (viewType == 1) {
            holder.bindHistoryCities();
        } else if (viewType == 2) {
            holder.bindHotCities();
        } else if (viewType == 3) {
            position = position - 3;
            if (position > 0) {
                holder.bindCityItem(cityList.get(position - 1), cityList.get(position));
            } else {
                holder.bindCityItem(null, cityList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three header rows plus one per city, so an empty city list still gives 3 rows.
        return cityList.size() + 3;
    }

    /**
     * Only stored here; bindHotCities reads it on the next bind, and a null model leaves the hot
     * grid empty.
     */
    public void setHotCityModel(HotCityModel hotCityModel) {
        this.hotCityModel = hotCityModel;
        notifyDataSetChanged();
    }

    /**
     * A null model is ignored. Otherwise its cities are appended to cityList rather than replacing
     * it. The model's data must be non-null, and every city's pinyin must be non-null and
     * non-empty, since substring(0, 1) is taken on each.
     */
    public void setCityListModel(HotCityModel hotCityModel) {
        if (hotCityModel != null) {
            this.cityListModel = hotCityModel;
            HotCityModel.Data data = this.cityListModel.getData();
            cityList.addAll(data.cityList);
            int length = cityList.size();
            // Example: Aba at index 0, Anqing at 1 and Beijing at 2 give A mapped to 2 and B to 4;
            // Anqing adds nothing because A is already present.
            for (int i = 0; i < length; i++) {
                String letter = cityList.get(i).cityPinYin.substring(0, 1).toUpperCase();
                if (!letterIndex.containsKey(letter)) {
                    letterIndex.put(letter, i + 2);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new TreeMap ordered by position value instead of by key, e.g. history label 0, hot
     * label 1, A 2, B 4; values never tie because letter values start at 2 and come from distinct
     * indexes.
     */
    public Map<String, Integer> getSortedLetterIndex() {
        TreeMap<String, Integer> mapSort = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return letterIndex.get(lhs) > letterIndex.get(rhs) ? 1 : -1;
            }
        });
        mapSort.putAll(letterIndex);
        return mapSort;
    }

    /**
     * Returns the adapter's own map, so changes a caller makes show up in later
     * getSortedLetterIndex results.
     */
    public HashMap<String, Integer> getLetterIndex() {
        return letterIndex;
    }

    public void setCurrentCity(HotCityModel.Item item) {
        currentCity = item;
        notifyDataSetChanged();
    }

    /**
     * Changes the text shown while locating but leaves defaultLocalText as it was.
     */
    public void setLocatingHint(String hint) {
        locatingHint = hint;
        notifyDataSetChanged();
    }

    /**
     * Shown on the located-city row only while currentCity is null and this name is non-empty and
     * differs from defaultLocalText.
     */
    private String localCityName;

    public void setLocalCityName(String name) {
        localCityName = name;
        notifyDataSetChanged();
    }

    public interface OnLocationClickListener {
        void onLocationReset();
    }

    @NBSInstrumented
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Exposes the outer adapter to the click listener classes, which read its currentCity,
         * defaultLocalText and listener through this field.
         */
        final CityListAdapter adapter = CityListAdapter.this;

        LocalView localView;
        TextView allCityButton;
        GridView hotGrid;
        TextView recentHint;
        GridView recentGrid;

        TextView alphaText;
        TextView nameText;
        private HotCityAdapter hotAdapter;
        private HotCityAdapter historyAdapter;

        /**
         * Looks up the views each row type needs; for type 0, localView stays null unless the
         * inflated view is a LocalView, and bindLocalCity then does nothing.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                if (itemView instanceof LocalView) {
                    localView = (LocalView) itemView;
                }
            } else if (viewType == 1) {
                recentHint = (TextView) itemView.findViewById(R.id.recentHint);
                recentHint.setText(ResourceUtils.getString(R.string.label_text_history_city));
                recentGrid = (GridView) itemView.findViewById(R.id.recent_city);
            } else if (viewType == 2) {
                // Type 2 reuses the history layout: it retitles it, makes the all-city button
                // visible and takes the same grid id as its hot grid.
                recentHint = (TextView) itemView.findViewById(R.id.recentHint);
                allCityButton = (TextView) itemView.findViewById(R.id.tv_all_city);
                recentHint.setText(ResourceUtils.getString(R.string.label_text_hot_city));
                allCityButton.setVisibility(View.VISIBLE);
                hotGrid = (GridView) itemView.findViewById(R.id.recent_city);
            } else if (viewType == 3) {
                alphaText = (TextView) itemView.findViewById(R.id.alpha);
                nameText = (TextView) itemView.findViewById(R.id.name);
            }
        }

        /**
         * Each bind builds a fresh grid adapter; the click listener reads the tapped city back
         * through the hotAdapter field and saves it to history.
         */
        public void bindHotCities() {
            hotAdapter = new HotCityAdapter(activity);
            hotGrid.setAdapter(hotAdapter);
            hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    HotCityModel.Item item = hotAdapter.getHotCity(position);
                    saveHistoryCity(item);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
            hotAdapter.setHotCities(hotCityModel);
        }

        public void bindCityItem(HotCityModel.Item pre, HotCityModel.Item cur) {
            // The letter header is hidden when this city's first pinyin letter matches the
            // previous city's, ignoring case.
            if (pre != null && pre.cityPinYin.substring(0, 1).equalsIgnoreCase(
                    cur.cityPinYin.substring(0, 1))) {
                alphaText.setVisibility(View.GONE);
            } else {
                alphaText.setVisibility(View.VISIBLE);
                alphaText.setText(cur.cityPinYin.substring(0, 1).toUpperCase());
            }
            nameText.setText(cur.cityName);
            // A new listener is attached on each bind, so a click always carries the city
            // currently bound to this row.
            nameText.setOnClickListener(new RecentCityClickListener(this, cur));
        }

        /**
         * Shows at most three history cities, because setHistoryCities keeps only the first three;
         * taps save the chosen city just as hot-city taps do.
         */
        public void bindHistoryCities() {
            historyAdapter = new HotCityAdapter(activity);
            recentGrid.setAdapter(historyAdapter);
            recentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    HotCityModel.Item item = historyAdapter.getHotCity(position);
                    saveHistoryCity(item);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
            historyAdapter.setHistoryCities(historyCities);
        }

        public void bindLocalCity() {
            if (null != localView) {
                // The refresh icon is turned off first because holders are rebound; it is turned
                // back on only when the fallback local name is shown.
                localView.setRefreshIcon(false, localView.getTvLocalCity());
                localView.getTvLocalCity().setOnClickListener(new LocalCityClickListener(this));

                // Text priority is the current city's name, then localCityName, then the locating
                // hint.
                if (currentCity != null) {
                    localView.getTvLocalCity().setText(currentCity.cityName);
                } else {
                    if (!TextUtils.isEmpty(localCityName) && !localCityName.equals(
                            defaultLocalText)) {
                        localView.getTvLocalCity().setText(localCityName);
                        localView.setRefreshIcon(true, localView.getTvLocalCity());
                    } else {
                        localView.getTvLocalCity().setText(locatingHint);
                    }
                }
            }
        }

        /**
         * A null item does nothing, so the activity does not finish.
         */
        final void saveHistoryCity(HotCityModel.Item item) {
            if (item != null) {
                // Removes any existing entry with the same cityId; the break is needed because
                // continuing the for-each after a remove would throw
                // ConcurrentModificationException.
                for (HotCityModel.Item historyItem : historyCities) {
                    if (TextUtils.equals(item.cityId, historyItem.cityId)) {
                        historyCities.remove(historyItem);
                        break;
                    }
                }
                // Example: history B, A, C and a tap on A gives A, B, C; a new city D on B, A, C
                // gives D, B, A, C. The full list is stored even though the grid shows three.
                historyCities.add(0, item);

                String jsonString = !(gson instanceof Gson) ? gson.toJson(historyCities)
                        : NBSGsonInstrumentation.toJson(gson, historyCities);
                PreferenceUtils.putString("HISTORY_CITY", jsonString);
                finishWithResult(item);
            }
        }

        /**
         * Result extras are set only when the activity was started for a result, but it finishes
         * either way.
         */
        private void finishWithResult(HotCityModel.Item item) {
            if (activity.getCallingActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("CITY_ID", item.cityId);
                intent.putExtra("CITY_NAME", item.cityName);
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        }
    }
}
