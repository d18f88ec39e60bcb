package com.welnefen.recycler.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row's holder. Callers bind through itemView.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
