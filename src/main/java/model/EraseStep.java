package model;

/**
 * One erase step: its id names the snapshot file step/IMG_<id>.png.
 */
public final class EraseStep {
    public String id;
}
