/*
 * Mutable position, velocity, counters, optional Fiende target and, by default, two fresh Ravn.
 */
package com.example.kanon

class Druid(
    var x: Float, var y: Float,
    var dx: Float, var dy: Float,
    var cykel: Int = 0,
    var mal: Fiende? = null,
    var skadeKvar: Int = 0,
    var kattKvar: Int = 0,
    val ravnar: MutableList<Ravn> = mutableListOf(Ravn(), Ravn()),
)
