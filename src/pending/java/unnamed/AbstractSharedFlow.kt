/*
 * Keeps a lazily created, growable array of slots that callers claim with allocateSlot and release
 * with freeSlot, both under the instance lock. numSlots counts claimed slots and nextSlotIndex is
 * the hint where the circular search resumes. Subclasses supply slot creation, the array and a
 * description, which toString uses only for instances built from a SharedFlowState.
 */
package unnamed

public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    // 1 when built from a shared state, which makes toString describe it
    private val mode: Int

    protected var slots: Any? = null
        private set // allocated when needed

    protected var numSlots = 0 // number of allocated (!free) slots
        private set // cannot change from outside

    private var nextSlotIndex = 0 // next free slot index for allocation

    constructor() {
        mode = 0
    }

    /**
     * Takes the counters and storage from an existing shared state and switches toString to the
     * subclass description.
     */
    constructor(numSlots: Int, nextSlotIndex: Int, slots: SharedFlowState) {
        mode = 1
        this.slots = slots
        this.numSlots = numSlots
        this.nextSlotIndex = nextSlotIndex
    }

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>
    abstract fun appendDescription(builder: StringBuilder): StringBuilder

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        synchronized(this) {
            // When every slot is taken the array doubles, e.g. 4 taken of 4 becomes size 8 with
            // the new half null.
            val slots = when(val curSlots = this.slots as Array<S?>?) {
                null -> createSlotArray().also { this.slots = it }
                else -> if (numSlots >= curSlots.size) {
                    curSlots.copyOf(2 * curSlots.size).also { this.slots = it }
                } else {
                    curSlots
                }
            }
            var index = nextSlotIndex
            var slot: S
            // Scans circularly from the hint, wrapping to 0, creating missing slots on first
            // visit, until one's allocateLocked accepts this flow; the hint then points just past
            // it.
            while (true) {
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            nextSlotIndex = index // update next slot hint
            numSlots++
            return slot
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        synchronized(this) {
            // With no claimed slots left, the next search restarts at index 0.
            numSlots--
            if (numSlots == 0) nextSlotIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }.forEach {
            // Each non-null element freeLocked returned is resumed with Unit after the
            // synchronized block has ended, so resumed code does not run under this lock.
            if (it != null)
                Result.success(Unit).let { it1 -> it.resumeWith(it1) }
        }
    }

    override fun toString(): String = when(mode) {
                1 -> appendDescription(StringBuilder(128)).toString()
                else -> super.toString() }

}
