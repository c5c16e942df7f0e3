package com.example.kanon

// =======================================================================
// PROJEKTIL — ett skott som flyger.
// Den äger sitt läge/hastighet, sin typ, sitt mål och uppgraderings-specialer.
// =======================================================================
class Projektil(
    var x: Float, var y: Float,
    var vx: Float, var vy: Float,     // hastighet per tick
    val typ: ProjektilTyp,
    var mal: Fiende?,                          // målfiende, om satt
    val traffade: MutableSet<Fiende> = mutableSetOf(), // fiender som skottet redan träffat
    var spin: Float = 0f,                      // snurr-vinkeln (radianer)
    var studsarKvar: Int = 0,                  // studsar kvar
    var flowerKvar: Int = 0,
    var snabb: Boolean = false,
    var frag: Boolean = false,
    var spiralVinkel: Float = 0f,              // spiral: vinkel runt origo (radianer)
    var spiralRadie: Float = 0f,               // spiral: nuvarande radie
    var spiralRikt: Float = 1f,                // spiral: riktning
    var origoX: Float = 0f, var origoY: Float = 0f,  // spiral: centrum
)
