/*
 * An ImageView that sizes itself from its drawable's intrinsic aspect ratio and the sizes in the
 * parent's measure specs, and falls back to normal ImageView measuring when there is no drawable.
 * Only the spec sizes are read; the spec modes are never consulted.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProportionalImageViewHeight extends ImageView {


    public ProportionalImageViewHeight(Context context) {
        super(context);
    }

    public ProportionalImageViewHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageViewHeight(Context context, AttributeSet attrs, int defStyleAttr) {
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


            //image is at least as wide as the container, so fit it to the container width

            if(w >= containerWidth && h <= containerheight){

                // Integer maths, truncating: a 1200x600 drawable in a 1000x800 container gives
                // height 1000*600/1200 = 500, so the view measures 1000x500.
                int height = containerWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
                setMeasuredDimension(containerWidth, height);


            }else{ // otherwise fit it to the container height

                // The width follows from the container height and is not limited to the container
                // width: a 400x300 drawable in a 1000x800 container gives 800*400/300 = 1066, so
                // the view measures 1066x800.
                int width = containerheight *d.getIntrinsicWidth() / d.getIntrinsicHeight();
                setMeasuredDimension(width, containerheight);
            }

        } else{
            // With no drawable there is no ratio to use, so the default ImageView measurement
            // applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }





    }
}
