package com.example.kanon

/**
 * Several types share a colour, so farg cannot identify a type.
 */
enum class SkottTyp(val farg: androidx.compose.ui.graphics.Color) {
    VANLIG(MAGENTA),
    GRANAT(ORANGE),
    HEATED(ORANGE),
    BIG(MAGENTA),
    SPLIT(MAGENTA),
    SPLITBARN(GRON),
}
