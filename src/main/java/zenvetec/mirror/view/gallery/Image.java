/*
 * Describes a gallery entry as a Parcelable with a URI, a file name and a corrupted flag that can
 * be set after creation. Single and Set carry the same three fields and behave alike but are
 * separate types, so equality never matches across them and each creator rebuilds its own class.
 * Each writes its fields to a Parcel in the order uri, flag, file name, and its creator must read
 * them back in that same order.
 */
package zenvetec.mirror.view.gallery;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface Image extends Parcelable {

    String getFileName();

    Uri getUri();

    boolean isCorrupted();

    /**
     * The implementations here only ever set the flag to true; none of them clears it.
     */
    void markCorrupted();

    final class Single implements Image {

        /**
         * Android looks up this static field to rebuild a Single from data written by
         * writeToParcel.
         */
        public static final Creator<Single> CREATOR = new SingleCreator();

        public final String fileName;
        /**
         * Because this flag takes part in equals and hashCode, marking an entry changes both, so
         * it no longer equals an unmarked copy of the same file.
         */
        public boolean corrupted;
        public final Uri uri;

        public Single(Uri uri, boolean corrupted, String fileName) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            this.uri = uri;
            this.corrupted = corrupted;
            this.fileName = fileName;
        }

        public Single(Uri uri, boolean corrupted, String fileName, int mask, DefaultConstructorMarker marker) {
            // Only bit 2 is read: with mask 2, corrupted becomes false even if true was passed,
            // and other bits leave the values as given.
            this(uri, (mask & 2) != 0 ? false : corrupted, fileName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void markCorrupted() {
            corrupted = true;
        }

        @Override
        public boolean isCorrupted() {
            return corrupted;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            // A Set with identical fields is still unequal, since this type check comes first.
            if (!(other instanceof Single)) {
                return false;
            }

            Single single = (Single) other;

            // Intrinsics.areEqual compares with equals and treats two nulls as equal.
            if (!Intrinsics.areEqual(this.uri, single.uri)) {
                return false;
            }

            if (corrupted != single.corrupted) {
                return false;
            }

            if (!Intrinsics.areEqual(fileName, single.fileName)) {
                return false;
            }

            return true;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public String getFileName() {
            return fileName;
        }

        @Override
        public int hashCode() {
            // Equals ((uri.hashCode() * 31 + flag) * 31) + fileName.hashCode(); for example, a uri
            // hash of 1 with corrupted true gives 992 plus the file name's hash.
            return fileName.hashCode() + (((uri.hashCode() * 31) + (corrupted ? 1 : 0)) * 31);
        }

        @Override
        public String toString() {
            return new StringBuilder("Single(uri=").append(uri).append(", isCorrupted=").append(corrupted).append(", fileName=").append(fileName).append(")").toString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(uri, flags);
            // The boolean is written as the int 1 or 0, and the creator turns it back with
            // readInt() != 0.
            out.writeInt(corrupted ? 1 : 0);
            out.writeString(fileName);
        }

        public static final class SingleCreator implements Creator {

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in the write order; a null uri or file name from the parcel makes the
                // constructor's null checks throw.
                return new Single(
                        (Uri) parcel.readParcelable(Single.class.getClassLoader()),
                        parcel.readInt() != 0,
                        parcel.readString()
                );
            }

            @Override
            public final Object[] newArray(int size) {
                return new Single[size];
            }
        }
    }

    /**
     * Same fields, parceling order and equality rules as Single, but a separate type, so
     * instanceof checks and the Set creator keep the two apart.
     */
    final class Set implements Image {

        public static final Creator<Set> CREATOR = new SetCreator();

        public final String fileName;
        public boolean corrupted;
        public final Uri uri;

        public Set(Uri uri, boolean corrupted, String fileName) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            this.uri = uri;
            this.corrupted = corrupted;
            this.fileName = fileName;
        }

        public Set(Uri uri, boolean corrupted, String fileName, int mask, DefaultConstructorMarker marker) {
            // As in Single, only mask bit 2 matters, and it forces corrupted to false.
            this(uri, (mask & 2) != 0 ? false : corrupted, fileName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void markCorrupted() {
            corrupted = true;
        }

        @Override
        public boolean isCorrupted() {
            return corrupted;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            // A Single with matching fields is never equal to a Set.
            if (!(other instanceof Set)) {
                return false;
            }

            Set set = (Set) other;

            if (!Intrinsics.areEqual(this.uri, set.uri)) {
                return false;
            }

            if (corrupted != set.corrupted) {
                return false;
            }

            if (!Intrinsics.areEqual(fileName, set.fileName)) {
                return false;
            }

            return true;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public String getFileName() {
            return fileName;
        }

        @Override
        public int hashCode() {
            return fileName.hashCode() + (((uri.hashCode() * 31) + (corrupted ? 1 : 0)) * 31);
        }

        @Override
        public String toString() {
            return new StringBuilder("Set(uri=").append(uri).append(", isCorrupted=").append(corrupted).append(", fileName=").append(fileName).append(")").toString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Same order as Single: uri, then the flag as 1 or 0, then the file name; SetCreator
            // reads them back in that order.
            out.writeParcelable(uri, flags);
            out.writeInt(corrupted ? 1 : 0);
            out.writeString(fileName);
        }

        public static final class SetCreator implements Creator {

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rebuilds a Set, never a Single, so the type survives a round trip through a
                // Parcel.
                return new Set(
                        (Uri) parcel.readParcelable(Set.class.getClassLoader()),
                        parcel.readInt() != 0,
                        parcel.readString()
                );
            }

            @Override
            public final Object[] newArray(int size) {
                return new Set[size];
            }
        }
    }
}
