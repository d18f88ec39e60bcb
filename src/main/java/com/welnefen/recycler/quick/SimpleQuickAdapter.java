/*
 * Single-type RecyclerView adapter that hands layout and binding to one SimpleViewHolder subclass
 * instance, built by reflection in the constructor. Each new view inflates that instance's
 * layoutId and is wrapped through createHodler. convert forwards every item to flushView together
 * with the view holder being bound.
 */
package com.welnefen.recycler.quick;

import android.view.View;
import android.view.ViewGroup;

import com.welnefen.recycler.adapter.BaseQuickAdapter;
import com.welnefen.recycler.holder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class SimpleQuickAdapter<T,K extends SimpleViewHolder> extends BaseQuickAdapter<T,BaseViewHolder>{

    protected K holder;

    public SimpleQuickAdapter(Class<K> holderClass) {
        this(null,holderClass);
    }

    public SimpleQuickAdapter(List<T> data, Class<K> holderClass) {
        // Layout id 0 is passed because onCreateDefViewHolder inflates the binder's layoutId
        // instead.
        super(0, data);
        holder = createViewHolder(holderClass);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view=getItemView(holder.layoutId(),parent);
        // Overwrites the binder's stored holder, so getHolder must be read right after this call.
        holder.createHodler(view);
        return holder.getHolder();
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        holder.flushView(helper,item);
    }

    protected K createViewHolder(Class<K> holderClass) {
        try {
            // Uses the first declared constructor, which must take this adapter as its only
            // argument. On failure the cause is thrown.
            Constructor c = holderClass.getDeclaredConstructors()[0];
            c.setAccessible(true);
            return (K) c.newInstance(this);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + holderClass.getName(), e);
        }
    }
}
