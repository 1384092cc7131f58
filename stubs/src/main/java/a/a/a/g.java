// Stand-in for the obfuscated "a.a.a.g" of the quick-action popup menu library: the listener told
// that the menu has closed.
package a.a.a;

public interface g {

    void a();
}
