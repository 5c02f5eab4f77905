/*
 * Lets a timer's callback drop an entity from the map once it expires.
 */
package com.dordavel.channel.plugin.android.store.state

import io.channel.plugin.android.model.entity.Entity

/** Entities that leave the map again once their time has passed. */
open class ExpirableEntityMapState<T : Entity> : EntityMapState<T>() {

    companion object {
        /**
         * The entity's time has passed (the timer's tick is not used): it leaves the map, unless
         * it was replaced by a newer one with the same id meanwhile.
         */
        @JvmStatic
        fun removeExpired(state: ExpirableEntityMapState<*>, entity: Entity, tick: Long?) {
            // Compares by identity: an equal but separate copy stored under the id counts as a
            // replacement and stays.
            if (state.get(entity.id) === entity) {
                state.removeByKey(entity.id)
            }
        }
    }
}
