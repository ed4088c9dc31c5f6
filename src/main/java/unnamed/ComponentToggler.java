/*
 * Switches fixed groups of app components, listed by class, on or off through PackageManager.
 * PlayerControllerType pairs two class lists with a ControllerFactory. setPlayerComponents takes
 * one list and one state from that pairing, and setComponentsEnabled applies the state to each
 * class in turn. Nothing is cached, so every call goes straight to the package manager.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.garlemex.cast.CastMediaReceiver;
import com.garlemex.core.cast.player.notification.KillCastNotificationService;
import com.garlemex.core.jukebox.JukeboxService;
import com.garlemex.core.jukebox.receivers.JukeboxMediaButtonReceiver;
import com.garlemex.core.jukebox.widget.JukeboxWidgetProvider;

final class ComponentToggler {

    enum PlayerControllerType {
        /**
         * The first list goes into the field named disabledComponents and the second into
         * enabledComponents. For JUKEBOX, the cast classes sit in enabledComponents and the
         * jukebox classes in disabledComponents; CAST has the reverse.
         */
        PLAYER_CONTROLLER_TYPE_JUKEBOX(ComponentClasses.jukeboxComponents, ComponentClasses.castComponents, new JukeboxTasksFactory()),
        PLAYER_CONTROLLER_TYPE_CAST(ComponentClasses.castComponents, ComponentClasses.jukeboxComponents, new CastTasksFactory());

        @NonNull
        Class<?>[] disabledComponents;

        @NonNull
        Class<?>[] enabledComponents;
        @NonNull
        ControllerFactory controller;
        /**
         * Static default type, starting as JUKEBOX; it is not final, so it can be reassigned.
         */
        static PlayerControllerType defaultType = PLAYER_CONTROLLER_TYPE_JUKEBOX;

        PlayerControllerType(@NonNull Class<?>[] disabledComponents, @NonNull Class<?>[] enabledComponents, @NonNull ControllerFactory controller) {
            this.disabledComponents = disabledComponents;
            this.enabledComponents = enabledComponents;
            this.controller = controller;
        }

        static final class ComponentClasses {
            static final Class<?>[] jukeboxComponents = new Class<?>[]{JukeboxService.class
                    , JukeboxMediaButtonReceiver.class, JukeboxWidgetProvider.class};
            static final Class<?>[] castComponents = new Class<?>[]{CastMediaReceiver.class
                    , KillCastNotificationService.class};
        }
    }

    /**
     * Applies one PackageManager enabled-state to every class in components, in array order.
     * DONT_KILL_APP keeps the app process running while the setting changes.
     */
    static void setComponentsEnabled(@NonNull Context context, int state, @NonNull Class<?>[] components) {
        PackageManager pm = context.getPackageManager();
        for (Class<?> componentName : components) {
            try {
                pm.setComponentEnabledSetting(
                        new ComponentName(context, componentName), state, PackageManager.DONT_KILL_APP);
            } catch (NullPointerException | IllegalArgumentException e) {
                // A failure on one component is logged and the loop moves on, so the rest of the
                // list is still applied.
                Log2.error();
            }
        }
    }

    /**
     * Picks the enabled or disabled list based on the flag. The enabled list is set to the enabled
     * state and the disabled list to the disabled state.
     */
    static void setPlayerComponents(@NonNull PlayerControllerType playerControllerType, @NonNull Context c, boolean enabledComponents) {
        Class[] components;
        // Example: JUKEBOX with the flag true applies ENABLED to the two cast classes; with the
        // flag false it applies DISABLED to the three jukebox classes. Each call touches only one
        // of the two lists.
        components = enabledComponents ? playerControllerType.enabledComponents : playerControllerType.disabledComponents;
        ComponentToggler.setComponentsEnabled(c, enabledComponents ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, components);
    }
}
