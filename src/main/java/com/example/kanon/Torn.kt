/*
 * Holds the state of one regular tower. Purchase state and upgrade levels are Compose state, while
 * aim angle and timer are plain fields.
 */
package com.example.kanon

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class Torn(val rank: Int, kopt: Boolean, startFas: Int) {
    var vinkel = 0f
    var kopt by mutableStateOf(kopt)
    var smgNiva by mutableStateOf(0)
    var shotgunNiva by mutableStateOf(0)
    var harGranat by mutableStateOf(false)
    var apNiva by mutableStateOf(0)
    /**
     * Seeded from startFas, so towers can begin at different timer values.
     */
    var sedanSkott = startFas
}
