/*
 * Flattens a Menu into an Android Parcel and rebuilds it, through a wrapper that the
 * Parcelable.Creator recreates. write and read must handle the fields in exactly the same order.
 * Each object is preceded by an integer identity from a shared IdentityCollection, so a Menu met
 * twice in one parcel is written once and afterwards only referenced. Nullable Integer and Boolean
 * fields are written as -1 for null, or as 1 followed by the value; arrays are written as -1 for
 * null, or as their length followed by each element. SubMenu entries go through
 * SubMenu$$Parcelable, and versions recurse into write and read here.
 */
package com.renleria.tntclub.domain.config.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Menu$$Parcelable
        implements Parcelable, ParcelWrapper<Menu> {

  /**
   * The Menu that getParcel returns and writeToParcel writes.
   */
  private Menu menu$$0;

  public Menu$$Parcelable(Menu menu$$3) {
    menu$$0 = menu$$3;
  }

  @Override
  public Menu getParcel() {
    return menu$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$5, int flags) {
    // Uses a fresh IdentityCollection per call, so identities are shared only within this one
    // parcel.
    write(menu$$0, parcel$$5, flags, new IdentityCollection());
  }

  public static void write(Menu menu$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this parcel. For any other object only its
    // identity is written, as a back-reference that read resolves to the already rebuilt instance.
    int identity$$0 = identityMap$$0.getKey(menu$$1);
    if (identity$$0 != -1) {
      parcel$$2.writeInt(identity$$0);
    } else {
      // put assigns the identity that read will later receive as its first int for this object.
      identity$$0 = identityMap$$0.put(menu$$1);
      parcel$$2.writeInt(identity$$0);
      // Example: defaultPosition 2 writes 1 then 2, while null writes only -1, which read tests
      // with < 0.
      if (menu$$1.defaultPosition == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(menu$$1.defaultPosition);
      }
      if (menu$$1.subMenu == null) {
        parcel$$2.writeInt(-1);
      } else {
        // The length prefix tells read how many SubMenu records follow; an empty array writes 0
        // and no elements.
        parcel$$2.writeInt(menu$$1.subMenu.length);
        for (SubMenu subMenu$$0 : menu$$1.subMenu) {
          SubMenu$$Parcelable.write(subMenu$$0, parcel$$2, flags, identityMap$$0);
        }
      }
      parcel$$2.writeInt(menu$$1.minVersion);
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel$$2.writeInt(menu$$1.hidden ? 1 : 0);
      parcel$$2.writeInt(menu$$1.androidMinOsVersion);
      parcel$$2.writeString(menu$$1.analyticsName);
      parcel$$2.writeString(menu$$1.deeplink);
      parcel$$2.writeString(menu$$1.icon);
      parcel$$2.writeString(menu$$1.pubnativeAdName);
      parcel$$2.writeInt(menu$$1.showAd ? 1 : 0);
      parcel$$2.writeString(menu$$1.title);
      parcel$$2.writeString(menu$$1.redirectName);
      parcel$$2.writeString(menu$$1.url);
      // The enum travels by constant name and read restores it with Enum.valueOf, so a name that
      // no longer matches a VideoPlayer constant makes reading throw.
      parcel$$2.writeString(menu$$1.videoPlayer == null ? null : menu$$1.videoPlayer.name());
      parcel$$2.writeString(menu$$1.nativeClass);
      if (menu$$1.addDimensionsForAnalytic == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(menu$$1.addDimensionsForAnalytic ? 1 : 0);
      }
      if (menu$$1.versions == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(menu$$1.versions.length);
        for (Menu menu$$2 : menu$$1.versions) {
          // Recursion shares identityMap$$0, so a version that is already being written comes out
          // as a back-reference instead of looping.
          Menu$$Parcelable.write(menu$$2, parcel$$2, flags, identityMap$$0);
        }
      }
      if (menu$$1.openRedirectInNewActivity == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(menu$$1.openRedirectInNewActivity ? 1 : 0);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Menu$$Parcelable> CREATOR = new Parcelable.Creator<Menu$$Parcelable>() {
    @Override
    public Menu$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each read starts with an empty IdentityCollection, matching the fresh one used in
      // writeToParcel.
      return new Menu$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Menu$$Parcelable[] newArray(int size) {
      return new Menu$$Parcelable[size];
    }
  };

  public static Menu read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // An identity that is already known returns the existing object. If that identity is still
    // only reserved, the object is mid-construction, and read throws instead of handing out a
    // partial instance.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Menu) identityMap$$1.get(identity$$1);
    }
    // The new Menu is put under the reserved key before its arrays are read, so a back-reference
    // to it from inside subMenu or versions can resolve to this same object.
    int key = identityMap$$1.reserve();
    Menu menu$$0 = new Menu();
    identityMap$$1.put(key, menu$$0);
    int int$$0 = parcel$$4.readInt();
    // The value int is consumed only when the marker is non-negative, mirroring write; skipping
    // this check would shift every later read.
    menu$$0.defaultPosition = (int$$0 < 0) ? null : parcel$$4.readInt();
    int int$$1 = parcel$$4.readInt();
    // A negative length restores a null array, while 0 gives an empty array.
    SubMenu[] sUBMenuArray$$0 = (int$$1 < 0) ? null : new SubMenu[int$$1];
    if (sUBMenuArray$$0 != null) {
      for (int i$$0 = 0; i$$0 < int$$1; ++i$$0) {
        sUBMenuArray$$0[i$$0] = SubMenu$$Parcelable.read(parcel$$4, identityMap$$1);
      }
    }
    menu$$0.subMenu = sUBMenuArray$$0;
    menu$$0.minVersion = parcel$$4.readInt();
    menu$$0.hidden = parcel$$4.readInt() == 1;
    menu$$0.androidMinOsVersion = parcel$$4.readInt();
    menu$$0.analyticsName = parcel$$4.readString();
    menu$$0.deeplink = parcel$$4.readString();
    menu$$0.icon = parcel$$4.readString();
    menu$$0.pubnativeAdName = parcel$$4.readString();
    menu$$0.showAd = parcel$$4.readInt() == 1;
    menu$$0.title = parcel$$4.readString();
    menu$$0.redirectName = parcel$$4.readString();
    menu$$0.url = parcel$$4.readString();
    String string$$0 = parcel$$4.readString();
    // Enum.valueOf throws IllegalArgumentException for a name with no matching VideoPlayer
    // constant.
    menu$$0.videoPlayer = (string$$0 == null) ? null : Enum.valueOf(VideoPlayer.class, string$$0);
    menu$$0.nativeClass = parcel$$4.readString();
    int int$$2 = parcel$$4.readInt();
    menu$$0.addDimensionsForAnalytic = (int$$2 < 0) ? null : parcel$$4.readInt() == 1;
    int int$$3 = parcel$$4.readInt();
    Menu[] menuArray$$0 = (int$$3 < 0) ? null : new Menu[int$$3];
    if (menuArray$$0 != null) {
      for (int i$$1 = 0; i$$1 < int$$3; ++i$$1) {
        menuArray$$0[i$$1] = read(parcel$$4, identityMap$$1);
      }
    }
    menu$$0.versions = menuArray$$0;
    int int$$4 = parcel$$4.readInt();
    menu$$0.openRedirectInNewActivity = (int$$4 < 0) ? null : parcel$$4.readInt() == 1;
    // Records the finished object under the identity read at the start of this record.
    identityMap$$1.put(identity$$1, menu$$0);
    return menu$$0;
  }
}
