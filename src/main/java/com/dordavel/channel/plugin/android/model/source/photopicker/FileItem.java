/*
 * Lets sending code read every picked entry the same way, through one Uri and a name.
 */
package com.dordavel.channel.plugin.android.model.source.photopicker;

import android.net.Uri;

/**
 * A file picked to be sent: where it is read from and the name it is sent under.
 */
public interface FileItem {

    Uri getUri();

    String getName();
}
