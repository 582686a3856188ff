/*
 * Holds one shared static Marker constant named NULL.
 */
package app.model;

import markers.Marker;

public abstract class NullConstants {
    public static final Marker NULL = new Marker("NULL", 2);
}
