/*
 * An ImageView that sizes itself from its drawable's intrinsic aspect ratio to fit inside the
 * sizes in the parent's measure specs. It tries one dimension first and switches to the other if
 * the derived size would overflow. Only the spec sizes are read, not their modes, and a missing
 * drawable falls back to normal ImageView measuring.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProportionalImageViewWidth extends ImageView {


    public ProportionalImageViewWidth(Context context) {
        super(context);
    }

    public ProportionalImageViewWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageViewWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            int h = d.getIntrinsicHeight();
            int w = d.getIntrinsicWidth();

            int containerWidth = MeasureSpec.getSize(widthMeasureSpec);         //width of container
            int containerheight = MeasureSpec.getSize(heightMeasureSpec);       //height of container


            //image is at least as tall as the container, so try fitting it to the container height first

            if(h >= containerheight && w <= containerWidth){

                // A 300x1000 drawable in a 600x800 container gives width 800*300/1000 = 240, which
                // fits, so the view measures 240x800.
                int width = containerheight *d.getIntrinsicWidth() / d.getIntrinsicHeight();
                if(width <= containerWidth) {
                    setMeasuredDimension(width, containerheight);

                } else{
                    int height = containerWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
                    setMeasuredDimension(containerWidth, height);
                }
            }else{ // otherwise try fitting it to the container width first

                // A 400x300 drawable in a 600x800 container gives height 600*300/400 = 450, which
                // fits, so the view measures 600x450.
                int height = containerWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
                if(height <= containerheight) {
                    setMeasuredDimension(containerWidth, height);

                } else{
                    // The width-first height overflowed, so the view fits the container height
                    // instead: a 1000x2000 drawable in a 600x800 container first gives height
                    // 1200, then width 800*1000/2000 = 400, so the view measures 400x800.
                    int width = containerheight *d.getIntrinsicWidth() / d.getIntrinsicHeight();
                    setMeasuredDimension(width, containerheight);
                }
            }

        } else{
            // With no drawable there is no ratio to use, so the default ImageView measurement
            // applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }





    }
}
