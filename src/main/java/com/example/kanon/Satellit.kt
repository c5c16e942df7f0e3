package com.example.kanon

import androidx.compose.ui.geometry.Offset

// =======================================================================
// SATELLIT — kretsar i egen vinkel, radie och vinkelhastighet.
// =======================================================================
class Satellit(var vinkel: Float, var radie: Float, var vinkelHast: Float,
               var x: Float = 0f, var y: Float = 0f, var respawnKvar: Int = 0,
               val svans: MutableList<Offset> = mutableListOf()) // tidigare lägen → svans
