/*
 * A single no-argument callback that a caller implements to react to a click.
 */
package zenbero.com.zenbero.Common.interfaces;

public interface OnClickInterface {
    void onClick();
}
