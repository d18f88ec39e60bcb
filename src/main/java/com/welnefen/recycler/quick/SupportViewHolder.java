/*
 * Per-row helper for SupportAdapter: it supplies the layout to inflate, sets up a newly inflated
 * row once in bindView, and fills it in bindData on every display.
 */
package com.welnefen.recycler.quick;

import android.view.View;

public abstract class SupportViewHolder<T, Adapter extends SupportAdapter> {
    private Adapter mAdapter;

    public SupportViewHolder(Adapter adapter) {
        mAdapter = adapter;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public abstract int getContentResId();

    public abstract void bindView(int position, View view);

    public abstract void bindData(int position, View view, T data);
}
