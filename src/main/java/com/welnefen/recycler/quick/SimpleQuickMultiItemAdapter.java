/*
 * Binds items of several view types by letting each registered SimpleMultiItemViewHolder subclass
 * handle one type. During construction the subclass's getHolderClass registers classes through
 * addHolderClass. Each class is instantiated by reflection with this adapter and mapped to its
 * registration index as the view type. When a view is needed, the item's own getItemType picks the
 * binder, which inflates its layout and wraps the view. Binding later looks the binder up again by
 * the view holder's stored type, and one binder instance serves all views of its type.
 */
package com.welnefen.recycler.quick;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.welnefen.recycler.adapter.BaseQuickAdapter;
import com.welnefen.recycler.entity.MultiItemEntity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SimpleQuickMultiItemAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T, MultiItemViewHolder> {
    private List<Class<? extends SimpleMultiItemViewHolder>> holderClasses;
    /**
     * Type reported for null items; no binder is ever mapped to it, since registered types count
     * up from 0.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    public static final int TYPE_NOT_FOUND = -404;

    /**
     * Maps each view type to the single binder instance that creates and fills every view of that
     * type.
     */
    private Map<Integer,SimpleMultiItemViewHolder> multiTypeViewHolders;

    public SimpleQuickMultiItemAdapter() {
        this(null);
    }

    public SimpleQuickMultiItemAdapter(List<T> data) {
        super(0, data);
        // getHolderClass runs inside this constructor, before any subclass field initializers, so
        // it must not rely on subclass fields. It must register at least one class, since
        // holderClasses stays null until the first addHolderClass.
        getHolderClass();
        Log.d("123","onCreateDefViewHolder --> holderClasses:"+holderClasses.size());
        // View types are registration indexes: the first class gets 0, the second 1, and so on. An
        // item's getItemType must return the index of the class meant to bind it.
        int viewType=0;
        for (Class<? extends SimpleMultiItemViewHolder> holderClass : holderClasses) {
            addItemType(viewType,instanceViewHodler(holderClass));
            viewType++;
        }
    }

    /**
     * Returns null when construction fails, and addItemType then skips that class. Its index is
     * still used up, so later classes keep their numbers.
     */
    private SimpleMultiItemViewHolder instanceViewHodler(Class<? extends SimpleMultiItemViewHolder> cls ){
        try {
            Constructor c = cls.getDeclaredConstructors()[0];
            c.setAccessible(true);
            return (SimpleMultiItemViewHolder) c.newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addItemType(int type, SimpleMultiItemViewHolder viewHolder) {
        if (viewHolder==null) return;
        if (multiTypeViewHolders==null){
            multiTypeViewHolders=new HashMap<>();
        }
        Log.d("123","addItemType --> viewType:"+type);
        multiTypeViewHolders.put(type,viewHolder);
    }

    protected abstract void getHolderClass();

    /**
     * Meant to be called from getHolderClass; the order of calls sets the view types.
     */
    public void addHolderClass(Class<? extends SimpleMultiItemViewHolder> cls){
        if (holderClasses==null){
            holderClasses=new ArrayList<Class<? extends SimpleMultiItemViewHolder>>();
        }
        holderClasses.add(cls);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item != null) {
            Log.e("123", "type = " + item.getItemType() + "  position = " + position);
            return item.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    protected MultiItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Log.d("123","onCreateDefViewHolder --> viewType:"+viewType);
        SimpleMultiItemViewHolder holder=multiTypeViewHolders.get(viewType);
        // Null items and skipped types get an empty view, which convert leaves unbound.
        if (holder==null) return new MultiItemViewHolder(new View(parent.getContext()),viewType);
        View view=getItemView(holder.layoutId(),parent);
        // createHodler replaces the binder's stored holder, so getHolder returns the wrapper for
        // this new view.
        holder.createHodler(view,viewType);
        return holder.getHolder();
    }

    @Override
    protected void convert(MultiItemViewHolder helper, T item) {
        // Looks the binder up by the type stored in the view holder, not the item's current type.
        // It passes this helper rather than the binder's last created holder.
        SimpleMultiItemViewHolder holder=multiTypeViewHolders.get(helper.getViewType());
        if (holder!=null){
            holder.flushView(helper,item);
        }
    }

    @Override
    public void expandAll() {
        int count = mData.size();
        // Visits data positions from last to first, offset by the header count: with 2 headers and
        // 3 items it calls expandAll for 4, 3, then 2. Rows inserted after a visited position
        // leave the lower, unvisited positions unchanged.
        for (int position = count - 1 + getHeaderLayoutCount(); position >= getHeaderLayoutCount(); position--) {
            expandAll(position, false, false);
        }
    }
}
