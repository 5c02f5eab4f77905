package unnamed

class Wu(
    @JvmField val a: se0,
    @JvmField val b: zw0,
    @JvmField val c: Cw0,
    @JvmField val d: Bv
) {

    /**
     * Applies [transform] to the current data under the lock and writes the
     * result when it differs. Returns the current data afterwards.
     */
    suspend fun a(transform: Lu): Any? {
        val lock = a as ue0
        lock.d()
        try {
            // Checked under the lock, so no update can start once b.a is set.
            if (b.a) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = (transform as suspend (Any?) -> Any?).invoke(c.a)

            // Equal data skips the write, and c.a changes only after d.j returns.
            if (newData != c.a) {
                d.j(newData, false)
                c.a = newData
            }
            return c.a
        } finally {
            lock.f(null)
        }
    }
}
