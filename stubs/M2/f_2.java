package M2;

import com.google.common.base.MoreObjects;

/**
 * Stand-in for guava's MoreObjects (minified as M2.f_2): b(self) is toStringHelper, whose h(value)
 * is addValue. Hands on to the real guava MoreObjects.
 */
public final class f_2 {
  private f_2() {
  }

  public static ToStringHelper b(Object self) {
    return new ToStringHelper(MoreObjects.toStringHelper(self));
  }

  /** Stand-in for MoreObjects.ToStringHelper. */
  public static final class ToStringHelper {
    private final MoreObjects.ToStringHelper helper;

    ToStringHelper(MoreObjects.ToStringHelper helper) {
      this.helper = helper;
    }

    /** addValue. */
    public ToStringHelper h(Object value) {
      helper.addValue(value);
      return this;
    }

    @Override
    public String toString() {
      return helper.toString();
    }
  }
}
