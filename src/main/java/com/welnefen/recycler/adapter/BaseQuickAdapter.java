package com.welnefen.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnefen.recycler.entity.IExpandable;
import com.welnefen.recycler.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per item of mData, inflated from mLayoutResId and bound by convert.
 */
@SuppressWarnings("unchecked")
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K>
        implements IRecyclerView {

    protected List<T> mData;
    protected int mLayoutResId;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    /**
     * No header rows are added, so data indexes equal adapter positions.
     */
    @Override
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    /**
     * Takes a data index.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(getItemView(mLayoutResId, parent));
    }

    /**
     * Inflates a row for the parent without attaching it.
     */
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    protected abstract void convert(K helper, T item);

    /**
     * Expands the row at the adapter position and, below it, each sub item that is expandable
     * too. Returns how many rows were inserted.
     */
    public int expandAll(int position, boolean animate, boolean shouldNotify) {
        int count = expand(position - getHeaderLayoutCount());
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    public void expandAll() {
        // From the last row up, so the rows inserted don't shift those not yet visited.
        for (int position = mData.size() - 1 + getHeaderLayoutCount(); position >= getHeaderLayoutCount(); position--) {
            expandAll(position, false, false);
        }
    }

    private int expand(int index) {
        T item = mData.get(index);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<T> expandable = (IExpandable<T>) item;
        List<T> subItems = expandable.getSubItems();
        if (expandable.isExpanded() || subItems == null || subItems.isEmpty()) {
            return 0;
        }
        expandable.setExpanded(true);
        int count = 0;
        for (T subItem : subItems) {
            count++;
            mData.add(index + count, subItem);
            count += expand(index + count);
        }
        return count;
    }
}
