/*
 * Lists four analysis kinds: ZERO, MIN, MAX and INTERSECTION.
 */
package com.prirera.app.ui.graph

enum class AnalysisType { ZERO, MIN, MAX, INTERSECTION }
