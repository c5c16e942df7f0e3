package com.example.kanon

// Korp med läge, nedräkning till nästa dyk, dykmål och vingslagsfas.
class Ravn(
    var x: Float = 0f, var y: Float = 0f,
    var dykCd: Int = 120,
    var dykMal: Fiende? = null,
    var flax: Float = 0f,
)
