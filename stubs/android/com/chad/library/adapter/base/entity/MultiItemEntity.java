package com.chad.library.adapter.base.entity;

/**
 * Small replacement for the multi-type RecyclerView adapter library (not served): a list item
 * that tells its own type.
 */
public interface MultiItemEntity {
    int getItemType();
}
