/*
 * Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact is not served here): a binding
 * hands back the root view of the layout it was built for.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
