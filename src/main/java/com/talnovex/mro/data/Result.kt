package com.talnovex.mro.data

/**
 * A generic class that holds either a successful value or an error.
 * @param <T>
  */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Typed Nothing, so with out variance an Error fits any Result<T>.
     */
    data class Error(val exception: Throwable) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
