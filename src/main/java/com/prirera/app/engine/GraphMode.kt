package com.prirera.app.engine

// ─────────────────────────────────────────────────────────────────────────────
// Graphing
// ─────────────────────────────────────────────────────────────────────────────

/** Supported coordinate systems for GraphEngine. */
enum class GraphMode { CARTESIAN, POLAR, PARAMETRIC }
