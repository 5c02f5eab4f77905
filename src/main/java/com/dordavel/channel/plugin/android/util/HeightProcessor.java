/*
 * Turns a view's layout passes into a stream of heights for an RxJava emitter. attach registers a
 * global layout listener, and the emitter's cancellation removes it.
 */
package com.dordavel.channel.plugin.android.util;

import android.view.View;
import android.view.ViewTreeObserver;

import rx.Emitter;

/**
 * Reports a view's height as it changes (for example when the keyboard resizes the window).
 */
public final class HeightProcessor {
    public final View view;

    public HeightProcessor(View view) {
        this.view = view;
    }

    /**
     * Emits the current height, then each new height after a layout pass; stops listening when
     * the subscriber unsubscribes.
     */
    public void attach(Emitter<Integer> emitter) {
        // A one-slot array lets the listener update the last height. Layouts that keep the height
        // emit nothing, so heights 300, 300, 250 give 300 then 250.
        int[] last = {view.getHeight()};
        emitter.onNext(last[0]);
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            int height = view.getHeight();
            if (height != last[0]) {
                last[0] = height;
                emitter.onNext(height);
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        emitter.setCancellation(() -> view.getViewTreeObserver().removeOnGlobalLayoutListener(listener));
    }
}
