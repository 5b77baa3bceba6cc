/*
 * Lists five analysis stages, declared in order from IDLE to RESULT.
 */
package com.prirera.app.ui.graph

enum class AnalysisState { IDLE, WAITING_LEFT, WAITING_RIGHT, COMPUTING, RESULT }
