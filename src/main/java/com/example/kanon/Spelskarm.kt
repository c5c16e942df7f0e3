/*
 * Drives and draws the game. A frame loop calls steg once per frame unless the game is paused or
 * lost. The canvas writes its size into Spel and passes touches to a TapHandler that shares Spel's
 * state objects. The buttons write that same state, and overlays cover everything when the game is
 * paused or lost.
 */
package com.example.kanon

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

// Spelskärmen: planen med kanonen i mitten, pengarna, de tre förmågorna och överlägg för
// paus och förlust. Ett tick per bildruta, inget medan spelet är pausat eller förlorat.
@Composable
fun Spelskarm(spel: Spel, tillMeny: () -> Unit) {
    // Keyed on spel, so a new game restarts the loop and leaving the screen cancels it. The tick
    // rate follows the frame rate.
    LaunchedEffect(spel) {
        while (true) withFrameNanos { if (!spel.pausad.value && !spel.forlorat.value) spel.steg() }
    }
    // Built once per game from the MutableState objects themselves, so the handler's writes are
    // seen by steg and by the buttons.
    val tapHandler = remember(spel) {
        with(spel) {
            TapHandler(varld, GRANAT_RADIE, SKOTT_FART, kanon, bredd, hojd, chainArmerad, forlorat, dollar,
                chainNiva, chainCd, sentryArmerad, sentryNiva, sentryCd, nukeArmerad, nukeNiva, nukeCd, pausad)
        }
    }
    Box(Modifier.fillMaxSize()) {
        // Tests tap the plane through this tag. Sizes are in pixels, so DrawScope's center equals
        // the cx and cy that steg uses.
        Canvas(Modifier.fillMaxSize().testTag("spelplan")
            .onSizeChanged { spel.bredd.value = it.width.toFloat(); spel.hojd.value = it.height.toFloat() }
            .pointerInput(Unit, tapHandler)) { rita(spel) }
        Text("$ ${spel.dollar.value}", Modifier.safeDrawingPadding().padding(16.dp), style = MaterialTheme.typography.titleLarge)
        Column(Modifier.align(Alignment.BottomCenter).safeDrawingPadding().padding(8.dp), horizontalAlignment = Alignment.End) {
            Formaga("Chain", spel.chainArmerad, spel.chainCd, spel.chainNiva, spel)
            Formaga("Sentry", spel.sentryArmerad, spel.sentryCd, spel.sentryNiva, spel)
            Formaga("Nuke", spel.nukeArmerad, spel.nukeCd, spel.nukeNiva, spel)
        }
        // Drawn after the plane and buttons, so each overlay covers them. Fortsätt clears pausad,
        // and ticking resumes on the next frame.
        if (spel.pausad.value) Overlagg("Pausad", "Fortsätt") { spel.pausad.value = false }
        if (spel.forlorat.value) Overlagg("Förlorat", "Till menyn", tillMeny)
    }
}

// En förmåga: knappen som armerar den (med nedkylningen) och knappen som höjer dess nivå.
@Composable
private fun Formaga(namn: String, armerad: MutableState<Boolean>, cd: MutableState<Int>,
                    niva: MutableState<Int>, spel: Spel) {
    // Each level costs 50 times the current level: 50 to reach level 2 and 100 to reach level 3.
    val pris = 50 * niva.value
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Arming works only with no cooldown left and before the round is lost. An armed ability
        // shows orange.
        Button({ armerad.value = true }, enabled = cd.value == 0 && !spel.forlorat.value,
            colors = if (armerad.value) ButtonDefaults.buttonColors(ORANGE) else ButtonDefaults.buttonColors()) {
            Text(if (cd.value > 0) "$namn ${cd.value}" else namn)
        }
        // Enabled only while the dollars cover the price. With 120, the first purchase leaves 70,
        // and the next one, costing 100, is disabled.
        Button({ spel.dollar.value -= pris; niva.value++ }, enabled = spel.dollar.value >= pris) {
            Text("$namn nivå ${niva.value}: $pris $")
        }
    }
}

@Composable
private fun Overlagg(titel: String, knapp: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)),
        Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(titel, color = Color.White, style = MaterialTheme.typography.headlineLarge)
        Button(onClick) { Text(knapp) }
    }
}

private fun riktning(vinkel: Float, langd: Float) = Offset(cos(vinkel) * langd, sin(vinkel) * langd)

/**
 * Draw order sets the layering: explosions at the bottom, then enemies, shots, sentries and
 * lightning, with the cannon drawn last.
 */
private fun DrawScope.rita(spel: Spel) {
    spel.tid                                    // läses, så planen ritas om varje tick
    val varld = spel.varld
    // The radius shrinks linearly: at kvar 15 of 30 the circle is half the explosion radius.
    for (e in varld.explosioner) drawCircle(ORANGE, e.radie * e.kvar / NUKE_TID, Offset(e.x, e.y), alpha = 0.6f)
    for (f in varld.fiender) drawCircle(f.farg, f.radie, Offset(f.x, f.y))
    for (s in varld.skott) drawCircle(SkottTyp.VANLIG.farg, s.radie, Offset(s.x, s.y))
    for (s in varld.sentries) {
        val plats = Offset(s.x, s.y)
        drawLine(GRON, plats, plats + riktning(s.vinkel, 22f), 6f)
        drawCircle(GRON, 12f, plats)
    }
    // Alpha falls from 1 as kvar counts down and jumps back up when a new phase starts.
    for (b in varld.blixtar) for (s in b.segment) drawLine(BRANDGUL, s.a, s.b, 5f, alpha = b.kvar / BLIXT_FAS.toFloat())
    // The barrel is 40 px long, twice the cannon radius.
    drawLine(Color.DarkGray, center, center + riktning(spel.kanon.vinkel, 2 * KANON_RADIE), 12f)
    drawCircle(Color.DarkGray, KANON_RADIE, center)
}
