/*
 * Declares list operations on a list field addressed by an owning object plus a long offset: read
 * the list, merge a source's list into it, or make it immutable.
 */
package ads.internal.loader;

import java.util.List;

public abstract class ListFieldAccessor {
  /**
   * Two shared accessor instances; the constructor ignores its token, so null is accepted.
   */
  public static final ListFieldAccessor listAccessor = new DefaultListFieldAccessor(null);
  public static final ListFieldAccessor unsafeAccessor = new UnsafeListFieldAccessor(null);

  public ListFieldAccessor(ConstructionToken token) {}

  public abstract <L> List<L> listAt(Object target, long offset);

  public abstract <L> void mergeList(Object target, Object source, long offset);

  public abstract void makeImmutable(Object target, long offset);
}
