/*
 * Shares one Parcelable.Creator among many parcelable types: the int given to the constructor
 * selects which type createFromParcel reads and which array type newArray allocates. Both methods
 * switch on the same field, so each tag names the same type in both, and any tag outside 0 to 28
 * falls through to o_2. Most tags hand the Parcel to a constructor or to another CREATOR. A few
 * read fields inline, and those reads must follow the order in which the writer wrote them.
 */
package android.support.v4.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.appcompat.widget.q0_2;
import androidx.versionedparcelable.ParcelImpl;

import c.e_2;

import n3.h_2;
import n3.n_2;
import n3.o_2;

import o1.a2_2;
import o1.g0_2;
import o1.z1_2;

import p2.c0_2;
import p2.i_2;
import p2.k_2;
import p2.m0_2;
import p2.u_2;

import qd.x_2;

import r0.l_2;

import vc.j_2;

public final class a_2 implements Parcelable.Creator<Object> {
    /**
     * Type tag fixed at construction; it picks the branch in both createFromParcel and newArray,
     * so one instance only ever reads one type.
     */
    public final int a;

    public a_2(int type) {
        this.a = type;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Each case consumes the parcel data for exactly one object. Reading too much or too
        // little would shift every later read from the same parcel.
        switch (this.a) {
            case 0:
            return new MediaBrowserCompat.MediaItem(source);
            case 1:
            // The framework description is read first and then copied field by field into a compat
            // object, with c_2 used only as a plain holder for the values.
            Object descObject = android.media.MediaDescription.CREATOR.createFromParcel(source);
            if (descObject != null) {
                c_2 builder = new c_2();
                android.media.MediaDescription desc = (android.media.MediaDescription) descObject;
                builder.a = desc.getMediaId();
                builder.b = desc.getTitle();
                builder.c = desc.getSubtitle();
                builder.d = desc.getDescription();
                builder.e = desc.getIconBitmap();
                builder.f = desc.getIconUri();
                Bundle extras = desc.getExtras();
                Uri mediaUri = null;
                if (extras != null) {
                    // The extras may hold a Uri parcelable, so a class loader is set before
                    // getParcelable, which has to resolve that class.
                    extras.setClassLoader(x_2.class.getClassLoader());
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                }
                // mediaUri can only be non-null when extras is non-null, so the dereferences below
                // cannot see a null bundle.
                if (mediaUri != null) {
                    // If the bundle holds exactly the two support keys, the writer had no extras
                    // of its own and extras becomes null. Otherwise both support keys are removed
                    // and the rest kept. For example, {MEDIA_URI, NULL_BUNDLE_FLAG} gives null,
                    // while {MEDIA_URI, "k"} gives {"k"}.
                    if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    } else {
                        extras = null;
                    }
                }
                builder.h = extras;
                // A URI carried in the extras takes precedence over the description's own media
                // URI.
                if (mediaUri != null) {
                    builder.g = mediaUri;
                } else {
                    builder.g = desc.getMediaUri();
                }
                MediaDescriptionCompat descCompat = new MediaDescriptionCompat((String) builder.a, (CharSequence) builder.b, (CharSequence) builder.c, (CharSequence) builder.d, (Bitmap) builder.e, (Uri) builder.f, (Bundle) builder.h, (Uri) builder.g);
                // The compat object builds its framework object from the copied fields when asked.
                return descCompat;
            } else {
                // A null framework description yields null rather than an empty compat object.
                return null;
            }
            case 2:
            return new MediaMetadataCompat(source);
            case 3:
            // Reads an int and then a float; the writer must emit them in that order.
            return new RatingCompat(source.readInt(), source.readFloat());
            case 4:
            return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(source);
            case 5:
            // The wrapper class is private to its library; the framework receiver it wraps reads
            // the same parcel.
            return android.os.ResultReceiver.CREATOR.createFromParcel(source);
            case 6:
            // Reads one nested parcelable with a null class loader and converts it with fromToken.
            return MediaSessionCompat.Token.fromToken(source.readParcelable(null));
            case 7:
            return new ParcelableVolumeInfo(source);
            case 8:
            return PlaybackStateCompat.CREATOR.createFromParcel(source);
            case 9:
            return new e_2(source);
            case 10:
            return androidx.activity.result.ActivityResult.CREATOR.createFromParcel(source);
            case 11:
            j_2.k(source, "inParcel");
            // Fields are read as sender, fill-in intent, flags mask and flags values. The sender
            // is passed to j_2.h before the cast, while the intent is cast without that call.
            Object senderObject = source.readParcelable(android.content.IntentSender.class.getClassLoader());
            j_2.h(senderObject);
            android.content.IntentSender sender = (android.content.IntentSender) senderObject;
            Intent intent = (Intent) source.readParcelable(android.content.Intent.class.getClassLoader());
            int flagsMask = source.readInt();
            int flagsValues = source.readInt();
            return new androidx.activity.result.IntentSenderRequest(sender, intent, flagsMask, flagsValues);
            case 12:
            return new q0_2(source);
            case 13:
            return new l_2(source);
            case 14:
            return new g0_2(source);
            case 15:
            return new z1_2(source);
            case 16:
            return new a2_2(source);
            case 17:
            return ParcelImpl.CREATOR.createFromParcel(source);
            case 18:
            j_2.k(source, "source");
            return new p2.a_2(source);
            case 19:
            j_2.k(source, "source");
            return new i_2(source);
            case 20:
            j_2.k(source, "source");
            return new k_2(source);
            case 21:
            j_2.k(source, "source");
            return new p2.l_2(source);
            case 22:
            j_2.k(source, "parcel");
            // Three ints are read, then four strings, in argument order. The last three
            // constructor arguments are fixed at null, null and false, so those values never
            // travel through the parcel.
            return new u_2(source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(), null, null, false);
            case 23:
            j_2.k(source, "source");
            return new c0_2(source);
            case 24:
            j_2.k(source, "source");
            return new m0_2(source);
            case 25:
            j_2.k(source, "source");
            return new n3.b_2(source);
            case 26:
            j_2.k(source, "parcel");
            return new h_2(source);
            case 27:
            j_2.k(source, "source");
            return new n3.k_2(source);
            case 28:
            j_2.k(source, "source");
            return new n_2(source);
        }
        // Reached for every tag not matched above, including negative tags and any tag above 28.
        j_2.k(source, "source");
        return new o_2(source);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 0:
            return new MediaBrowserCompat.MediaItem[size];
            case 1:
            return new MediaDescriptionCompat[size];
            case 2:
            return new MediaMetadataCompat[size];
            case 3:
            return new RatingCompat[size];
            case 4:
            return new MediaSessionCompat.QueueItem[size];
            case 5:
            return new android.os.ResultReceiver[size];
            case 6:
            return new MediaSessionCompat.Token[size];
            case 7:
            return new ParcelableVolumeInfo[size];
            case 8:
            return new PlaybackStateCompat[size];
            case 9:
            return new e_2[size];
            case 10:
            return new androidx.activity.result.ActivityResult[size];
            case 11:
            return new androidx.activity.result.IntentSenderRequest[size];
            case 12:
            return new q0_2[size];
            case 13:
            return new l_2[size];
            case 14:
            return new g0_2[size];
            case 15:
            return new z1_2[size];
            case 16:
            return new a2_2[size];
            case 17:
            return new ParcelImpl[size];
            case 18:
            return new p2.a_2[size];
            case 19:
            return new i_2[size];
            case 20:
            return new k_2[size];
            case 21:
            return new p2.l_2[size];
            case 22:
            return new u_2[size];
            case 23:
            return new c0_2[size];
            case 24:
            return new m0_2[size];
            case 25:
            return new n3.b_2[size];
            case 26:
            return new h_2[size];
            case 27:
            return new n3.k_2[size];
            case 28:
            return new n_2[size];
        }
        // Matches the fallback in createFromParcel, so unmatched tags stay consistent between the
        // two methods.
        return new o_2[size];
    }
}
