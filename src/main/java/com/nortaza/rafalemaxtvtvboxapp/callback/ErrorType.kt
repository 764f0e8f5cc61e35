package com.nortaza.rafalemaxtvtvboxapp.callback

/** Which API failed, with the string resource of the message to show. */
sealed class ErrorType {
    data class ERROR_TYPE_SBP_PANEL_API(val messageRes: Int) : ErrorType()
    data class ERROR_TYPE_LOGIN_API(val messageRes: Int) : ErrorType()
}
