/*
 * Tests a_2 as a parcel creator chosen by index. Each index reads back its own type, uses up the
 * whole parcel and builds arrays of that type. Index 1 turns a framework media description into
 * the compat form and moves the media Uri out of the extras.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import p2.u_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelCreatorTest {
    private static final String MEDIA_URI = "android.support.v4.media.description.MEDIA_URI";

    /** Writes value, reads it back through creator index, and checks that the whole parcel was read. */
    private static Object roundTrip(int index, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return read(index, parcel);
    }

    private static Object read(int index, Parcel parcel) {
        // Writing left the position at the end, so reading must start again from 0.
        parcel.setDataPosition(0);
        Object read = new a_2(index).createFromParcel(parcel);
        // Reading has to stop exactly at the end of the data, so a creator that leaves bytes
        // unread fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void eachIndexReadsBackItsOwnType() {
        RatingCompat rating = (RatingCompat) roundTrip(3, RatingCompat.newStarRating(RatingCompat.RATING_5_STARS, 3f));
        assertEquals(3f, rating.getStarRating(), 0f);
        ActivityResult result = (ActivityResult) roundTrip(10, new ActivityResult(Activity.RESULT_OK, new Intent("go")));
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("go", result.getData().getAction());
        // j is not in the parcel, so it reads back false although true went in.
        u_2 value = (u_2) roundTrip(22, new u_2(1, 2, 3, "d", "e", "f", "g", new Object(), null, true));
        assertEquals(3, value.c);
        assertEquals("g", value.g);
        assertFalse(value.j);

        Parcel parcel = Parcel.obtain();
        parcel.writeString("kept");
        // Index 13 reads one string into a, and writing that state again gives a parcel that reads
        // back the same string.
        r0.l_2 state = (r0.l_2) read(13, parcel);
        assertEquals("kept", ((r0.l_2) roundTrip(13, state)).a);
        parcel = Parcel.obtain();
        parcel.writeString("last");
        // Index 99 also reads a single string, here into an n3.o_2.
        assertEquals("last", ((n3.o_2) read(99, parcel)).a);

        // newArray builds arrays of the index's own type, not plain Object arrays.
        assertTrue(new a_2(10).newArray(2) instanceof ActivityResult[]);
        assertTrue(new a_2(22).newArray(1) instanceof u_2[]);
        assertTrue(new a_2(99).newArray(1) instanceof n3.o_2[]);
    }

    @Test
    public void descriptionTakesItsMediaUriFromTheExtras() {
        Uri uri = Uri.parse("https://m.shop.example/a");
        Bundle extras = new Bundle();
        extras.putParcelable(MEDIA_URI, uri);
        extras.putString("k", "v");
        MediaDescriptionCompat read = (MediaDescriptionCompat) roundTrip(1,
                new MediaDescription.Builder().setMediaId("id").setTitle("t").setExtras(extras).build());
        assertEquals("id", read.getMediaId());
        assertEquals(uri, read.getMediaUri());
        assertEquals("v", read.getExtras().getString("k"));
        // Reading moves the Uri out of the extras and leaves the other keys.
        assertFalse(read.getExtras().containsKey(MEDIA_URI));
        // The compat object writes a framework description made from its fields.
        MediaDescriptionCompat again = (MediaDescriptionCompat) roundTrip(1, read);
        assertEquals(uri, again.getMediaUri());
        assertEquals("t", again.getTitle().toString());

        // Extras that only carried the Uri are dropped.
        Bundle carrier = new Bundle();
        carrier.putParcelable(MEDIA_URI, uri);
        // With the null-bundle flag beside the Uri, the test expects no extras at all after
        // reading, not an empty bundle.
        carrier.putBoolean("android.support.v4.media.description.NULL_BUNDLE_FLAG", true);
        read = (MediaDescriptionCompat) roundTrip(1, new MediaDescription.Builder().setExtras(carrier).build());
        assertEquals(uri, read.getMediaUri());
        assertNull(read.getExtras());
    }
}
