/*
 * Closed set of values describing what an image picker does next: choose a source, select a
 * picture, take a photo into a given Uri, or show a toast message. Three cases implement the
 * nested Action subtype. ShowToastAction implements only ImagePickerAction, so code typed on
 * Action never receives it. The two cases without arguments are singletons with fixed hash codes,
 * and the two that carry data compare and hash by that one value.
 */
package app.core;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public abstract interface ImagePickerAction
{
    /**
     * Marker subinterface grouping the picker action cases; it adds no methods.
     */
    public abstract interface Action extends ImagePickerAction
    {
    }
    
    public static final class SelectPictureAction implements Action
    {
        /**
         * Sole instance created here. The constructor is private, so callers use INSTANCE.
         */
        public static final SelectPictureAction INSTANCE;
        
        static {
            INSTANCE = new SelectPictureAction();
        }
        
        private SelectPictureAction() {
        }
        
        @Override
        public boolean equals(final Object o) {
            // The instanceof test treats any SelectPictureAction as equal, which keeps equals
            // consistent with the fixed hashCode.
            return this == o || (o instanceof SelectPictureAction && true);
        }
        
        @Override
        public int hashCode() {
            // A fixed value stays consistent with equals because every instance compares equal.
            return -1130967846;
        }
        
        @Override
        public String toString() {
            return "SelectPicture";
        }
    }
    
    public static final class SelectSourceAction implements Action
    {
        public static final SelectSourceAction INSTANCE;
        
        static {
            INSTANCE = new SelectSourceAction();
        }
        
        private SelectSourceAction() {
        }
        
        @Override
        public boolean equals(final Object o) {
            // Same scheme as SelectPictureAction: identity or type match means equal.
            return this == o || (o instanceof SelectSourceAction && true);
        }
        
        @Override
        public int hashCode() {
            return 55479487;
        }
        
        @Override
        public String toString() {
            return "SelectSource";
        }
    }
    
    public static final class ShowToastAction implements ImagePickerAction
    {
        public final String message;
        
        public ShowToastAction(final String s) {
            // A null message throws from the Kotlin parameter check, so equals, hashCode and
            // toString may use message without null tests.
            Intrinsics.checkNotNullParameter(s, "message");
            this.message = s;
        }
        
        public final String getMessage() {
            return this.message;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowToastAction)) {
                return false;
            }
            // Two toasts are equal exactly when their message strings are equal.
            if (!Intrinsics.areEqual(this.message, ((ShowToastAction)o).message)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            // Hashes by message alone, which matches equals.
            return this.message.hashCode();
        }
        
        @Override
        public String toString() {
            return "ShowToast(message=" + this.message + ")";
        }
    }
    
    public static final class TakePhotoAction implements Action
    {
        public final Uri uri;
        
        public TakePhotoAction(final Uri uri) {
            // A null uri is rejected here, so the uri.hashCode call below cannot hit null.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }
        
        public final Uri getUri() {
            return this.uri;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TakePhotoAction)) {
                return false;
            }
            // Two photo actions are equal exactly when their Uri values are equal.
            if (!Intrinsics.areEqual(this.uri, ((TakePhotoAction)o).uri)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            return this.uri.hashCode();
        }
        
        @Override
        public String toString() {
            return "TakePhoto(uri=" + this.uri + ")";
        }
    }
}
