package com.nortaza.rafalemaxtvtvboxapp.callback

/** Which API failed, with the string resource of the message to show. */
sealed class ErrorType(val messageRes: Int) {
    class ERROR_TYPE_SBP_PANEL_API(messageRes: Int) : ErrorType(messageRes)
    class ERROR_TYPE_LOGIN_API(messageRes: Int) : ErrorType(messageRes)
}
