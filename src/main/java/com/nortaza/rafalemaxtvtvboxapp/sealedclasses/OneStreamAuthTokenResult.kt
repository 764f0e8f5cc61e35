/*
 * Sealed result of the token login: a data-free login failure, a failure carrying a message
 * resource id, or a success carrying a response that may be null.
 */
package com.nortaza.rafalemaxtvtvboxapp.sealedclasses

import com.nortaza.rafalemaxtvtvboxapp.callback.OneStreamAuthTokenCallback

/** The outcome of the token-based API's login. */
sealed class OneStreamAuthTokenResult {
    class magFailedToLoginMultiDNS : OneStreamAuthTokenResult()
    data class validateOneStreamAuthTokenFailed(val messageRes: Int) : OneStreamAuthTokenResult()
    data class validateOneStreamAuthTokenSuccess(val response: OneStreamAuthTokenCallback?) : OneStreamAuthTokenResult()
}
