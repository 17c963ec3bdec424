/*
 * Applies a bundled font asset to text views. FontType maps each enum constant to an asset path
 * under the app's assets folder. setFontFace sets that font on one TextView. applyFont walks a
 * view tree recursively and sets the font on each text-bearing leaf. Each assignment builds a new
 * Typeface from the asset.
 */
package zenbero.com.zenbero.Common.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class FontHelper {

    /**
     * Each constant carries the asset path that Typeface.createFromAsset is given.
     */
    public enum FontType {

        FONT_REGULAR("fonts/Helvetica-regular.ttf");

        private String type;

        FontType(String type) {
            this.type = type;
        }

        /**
         * Scans values() for an identical constant and returns its path. FONT_REGULAR gives
         * "fonts/Helvetica-regular.ttf", and null input gives null.
         */
        public static String fromType(FontType type) {
            if (type != null) {
                for (FontType font : FontType.values()) {
                    if (type == font) {
                        return font.type;
                    }
                }
            }
            return null;
        }
    }

    public static void setFontFace(TextView textView, FontType fontType, Context context) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), FontType.fromType(fontType)));
    }

    /**
     * Recurses depth-first through ViewGroups and styles only leaf views. Any exception is printed
     * and stops the rest of the walk.
     */
    public static void applyFont(Context context, View root, FontType fontType) {
        try {
            if (root instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) root;
                for (int i = 0; i < g.getChildCount(); i++) {
                    applyFont(context, g.getChildAt(i), fontType);
                }
            } else if (root instanceof EditText) {
                ((EditText) root).setTypeface(Typeface.createFromAsset(context.getAssets(), FontType.fromType(fontType)));
            } else if (root instanceof TextView) {
                ((TextView) root).setTypeface(Typeface.createFromAsset(context.getAssets(), FontType.fromType(fontType)));
            } else if (root instanceof Button) {
                ((Button) root).setTypeface(Typeface.createFromAsset(context.getAssets(), FontType.fromType(fontType)));
            } else if (root instanceof RadioButton) {
                ((RadioButton) root).setTypeface(Typeface.createFromAsset(context.getAssets(), FontType.fromType(fontType)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
