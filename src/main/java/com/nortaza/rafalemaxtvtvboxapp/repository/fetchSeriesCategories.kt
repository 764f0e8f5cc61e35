/*
 * Awaits the series categories for the username and password, overwriting the holder's element
 * with the result.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import kotlin.jvm.internal.Ref

suspend fun fetchSeriesCategories(response: Ref.ObjectRef<Any?>, repository: ImportDataRepository, username: String, password: String) {
    response.element = repository.authRepo.getSeriesCategories(username, password)
}
