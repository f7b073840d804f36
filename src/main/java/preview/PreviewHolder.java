/*
 * Looks up, once, the preview views a theme colours: two labels, an extra label, the q and w keys,
 * the symbols key and the delete icon key.
 */
package preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.pink.rose.butterfly.R;

/** The keyboard preview's views that take a theme's colours. */
public final class PreviewHolder {
    public final TextView[] labels;
    public final TextView extraLabel;
    public final TextView[] textViews;
    public final TextView[] textFunctionKeys;
    public final ImageView[] iconFunctionKeys;

    /**
     * findViewById returns null for an id that is not under root, so any field or array slot can
     * hold null.
     */
    public PreviewHolder(View root) {
        labels = new TextView[] {root.findViewById(R.id.label_1), root.findViewById(R.id.label_2)};
        extraLabel = root.findViewById(R.id.extra_label);
        textViews = new TextView[] {root.findViewById(R.id.key_q), root.findViewById(R.id.key_w)};
        textFunctionKeys = new TextView[] {root.findViewById(R.id.key_symbols)};
        iconFunctionKeys = new ImageView[] {root.findViewById(R.id.key_delete)};
    }
}
