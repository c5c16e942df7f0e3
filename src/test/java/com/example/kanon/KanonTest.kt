/*
 * Robolectric UI tests for MainActivity with a manual clock, so frames, and with them ticks, pass
 * only when a test advances time. Most tests show Spelskarm around their own Spel, place enemies
 * straight into its world, then tap, click and advance frames. One test calls steg directly
 * without a screen.
 */
package com.example.kanon

import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.PI
import kotlin.math.hypot

@RunWith(RobolectricTestRunner::class)
class KanonTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh game.
     */
    private val spel = Spel(Svarighet.MEDEL)
    private val cx get() = spel.bredd.value / 2f
    private val cy get() = spel.hojd.value / 2f

    // Spelskärmen för spel; klockan går bara när testet flyttar den.
    private fun visaSpel() {
        rule.mainClock.autoAdvance = false
        rule.runOnUiThread { rule.activity.setContent { KanonTheme { Spelskarm(spel) {} } } }
        // One frame lays out the canvas, so bredd and hojd are set before any position is
        // computed.
        rule.mainClock.advanceTimeByFrame()
    }

    private fun tryck(x: Float, y: Float) {
        rule.onNodeWithTag("spelplan").performTouchInput { click(Offset(x, y)) }
        // Advancing a frame also runs one steg.
        rule.mainClock.advanceTimeByFrame()
    }

    private fun klicka(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.mainClock.advanceTimeByFrame()
    }
    private fun fiende(x: Float, y: Float, hp: Int = 1) = Fiende(x, y, hp, 14f, 5, Color.Red).also { spel.varld.fiender.add(it) }
    /**
     * Assumes 16 ms per frame, so n is roughly the number of ticks.
     */
    private fun ticks(n: Int) = rule.mainClock.advanceTimeBy(n * 16L)

    @Test fun startarMedMenynISpelroot() {
        rule.onNode(hasText("Lätt") and hasAnyAncestor(hasTestTag("spelroot"))).assertIsDisplayed()
    }

    @Test fun svarighetStartarSpeletIMenynsStalle() {
        rule.mainClock.autoAdvance = false
        klicka("Svår")
        rule.onNodeWithText("Lätt").assertDoesNotExist()
        rule.onNodeWithText("$ 0").assertIsDisplayed()
    }

    @Test fun tryckSiktarOchSkottenDodarFiendenForDollar() {
        visaSpel()
        tryck(cx + 100f, cy)
        assertEquals(0f, spel.kanon.vinkel, 0.01f)
        val f = fiende(cx + 100f, cy, hp = 2)
        ticks(60)
        assertFalse(f in spel.varld.fiender)
        rule.onNodeWithText("$ 5").assertIsDisplayed()
        ticks(60)
        assertTrue(spel.varld.skott.size <= 2)
    }

    /**
     * The offset (30, 40) lies 50 px from the centre.
     */
    @Test fun tryckIMittenPausarTillsFortsatt() {
        visaSpel()
        val f = fiende(10f, 10f).apply { dx = 1f }
        tryck(cx + 30f, cy + 40f)
        rule.onNodeWithText("Pausad").assertIsDisplayed()
        val x = f.x
        ticks(30)
        assertEquals(x, f.x)
        klicka("Fortsätt")
        ticks(30)
        rule.onNodeWithText("Pausad").assertDoesNotExist()
        assertTrue(f.x > x)
    }

    @Test fun fienderKommerFranKantenMotMittenOchBlirSegareFortarePaSvar() {
        val latt = Spel(Svarighet.LATT)
        val svar = Spel(Svarighet.SVAR)
        // tid 599 makes the single steg reach 600 and spawn one enemy. Subtracting one dx, dy step
        // recovers its spawn point on the edge of the 300 × 400 area.
        for (s in listOf(latt, svar)) { s.bredd.value = 300f; s.hojd.value = 400f; s.tid = 599; s.steg() }
        val f = latt.varld.fiender.single()
        val x = f.x - f.dx; val y = f.y - f.dy
        assertTrue(x == 0f || x == 300f || y == 0f || y == 400f)
        // Walking the unit direction for the full distance to (150, 200) must land on x = 150.
        assertEquals(150f, x + f.dx * hypot(150f - x, 200f - y), 0.1f)
        assertEquals(3, f.hp)
        assertEquals(5, svar.varld.fiender.single().hp)
    }

    @Test fun forlustStopparSpeletOchLederTillMenyn() {
        rule.mainClock.autoAdvance = false
        klicka("Lätt")
        rule.mainClock.advanceTimeBy(30_000)
        rule.onNodeWithText("Förlorat").assertIsDisplayed()
        rule.onNodeWithText("Chain").assertIsNotEnabled()
        klicka("Till menyn")
        rule.onNodeWithText("Lätt").assertIsDisplayed()
    }

    @Test fun chainGarFranKanonenGenomDeNarmasteFienderna() {
        visaSpel()
        val a = fiende(cx - 100f, cy - 100f)
        val b = fiende(cx - 100f, cy - 150f)
        val c = fiende(cx + 100f, cy - 150f)
        klicka("Chain")
        // A level 1 chain hits two enemies. a is nearest the tap, and b, 50 px from a, beats c at
        // about 206 px. Damage 2 kills both, for 2 × 5 dollars.
        tryck(cx - 90f, cy - 90f)
        assertEquals(listOf(c), spel.varld.fiender.toList())
        assertEquals(10, spel.dollar.value)
        val blixt = spel.varld.blixtar.single()
        assertEquals(listOf(Offset(cx, cy), Offset(a.x, a.y), Offset(b.x, b.y)), blixt.punkter)
        assertEquals(2, blixt.segment.size)
        ticks(30)
        assertTrue(spel.varld.blixtar.isEmpty())
        assertTrue(spel.chainCd.value in 260..280)
        rule.onNodeWithText("Chain ${spel.chainCd.value}").assertIsNotEnabled()
        val tom = Spelvarld()
        // With no enemies, the bolt goes from the centre (50, 50) to the tap and pays nothing.
        assertEquals(0, avfyraChain(1, tom, 5f, 6f, 100f, 100f))
        assertEquals(listOf(Offset(50f, 50f), Offset(5f, 6f)), tom.blixtar.single().punkter)
    }

    @Test fun sentrySiktarPaNarmasteFiendenSkjuterOchTarSlut() {
        visaSpel()
        val f = fiende(cx - 80f, cy - 20f, hp = 100)
        klicka("Sentry")
        tryck(cx - 80f, cy - 80f)
        val s = spel.varld.sentries.single()
        assertEquals(1, s.niva)
        assertTrue(spel.sentryCd.value > 890)
        ticks(35)
        // The enemy is 60 px directly below the sentry, so atan2(60, 0) gives PI/2.
        assertEquals(PI.toFloat() / 2f, s.vinkel, 0.01f)
        ticks(15)
        assertTrue(f.hp < 100)
        rule.runOnIdle { repeat(300) { spel.steg() } }
        assertTrue(spel.varld.sentries.isEmpty())
    }

    @Test fun nukeTrafferFienderInomRadienOchSkjuterEnRing() {
        visaSpel()
        fiende(cx - 80f, cy - 80f)
        val ute = fiende(cx - 100f, cy + 20f)
        klicka("Nuke")
        // The level 1 reach is 60 plus the enemy's radius of 14. The first enemy, about 28 px from
        // the tap, is hit; ute, 120 px away, survives.
        tryck(cx - 100f, cy - 100f)
        assertEquals(listOf(ute), spel.varld.fiender.toList())
        assertEquals(5, spel.dollar.value)
        assertEquals(GRANAT_RADIE, spel.varld.explosioner.single().radie)
        // At least the 12 ring shots; the cannon may have added its own.
        assertTrue(spel.varld.skott.size >= 12)
        ticks(30)
        assertTrue(spel.varld.explosioner.isEmpty())
    }

    @Test fun nivaKopsForDollarOchGerChainFlerHoppOchMerSkada() {
        visaSpel()
        spel.dollar.value = 120
        klicka("Chain nivå 1: 50 $")
        rule.onNodeWithText("Chain nivå 2: 100 $").assertIsNotEnabled()
        assertEquals(70, spel.dollar.value)
        for (i in 1..3) fiende(cx - 100f, cy - 50f * i, hp = 4)
        klicka("Chain")
        tryck(cx - 100f, cy - 50f)
        // A level 2 chain makes three hops of damage 4, which kills all three enemies spaced 50 px
        // apart, giving 70 + 3 × 5 = 85.
        assertTrue(spel.varld.fiender.isEmpty())
        assertEquals(85, spel.dollar.value)
    }
}
