/*
 * Gives each shot kind the Compose colour constant it carries.
 */
package com.example.kanon

import androidx.compose.ui.graphics.Color

enum class SkottTyp(val farg: Color) {
    VANLIG(MAGENTA),
    GRANAT(ORANGE),
    HEATED(ORANGE),
    BIG(MAGENTA),
    SPLIT(MAGENTA),
    SPLITBARN(GRON),
}
