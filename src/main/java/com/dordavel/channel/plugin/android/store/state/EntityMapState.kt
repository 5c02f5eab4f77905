/*
 * Keeps entities keyed by id in a state. Every change copies the current map into a new
 * LinkedHashMap, edits the copy and sets it, so each map already emitted stays as it was.
 */
package com.dordavel.channel.plugin.android.store.state

import io.channel.plugin.android.model.entity.Entity

/** Entities by id; observers get the whole map (in insertion order) after every change. */
open class EntityMapState<T : Entity> : State<Map<String, T>>(emptyMap()) {

    fun get(id: String?): T? = if (id == null) null else get()?.get(id)

    override fun get(): Map<String, T> = super.get() ?: emptyMap()

    val values: Collection<T>
        get() = get().values

    fun add(entity: T?) {
        if (entity != null) add(listOf(entity))
    }

    fun add(entities: Collection<T>?) {
        if (entities.isNullOrEmpty()) return
        val map = LinkedHashMap(get())
        // A known id keeps its place in the order and takes the new entity; within one batch, the
        // last entity with a given id wins.
        entities.forEach { map[it.id] = it }
        set(map)
    }

    fun removeByKey(id: String?) {
        if (id == null || !get().containsKey(id)) return
        set(LinkedHashMap(get()).apply { remove(id) })
    }

    /** Replaces the whole map with the entities (an empty list empties it). */
    fun set(entities: List<T>) = set(entities.associateByTo(LinkedHashMap()) { it.id })

    fun clear() {
        set(emptyMap())
    }

    /** Adds the entity, replacing the one with its id. */
    fun upsert(entity: T) = add(entity)
}
