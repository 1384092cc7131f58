// Stand-in for "lib.support.core.Controller", a class of an outside library that is not available.
// FramesActivity only declares a field of this type (always null), so it has no members.
package lib.support.core;

public class Controller {
}
