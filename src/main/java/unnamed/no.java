/*
 * Builds the Android view for a node kind from the Context that e70.k supplies. Kinds 2 and 7
 * share a LinearLayout: horizontal for a row, and vertical, padded and coloured for a card. Any
 * selector not listed, 0 included, yields a FrameLayout box.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A node factory: 0 box, 2 row, 3 text, 4 button, 5 text field, 6 grid, 7 card. */
public final class no implements d60 {
    public final int a;

    public no(int selector) {
        this.a = selector;
    }

    @Override
    public Object invoke(Object arg) {
        Context context = (Context) arg;
        switch (this.a) {
            case 2:
            case 7:
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(this.a == 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                if (this.a == 7) {
                    // The 12 dp padding is converted with the new layout's own display metrics.
                    int pad = Ui.px(layout, 12.0F);
                    layout.setPadding(pad, pad, pad, pad);
                    layout.setBackgroundColor(0xFF2E3440);
                }
                return layout;
            case 3:
                return new TextView(context);
            case 4:
                return new Button(context);
            case 5:
                EditText field = new EditText(context);
                // Keeps the text field to one line.
                field.setSingleLine(true);
                return field;
            case 6:
                return new GridNode(context);
            default:
                return new FrameLayout(context);
        }
    }
}
