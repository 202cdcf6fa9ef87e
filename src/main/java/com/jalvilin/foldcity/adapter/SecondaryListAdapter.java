/*
 * Flattens a list of groups and their children into one RecyclerView list. A group's children
 * appear right after it only while the group's index is in the expanded set. locate maps a flat
 * position back to a group and child; getItemViewType, onBindViewHolder and click handling all use
 * it, and getItemCount adds the groups to their visible children. Subclasses create and bind the
 * two row kinds and receive the click callbacks. A tap on a group toggles its index in the
 * expanded set and redraws the whole list before onGroupItemClick is called.
 */
package com.jalvilin.foldcity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A two-level list: groups, each followed, when it is expanded, by the children its element
 * lists. A tap on a group expands or collapses it.
 */
public abstract class SecondaryListAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: GROUP rows come from groupItemViewHolder and SUB rows from subItemViewHolder.
     */
    private static final int GROUP = 0;
    private static final int SUB = 1;

    /**
     * A group element: its children.
     */
    public interface DataTree {
        List<?> getSon_list();
    }

    private List<? extends DataTree> groups = new ArrayList<>();
    /**
     * Holds the indexes of the expanded groups, so every group starts collapsed. notifyNewData
     * clears the set because its indexes refer to the old list.
     */
    private final Set<Integer> expanded = new HashSet<>();

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupPosition);

    public abstract void onSubItemClick(SVH holder, int groupPosition, int childPosition);

    public void notifyNewData(List<? extends DataTree> data) {
        groups = data == null ? new ArrayList<DataTree>() : data;
        expanded.clear();
        notifyDataSetChanged();
    }

    public void clearDatas() {
        notifyNewData(null);
    }

    private int children(int group) {
        List<?> sons = groups.get(group).getSon_list();
        // A collapsed group, or one whose getSon_list is null, contributes no rows.
        return expanded.contains(group) && sons != null ? sons.size() : 0;
    }

    /**
     * The group and child (-1 for the group row) at a position of the flat list.
     */
    private int[] locate(int position) {
        // Walks the groups, using one position for each group row and then one for each of its
        // visible children. Example: group 0 is expanded with 2 children and group 1 is collapsed.
        // Position 3 passes group 0 (3 becomes 2, 2 is not below 2, 2 minus 2 gives 0) and lands
        // on group 1's row, giving {1, -1}. A position past the end throws
        // IndexOutOfBoundsException.
        for (int group = 0; group < groups.size(); group++) {
            if (position == 0) {
                return new int[]{group, -1};
            }
            position--;
            if (position < children(group)) {
                return new int[]{group, position};
            }
            position -= children(group);
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        // Counts one row per group plus the visible children of each expanded group. The walk
        // repeats on every call, so its cost grows with the number of groups.
        int count = groups.size();
        for (int group = 0; group < groups.size(); group++) {
            count += children(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : SUB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onGroupItemBindViewHolder(holder, at[0]);
        } else {
            onSubItemBindViewHolder(holder, at[0], at[1]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time rather than the position from bind time,
                // because rows shift when groups expand or collapse.
                int[] at = locate(holder.getAdapterPosition());
                if (at[1] >= 0) {
                    // The casts are unchecked; they hold only if subItemViewHolder and
                    // groupItemViewHolder return SVH and GVH holders.
                    onSubItemClick((SVH) holder, at[0], at[1]);
                } else {
                    // Toggles the group. add returns true when the group was collapsed, so expand
                    // is true; otherwise remove succeeds and expand becomes false.
                    boolean expand = expanded.add(at[0]) || !expanded.remove(at[0]);
                    // Redraws every row because expanding or collapsing shifts the position of
                    // each row after the group.
                    notifyDataSetChanged();
                    onGroupItemClick(expand, (GVH) holder, at[0]);
                }
            }
        });
    }
}
