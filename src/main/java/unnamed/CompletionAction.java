/*
 * An RxJava Action whose kind, fixed at construction, selects what run does on completion. Only
 * kind 2 is handled; any other kind throws IllegalStateException from run when the stream
 * completes.
 */
package unnamed;

import android.util.Log;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a stream completes; kind picks the job.
 */
public final class CompletionAction implements Action {
    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // One file of a photo order has been stored under its ticket.
                Log.d("UploadTicket", "file uploaded");
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
