// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback (renamed): only what this
// project calls.
package app.callback;

public interface ItemCallback {
    void onItemChanged(CallbackItem menu, boolean allMenusAreClosing);

    boolean isSelectable(CallbackItem subMenu);
}
