/*
 * Holds one shot: position, velocity and the bounce and hit counters are mutable, while the flags
 * are fixed when it is created. Defaults give damage 1, radius 8 and no bounces.
 */
package com.example.kanon

class Skott(
    var x: Float, var y: Float,
    var dx: Float, var dy: Float,
    val skada: Int = 1,
    val arGranat: Boolean = false,
    val radie: Float = 8f,
    val penetrerar: Int = 0,
    val arHeated: Boolean = false,
    val arSplit: Boolean = false,
    val splitAntal: Int = 0,
    var studsarKvar: Int = 0,
    var traffade: Int = 0,
    val arSplitBarn: Boolean = false,
    val arKold: Boolean = false,
    val stjalPengar: Boolean = false,
    val arPlasma: Boolean = false,
)
