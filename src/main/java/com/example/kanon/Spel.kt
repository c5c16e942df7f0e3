/*
 * Holds one round as Compose state and advances it one tick per steg call. Each tick spawns and
 * moves enemies and checks whether one has touched the cannon. It then lets the cannon and
 * sentries fire, moves shots and pays for kills, ages lightning and explosions, and counts
 * cooldowns down. Shots fired in a tick also move in that tick, because the shot loop runs after
 * the firing.
 */
package com.example.kanon

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.random.Random

const val GRANAT_RADIE = 60f
const val SKOTT_FART = 8f
const val KANON_RADIE = 20f
const val NUKE_TID = 30     // ticks som en explosion syns
const val BLIXT_FAS = 9     // ticks i varje fas av en blixt

// =======================================================================
// SPEL — en omgång: världen, kanonen och allt tillstånd som TapHandler och
// spelskärmen delar. steg() kör ett tick.
// =======================================================================
class Spel(val svarighet: Svarighet) {
    val varld = Spelvarld()
    val kanon = ManuellKanon()
    /**
     * Pixel size of the play area, zero until the screen reports it. The cannon sits at half of
     * each.
     */
    val bredd = mutableStateOf(0f)
    val hojd = mutableStateOf(0f)
    val dollar = mutableStateOf(0)
    val pausad = mutableStateOf(false)
    val forlorat = mutableStateOf(false)
    val chainArmerad = mutableStateOf(false)
    val chainNiva = mutableStateOf(1)
    val chainCd = mutableStateOf(0)
    val sentryArmerad = mutableStateOf(false)
    val sentryNiva = mutableStateOf(1)
    val sentryCd = mutableStateOf(0)
    val nukeArmerad = mutableStateOf(false)
    val nukeNiva = mutableStateOf(1)
    val nukeCd = mutableStateOf(0)
    var tid by mutableStateOf(0)                // ticks sedan start; planen ritas om när den ändras

    fun steg() {
        val cx = bredd.value / 2f; val cy = hojd.value / 2f
        // Incremented before the spawn check, so the first enemy comes on tick 60, and a tid of
        // 599 spawns on the next steg.
        tid++
        if (tid % 60 == 0) spawna(cx, cy)
        for (f in varld.fiender) {
            f.x += f.dx; f.y += f.dy
            // Enemies move one pixel per tick. With radius 14, the round is lost once an enemy's
            // centre comes within 34 px of the cannon's centre.
            if (hypot(f.x - cx, f.y - cy) < f.radie + KANON_RADIE) forlorat.value = true
        }
        // Pre-increment: the shot comes on the 20th tick and the counter resets, so the cannon
        // fires every 20 ticks even with no enemy present.
        if (++kanon.sedanSkott >= 20) {
            kanon.sedanSkott = 0
            skjut(varld, cx, cy, kanon.vinkel, SKOTT_FART)
        }
        for (s in varld.sentries) {
            s.kvar--
            val mal = varld.fiender.minByOrNull { hypot(it.x - s.x, it.y - s.y) } ?: continue
            s.vinkel = atan2(mal.y - s.y, mal.x - s.x)
            // Integer interval: level 1 gives 60 / 2 = 30 ticks, level 2 gives 20 and level 5
            // gives 10. kvar still drops on ticks with no target.
            if (++s.sedanSkott >= 60 / (s.niva + 1)) {
                s.sedanSkott = 0
                skjut(varld, s.x, s.y, s.vinkel, SKOTT_FART)
            }
        }
        varld.sentries.removeAll { it.kvar <= 0 }
        // Iterates a copy because shots are removed from varld.skott inside the loop. A shot
        // damages only the first enemy in list order.
        for (s in varld.skott.toList()) {
            s.x += s.dx; s.y += s.dy
            val traff = varld.fiender.firstOrNull { hypot(it.x - s.x, it.y - s.y) < it.radie + s.radie }
            if (traff != null) {
                varld.skott.remove(s)
                traff.hp -= s.skada
                if (traff.hp <= 0 && varld.fiender.remove(traff)) dollar.value += traff.beloning
            } else if (s.x < 0f || s.y < 0f || s.x > bredd.value || s.y > hojd.value) {
                varld.skott.remove(s)
            }
        }
        // A phase is used up only when kvar reaches zero, and then kvar is refilled. For example,
        // kvar 9 with two phases is removed after 18 ticks.
        for (b in varld.blixtar) if (--b.kvar <= 0 && --b.faserKvar > 0) b.kvar = BLIXT_FAS
        varld.blixtar.removeAll { it.faserKvar <= 0 }
        for (e in varld.explosioner) e.kvar--
        varld.explosioner.removeAll { it.kvar <= 0 }
        if (chainCd.value > 0) chainCd.value--
        if (sentryCd.value > 0) sentryCd.value--
        if (nukeCd.value > 0) nukeCd.value--
    }

    // En fiende på en slumpad punkt på skärmens kant, på väg rakt mot mitten. Varje
    // svarighet.tierTakt ticks får nya fiender mer hp.
    private fun spawna(cx: Float, cy: Float) {
        val (x, y) = when (Random.nextInt(4)) {
            0 -> Random.nextFloat() * bredd.value to 0f
            1 -> Random.nextFloat() * bredd.value to hojd.value
            2 -> 0f to Random.nextFloat() * hojd.value
            else -> bredd.value to Random.nextFloat() * hojd.value
        }
        val avstand = hypot(cx - x, cy - y)
        // dx and dy form a unit vector. For example, from (0, 200) to the centre (150, 200) the
        // distance is 150, which gives dx 1 and dy 0.
        varld.fiender.add(Fiende(x, y, 1 + (tid / svarighet.tierTakt).toInt(), 14f, 5, Color.Red,
            dx = (cx - x) / avstand, dy = (cy - y) / avstand))
    }
}

// Ett skott från (x, y) längs vinkel.
fun skjut(varld: Spelvarld, x: Float, y: Float, vinkel: Float, fart: Float) {
    varld.skott.add(Skott(x, y, cos(vinkel) * fart, sin(vinkel) * fart))
}
