package com.example.kanon

/**
 * Ten variants, and Fiende uses VANLIG when no typ is given.
 */
enum class FiendeTyp { VANLIG, BOSS, BUBBLA, RUTER, HJARTA, STIFT, BIGBOSS, CROSS, SPINNER, BLOB }
