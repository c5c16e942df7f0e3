/*
 * Shows either the difficulty menu or a running game, switching on one remembered state: a menu
 * button stores a difficulty, and the game's callback clears it again.
 */
package com.example.kanon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Huvudmenyn: en knapp per svårighet. Ett val startar ett spel i menyns ställe.
@Composable
fun HuvudMeny() {
    var vald by remember { mutableStateOf<Svarighet?>(null) }
    // Copied into a local val so that the null check smart-casts, which the delegated vald cannot
    // do.
    val svarighet = vald
    if (svarighet != null) {
        // The Spel is remembered inside this branch, so returning to the menu forgets it and the
        // next choice builds a new one.
        Spelskarm(remember { Spel(svarighet) }) { vald = null }
    } else {
        Column(Modifier.fillMaxSize(), Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            Alignment.CenterHorizontally) {
            Text("Kanon", style = MaterialTheme.typography.headlineLarge)
            for (s in Svarighet.entries) {
                Button(onClick = { vald = s }) {
                    Text(when (s) { Svarighet.LATT -> "Lätt"; Svarighet.MEDEL -> "Medel"; Svarighet.SVAR -> "Svår" })
                }
            }
        }
    }
}
