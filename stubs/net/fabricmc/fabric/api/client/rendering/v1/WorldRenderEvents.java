// Stand-in for Fabric API's WorldRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/**
 * Listeners run only when code calls invoker(), not after each world render as in Fabric.
 */
public final class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = new Event<>() {
        @Override
        public AfterTranslucent invoker() { return context -> listeners.forEach(listener -> listener.afterTranslucent(context)); }
    };

    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }
}
