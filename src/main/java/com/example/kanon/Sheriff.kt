/*
 * Mutable state for one sheriff: position, target point, six starting shots and its counters.
 */
package com.example.kanon

class Sheriff(
    var x: Float, var y: Float,
    var malX: Float, var malY: Float,
    var tillbaka: Boolean = false,
    var skottKvar: Int = 6,
    var sedanSkott: Int = 0,
    var laddar: Int = 0,
    var bojaKvar: Int = 300,
)
