/*
 * Holds mutable position, velocity, two counters (defaults 0 and 90) and offsets.
 */
package com.example.kanon

import androidx.compose.ui.geometry.Offset

class Bumling(
    var x: Float, var y: Float,
    var dx: Float, var dy: Float,
    var skadeKvar: Int = 0,
    var stampKvar: Int = 90,
    val svans: MutableList<Offset> = mutableListOf(),
)
