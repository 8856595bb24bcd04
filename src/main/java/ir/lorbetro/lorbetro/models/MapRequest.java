/*
 * Holds one Map, read-only; Gson matches it by the key map.
 */
package ir.lorbetro.lorbetro.models;

public class MapRequest {

    private Map map;

    public Map getMap() {
        return map;
    }

}
