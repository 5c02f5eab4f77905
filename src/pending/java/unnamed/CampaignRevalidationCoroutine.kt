/*
 * Runs CampaignRevalidator.maybeRevalidateCampaigns with the given context as a suspending call.
 */
package unnamed

import android.content.Context

private suspend fun campaignRevalidationCoroutine(context: Context) {
    CampaignRevalidator.maybeRevalidateCampaigns(context)
}
