/*
 * Tints the icons of Android menu items with a color state list and a blend mode, and can force
 * optional menu icons to show. tintMenu and tintMenuFromResource go through tintMenuWithMode. That
 * method posts tintMenuItems to a Handler with target ALL, so the tint runs on a later
 * message-loop pass rather than during the call. Menus and items wrapped in MenuWrapperICS are
 * first unwrapped by reflection, so the appcompat MenuBuilder and MenuItemImpl types can be
 * detected.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.content.ContextCompat;

public class MenuTintUtils
{
    /**
     * Log tag passed to Logger when unwrapping fails.
     */
    public static final String TAG;
    
    static {
        TAG = "df5";
    }
    
    public static void forceShowIcons(final Menu menu) {
        final Menu menu2 = (Menu)unwrapMenu(menu);
        // Only an appcompat MenuBuilder, found after unwrapping, can show optional icons; any
        // other menu is left unchanged.
        if (!(menu2 instanceof MenuBuilder)) {
            return;
        }
        ((MenuBuilder)menu2).setOptionalIconsVisible(true);
    }
    
    public static void tintMenu(final Menu menu, final ColorStateList list) {
        tintMenuWithMode(menu, list, PorterDuff.Mode.SRC_IN);
    }
    
    public static void tintMenuFromResource(final Context context, final Menu menu, final int n) {
        // A null context returns quietly and leaves the menu untinted. Otherwise resource id n is
        // resolved to a ColorStateList.
        if (context == null) {
            return;
        }
        tintMenu(menu, ContextCompat.getColorStateList(context, n));
    }
    
    /**
     * Recursive: submenus are tinted with the same target. ACTION skips items that are no action
     * buttons, OVERFLOW skips action buttons; ALL and items of other types are always tinted.
     */
    public static void tintMenuItems(final Menu menu, final ColorStateList list, final PorterDuff.Mode porterDuff$Mode, final TintTarget tintTarget) {
        final Menu menu2 = (Menu)unwrapMenu(menu);
        if (menu2 == null) {
            return;
        }
        // Recomputes which items count as action buttons before isActionButton is consulted in the
        // loop.
        if (menu2 instanceof MenuBuilder) {
            ((MenuBuilder)menu2).flagActionItems();
        }
        for (int i = 0; i < menu2.size(); ++i) {
            final MenuItem menuItem = (MenuItem)unwrapMenu(menu2.getItem(i));
            if (menuItem instanceof MenuItemImpl) {
                final MenuItemImpl itemImpl = (MenuItemImpl)menuItem;
                if ((tintTarget.equals(TintTarget.ACTION) && !itemImpl.isActionButton()) || (tintTarget.equals(TintTarget.OVERFLOW) && itemImpl.isActionButton())) {
                    continue;
                }
            }
            // The icon is tinted even when the item has a submenu; the submenu's own items are
            // handled by the recursive call.
            DrawableUtils.tintWithMode(menuItem.getIcon(), list, porterDuff$Mode);
            final SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null) {
                tintMenuItems(subMenu, list, porterDuff$Mode, tintTarget);
            }
        }
    }
    
    public static void tintMenuItemsLater(final Menu menu, final ColorStateList list, final PorterDuff.Mode mode, final TintTarget tintTarget) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The tint runs once that thread processes the
        // posted message.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                tintMenuItems(menu, list, mode, tintTarget);
            }
        });
    }
    
    public static void tintMenuWithMode(final Menu menu, final ColorStateList list, final PorterDuff.Mode porterDuff$Mode) {
        // Target ALL means no item is skipped for being, or not being, an action button.
        tintMenuItemsLater(menu, list, porterDuff$Mode, TintTarget.ALL);
    }
    
    /**
     * Returns the object that a MenuWrapperICS wraps, read from its mWrappedObject field. For
     * null, for anything else, or after a logged ClassNotFoundException, it returns the argument
     * itself.
     */
    public static Object unwrapMenu(final Object o) {
        try {
            // Keeps the checked exception catch below valid.
            if (false) {
                throw (ClassNotFoundException)null;
            }
            // Tests the runtime class, so subclasses of MenuWrapperICS are unwrapped too.
            if (o != null && MenuWrapperICS.class.isAssignableFrom(o.getClass())) {
                return ReflectionUtils.getFieldValue("androidx.appcompat.view.menu.MenuWrapperICS", "mWrappedObject", o);
            }
        }
        catch (ClassNotFoundException ex) {
            Logger.log(6, MenuTintUtils.TAG, "Failed to determine if class is unwrappable:\n" + Log.getStackTraceString(ex));
        }
        return o;
    }
    
    /**
     * Chooses which items tintMenuItems tints; tintMenuWithMode always passes ALL.
     */
    public enum TintTarget
    {
        ACTION, 
        OVERFLOW, 
        ALL;
    }
}
