/*
 * Attribute array for the drawer layout, plus the index of each entry in it.
 */
package androidx.drawerlayout;

public abstract class R$styleable {
    public static final int[] DrawerLayout;
    /**
     * DrawerLayout[0] is 2130969036, the same value as the elevation attribute in this package.
     */
    public static final int DrawerLayout_elevation = 0;

    static {
        DrawerLayout = new int[]{2130969036};
    }
}
