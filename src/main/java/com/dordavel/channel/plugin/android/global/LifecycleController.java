/*
 * Holds a single mutable account id for the plugin session; a caller sets it and reads it back,
 * and nothing else is kept.
 */
package com.dordavel.channel.plugin.android.global;

/**
 * Follows the messenger's session: which user account the plugin is currently running for.
 */
public final class LifecycleController {
    private Long accountId;

    /** The account the plugin now runs for; null when no user is signed in. */
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getAccountId() {
        return accountId;
    }
}
