package com.example.kanon

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Startar Kanon i sin värd: MainActivity under Robolectric med inbyggd grafik. Skriver ut
// texterna som skärmen visar och sparar en skärmbild i target/kanon.png. Med -Dklicka=TEXT
// klickas den knappen först och spelet går i -Dms=N millisekunder (1000).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Starta {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun texter(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texter)

    @Test fun starta() {
        rule.mainClock.autoAdvance = false
        System.getProperty("klicka")?.let {
            rule.onNodeWithText(it).performClick()
            rule.mainClock.advanceTimeBy(System.getProperty("ms", "1000").toLong())
        }
        rule.mainClock.advanceTimeByFrame()
        println(texter(rule.onRoot().fetchSemanticsNode()).joinToString("\n"))
        val vy = rule.activity.window.decorView
        val bild = Bitmap.createBitmap(vy.width, vy.height, Bitmap.Config.ARGB_8888)
        vy.draw(Canvas(bild))
        File("target/kanon.png").outputStream().use { bild.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
