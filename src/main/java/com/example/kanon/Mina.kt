package com.example.kanon

// En mina på planen.
class Mina
