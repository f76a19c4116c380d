/*
 * Draws a speech-bubble image from two drawables loaded from resources: a background layer tinted
 * with a settable color, and a frame layer drawn untinted on top of it. Bounds set on this
 * drawable go to both layers, so they always cover the same rectangle. Padding comes from the
 * background layer, so a view using this drawable gets the background's content insets.
 */
package bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

class BubbleDrawable extends Drawable
{
    private final Drawable background;
    private final Drawable frame;
    private int color = Color.WHITE;

    public BubbleDrawable(Context context) {
        background = ContextCompat.getDrawable(context, bubbleres.Drawables.bubbleBackground);
        frame = ContextCompat.getDrawable(context, bubbleres.Drawables.bubbleFrame);
    }

    public void setColor(int color) {
        this.color = color;
    }
    /**
     * SRC_IN keeps the fill color only where the canvas already has pixels, so the color takes the
     * background's shape. The frame is drawn afterwards, so it keeps its own colors.
     */
    public void draw(Canvas canvas) {
        background.draw(canvas);
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        frame.draw(canvas);
    }

    public void setAlpha(int a) {
        throw new UnsupportedOperationException();
    }

    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
    public boolean getPadding(Rect padding) {
        return background.getPadding(padding);
    }
    public void setBounds(Rect bounds) {
        background.setBounds(bounds);
        frame.setBounds(bounds);
    }
    public void setBounds(int left, int top, int right, int bottom) {
        background.setBounds(left, top, right, bottom);
        frame.setBounds(left, top, right, bottom);
    }
}
