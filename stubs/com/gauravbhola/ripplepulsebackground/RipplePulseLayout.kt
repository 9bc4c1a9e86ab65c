// Stand-in for RipplePulseLayout (not served here): a FrameLayout that draws a pulsing circle
// behind its children while the ripple runs.
package com.gauravbhola.ripplepulsebackground

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

class RipplePulseLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * The color and size are fixed here, while the library reads the ripple's color, radii and
     * duration from the layout's XML attributes.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x6600E676 }
    private var scale = 0f
    private val animator = ValueAnimator.ofFloat(0.5f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            scale = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    fun startRippleAnimation() {
        if (!animator.isRunning) animator.start()
    }

    fun stopRippleAnimation() {
        animator.cancel()
        scale = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (scale > 0f) canvas.drawCircle(width / 2f, height / 2f, scale * minOf(width, height) / 2f, paint)
    }
}
