/*
 * Exercises a grab-bag AppUtils class under Robolectric: a page transformer, a Glide transcoder
 * and loader, a split-install binder lookup, view frame and visibility setters, MaterialDialog
 * list updates, fragment and navigation lookups, L* colour maths, Bundle building, theme-mode
 * resolution, drawable tinting and toasts. Each test builds its own views, activities or dialogs
 * from the Robolectric application held in the context field. Beyond that field, tests touch
 * process-wide state: Glide's singleton, default shared preferences and resource qualifiers.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.android.play.core.splitinstall.protocol.ISplitInstallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import code.name.monkey.retromusic.util.theme.ThemeMode;
import imaging.BitmapWrapper;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * The Robolectric application; views built from it belong to no activity or window.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() drives the activity through create, start, resume and visible, for helpers that need
     * a themed activity or a fragment manager.
     */
    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void flipTransformerPinsTheCentrePageAndHidesTheRest() {
        View page = new View(context);
        // A 1000-pixel width makes the expected translation easy to read: at offset -0.25 the page
        // is pushed 250 pixels, a quarter of its width, in the opposite direction.
        page.layout(0, 0, 1000, 100);
        AppUtils transformer = new AppUtils();
        transformer.transformPage(page, -0.25f);
        assertEquals(315f, page.getRotationY(), 0.01f);
        assertEquals(250f, page.getTranslationX(), 0.01f);
        assertEquals(View.VISIBLE, page.getVisibility());
        // At 0.6 the page is hidden by visibility while alpha stays 1; only at 1.5, past the
        // neighbouring page, does alpha drop to 0, so the two ways of hiding apply in different
        // ranges.
        transformer.transformPage(page, 0.6f);
        assertEquals(-252f, page.getRotationY(), 0.01f);
        assertEquals(View.INVISIBLE, page.getVisibility());
        assertEquals(1f, page.getAlpha(), 0f);
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }

    @Test
    public void transcodedBitmapIsKeptByTheWrapper() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // transcode wraps the bitmap from Glide's resource rather than a copy of it, which
        // assertSame checks by identity.
        BitmapWrapper wrapper = new AppUtils()
                .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new com.bumptech.glide.load.Options())
                .get();
        assertSame(bitmap, wrapper.getBitmap());

        // Glide is a process-wide singleton; tearing it down before and after means the load runs
        // through a newly initialised Glide and leaves none behind for other tests.
        Glide.tearDown();
        try {
            // Glide refuses a blocking get on the main thread, which the test thread is under
            // Robolectric, so the request runs on a worker; the outer 20-second wait exceeds the
            // inner 10-second one so a stuck load fails through Glide's timeout first.
            BitmapWrapper loaded = Executors.newSingleThreadExecutor().submit(() ->
                    Glide.with(context).as(BitmapWrapper.class).load(bitmap).submit().get(10, TimeUnit.SECONDS))
                    .get(20, TimeUnit.SECONDS);
            assertEquals(8, loaded.getBitmap().getWidth());
        } finally {
            Glide.tearDown();
        }
    }

    @Test
    public void splitInstallBinderAndFreshMaps() {
        // asInterface follows the AIDL stub pattern: null gives null, a binder with no local
        // interface is wrapped in a proxy whose asBinder returns that binder, and a binder with an
        // implementation attached under the service descriptor returns that implementation
        // directly.
        assertNull(AppUtils.SPLIT_INSTALL_INSTANCE.asInterface(null));
        Binder binder = new Binder();
        Object proxy = AppUtils.SPLIT_INSTALL_INSTANCE.asInterface(binder);
        assertSame(binder, ((ISplitInstallService) proxy).asBinder());
        ISplitInstallService local = () -> binder;
        binder.attachInterface(local, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
        assertSame(local, AppUtils.SPLIT_INSTALL_INSTANCE.asInterface(binder));
        // create builds a new object on every call rather than handing out a shared one.
        assertNotSame(AppUtils.INSTANCE.create(), AppUtils.INSTANCE.create());
    }

    @Test
    public void hiddenVisibilityAndFrameAreSet() {
        View view = new View(context);
        // The arguments are left, top, right and bottom, so 1, 2, 11, 22 gives a 10 by 20 frame
        // whose corner is at (1, 2).
        AppUtils.INSTANCE.setViewFrame(view, 1, 2, 11, 22);
        assertEquals(1, view.getLeft());
        assertEquals(2, view.getTop());
        assertEquals(10, view.getWidth());
        assertEquals(20, view.getHeight());
        AppUtils.INSTANCE.setViewVisibility(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void plainListDialogItemsAreReplaced() {
        AppCompatActivity activity = activity();
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // The dialog is given a two-item list first, because updateListItems replaces items only
        // on a dialog that already has a list.
        DialogListExtKt.listItems(dialog, null, Arrays.asList("a", "b"), null, true, null);
        AppUtils.updateListItems(dialog, null, Arrays.asList("x", "y", "z"), new int[]{1}, null);
        // After the update the adapter reports the 3 new items and the dialog still exposes an
        // item selector.
        RecyclerView.Adapter<?> adapter = AppUtils.getRecyclerAdapter(dialog);
        assertEquals(3, adapter.getItemCount());
        assertNotNull(AppUtils.getItemSelector(dialog));

        // Passing no items is refused with IllegalArgumentException, while a dialog that never had
        // a list gives IllegalStateException, so the two failures can be told apart.
        assertThrows(IllegalArgumentException.class,
                () -> AppUtils.updateListItems(dialog, null, null, null, null));
        MaterialDialog plain = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        assertThrows(IllegalStateException.class,
                () -> AppUtils.updateListItems(plain, null, Arrays.asList("x"), null, null));
    }

    @Test
    public void navigationAndImageLookups() {
        AppCompatActivity activity = activity();
        FrameLayout container = new FrameLayout(activity);
        // A generated id lets the NavHostFragment be added to the container and later looked up by
        // that same id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), host).commitNow();
        NavController controller = host.getNavController();
        // A one-destination graph whose start is a plain Fragment, so the current fragment can be
        // checked by its exact class.
        NavGraph graph = new NavGraph(new NavGraphNavigator(controller.getNavigatorProvider()));
        FragmentNavigator.Destination start =
                controller.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
        start.setId(1);
        start.setClassName(Fragment.class.getName());
        graph.addDestination(start);
        graph.setStartDestination(1);
        controller.setGraph(graph);
        // The start destination's fragment is committed through the main looper; idling it makes
        // that fragment present before the lookups below.
        ShadowLooper.idleMainLooper();

        // findFragment returns the host in the container, while getCurrentFragment goes one level
        // further to the fragment the host is showing.
        assertSame(host, AppUtils.findFragment(activity, container.getId()));
        Fragment primary = AppUtils.getCurrentFragment(activity, container.getId());
        assertSame(Fragment.class, primary.getClass());
        assertSame(controller, AppUtils.findNavController(activity, container.getId()));
        assertNotNull(AppUtils.imageRequests(activity));
        // A null host makes the image-request lookup throw NullPointerException carrying Glide's
        // message for a load with nothing to attach to.
        NullPointerException e = assertThrows(NullPointerException.class, () -> AppUtils.imageRequests(null));
        assertTrue(e.getMessage().startsWith("You cannot start a load"));
    }

    @Test
    public void lstarColourMaths() {
        // L* 50 maps to the mid grey 0x777777, and 0.5 and 99.5 still come out as pure black and
        // white, so the result is rounded to whole channel values.
        assertEquals(0xFF777777, AppUtils.lstarToColor(50f));
        assertEquals(0xFF000000, AppUtils.lstarToColor(0.5f));
        assertEquals(0xFFFFFFFF, AppUtils.lstarToColor(99.5f));
        // L* 50 corresponds to a relative luminance Y of about 18.42 on a 0 to 100 scale, the
        // CIELAB relation, and a full sRGB channel of 255 linearises to 100 on that same scale.
        assertEquals(18.42f, AppUtils.lstarToY(50f), 0.01f);
        assertEquals(100f, AppUtils.srgbChannelToLinear(255), 0.001f);
        // The set mixes strings, an Integer and a null, so sumHashCodes must follow the
        // Set.hashCode contract, where each element adds its hash and null adds 0.
        Set<Object> set = new HashSet<>(Arrays.asList("a", "b", 3, null));
        assertEquals(set.hashCode(), AppUtils.sumHashCodes(set));
    }

    @Test
    public void createBundleRefusesUnsupportedTypes() {
        // A Long value is stored so that getLong reads it back; an arbitrary Object has no Bundle
        // type and is refused with IllegalArgumentException.
        Bundle bundle = AppUtils.createBundle(new Pair<>("k", 2L));
        assertEquals(2L, bundle.getLong("k"));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.createBundle(new Pair<>("k", new Object())));
    }

    /**
     * Writes both theme preferences with commit, which is synchronous, so getThemeMode sees the
     * new values at once.
     */
    private ThemeMode themeMode(String theme, boolean black) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("general_theme", theme).putBoolean("black_theme", black).commit();
        return AppUtils.getThemeMode(context);
    }

    @Test
    public void themeModeFollowsPreferencesAndNight() {
        // light ignores the black flag, dark becomes BLACK or DARK by that flag, and auto stays
        // AUTO while the resources are not in night mode.
        assertEquals(ThemeMode.LIGHT, themeMode("light", true));
        assertEquals(ThemeMode.BLACK, themeMode("dark", true));
        assertEquals(ThemeMode.DARK, themeMode("dark", false));
        assertEquals(ThemeMode.AUTO, themeMode("auto", true));
        // Adding the night qualifier switches the configuration, after which auto with black
        // resolves to BLACK; an unknown theme name falls back to AUTO.
        RuntimeEnvironment.setQualifiers("+night");
        assertTrue(AppUtils.isPowerSaveOrNightMode(context));
        assertEquals(ThemeMode.BLACK, themeMode("auto", true));
        assertEquals(ThemeMode.AUTO, themeMode("unknown", false));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tintedDrawableAndToast() {
        // Native graphics mode makes drawing produce real pixels; a red centre pixel shows the
        // tint colour, not the drawable's own dark colour, is what gets drawn.
        Drawable drawable = AppUtils.getTintedDrawable(context, android.R.drawable.screen_background_dark, Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(2, 2));

        // ShadowToast records shown toasts, so the text is checked without any window.
        AppUtils.showToast(context, "hello", Toast.LENGTH_SHORT);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
