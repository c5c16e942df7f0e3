package com.example.kanon

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.PI

// =======================================================================
// MANUELL KANON — spelarens kanon i mitten av planen.
// Håller koll på vart kanonen pekar, en räknare sedan senaste skottet och
// nivån på varje uppgradering.
// =======================================================================
class ManuellKanon {
    /**
     * -π/2 points up because screen y grows downward, matching what atan2 gives for a tap above
     * the centre.
     */
    var vinkel by mutableStateOf(-(PI.toFloat()/2f))   // siktriktning i radianer; start = upp
    /**
     * This is a plain var rather than Compose state, so changing it does not trigger
     * recomposition.
     */
    var sedanSkott = 0                          // räknare sedan senaste skottet
    var smgNiva by mutableStateOf(0)            // SMG
    var extraNiva by mutableStateOf(0)          // Extra Fart
    var apNiva by mutableStateOf(0)             // Armor Piercing
    var bigHeatedNiva by mutableStateOf(0)      // Big Heated Thingy
    var splitNiva by mutableStateOf(0)          // Split
    var rubberNiva by mutableStateOf(0)         // Rubber
}
