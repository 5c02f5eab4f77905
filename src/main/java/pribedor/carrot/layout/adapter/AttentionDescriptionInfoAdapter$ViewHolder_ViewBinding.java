/*
 * Binding helper for an attention info row: it looks up the emoji image view and the description
 * text view in the row root and stores them in the holder's two fields, each required to exist
 * with the given type. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import butterknife.internal.Utils;

public class AttentionDescriptionInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttentionDescriptionInfoAdapter.ViewHolder target;

    public AttentionDescriptionInfoAdapter$ViewHolder_ViewBinding(AttentionDescriptionInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.emojiIconImageView = Utils.findRequiredViewAsType(source, R.id.attention_info_footer_item_emoji, "field 'emojiIconImageView'", AppCompatImageView.class);
        target.desciptionTextView = Utils.findRequiredViewAsType(source, R.id.attention_info_footer_item_text, "field 'desciptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AttentionDescriptionInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emojiIconImageView = null;
        target.desciptionTextView = null;
    }
}
