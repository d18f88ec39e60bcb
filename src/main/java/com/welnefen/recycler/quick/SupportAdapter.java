/*
 * Adapter for ListView and GridView that keeps items in a list and leaves per-row layout and
 * binding to a SupportViewHolder subclass. A new holder is created by reflection for each newly
 * inflated row. Most mutators change the list and then call notifyDataSetChanged; onlyClear and
 * onlyUpdate skip the notification. getView reuses a recycled row's holder from its tag, so
 * bindView runs once per inflated row and bindData runs on every call.
 */
package com.welnefen.recycler.quick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * ListView，GridView通用adapter
 */
@SuppressWarnings("unchecked")
public abstract class SupportAdapter<T, H extends SupportViewHolder> extends BaseAdapter {

    /**
     * Holds the runtime subclass's simple name, not SupportAdapter's.
     */
    protected String TAG = getClass().getSimpleName();
    protected List<T> datas = new ArrayList<>();
    /**
     * Locked while insert, sort and the addAll overloads other than the List one change the list.
     */
    private final Object mLock = new Object();
    private Class<H> mHolderClass;
    protected Context context;

    public SupportAdapter(Context context, Class<H> holderClass) {
        this.context = context;
        mHolderClass = holderClass;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Changes the list without notifying, so it can differ from what is shown until
     * notifyDataSetChanged is called.
     */
    public void onlyClear() {
        datas.clear();
    }

    /**
     * Replaces in place; location must lie within 0..size-1, as List.set throws otherwise.
     */
    public void update(int location, T data) {
        datas.set(location, data);
        notifyDataSetChanged();
    }

    /**
     * Same as update, but without the notification.
     */
    public void onlyUpdate(int location, T data) {
        datas.set(location, data);
    }

    /**
     * An index equal to the current size appends.
     */
    public void insert(int index, T data) {
        synchronized (mLock) {
            datas.add(index, data);
        }
        notifyDataSetChanged();
    }

    public void addAll(int location, Collection<? extends T> collection) {
        synchronized (mLock) {
            datas.addAll(location, collection);
        }
        notifyDataSetChanged();
    }

    /**
     * Chosen over the Collection overload whenever the argument's static type is a List, for
     * example an ArrayList<T>. Only this overload ignores null.
     */
    public void addAll(List<T> datas) {
        if (datas == null) {
            return;
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        synchronized (mLock) {
            datas.addAll(collection);
        }
        notifyDataSetChanged();
    }

    /**
     * Called with no arguments, it adds nothing but still notifies.
     */
    public void addAll(T... items) {
        synchronized (mLock) {
            Collections.addAll(datas, items);
        }
        notifyDataSetChanged();
    }

    public void add(T data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // The int parameter selects List.remove by index, not removal by value.
        datas.remove(position);
        notifyDataSetChanged();
    }

    public void sort(Comparator<? super T> comparator) {
        synchronized (mLock) {
            // Sorts in place; Collections.sort is stable, so equal items keep their order.
            Collections.sort(datas, comparator);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the backing list itself, so changes made through it are not announced to the
        // view.
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        try {
            // A position outside the list, for example 5 on a 5-item list, gives null instead of
            // an exception.
            return datas.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H viewHolder;
        if (convertView == null) {
            // A new row gets its own holder instance, inflates its layout without attaching it to
            // the parent, and runs bindView once. The tag lets a recycled row find that holder
            // again.
            viewHolder = createViewHolder(mHolderClass);
            convertView = LayoutInflater.from(context)
                    .inflate(viewHolder.getContentResId(), parent, false);
            viewHolder.bindView(position, convertView);
            convertView.setTag(viewHolder);
        } else {
            // Relies on the tag set above. Setting the view's tag elsewhere breaks this cast.
            viewHolder = (H) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so bindData must reset anything a previous item
        // may have set.
        viewHolder.bindData(position, convertView, getItem(position));
        return convertView;
    }

    protected H createViewHolder(Class<H> holderClass) {
        try {
            // Uses the first declared constructor, which must take this adapter as its only
            // argument. On failure the cause is thrown.
            Constructor c = holderClass.getDeclaredConstructors()[0];
            c.setAccessible(true);
            return (H) c.newInstance(this);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + holderClass.getName(), e);
        }
    }
}
