// Stand-in for ColorSeekBar's OnColorChangeListener: the bar position (0..100) and the colour there.
package colorpicker;

public interface ColorPickListener {
    void onColorPicked(int position, int color);
}
