/*
 * Backs a city-picker ListView whose first four rows are fixed sections and whose later rows list
 * cities under letter headers. getItemViewType gives positions 0 to 3 their own types and every
 * later position type 4. getView builds each row from that type: the located city, the chosen
 * city, a nested three-column grid of hot cities, a fixed header, then city rows. Tapping a hot
 * city sets a result on the host Activity and finishes it, so the adapter needs an Activity as its
 * context.
 */
package com.jalvilin.foldcity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.CityBean;
import com.jalvilin.foldcity.widget.MyGridLayoutManager;

import java.util.List;
import java.util.regex.Pattern;

public class AreaListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Its size is the row count, so entries at indexes 0 to 3 are counted as rows but are never
     * read by getView.
     */
    private List<CityBean> list;
    /**
     * Cities shown in the hot-city grid; a tap reads the tapped index back from this list.
     */
    private List<CityBean> hotList;
    private Context context;

    private String locationCity;
    private String chooseCity;

    /**
     * Must equal the number of distinct values getItemViewType returns, which are 0 through 4.
     */
    final int VIEW_TYPE_COUNT = 5;


    public AreaListAdapter(Context context, List<CityBean> list, List<CityBean> hotList, String locationCity, String chooseCity) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.hotList = hotList;

        this.locationCity = locationCity;
        this.chooseCity = chooseCity;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared across calls and reassigned on each type-4 getView, so it only ever holds the holder
     * of the row being built.
     */
    ViewHolder holder;

    @Override
    public int getItemViewType(int position) {
        // Clamps the position: position 2 gives type 2 and position 37 gives type 4, so all city
        // rows share one recyclable type.
        int p = position;
        if (p >= 4) p = 4;
        return p;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Types 0 to 3 ignore convertView and inflate a fresh view on every call, so those rows
        // are never reused.
        if (type == 0) {
            convertView = inflater.inflate(R.layout.item_location_choose, null);
            TextView location_name = convertView.findViewById(R.id.textView_location_choose_name);
            location_name.setText(locationCity);
            TextView location_title = convertView.findViewById(R.id.textView_location_choose_title);
            location_title.setText("当前定位城市");
        } else if (type == 1) {
            convertView = inflater.inflate(R.layout.item_location_choose, null);
            TextView location_name = convertView.findViewById(R.id.textView_location_choose_name);
            location_name.setText(chooseCity);
            TextView location_title = convertView.findViewById(R.id.textView_location_choose_title);
            location_title.setText("当前选择城市");
        } else if (type == 2) {
            convertView = inflater.inflate(R.layout.adapter_hot_city, null);
            RecyclerView rv_hot_city = convertView.findViewById(R.id.rv_hot_city);

            // The grid adapter and layout manager are rebuilt every time the hot-city row is
            // bound.
            HotCityAdapter hotCityAdapter = new HotCityAdapter(context);
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, 3);
            gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            rv_hot_city.setLayoutManager(gridLayoutManager);
            rv_hot_city.setAdapter(hotCityAdapter);
            hotCityAdapter.setData(hotList);
            hotCityAdapter.setOnItemClickLitener(new HotCityAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Throws ClassCastException if the adapter was built with a context that is
                    // not an Activity.
                    Activity activity = (Activity) context;
                    Intent intent = new Intent();
                    // Result code 90 carries the tapped city's name plus fixed lan and lin strings
                    // back to the Activity that started this one.
                    intent.putExtra("cityName", hotList.get(position).getName());
                    intent.putExtra("lan", "130.345678");
                    intent.putExtra("lin", "190.436794");
                    activity.setResult(90, intent);
                    activity.finish();
                }
            });
        } else if (type == 3) {
            convertView = inflater.inflate(R.layout.total_item, null);
        } else {
            // The list recycles views by type, so a non-null convertView here is a type-4 row that
            // already carries a ViewHolder tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item, null);
                holder = new ViewHolder();
                holder.alpha = convertView.findViewById(R.id.alpha);
                holder.name = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Shows a letter header only when this city's initial differs from the previous row's:
            // spells 'baoding' then 'changsha' give 'B' and 'C', so 'C' appears; a second 'C' city
            // right after hides its header.
            if (position >= 1) {
                holder.name.setText(list.get(position).getName());
                String currentStr = getAlpha(list.get(position).getSpell());
                String previousStr = (position - 1) >= 0 ? getAlpha(list.get(position - 1).getSpell()) : " ";
                if (!previousStr.equals(currentStr)) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(currentStr);
                } else {
                    holder.alpha.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    private class ViewHolder {
        TextView alpha;
        TextView name;
    }

    /**
     * Turns a spelling into a section label: the uppercased first character when the trimmed first
     * character is a letter, a section title when the whole untrimmed string is exactly "0" to
     * "3", otherwise "#". For example " wuhan" gives "W", "2" gives the hot-city title, and null,
     * blank or "9x" give "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }

        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else if (str.equals("0")) {
            return "当前定位城市";
        } else if (str.equals("1")) {
            return "当前选择城市";
        } else if (str.equals("2")) {
            return "热门城市";
        } else if (str.equals("3")) {
            return "全部";
        } else {
            return "#";
        }
    }
}
