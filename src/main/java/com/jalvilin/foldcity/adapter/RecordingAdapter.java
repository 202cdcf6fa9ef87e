package com.jalvilin.foldcity.adapter;

import android.content.Context;

/**
 * Asset record rows of one kind (the records screen's type); the rows are those of
 * AssetBreakdownAdapter.
 */
public class RecordingAdapter extends AssetBreakdownAdapter {

    public RecordingAdapter(Context mContext, String type) {
        super(mContext);
    }
}
