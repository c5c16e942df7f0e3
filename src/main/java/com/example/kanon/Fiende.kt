package com.example.kanon

import androidx.compose.ui.graphics.Color

/**
 * Mutable state record: position, hp, radie, beloning and farg must be passed, typ defaults to
 * VANLIG, and every other field starts at zero.
 */
class Fiende(
    var x: Float, var y: Float,
    var hp: Int, val radie: Float, val beloning: Int, var farg: Color,
    val typ: FiendeTyp = FiendeTyp.VANLIG,
    var dx: Float = 0f,
    var dy: Float = 0f,
    var ruterTier: Int = 0,
    var hexKvar: Int = 0,
    var frozenKvar: Int = 0,
    var hjartaTier: Int = 0,
    var maxHp: Int = 0,
    var regenAck: Float = 0f,
    var spinnerTier: Int = 0,
    var spawnKvar: Int = 0,
    var blobKvar: Int = 0,
)
