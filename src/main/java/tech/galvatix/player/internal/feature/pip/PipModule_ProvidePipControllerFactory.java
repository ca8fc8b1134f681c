package tech.galvatix.player.internal.feature.pip;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.pub.view.PipController;

/**
 * A {@link Factory} for {@link PipController} used in {@link PipModule}.
 */
public final class PipModule_ProvidePipControllerFactory
        implements Factory<PipController> {

    /**
     * The module creates the controller, and this factory only passes the event manager to it.
     */
    private final PipModule module;
    private final Provider<ComponentEventManager> componentEventManagerProvider;

    public PipModule_ProvidePipControllerFactory(
            PipModule module,
            Provider<ComponentEventManager> componentEventManagerProvider) {
        this.module = module;
        this.componentEventManagerProvider = componentEventManagerProvider;
    }

    @Override
    public PipController get() {
        // A fresh event manager is requested and the module is called on every get(). Any reuse of
        // instances depends on the provider and the module.
        return providePipController(
                module,
                componentEventManagerProvider.get());
    }

    /**
     * Provides a new instance of {@link PipController}.
     *
     * @param module Module.
     * @param componentEventManager ComponentEventManager.
     * @return New PipController.
     */
    public static PipController providePipController(
            final PipModule module,
            final ComponentEventManager componentEventManager) {
        PipController controller = module.providePipController(componentEventManager);
        // Rejects a null controller with a NullPointerException, so callers of get() never receive
        // null.
        Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }

    /**
     * Provides a new factory of {@link PipModule_ProvidePipControllerFactory}.
     *
     * @param module Module.
     * @param componentEventManagerProvider ComponentEventManagerProvider.
     * @return New PipModule_ProvidePipControllerFactory.
     */
    public static PipModule_ProvidePipControllerFactory create(
            PipModule module,
            Provider<ComponentEventManager> componentEventManagerProvider) {
        return new PipModule_ProvidePipControllerFactory(
                module,
                componentEventManagerProvider);
    }

}
