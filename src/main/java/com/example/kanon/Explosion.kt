package com.example.kanon

/**
 * Position and radius are fixed, and only the kvar counter can change.
 */
class Explosion(
    val x: Float, val y: Float,
    val radie: Float, var kvar: Int,
)
