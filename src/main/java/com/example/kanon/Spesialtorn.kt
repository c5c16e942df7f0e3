/*
 * Holds the state of one special tower. Purchase and upgrade flags are observable Compose state,
 * while aim and timers are plain fields.
 */
package com.example.kanon

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// Spesial-torn (Häxa/Ninja/Missilramp) med egna uppgraderingar.
class Spesialtorn(val typ: SpesialTyp) {
    var kopt by mutableStateOf(false)
    /**
     * These three plain fields trigger no recomposition when they change.
     */
    var sedanSkott = 0
    var skottRaknare = 0
    var vinkel = 0f
    var upp1 by mutableStateOf(false)
    var upp2 by mutableStateOf(false)
    var upp3 by mutableStateOf(false)
}
