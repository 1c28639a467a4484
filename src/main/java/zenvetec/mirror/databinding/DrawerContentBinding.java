/*
 * Validates the drawer menu layout: eight menu items are looked up in a fixed order and must exist
 * with the expected types, and the root must be a ScrollView. The binding it returns holds no
 * references, so the check is its only effect; a failed lookup sends Errors.fail a message naming
 * the missing id.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;
import com.zenrolio.foundation.android.userinteraction.drawer.RemoveAdsDrawerListItem;
import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;

import zenvetec.mirror.view.MirrorDrawerSwitchItem;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class DrawerContentBinding implements ViewBindingMarker {

    public static DrawerContentBinding bind(View rootView) {

        int missingId = R.id.charger_menu_item;
        // Order is charger, debug menu, feedback, privacy, quick launch, sound, upgrade,
        // vibration. Each cast also checks the view's class, so a wrong type throws
        // ClassCastException instead of being reported as missing.
        if (((MirrorDrawerSwitchItem) ViewBindings.findChildViewById(rootView, R.id.charger_menu_item)) != null) {
            missingId = R.id.drawer_debug_menu;
            if (((DrawerDebugItem) ViewBindings.findChildViewById(rootView, R.id.drawer_debug_menu)) != null) {
                missingId = R.id.feedback_menu_item;
                if (((DrawerTextItem) ViewBindings.findChildViewById(rootView, R.id.feedback_menu_item)) != null) {
                    missingId = R.id.privacy_menu_item;
                    if (((DrawerTextItem) ViewBindings.findChildViewById(rootView, R.id.privacy_menu_item)) != null) {
                        missingId = R.id.quick_launch_menu_item;
                        if (((MirrorDrawerSwitchItem) ViewBindings.findChildViewById(rootView, R.id.quick_launch_menu_item)) != null) {
                            missingId = R.id.sound_menu_item;
                            if (((MirrorDrawerSwitchItem) ViewBindings.findChildViewById(rootView, R.id.sound_menu_item)) != null) {
                                missingId = R.id.upgrade_menu_item;
                                if (((RemoveAdsDrawerListItem) ViewBindings.findChildViewById(rootView, R.id.upgrade_menu_item)) != null) {
                                    missingId = R.id.vibration_menu_item;
                                    if (((MirrorDrawerSwitchItem) ViewBindings.findChildViewById(rootView, R.id.vibration_menu_item)) == null) {
                                    } else {
                                        // The root must be a ScrollView, or a ClassCastException
                                        // is thrown once all eight items are found.
                                        ScrollView scrollView = (ScrollView) rootView;
                                        DrawerContentBinding binding = new DrawerContentBinding();

                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // missingId was reassigned just before each lookup. For example, with every item present
        // except sound_menu_item, the message names sound_menu_item.
        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        DrawerContentBinding binding1 = null;
        Errors.fail(s);

        return binding1;
    }
}
