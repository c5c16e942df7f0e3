package com.example.kanon

/**
 * Four mutable integer counters, all starting at zero by default.
 */
class Ingenjor(
    var sentryCd: Int = 0,
    var raketCd: Int = 0,
    var minaCd: Int = 0,
    var taggCd: Int = 0,
)
