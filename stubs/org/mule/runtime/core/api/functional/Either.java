// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.core.api.functional;

import java.util.function.Function;

/**
 * Holds either a left or a right value.
 */
public final class Either<L, R> {

  private final L left;
  private final R right;

  private Either(L left, R right) {
    this.left = left;
    this.right = right;
  }

  public static <L, R> Either<L, R> left(L value) {
    return new Either<>(value, null);
  }

  public static <L, R> Either<L, R> right(R value) {
    return new Either<>(null, value);
  }

  /**
   * Applies the function for the side that is held.
   */
  public <T> T reduce(Function<? super L, T> leftFunction, Function<? super R, T> rightFunction) {
    return left != null ? leftFunction.apply(left) : rightFunction.apply(right);
  }
}
