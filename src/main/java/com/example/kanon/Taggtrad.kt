package com.example.kanon

// Taggtråd: ett ringformat hinder vid en viss radie med begränsad vinkel-bredd.
class Taggtrad(
    val radie: Float,
    val startVinkel: Float,
    val bredd: Float,
    var frysta: Int = 0,
    val traffade: MutableSet<Fiende> = mutableSetOf(),
)
