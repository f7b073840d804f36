/*
 * Shows a short network-error toast whenever true is posted. It uses the application context, so
 * it needs no activity, and the shared INSTANCE can observe any number of sources. A value of
 * false does nothing, and a null value throws at the null check.
 */
package ui.observers;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import com.ikeyboard.theme.pink.rose.butterfly.R;

public class DataErrorObserver implements Observer {
    public static final DataErrorObserver INSTANCE = new DataErrorObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        Boolean dataError = (Boolean) t;
        Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
        if (dataError) {
            Context context = AppContextHolder.getInstance().getContext();
            Toast.makeText(context, R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }

}
