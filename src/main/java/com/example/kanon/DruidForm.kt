package com.example.kanon

/**
 * Closed set of four forms, so `when` over it can be exhaustive.
 */
enum class DruidForm { DRUID, ULV, BJORN, KATT }
