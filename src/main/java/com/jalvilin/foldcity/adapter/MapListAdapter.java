/*
 * Lists CityBean names, one row each, and on a tap passes the row's key, not its position, to one
 * optional listener. The list is given once to the constructor and there is no setter. The rows
 * change only if the caller edits that same list and notifies the adapter.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.CityBean;

import java.util.List;

/**
 * The installed navigation apps, one row each; a tap hands on the app's key.
 */
public class MapListAdapter extends RecyclerView.Adapter<MapListAdapter.ViewHolder> {
    private Context mContext;
    private List<CityBean> mData;
    private OnItemClickListener onItemClickListener;

    public MapListAdapter(Context context, List<CityBean> list) {
        this.mContext = context;
        // The list is held by reference, so edits the caller makes to it show after a notify call.
        this.mData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_map_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the click listener reports the key of the bean bound here. A reused
        // view gets a new listener on its next bind.
        final CityBean bean = mData.get(position);
        holder.tv_name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean.getKey());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is allowed and shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String key);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.textView_map_name);
        }
    }
}
