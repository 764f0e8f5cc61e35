package com.nortaza.rafalemaxtvtvboxapp.interfaces

/**
 * The playlist server's, the token-based playlist API's and the movie-image API's calls that the
 * app makes.
 */
interface AuthRepositoryInterface {
}
