package com.nortaza.rafalemaxtvtvboxapp.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * Wraps a context so its resources use the chosen locale, and its layout direction follows it.
 */
class CustomContextWrapperClass(base: Context?) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(context: Context?, locale: Locale): ContextWrapper {
            if (context == null) return CustomContextWrapperClass(null)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            return CustomContextWrapperClass(context.createConfigurationContext(configuration))
        }
    }
}
