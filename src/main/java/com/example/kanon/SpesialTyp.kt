/*
 * Each special tower kind, with its display title, price and Compose colour.
 */
package com.example.kanon

import androidx.compose.ui.graphics.Color

enum class SpesialTyp(val titel: String, val pris: Int, val farg: Color) {
    HAXA("Häxa", 300, PURPUR),
    NINJA("Ninja", 500, GRON),
    MISSILRAMP("Missilramp", 800, BRANDGUL),
}
