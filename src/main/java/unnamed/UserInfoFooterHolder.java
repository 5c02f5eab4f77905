/*
 * Keeps the footer's binding and the activity so a click handler made for this holder can reach
 * both. The row's view is the binding's root.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.activity.UserInfoActivity;

/**
 * The footer row of the user info list (support link and app version). A click on its support
 * link opens the chat messenger from activity (ViewClickHandler's default kind).
 */
public final class UserInfoFooterHolder extends RecyclerView.ViewHolder {
    public final UserInfoBinding binding;
    public final UserInfoActivity activity;

    public UserInfoFooterHolder(UserInfoBinding binding, UserInfoActivity activity) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }
}
