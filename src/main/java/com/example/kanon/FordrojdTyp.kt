package com.example.kanon

/**
 * The two kinds a Fordrojd can carry in its typ field.
 */
enum class FordrojdTyp { FLOWER_EFTER, EXPLOSION }
