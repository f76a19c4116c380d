/*
 * Renders a bubble-shaped view into a bitmap. The constructor inflates a layout whose first child
 * is a RotationLayout holding a TextView, then applies style 1. The style, color, background and
 * content setters change that view tree, and makeBitmap measures the tree at its natural size and
 * draws it, optionally rotated, into a new transparent bitmap. Text calls reach only the TextView
 * found under the text id, so they do nothing once setContent installs a view without one.
 */
package bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import bubbleres.Styles;

public class BubbleGenerator
{
    private final Context context;
    private RotationLayout rotationLayout;
    private ViewGroup container;
    private TextView textView;
    private View contentView;
    private int rotation;
    private BubbleDrawable bubbleDrawable;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;

    public BubbleGenerator(Context context) {
        this.context = context;
        bubbleDrawable = new BubbleDrawable(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        container = (ViewGroup)inflater.inflate(bubbleres.Layouts.textBubble, null);
        rotationLayout = (RotationLayout) container.getChildAt(0);
        contentView = textView = (TextView)rotationLayout.findViewById(bubbleres.Ids.text);
        // Style 1 is not among 3 to 7, so the bubble starts white with the default text
        // appearance.
        setStyle(1);
    }

    // Styles 3 to 7 get a colored bubble, every other style a white one
    private static int colorForStyle(int style) {
        switch (style) {
            case 3:
                return 0xffcc0000;
            case 4:
                return 0xff0099cc;
            case 5:
                return 0xff669900;
            case 6:
                return 0xff9933cc;
            case 7:
                return 0xffff8800;
            default:
                return Color.WHITE;
        }
    }

    /**
     * Uses the same styles as colorForStyle: styles 3 to 7 get a colored bubble and also the
     * colored text appearance.
     */
    private static int textAppearanceForStyle(int style) {
        switch (style) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return Styles.coloredTextAppearance;
            default:
                return Styles.textAppearance;
        }
    }

    public Bitmap makeBitmap() {
        // An UNSPECIFIED spec lets the container take whatever size its content wants, and the
        // same spec is used for both dimensions.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(widthSpec, widthSpec);
        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();
        container.layout(0, 0, measuredWidth, measuredHeight);

        int measuredWidth_, measuredHeight_;
        // Rotations 1 and 3 are quarter turns, so the bitmap swaps width and height. A 200 by 80
        // container gives an 80 by 200 bitmap.
        if (rotation == 1 || rotation == 3) {
            measuredWidth_ =container.getMeasuredHeight();
            measuredHeight_ = container.getMeasuredWidth();
        } else {
            measuredWidth_ = measuredWidth;
            measuredHeight_ = measuredHeight;
        }

        Bitmap b = Bitmap.createBitmap(measuredWidth_, measuredHeight_, Bitmap.Config.ARGB_8888);
        b.eraseColor(0x00000000);
        Canvas c = new Canvas(b);
        // For rotation 1, the 90 degree turn maps a point (x, y) to (-y, x), and the translation
        // by the new width moves it to (80 - y, x), inside the bitmap. Rotation 3 maps a point to
        // (y, 200 - x). Rotation 2 turns the image about its center, and any other value draws it
        // unrotated.
        switch (rotation) {
            case 1:
                c.translate(measuredWidth_, 0);
                c.rotate(90);
                break;
            case 2:
                c.rotate(180, measuredWidth_/2, measuredHeight_/2);
                break;
            case 3:
                c.translate(0, measuredHeight_);
                c.rotate(270);
                break;
            default:
                break ;
        }
        container.draw(c);
        return b;
    }

    public Bitmap makeTextBitmap(CharSequence text) {
        // textView is null after setContent installs a view with no TextView under the text id.
        // The bitmap is then drawn with whatever that view shows.
        if (textView!= null) {
            textView.setText(text);
        }
        return makeBitmap();
    }

    public void setBackground(Drawable background) {
        container.setBackgroundDrawable(background);
        // Copying the drawable's padding onto the container keeps the content inside the bubble's
        // insets. With no background the padding is cleared.
        if (background != null) {
            Rect rect = new Rect();
            background.getPadding(rect);
            container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public void setBubbleColor(int color) {
        bubbleDrawable.setColor(color);
        setBackground(bubbleDrawable);
    }

    public void setContent(View view) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);
        contentView = view;
        View textView = rotationLayout.findViewById(bubbleres.Ids.text);
        this.textView = (textView instanceof TextView) ? (TextView)textView : null;
    }

    public void setStyle(int style) {
        setBubbleColor(colorForStyle(style));
        applyTextAppearance(context, textAppearanceForStyle(style));
    }

    public void setTextAppearance(int resId) {
        applyTextAppearance(context, resId);
    }

    public void applyTextAppearance(Context context, int resId) {
        if (textView != null) {
            textView.setTextAppearance(context, resId);
        }
    }
}
