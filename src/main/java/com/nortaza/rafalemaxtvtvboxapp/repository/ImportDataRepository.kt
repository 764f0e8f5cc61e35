package com.nortaza.rafalemaxtvtvboxapp.repository

import com.nortaza.rafalemaxtvtvboxapp.interfaces.AuthRepositoryInterface

/** What import and the detail screens fetch through: the repo.fetch*, request* and vodInfo* functions. */
class ImportDataRepository(val authRepo: AuthRepositoryInterface)
