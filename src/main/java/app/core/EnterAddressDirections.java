/*
 * Builds navigation directions that carry a residential and a mailing AddressInfo to one fixed
 * action. Callers go through FACTORY.create, which returns an ActionEnterAddress; navigation code
 * then reads getActionId and getArguments, where each address goes into a Bundle under its own
 * key. Every constructor ends in the two-address one, so the action id always comes from the same
 * field, and equals and hashCode compare only the two addresses.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.miririx.contributor.models.AddressInfo;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class EnterAddressDirections {
   /**
    * Single shared factory; the marker argument only selects the public constructor and is passed
    * as null.
    */
   public static final EnterAddressDirections.ActionFactory FACTORY = new EnterAddressDirections.ActionFactory((DefaultConstructorMarker)null);

   private EnterAddressDirections() {
   }

   public static final class ActionFactory {
      private ActionFactory() {
      }

      /**
       * Ignores the marker and delegates to the private constructor, so the outer class can create
       * FACTORY through a public signature.
       */
      public ActionFactory(DefaultConstructorMarker marker) {
         this();
      }

      public final NavDirections create(AddressInfo residentialAddress, AddressInfo mailingAddress) {
         return new EnterAddressDirections.ActionEnterAddress(residentialAddress, mailingAddress);
      }
   }

   public static final class ActionEnterAddress implements NavDirections {
      public final AddressInfo residentialAddress;
      public final AddressInfo mailingAddress;
      public final int actionId;

      public ActionEnterAddress() {
         // Mask 3 sets both bits, so the no-argument form yields an action whose two addresses are
         // null.
         this((AddressInfo)null, (AddressInfo)null, 3, (DefaultConstructorMarker)null);
      }

      public ActionEnterAddress(AddressInfo residentialAddress, AddressInfo mailingAddress) {
         super();
         this.residentialAddress = residentialAddress;
         this.mailingAddress = mailingAddress;
         // The id is read from MenuIds, never from an argument.
         this.actionId = MenuIds.action_signUpEnterAddressFragment;
      }

      // Bit 0 of the mask defaults the residential address, bit 1 the mailing address.
      public ActionEnterAddress(AddressInfo residentialAddress, AddressInfo mailingAddress, int defaultsMask, DefaultConstructorMarker marker) {
         this((defaultsMask & 1) != 0 ? null : residentialAddress, (defaultsMask & 2) != 0 ? null : mailingAddress);
      }

      @Override
      public int getActionId() {
         return this.actionId;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // AddressInfo's type picks the Bundle method: Parcelable wins when both interfaces apply,
         // and if it is neither the key is left out entirely. A null address is still stored under
         // its key.
         if (Parcelable.class.isAssignableFrom(AddressInfo.class)) {
            bundle.putParcelable("residential_address", this.residentialAddress);
         } else if (Serializable.class.isAssignableFrom(AddressInfo.class)) {
            bundle.putSerializable("residential_address", (Serializable)(Object)this.residentialAddress);
         }

         if (Parcelable.class.isAssignableFrom(AddressInfo.class)) {
            bundle.putParcelable("mailing_address", this.mailingAddress);
         } else if (Serializable.class.isAssignableFrom(AddressInfo.class)) {
            bundle.putSerializable("mailing_address", (Serializable)(Object)this.mailingAddress);
         }

         return bundle;
      }

      @Override
      public String toString() {
         AddressInfo residential = this.residentialAddress;
         AddressInfo mailing = this.mailingAddress;
         return "ActionSignUpEnterAddressFragment(residentialAddress=" + residential + ", mailingAddress=" + mailing + ")";
      }

      @Override
      public int hashCode() {
         // Combines the hashes as residentialHash * 31 + mailingHash, using 0 for a null address;
         // hashes 2 and 5 give 2 * 31 + 5 = 67.
         int mailingHash = 0;
         AddressInfo address = this.residentialAddress;
         int result;
         if (address == null) {
            result = 0;
         } else {
            result = address.hashCode();
         }

         result *= 31;
         address = this.mailingAddress;
         if (address != null) {
            mailingHash = address.hashCode();
         }

         return result + mailingHash;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof EnterAddressDirections.ActionEnterAddress)) {
            return false;
         } else {
            EnterAddressDirections.ActionEnterAddress that = (EnterAddressDirections.ActionEnterAddress)other;
            // Intrinsics.areEqual treats two nulls as equal, so two actions with both addresses
            // null compare equal.
            if (!Intrinsics.areEqual(this.residentialAddress, that.residentialAddress)) {
               return false;
            } else if (!Intrinsics.areEqual(this.mailingAddress, that.mailingAddress)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }
}
