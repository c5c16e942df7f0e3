/*
 * Turns each tap on the play field into one action, using MutableState values it shares with the
 * rest of the game. Armed abilities are checked first. Each one used is disarmed and given a
 * cooldown. Otherwise the tap pauses the game or aims the cannon. After a loss, no branch acts.
 */
package com.example.kanon

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.atan2
import kotlin.math.hypot

// Tar emot tryck på spelplanen och bestämmer vad som händer: placera en armerad
// ability (chain, sentry, nuke), pausa eller sikta med kanonen.
class TapHandler(
    private val varld: Spelvarld,
    private val granatRadie: Float,
    private val skottFart: Float,
    private val kanon: ManuellKanon,
    private val bredd: MutableState<Float>,
    private val hojd: MutableState<Float>,
    private val chainArmerad: MutableState<Boolean>,
    private val forlorat: MutableState<Boolean>,
    private val dollar: MutableState<Int>,
    private val chainNiva: MutableState<Int>,
    private val chainCd: MutableState<Int>,
    private val sentryArmerad: MutableState<Boolean>,
    private val sentryNiva: MutableState<Int>,
    private val sentryCd: MutableState<Int>,
    private val nukeArmerad: MutableState<Boolean>,
    private val nukeNiva: MutableState<Int>,
    private val nukeCd: MutableState<Int>,
    private val pausad: MutableState<Boolean>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() = detectTapGestures { tryck ->
        val cx = bredd.value / 2f; val cy = hojd.value / 2f
        // The first true branch wins, so if several are armed, chain goes before sentry and sentry
        // before nuke, and only one is used per tap.
        when {
            // 1) Armerad chain — avfyras vid trycket.
            chainArmerad.value && !forlorat.value -> {
                // Whatever avfyraChain returns is added to dollar.
                dollar.value += avfyraChain(chainNiva.value, varld,
                    tryck.x, tryck.y, bredd.value, hojd.value)
                chainArmerad.value = false
                chainCd.value = 300
            }
            // 2) Armerad sentry — placera sentryn där du trycker.
            sentryArmerad.value && !forlorat.value -> {
                varld.sentries.add(Sentry(tryck.x, tryck.y, niva = sentryNiva.value))
                sentryArmerad.value = false
                sentryCd.value = 900
            }
            // 3) Armerad nuke — avfyras vid trycket.
            nukeArmerad.value && !forlorat.value -> {
                dollar.value += avfyraNuke(nukeNiva.value, varld,
                    tryck.x, tryck.y, granatRadie, skottFart)
                nukeArmerad.value = false
                nukeCd.value = 300
            }
            // 4) Vanlig tryck: tryck på mitten pausar, annars sikta på trycket.
            else -> {
                // A tap within 60 of the centre pauses the game. On a 400x800 field the centre is
                // (200,400), so a tap at (230,440) is 50 away and pauses, while one at (260,480)
                // is 100 away and aims.
                if (hypot(tryck.x - cx, tryck.y - cy) < 60f && !forlorat.value) {
                    pausad.value = true
                } else if (!forlorat.value) {
                    // With y growing downward, a tap straight above the centre gives -π/2, the
                    // same as the cannon's starting angle.
                    kanon.vinkel = atan2(tryck.y - cy, tryck.x - cx)
                }
            }
        }
    }
}
