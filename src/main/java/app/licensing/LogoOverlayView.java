/*
 * Draws a transparent overlay with a logo mark and logo text side by side, inside an inner area
 * inset from the view's edges. The view caches its size from layout. onDraw recomputes all
 * geometry from that size on every pass and picks a fresh random vertical position each time.
 */
package app.licensing;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class LogoOverlayView extends View {
    private double widthRatio;
    private double heightRatio;

    private int viewWidth;
    private int viewHeight;

    private int logoX;
    LogoTextDrawer logoText;
    LogoMarkDrawer logoMark;

    public LogoOverlayView(Context context) {
        super(context, null);
        this.widthRatio = 0.11d;
        this.heightRatio = 0.11d;
        // -1 marks an unknown size, so onDraw falls back to getWidth/getHeight and a draw before
        // the first layout still has a size.
        this.viewWidth = -1;
        this.viewHeight = -1;
        this.logoX = -1;
        this.logoMark = new LogoMarkDrawer();
        this.logoText = new LogoTextDrawer();
        setBackgroundColor(0);
    }

    // Draws the logo mark followed by the logo text, centered horizontally
    // inside the inner area and placed at a random vertical position.
    @Override
    protected final void onDraw(Canvas canvas) {
        if (this.viewWidth == -1) {
            this.viewWidth = getWidth();
        }
        if (this.viewHeight == -1) {
            this.viewHeight = getHeight();
        }
        // Worked example for a 1000x800 view: inner area 890x712, top 44, logoX 55, text 445 by
        // 55.625, mark 111.25 square, gap 44.5, offsetX 144.625.
        int innerWidth = (int) ((1.0d - this.widthRatio) * this.viewWidth);
        int innerHeight = (int) ((1.0d - this.heightRatio) * this.viewHeight);
        int top = (this.viewHeight - innerHeight) / 2;
        this.logoX = (this.viewWidth - innerWidth) / 2;
        float textWidth = 0.5f * innerWidth;
        float textHeight = 20.0f * textWidth / 160.0f;
        float markSize = textHeight * 2.0f;
        float gap = textWidth / 10.0f;
        float offsetX = (innerWidth - (markSize + gap + textWidth)) / 2.0f;
        // Math.random() is in [0,1), so the mark stays inside the inner area. In the example,
        // logoY lies in [44, 644.75).
        float logoY = (innerHeight - markSize) * ((float) Math.random()) + top;
        this.logoMark.draw(canvas, (int) (this.logoX + offsetX), (int) logoY, (int) markSize, (int) markSize);
        this.logoText.draw(canvas, (int) (this.logoX + offsetX + markSize + gap), (int) (logoY - markSize / 4.0f + textHeight), (int) textWidth, (int) textHeight);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Updates the cached size so that later draws use the new dimensions.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        logging.Logger.logFormatted(this, "LogoOverlayView layouting to size: {}x{}", this.viewWidth, this.viewHeight);
    }
}
