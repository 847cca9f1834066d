/*
 * Gives the lazy list a key by applying the key function to the item at that index.
 */
package com.branevio.devjams22.presentation.announcements

class AnnouncementItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
