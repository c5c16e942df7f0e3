package com.example.kanon

// =======================================================================
// MOLN — ett moln med vinkel och vinkelhastighet, samt hur många
// rörelsesteg och skott det har kvar.
// =======================================================================
class Moln(var vinkel: Float, var vinkelHastighet: Float,
           var rorelseKvar: Int, var skottKvar: Int)   // hur många steg/skott det har kvar
