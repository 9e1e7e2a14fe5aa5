/*
 * Starts MainActivity under Robolectric and checks that it runs inside App, shows its view binding
 * with a visible toolbar titled with the app name and a text view with the main text, and that the
 * pro version is not purchased by default.
 */
package code.name.monkey.retromusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.MainActivityBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsThroughAppAndShowsToolbarAndText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity.getApplication(), App.instance);

        MainActivityBinding binding = activity.getBinding();
        // The binding's root is the first child of the content frame, so the activity set its
        // content from the binding.
        assertSame(binding.getRoot(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(binding.toolbar.isShown());
        assertTrue(binding.textView.isShown());
        assertEquals(View.VISIBLE, binding.appBarLayout.getVisibility());
        assertEquals(activity.getString(R.string.app_name), String.valueOf(binding.toolbar.getTitle()));
        assertEquals(activity.getString(R.string.main_text), String.valueOf(binding.textView.getText()));
    }

    @Test
    public void proVersionIsNotPurchasedWithoutATestSettingIt() {
        assertFalse(App.isProVersion());
    }
}
