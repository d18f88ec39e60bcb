/*
 * Page helper tied to a SupportViewPagerAdapter: it supplies a layout id, and bindView takes the
 * page view while bindData takes only the position and item.
 */
package com.welnefen.recycler.quick;

import android.view.View;

public abstract class SupportViewPagerHolder<T, Adapter extends SupportViewPagerAdapter> {
    private Adapter mAdapter;

    public SupportViewPagerHolder(Adapter adapter) {
        mAdapter = adapter;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public abstract int getContentResId();

    public abstract void bindView(int position, View view);

    public abstract void bindData(int position, T data);
}
