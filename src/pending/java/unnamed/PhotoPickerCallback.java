/*
 * Takes a Boolean result and passes it, with the picker activity, to a static handler chosen by
 * requestId: 0 selects m and any other value selects n. The argument must be a Boolean or null.
 */
package unnamed;

import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity;
import rx.functions.Action1;

public final class PhotoPickerCallback implements Action1 {
    public final int requestId;
    public final PhotoPickerActivity activity;

    public PhotoPickerCallback(PhotoPickerActivity photoPickerActivity, int i) {
        this.requestId = i;
        this.activity = photoPickerActivity;
    }

    @Override
    public final void call(Object granted) {
        switch (this.requestId) {
            case 0:
                PhotoPickerActivity.m(this.activity, (Boolean) granted);
                return;
            default:
                PhotoPickerActivity.n(this.activity, (Boolean) granted);
                return;
        }
    }
}
