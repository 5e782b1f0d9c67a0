package androidx.lifecycle.runtime;

public final class R {

  private R() {
  }

  public static final class id {

    public static final int view_tree_lifecycle_owner;

    static {
      view_tree_lifecycle_owner = 0x7f0a0f48;
    }

    private id() {
    }
  }
}
