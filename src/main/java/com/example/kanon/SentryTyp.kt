package com.example.kanon

// Sentry-typer: vanlig eller raket.
enum class SentryTyp { VANLIG, RAKET }
