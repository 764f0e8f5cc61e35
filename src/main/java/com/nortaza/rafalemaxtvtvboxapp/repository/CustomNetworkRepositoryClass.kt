package com.nortaza.rafalemaxtvtvboxapp.repository

class CustomNetworkRepositoryClass {
}
