// Stand-in for the obfuscated base type "a.a.a.d" of the quick-action popup menu library: the menu
// as its item-click listener (a.a.a.f) sees it. quickaction.popup.menu.QuickActionMenu is one.
package a.a.a;

public abstract class d {

    /** Closes the menu (the dismiss listener, a.a.a.g, hears it). */
    public abstract void c();
}
