package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.RememberObserver;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

/** The text, button, text field, card, row and dialog that the screen's content uses. */
public final class Ui {
    public static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    public static void node(e70 c, no factory, Object value, h60 setter, h60 children) {
        c.Z();
        if (c.S) {
            c.k(factory);
        } else {
            c.j0();
        }
        fn1.e(setter, c, value);
        if (children != null) {
            children.invoke(c, 0);
        }
        c.p(true);
    }

    public static void text(e70 c, String text) {
        node(c, new no(3), text, (node, value) -> {
            ((TextView) node).setText((String) value);
            return null;
        }, null);
    }

    public static void button(e70 c, String label, boolean enabled, s50 onClick) {
        node(c, new no(4), Arrays.asList(label, enabled, onClick), (node, value) -> {
            TextView view = (TextView) node;
            view.setText(label);
            view.setEnabled(enabled);
            view.setOnClickListener(v -> onClick.invoke());
            return null;
        }, null);
    }

    /** A text field bound to state. */
    public static void field(e70 c, String label, mr0 state) {
        node(c, new no(5), Arrays.asList(label, state, state.getValue()), (node, value) -> {
            EditText view = (EditText) node;
            view.setHint(label);
            if (view.getTag() != state) {
                view.setTag(state);
                view.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        if (view.getTag() == state && !s.toString().equals(state.getValue())) {
                            state.setValue(s.toString());
                        }
                    }
                });
            }
            String text = String.valueOf(state.getValue());
            if (!text.equals(view.getText().toString())) {
                view.setText(text);
            }
            return null;
        }, null);
    }

    public static void card(e70 c, s50 onClick, h60 content) {
        node(c, new no(7), onClick, (node, value) -> {
            ((View) node).setOnClickListener(v -> onClick.invoke());
            return null;
        }, content);
    }

    /** A row of buttons at the end. */
    public static void row(e70 c, h60 content) {
        node(c, new no(2), Gravity.END, (node, value) -> {
            ((LinearLayout) node).setGravity(Gravity.END);
            return null;
        }, content);
    }

    /** Shows a dialog (at the bottom when sheet) while this call stays in the composition. */
    public static void dialog(e70 c, s50 onDismiss, boolean sheet, h60 content) {
        Object slot = c.L();
        if (slot == wn.a) {
            slot = new Shown((Context) c.j(j5.b), c, sheet, content);
            c.g0(slot);
        }
        Shown shown = (Shown) slot;
        shown.dismiss = onDismiss;
        shown.content.setValue(content);
    }

    /** The dialog and its own composition, made from the caller's. */
    static final class Shown implements RememberObserver {
        final Dialog dialog;
        final Composition composition;
        final um0 content;
        s50 dismiss;

        Shown(Context context, e70 c, boolean sheet, h60 first) {
            this.content = rq.M(first);
            this.dialog = new Dialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = px(root, 24.0F);
            root.setPadding(pad, pad, pad, pad);
            this.dialog.setContentView(root);
            if (sheet) {
                this.dialog.getWindow().setGravity(Gravity.BOTTOM);
                this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            this.dialog.setOnCancelListener(d -> this.dismiss.invoke());
            this.composition = CompositionKt.Composition(new ViewApplier(root), c.a.buildContext());
            this.composition.setContent((Function2) new om(-1, (h60) (c2, changed) -> ((h60) this.content.getValue()).invoke(c2, 0), true).a);
        }

        @Override
        public void onRemembered() {
            this.dialog.show();
        }

        @Override
        public void onForgotten() {
            this.composition.dispose();
            this.dialog.dismiss();
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }
}
