/*
 * A TextView that always measures as a square of its larger side and centers its drawn content in
 * the extra space.
 */
package bubble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class SquareTextView extends TextView
{
    private int offsetX = 0;
    private int offsetY = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.translate(offsetX/2, offsetY/2);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Make sure we're square
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        int dimension = Math.max(width, height);
        // A 120 by 80 measure becomes 120 by 120 with offsetY 40, and draw then shifts the content
        // down 20. The halving uses integer division, so an odd difference puts the spare pixel at
        // the far edge.
        if (width > height) {
            this.offsetX = 0;
            this.offsetY = width - height;
        } else {
            this.offsetX = height - width;
            this.offsetY = 0;
        }
        this.setMeasuredDimension(dimension, dimension);
    }
}
