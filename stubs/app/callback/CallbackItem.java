// Stand-in for androidx.appcompat.view.menu.MenuBuilder (renamed): only what this project calls.
package app.callback;

public class CallbackItem {
}
