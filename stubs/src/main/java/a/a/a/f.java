// Stand-in for the obfuscated "a.a.a.f" of the quick-action popup menu library: the listener told
// which action item was picked.
package a.a.a;

public interface f {

    /** menu: the menu picked from; pos: the item's place in it, from 0; actionId: the item's id. */
    void a(d menu, int pos, int actionId);
}
