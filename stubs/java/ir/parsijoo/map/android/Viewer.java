// Stand-in for the Parsijoo map library, which no registry serves: no map tiles, just a plain
// background with a dot for each marker placed around the centre at the chosen zoom.
package ir.parsijoo.map.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class Viewer extends View {

    private final List<GeoPoint> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GeoPoint center = new GeoPoint(0.0, 0.0);
    private Controls.ZoomLevel zoom = Controls.ZoomLevel.City_3;

    public Viewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E4D8);
        paint.setColor(Color.RED);
    }

    public void setStartPosition(GeoPoint center, Controls.ZoomLevel zoom) {
        this.center = center;
        this.zoom = zoom;
        invalidate();
    }

    public void addMarker(GeoPoint point) {
        markers.add(point);
        invalidate();
    }

    public GeoPoint getCenter() {
        return center;
    }

    public List<GeoPoint> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        double scale = 256 * Math.pow(2, zoom.level) / 360 * density;
        float radius = 6 * density;
        for (GeoPoint p : markers) {
            float x = (float) (getWidth() / 2.0 + (p.getLongitude() - center.getLongitude()) * scale);
            // Latitude is scaled in a straight line, like longitude, with none of the Web Mercator
            // stretch that slippy-map tiles use. So a dot away from the centre lies nearer to it
            // vertically than it would on such a map.
            float y = (float) (getHeight() / 2.0 - (p.getLatitude() - center.getLatitude()) * scale);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
