// Stand-in for Toothpick's ktp module (not the library), written from the app's calls: it lets
// Toothpick.inject fill the `by inject()` delegates of toothpick.ktp.delegate.
package toothpick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Wraps Toothpick's injector: after the member injectors have run, the delegates registered for
 * the injected object are given the scope.
 */
public final class KtpDelegateInjector implements Injector {

    /** A delegate waiting for the scope its owner is injected from. */
    public interface Delegate {
        void onInjected(Scope scope);
    }

    private static final Map<Object, List<Delegate>> DELEGATES = new WeakHashMap<>();

    private final Injector wrapped;

    private KtpDelegateInjector(Injector wrapped) {
        this.wrapped = wrapped;
    }

    /** Registers a delegate of the owner; Toothpick.inject(owner, scope) fills it from then on. */
    public static synchronized void register(Object owner, Delegate delegate) {
        if (!(Toothpick.injector instanceof KtpDelegateInjector)) {
            Toothpick.injector = new KtpDelegateInjector(Toothpick.injector);
        }
        List<Delegate> delegates = DELEGATES.get(owner);
        if (delegates == null) {
            delegates = new ArrayList<>();
            DELEGATES.put(owner, delegates);
        }
        delegates.add(delegate);
    }

    @Override
    public <T> void inject(T obj, Scope scope) {
        wrapped.inject(obj, scope);
        List<Delegate> delegates;
        synchronized (KtpDelegateInjector.class) {
            List<Delegate> registered = DELEGATES.get(obj);
            delegates = registered == null ? null : new ArrayList<>(registered);
        }
        if (delegates != null) {
            for (Delegate delegate : delegates) {
                delegate.onInjected(scope);
            }
        }
    }
}
