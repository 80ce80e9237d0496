package welratec.trakzee.base

import welratec.trakzee.remote.ApiResponse

/** The outcome of a server call as the view models hand it to the screens. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>() {
        val value: T
            get() = data
    }

    data class Error(val exception: Exception) : Result<Nothing>() {
        val message: String?
            get() = exception.message
        val error: Exception
            get() = exception
        val msg: String
            get() = message.orEmpty()
    }
}

/** A successful reply with data is Success; anything else is an Error with the server's message. */
fun <T> ApiResponse<T>.toResult(): Result<T> {
    val body = data
    return if (isSuccess && body != null) Result.Success(body)
    else Result.Error(IllegalStateException(message))
}
