/*
 * Named colours for drawing and buttons, plus a wrapper that applies the default Material theme to
 * its content.
 */
package com.example.kanon

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Spelets färger.
val MAGENTA = Color(0xFFFF00FF)
val ORANGE = Color(0xFFFF9800)
val GRON = Color(0xFF4CAF50)
val PURPUR = Color(0xFF9C27B0)
val BRANDGUL = Color(0xFFFFC107)

@Composable
fun KanonTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
