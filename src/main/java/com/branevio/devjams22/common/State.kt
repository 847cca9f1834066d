package com.branevio.devjams22.common

/**
 * What a screen shows of one read: still loading, the data, or the failure's message.
 */
sealed class State<T> {
    /**
     * A class so it can carry T; two instances never compare equal.
     */
    class Loading<T> : State<T>()
    data class Success<T>(val data: T) : State<T>()
    data class Failed<T>(val message: String) : State<T>()

    companion object {
        fun <T> loading(): State<T> = Loading()
        fun <T> success(data: T): State<T> = Success(data)
        fun <T> failed(message: String): State<T> = Failed(message)
    }
}
