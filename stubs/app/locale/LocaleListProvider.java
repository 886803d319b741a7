// Stand-in for androidx.core.os.LocaleListInterface (renamed): only what this project calls.
package app.locale;

import java.util.Locale;

public interface LocaleListProvider {
    String getLanguageTags();

    Object getWrapped();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
