/*
 * Draws two full sine periods across the view width and reveals them from the left as progress
 * runs from 0 to 1 every two seconds, then starts again. The animator runs only while the view is
 * attached, so a detached view does no redrawing.
 */
package com.prirera.app.ui.splash

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.prirera.app.R
import kotlin.math.PI
import kotlin.math.sin

/**
 * Decoration of the splash screen and the toolbar: a sine curve traced from left to right, over
 * and over, while the view is attached.
 */
class GraphTraceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = ContextCompat.getColor(context, R.color.trace_1)
    }
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { progress = it.animatedValue as Float; invalidate() }
    }

    override fun onAttachedToWindow() { super.onAttachedToWindow(); animator.start() }
    override fun onDetachedFromWindow() { animator.cancel(); super.onDetachedFromWindow() }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // With width 400 and progress 0.5, pixels 0 to 200 are drawn, which is one period.
        val end = (width * progress).toInt()
        for (px in 0..end) {
            // px · 4π / width reaches 4π at the right edge. The amplitude is a third of the
            // height, centred on the middle.
            val y = height / 2f - sin(px * 4 * PI / width).toFloat() * height / 3f
            if (px == 0) path.moveTo(0f, y) else path.lineTo(px.toFloat(), y)
        }
        canvas.drawPath(path, paint)
    }
}
