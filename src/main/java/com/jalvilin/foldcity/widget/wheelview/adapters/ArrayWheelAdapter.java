/*
 * Supplies wheel rows from an array: its length and each element's toString. An index outside the
 * array yields an empty string rather than an exception.
 */
package com.jalvilin.foldcity.widget.wheelview.adapters;

import android.content.Context;

/**
 * The rows of a wheel: each item's text.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < items.length ? items[index].toString() : "";
    }
}
