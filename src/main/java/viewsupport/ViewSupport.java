/*
 * One static map; its weak keys let an entry go once nothing else strongly references its view.
 */
package viewsupport;

import java.util.WeakHashMap;

/** Animators shared between views, keyed weakly by view. */
public final class ViewSupport {
    public static WeakHashMap animatorMap = new WeakHashMap();
}
