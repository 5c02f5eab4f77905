/*
 * A RecyclerView whose constructors all chain down to the three-argument one. Every creation path,
 * whether from code or from XML, therefore goes through the default-manager check.
 */
package io.channel.plugin.android.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The plugin's list: a RecyclerView laid out as a vertical list unless given another manager. */
public class ChRecyclerView extends RecyclerView {
    public ChRecyclerView(Context context) {
        this(context, null);
    }

    public ChRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // RecyclerView's own constructor installs a manager when the XML names one through the
        // layoutManager attribute. This check keeps that choice and only fills in a vertical list
        // when none was given.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
