/*
 * Stores a CategoryType as a Serializable under "type" in a Bundle, which becomes the new
 * fragment's arguments. injectArguments reads it back on the fragment side. The type is required:
 * reading it fails with an exception instead of leaving the lateinit field unset.
 */
package com.renleria.tntclub.screens.megafon;

import android.os.Bundle;

import com.renleria.tntclub.screens.megafon.models.CategoryType;

/**
 * FragmentArgs builder of MegafonVideoCategoryFragment, written in the form of the generated ones.
 */
public final class MegafonVideoCategoryFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MegafonVideoCategoryFragmentBuilder(CategoryType type) {
    // putSerializable is used because the fragment reads the value back with getSerializable and
    // casts it to CategoryType.
    mArguments.putSerializable("type", type);
  }

  public static MegafonVideoCategoryFragment newMegafonVideoCategoryFragment(CategoryType type) {
    return new MegafonVideoCategoryFragmentBuilder(type).build();
  }

  public static final void injectArguments(MegafonVideoCategoryFragment fragment) {
    Bundle args = fragment.getArguments();
    // A missing Bundle or a missing "type" key stops here with IllegalStateException.
    if (args == null || !args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    // If the value stored under "type" is not a CategoryType, this cast throws ClassCastException.
    fragment.type = (CategoryType) args.getSerializable("type");
  }

  public MegafonVideoCategoryFragment build() {
    MegafonVideoCategoryFragment fragment = new MegafonVideoCategoryFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
