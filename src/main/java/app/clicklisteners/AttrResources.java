/*
 * Two public static arrays of attribute resource IDs: colorAttrs holds thirteen consecutive values
 * and sizeAttrs holds four.
 */
package app.clicklisteners;

public abstract class AttrResources {
    public static final int[] colorAttrs = {2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631};
    public static final int[] sizeAttrs = {2130968639, 2130968640, 2130969070, 2130969136};
}
