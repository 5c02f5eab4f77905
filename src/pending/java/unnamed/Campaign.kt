/*
 * Campaign data, ordered first by delay (null counts as 0) and then by updatedAt.
 */
package unnamed

data class Campaign(
    val id: String,
    val channel: String,
    val updatedAt: String,
    val testing: Boolean,
    val whitelist: List<String>?,
    val start: Long,
    val end: Long?,
    val message: CampaignMessage,
    val segmentInfo: SegmentInfo?,
    val triggeringConditions: TriggeringConditions,
    val triggeringEventFilters: TriggeringEventFilters?,
    val delay: Int?,
    /**
     * @property reEligibleCondition redisplay 정책을 결정해주는 condition
     */
    val reEligibleCondition: ReEligibleCondition? = null
) : Comparable<Campaign> {
    override fun compareTo(other: Campaign): Int {
        // For example, delays 0 and 5 give -1, so the campaign with the smaller delay sorts first.
        return if (((delay ?: 0)) < ((other.delay ?: 0))) {
            -1
        } else if (((delay ?: 0)) > ((other.delay ?: 0))) {
            1
        } else if (updatedAt.compareTo(other.updatedAt) <= 0) {
            1
        } else {
            -1
        }
    }

    companion object
}
