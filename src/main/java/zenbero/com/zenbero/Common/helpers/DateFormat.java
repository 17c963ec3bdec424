/*
 * Declares an empty public class with no fields or methods.
 */
package zenbero.com.zenbero.Common.helpers;

public class DateFormat {
}
