/*
 * Holds one sentry's position, fixed settings and mutable counters; kvar starts at 300.
 */
package com.example.kanon

class Sentry(
    val x: Float, val y: Float,
    var kvar: Int = 300,
    var sedanSkott: Int = 0,
    var vinkel: Float = 0f,
    val niva: Int = 1,
    val typ: SentryTyp = SentryTyp.VANLIG,
)
