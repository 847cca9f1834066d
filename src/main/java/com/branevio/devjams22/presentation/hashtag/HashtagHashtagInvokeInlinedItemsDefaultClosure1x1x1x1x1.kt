package com.branevio.devjams22.presentation.hashtag

/**
 * Maps a list position to the key chosen by the supplied key function.
 */
class HashtagHashtagInvokeInlinedItemsDefaultClosure1x1x1x1x1(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
