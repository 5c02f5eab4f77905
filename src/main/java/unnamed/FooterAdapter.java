/*
 * A RecyclerView adapter that always shows exactly one row, whose layout and behaviour depend on
 * kind. Kind 0 inflates a nested RecyclerView and gives it its own adapter; kind 1 builds the
 * support-and-version footer in userInfoFooter. All setup happens in onCreateViewHolder, so
 * onBindViewHolder has nothing to do and the row never changes after it is created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.layout.adapter.AttentionDescriptionInfoAdapter;
import pribedor.carrot.production.R;

/**
 * One footer row under a list; kind 0: under the cart confirm list, holding the cart notes
 * (AttentionDescriptionInfoAdapter); kind 1: under the user info rows, the support link (opens the
 * chat messenger) and the app version.
 */
public final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;

    public FooterAdapter() {
        // The no-argument form means kind 0, the cart footer.
        this(0);
    }

    public FooterAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the view type, so the two kinds always report different types.
        return kind == 1 ? R.layout.user_info_footer : R.layout.cart_footer_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any kind other than 1 takes the cart footer path below.
        if (kind == 1) {
            return userInfoFooter(parent);
        }
        // The layout's root must be a RecyclerView, or this cast fails.
        RecyclerView list = (RecyclerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_footer_item, parent, false);
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Nested scrolling is off so the inner list moves with the outer list instead of scrolling
        // on its own.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(new AttentionDescriptionInfoAdapter(parent.getContext()));
        // An anonymous holder is enough, since nothing is bound to it later.
        return new RecyclerView.ViewHolder(list) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    private static RecyclerView.ViewHolder userInfoFooter(ViewGroup parent) {
        final Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.user_info_footer, parent, false);
        TextView supportView = view.findViewById(R.id.user_info_footer_support);
        TextView versionView = view.findViewById(R.id.user_info_footer_version_view);

        // The support name inside the sentence is the link: it opens the chat messenger, only
        // when the chat plugin is initialized and booted; otherwise the tap is ignored.
        String contact = context.getString(R.string.contact);
        String text = context.getString(R.string.user_info_footer, contact);
        SpannableString spanned = new SpannableString(text);
        // The contact name was inserted through the format argument and is found again with
        // indexOf. If the formatted sentence does not contain it, start is -1 and no link is
        // added, leaving plain text.
        int start = text.indexOf(contact);
        if (start >= 0) {
            spanned.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (context instanceof Activity && ChannelIO.isInitialized() && ChannelIO.isBooted()) {
                        ChannelIO.showMessenger((Activity) context);
                    }
                }
            }, start, start + contact.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        supportView.setText(spanned);
        // LinkMovementMethod is what lets taps on the text reach the ClickableSpan.
        supportView.setMovementMethod(LinkMovementMethod.getInstance());

        // These defaults are shown when the package lookup throws.
        String versionName = "";
        long versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // the running app always finds itself; the version stays empty otherwise
        }
        // Example: versionName "1.2" and versionCode 34 fill the two format arguments. After a
        // failed lookup they stay "" and 0.
        versionView.setText(context.getString(R.string.user_info_footer_version, versionName, versionCode));
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
