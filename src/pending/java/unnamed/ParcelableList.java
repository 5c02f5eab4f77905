/*
 * Parcelable value made of a version int and a list, written through ConditionChecker's header
 * helpers; CREATOR is a shared ParcelCreator built with selector 11.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator(11);
   public final int version;
   public List items;

   public ParcelableList(int version, List items) {
      this.version = version;
      this.items = items;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // The position returned by beginObjectHeader must be passed to finishObjectHeader after
      // every field is written. Field 1 is tagged with 4 before the version int, and the list goes
      // in as field 2.
      int beginHeader = ConditionChecker.beginObjectHeader(20293, out);
      ConditionChecker.writeHeader(out, 1, 4);
      out.writeInt(this.version);
      ConditionChecker.writeList(out, 2, this.items);
      ConditionChecker.finishObjectHeader(beginHeader, out);
   }
}
