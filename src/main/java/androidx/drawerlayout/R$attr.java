/*
 * Attribute identifiers for the drawer layout's default style and its elevation.
 */
package androidx.drawerlayout;

public abstract class R$attr {
    public static final int drawerLayoutStyle = 2130969025;
    public static final int elevation = 2130969036;
}
