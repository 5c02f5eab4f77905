package com.dordavel.channel.plugin.android.activity.chat;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.IntentUtils;

/**
 * The chat screen of one user chat.
 */
public class ChatActivity extends AppCompatActivity {

    /**
     * The download button of a file row was clicked: the file is opened from its address (the
     * browser downloads it); a file without an address opens nothing.
     */
    public static void x(ChatActivity activity, File file) {
        IntentUtils.setUrl(activity, file.url).startActivity();
    }
}
