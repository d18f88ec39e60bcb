/*
 * Lays a flat list out as sections: getDefItemViewType gives head items SECTION_HEAD_VIEW and
 * every other item 0, onCreateDefViewHolder inflates the head layout for that type and otherwise
 * falls back to the base row, and onBindViewHolder routes by the holder's type to convertHead or
 * convert.
 */
package com.welnefen.recycler.adapter;

import android.view.ViewGroup;

import com.welnefen.recycler.entity.SectionEntity;
import com.welnefen.recycler.holder.BaseViewHolder;

import java.util.List;

/**
 * Head items are inflated from mSectionHeadResId and bound by convertHead, the others from
 * mLayoutResId and bound by convert.
 */
@SuppressWarnings("unchecked")
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    /**
     * The head rows' view type, next after IRecyclerView's codes.
     */
    protected static final int SECTION_HEAD_VIEW = 0x1005;

    /**
     * Set once by the constructor; only holders of type SECTION_HEAD_VIEW are inflated from it.
     */
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Gets a data index, so a list of head, row, row maps to types SECTION_HEAD_VIEW, 0, 0.
        return mData.get(position).isHeader() ? SECTION_HEAD_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEAD_VIEW) {
            return (K) new BaseViewHolder(getItemView(mSectionHeadResId, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        T item = mData.get(position - getHeaderLayoutCount());
        // Branches on the type the holder was created for instead of asking the item's isHeader
        // again.
        if (holder.getItemViewType() == SECTION_HEAD_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }

    protected abstract void convertHead(K helper, T item);
}
