/*
 * Rebuilds AlviTiaDrawerLayout.SavedState instances from a Parcel. The overload without a class
 * loader passes null, and newArray supplies typed arrays of the requested size.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<AlviTiaDrawerLayout.SavedState> {

    @Override
    public final AlviTiaDrawerLayout.SavedState createFromParcel(Parcel source) {
      return new AlviTiaDrawerLayout.SavedState(source, null);
    }

    @Override
    public final AlviTiaDrawerLayout.SavedState[] newArray(int size) {
      return new AlviTiaDrawerLayout.SavedState[size];
    }

    @Override
    public final AlviTiaDrawerLayout.SavedState createFromParcel(Parcel source, ClassLoader loader) {
      return new AlviTiaDrawerLayout.SavedState(source, loader);
    }
  }
