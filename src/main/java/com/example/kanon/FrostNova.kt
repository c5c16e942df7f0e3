package com.example.kanon

/**
 * Mutable radius, fixed niva, and a set that holds each Fiende once.
 */
class FrostNova(
    var radie: Float,
    val niva: Int,
    val traffade: MutableSet<Fiende> = mutableSetOf(),
)
