// Stand-in for the Parsijoo map library, which no registry serves: the zoom levels the app names.
package ir.parsijoo.map.android;

public final class Controls {

    private Controls() {}

    public enum ZoomLevel {
        City_3(15);

        /** Slippy-map zoom: the world is 256 * 2^level pixels wide. */
        final int level;

        ZoomLevel(int level) {
            this.level = level;
        }
    }
}
