package com.example.kanon

/**
 * Countdown kvar and a FordrojdTyp are required, and every other parameter has a default.
 */
class Fordrojd(
    var kvar: Int,
    val typ: FordrojdTyp,
    val x: Float = 0f,
    val y: Float = 0f,
    val gradSteg: Double = 10.0,
    val gradOffset: Double = 0.0,
    val radie: Float = 0f,
    val skada: Int = 0,
)
