/*
 * Lists map search results as rows showing a place name and an address, taken from the PoiInfo at
 * each position. setPoiInfos swaps in the whole list and redraws it. A tap reports only the
 * position, and the caller gets the place through getPoi with that position. Each holder binds its
 * two texts and its row layout by view id.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jalvilin.foldcity.R;

import java.util.List;

public class MapSelectAddressAdapter extends RecyclerView.Adapter<MapSelectAddressAdapter.ViewHolder> {
    private Context context;

    /**
     * Null until setPoiInfos is called; until then getItemCount reports no rows.
     */
    private List<PoiInfo> poiInfos;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public MapSelectAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_map_select_address, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // holder.itemView here resolves to the holder's bound LinearLayout field, which hides the
        // base class field of the same name.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is looked up at tap time, so one set after binding still receives
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });

        // The city is put in front of the name only when the name is non-empty. An empty name or
        // address empties its TextView, so a recycled row shows nothing of the previous place.
        holder.addressName.setText(TextUtils.isEmpty(poiInfos.get(position).name) ? ""
                : poiInfos.get(position).city + poiInfos.get(position).name);

        holder.mAddress.setText(poiInfos.get(position).address);

    }

    @Override
    public int getItemCount() {
        return poiInfos == null ? 0 : poiInfos.size();
    }

    public void setPoiInfos(List<PoiInfo> poiInfos) {

        // Keeps the caller's list itself rather than a copy, so later changes to it show only
        // after the next notify.
        this.poiInfos = poiInfos;
        notifyDataSetChanged();
    }

    public PoiInfo getPoi(int position) {
        // Expects a position from onItemClick while the same list is in place.
        return poiInfos.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_map_select_address_name)
        TextView addressName;
        @BindView(R.id.adapter_map_select_address_address)
        TextView mAddress;
        @BindView(R.id.adapter_map_select_address)
        LinearLayout itemView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
