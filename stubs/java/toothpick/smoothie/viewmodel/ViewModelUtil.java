// Stand-in for Toothpick's smoothie-lifecycle-viewmodel module (not the library), written from the app's calls.
package toothpick.smoothie.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import toothpick.Scope;
import toothpick.config.Module;

public final class ViewModelUtil {

    private ViewModelUtil() {
    }

    /**
     * Binds the view model class in the scope to the fragment's own instance of it, which the
     * factory creates the first time and the fragment's ViewModelStore keeps.
     */
    public static <T extends ViewModel> void installViewModelBinding(Scope scope, final Fragment fragment,
                                                                     final Class<T> viewModelClass,
                                                                     final ViewModelProvider.Factory factory) {
        Module module = new Module();
        module.bind(viewModelClass).toProviderInstance(() -> new ViewModelProvider(fragment, factory).get(viewModelClass));
        scope.installModules(module);
    }
}
