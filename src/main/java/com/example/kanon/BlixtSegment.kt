package com.example.kanon

import androidx.compose.ui.geometry.Offset

// Ett rakt segment fran a till b
class BlixtSegment(val a: Offset, val b: Offset)
