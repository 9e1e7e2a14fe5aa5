/*
 * Stand-in for an outside view hook interface known only under this short name (ThemeHelper implements both
 * methods as no-ops).
 */
package holders;

import android.view.View;

public interface ContextHolder {
    void a(View view);

    void c(View view);
}
