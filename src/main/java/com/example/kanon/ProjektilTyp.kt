/*
 * Lists the kinds of projectile a Projektil can carry.
 */
package com.example.kanon

// Projektilens typ.
enum class ProjektilTyp {
    HAXRUTA, HAXHEX, HAXELEKTRISK, HAXKOLD,
    MISSIL,
    SHURIKEN, GLAIVE, BUMERANG,
}
