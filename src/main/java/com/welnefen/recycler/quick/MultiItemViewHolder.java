package com.welnefen.recycler.quick;

import android.view.View;

import com.welnefen.recycler.holder.BaseViewHolder;

/**
 * Keeps the view type it was created for, so convert can find the holder registered for it.
 */
public class MultiItemViewHolder extends BaseViewHolder {
    private int viewType;

    public MultiItemViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
