package com.example.kanon

import androidx.compose.ui.geometry.Offset
import kotlin.math.PI
import kotlin.math.hypot

// Chain: en blixt från kanonen (mitten av bredd × hojd) till fienden närmast trycket och
// vidare till den närmaste som inte redan träffats; fler hopp och mer skada med högre niva.
// Utan fiender går blixten till trycket. Ger beloningen för de fiender den dödar.
fun avfyraChain(niva: Int, varld: Spelvarld, x: Float, y: Float, bredd: Float, hojd: Float): Int {
    val punkter = mutableListOf(Offset(bredd / 2f, hojd / 2f))
    val traffade = mutableListOf<Fiende>()
    var fran = Offset(x, y)
    repeat(1 + niva) {
        val fiende = varld.fiender.filter { it !in traffade }
            .minByOrNull { hypot(it.x - fran.x, it.y - fran.y) } ?: return@repeat
        fiende.hp -= 2 * niva
        traffade += fiende
        fran = Offset(fiende.x, fiende.y)
        punkter += fran
    }
    if (traffade.isEmpty()) punkter += fran
    varld.blixtar.add(Blixt(punkter))
    return doda(varld, traffade)
}

// Nuke: en explosion vid trycket, vars radie växer från granatRadie med niva, träffar varje
// fiende den når, och en ring av skott flyger ut. Ger beloningen för de fiender den dödar.
fun avfyraNuke(niva: Int, varld: Spelvarld, x: Float, y: Float, granatRadie: Float, skottFart: Float): Int {
    val radie = granatRadie * (1f + 0.5f * (niva - 1))
    varld.explosioner.add(Explosion(x, y, radie, NUKE_TID))
    repeat(12) { skjut(varld, x, y, it * PI.toFloat() / 6f, skottFart) }
    val traffade = varld.fiender.filter { hypot(it.x - x, it.y - y) < radie + it.radie }
    traffade.forEach { it.hp -= 5 * niva }
    return doda(varld, traffade)
}

// Tar bort de träffade fienderna som inte har hp kvar och ger summan av deras beloning.
private fun doda(varld: Spelvarld, traffade: List<Fiende>): Int {
    val doda = traffade.filter { it.hp <= 0 }
    varld.fiender.removeAll(doda)
    return doda.sumOf { it.beloning }
}
