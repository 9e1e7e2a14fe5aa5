/*
 * Builds the app's three launcher shortcuts and pushes them to the system shortcut service. Each
 * shortcut opens the same launcher activity with ACTION_VIEW, and a long ShortcutType extra tells
 * them apart. updateShortcuts rebuilds the whole list every time it runs.
 */
package app.shortcuts;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import app.oblanex.RetroHelpers;
import app.utils.AppUtils;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.appshortcuts.AppShortcutLauncherActivity;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Pair;

/**
 * ShortcutInfo and ShortcutManager exist only from API 25, so callers must check the platform
 * level before using this class.
 */
@TargetApi(Build.VERSION_CODES.N_MR1) public final class AppShortcutManager {

	public final ShortcutManager shortcutManager;
	public final Context context;

	public AppShortcutManager(Context context) {
		this.context = context;
		// The service lookup can yield null, which is why updateShortcuts checks it before each
		// use.
		shortcutManager = ContextCompat.getSystemService(context, ShortcutManager.class);
	}

	/**
	 * The platform call only refreshes shortcuts whose IDs are already published and adds none;
	 * its boolean result is ignored here.
	 */
	public final void updateShortcuts() {
		if (shortcutManager != null) {
			shortcutManager.updateShortcuts(buildShortcuts());
		}
	}

	/**
	 * Each call creates fresh ShortcutInfo objects in the order shuffle all, top tracks, last
	 * added, with ShortcutType 0, 1 and 2, so the receiving activity must map those numbers the
	 * same way.
	 */
	public final List<ShortcutInfo> buildShortcuts() {
		List<ShortcutInfo> shortcuts = RetroHelpers.listOfElements(
				new ShortcutInfo.Builder(context, "code.name.monkey.retromusic.appshortcuts.id.shuffle_all")
						.setShortLabel(context.getString(R.string.app_shortcut_shuffle_all_short))
						.setLongLabel(context.getString(R.string.app_shortcut_shuffle_all_long))
						.setIcon(AppUtils.createShortcutIcon(context, R.drawable.ic_app_shortcut_shuffle_all))
						.setIntent(new Intent(context, AppShortcutLauncherActivity.class)
								.setAction(Intent.ACTION_VIEW)
								.putExtras(app.util.AppUtils.createBundle(new Pair<>(
										"code.name.monkey.retromusic.appshortcuts.ShortcutType", 0L))))
						.build(),
				new ShortcutInfo.Builder(context, "code.name.monkey.retromusic.appshortcuts.id.top_tracks")
						.setShortLabel(context.getString(R.string.app_shortcut_top_tracks_short))
						.setLongLabel(context.getString(R.string.app_shortcut_top_tracks_long))
						.setIcon(AppUtils.createShortcutIcon(context, R.drawable.ic_app_shortcut_top_tracks))
						.setIntent(new Intent(context, AppShortcutLauncherActivity.class)
								.setAction(Intent.ACTION_VIEW)
								.putExtras(app.util.AppUtils.createBundle(new Pair<>(
										"code.name.monkey.retromusic.appshortcuts.ShortcutType", 1L))))
						.build(),
				new ShortcutInfo.Builder(context, "code.name.monkey.retromusic.appshortcuts.id.last_added")
						.setShortLabel(context.getString(R.string.app_shortcut_last_added_short))
						.setLongLabel(context.getString(R.string.app_shortcut_last_added_long))
						.setIcon(AppUtils.createShortcutIcon(context, R.drawable.ic_app_shortcut_last_added))
						.setIntent(new Intent(context, AppShortcutLauncherActivity.class)
								.setAction(Intent.ACTION_VIEW)
								.putExtras(app.util.AppUtils.createBundle(new Pair<>(
										"code.name.monkey.retromusic.appshortcuts.ShortcutType", 2L))))
						.build());

		return shortcuts;
	}

}
