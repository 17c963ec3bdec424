/*
 * Defines the app's custom C2D_MESSAGE permission name as a constant.
 */
package zenbero.com.zenbero;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "in.zenbero.permission.C2D_MESSAGE";
    }
}
