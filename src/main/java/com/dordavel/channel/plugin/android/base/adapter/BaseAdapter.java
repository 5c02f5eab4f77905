package com.dordavel.channel.plugin.android.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the plugin's list adapters. */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
