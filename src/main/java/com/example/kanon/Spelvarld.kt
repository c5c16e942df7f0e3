/*
 * Groups every kind of world entity into Compose snapshot lists, so composables that read a list
 * recompose when elements are added or removed.
 */
package com.example.kanon

import androidx.compose.runtime.mutableStateListOf

// Spelets listor med fiender, skott, effekter och byggda enheter.
class Spelvarld {
    /**
     * Each list is a val, so only its contents change and code holding a reference always sees the
     * current elements.
     */
    val blixtar = mutableStateListOf<Blixt>()
    val fiender = mutableStateListOf<Fiende>()
    val skott = mutableStateListOf<Skott>()
    val sentries = mutableStateListOf<Sentry>()
    val explosioner = mutableStateListOf<Explosion>()
    /**
     * Holds Explosion objects in a list kept apart from explosioner.
     */
    val novaRingar = mutableStateListOf<Explosion>()
    val fordrojda = mutableStateListOf<Fordrojd>()
    val moln = mutableStateListOf<Moln>()
    val projektiler = mutableStateListOf<Projektil>()
    val frostNovor = mutableStateListOf<FrostNova>()
    val bumlingar = mutableStateListOf<Bumling>()
    val sheriffer = mutableStateListOf<Sheriff>()
    val satelliter = mutableStateListOf<Satellit>()
    val minor = mutableStateListOf<Mina>()
    val taggtradar = mutableStateListOf<Taggtrad>()
    val ingenjorer = mutableStateListOf<Ingenjor>()
    val druider = mutableStateListOf<Druid>()
}
