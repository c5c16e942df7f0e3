/*
 * Activity that enables edge-to-edge drawing, then shows HuvudMeny inside KanonTheme in a
 * full-screen box.
 */
package com.example.kanon

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        enableEdgeToEdge()
        setContent {
            KanonTheme {
                // The tag lets Compose UI tests locate this root.
                Box(Modifier.fillMaxSize().testTag("spelroot")) {
                    HuvudMeny()
                }
            }
        }
    }
}
