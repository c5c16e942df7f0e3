package com.example.kanon

import androidx.compose.ui.geometry.Offset

// En blixt: segmenten byggs fran punkterna langs linjen
class Blixt(
    val punkter: List<Offset>,
    var kvar: Int = BLIXT_FAS,
    var faserKvar: Int = 3,
) {
    /**
     * Computed once at construction; it is not rebuilt when punkter is read later.
     */
    var segment: List<BlixtSegment> = byggBlixtSegment(punkter)
}

// Ett segment mellan varje par av grannpunkter.
fun byggBlixtSegment(punkter: List<Offset>): List<BlixtSegment> =
    punkter.zipWithNext { a, b -> BlixtSegment(a, b) }
