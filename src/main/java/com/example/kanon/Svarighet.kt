/*
 * Difficulty levels, each with a tierTakt value that falls from 300 to 150.
 */
package com.example.kanon

enum class Svarighet(val tierTakt: Float) {
    LATT(300f),
    MEDEL(200f),
    SVAR(150f),
}
