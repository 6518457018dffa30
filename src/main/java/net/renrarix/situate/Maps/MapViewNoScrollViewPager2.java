/*
 * A Google Maps MapView that, on every touch it receives, asks its parent not to intercept touch
 * events, so a scrolling container around it cannot take over pan and zoom gestures; the
 * constructors pass straight to MapView.
 */
package net.renrarix.situate.Maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class MapViewNoScrollViewPager2 extends MapView {
    public MapViewNoScrollViewPager2(@NonNull Context context) {
        super(context);
    }

    public MapViewNoScrollViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapViewNoScrollViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MapViewNoScrollViewPager2(Context context, @Nullable GoogleMapOptions options) {
        super(context, options);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asked on every event because a parent ViewGroup resets this flag at the start of each
        // new gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }
}
