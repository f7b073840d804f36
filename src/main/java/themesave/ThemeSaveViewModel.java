/*
 * Holds a theme that is waiting to be saved, plus observable unlock state and the two colors.
 * pendingTheme is a plain field, so observers are not told when it changes.
 */
package themesave;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import themedata.CustomTheme;

public final class ThemeSaveViewModel extends ViewModel {
    public CustomTheme pendingTheme;
    public final MutableLiveData<Boolean> unlocked = new MutableLiveData<>();
    public final MutableLiveData<Integer> labelColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> textColor = new MutableLiveData<>();
}
