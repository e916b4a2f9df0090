/*
 * Checks EnumEntriesList as a list over an enum's constants, built here from Color.values().
 * Lookups must match the enum class as well as the ordinal: Size.M has ordinal 1 like GREEN but is
 * not found, and neither is a string holding a constant's name. Serialization must give back a new
 * EnumEntriesList that equals the first and holds the same constants.
 */
package util.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EnumEntriesListTest {
    enum Color { RED, GREEN, BLUE }

    enum Size { S, M }

    private final EnumEntriesList entries = new EnumEntriesList(Color.values());

    @Test
    public void looksUpConstantsByOrdinal() {
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE), entries);
        assertSame(Color.BLUE, entries.get(2));
        // The indexes just outside 0..2 must throw IndexOutOfBoundsException.
        for (int index : new int[] {-1, 3}) {
            try {
                entries.get(index);
                fail();
            } catch (IndexOutOfBoundsException expected) {
            }
        }
        assertTrue(entries.contains(Color.GREEN));
        // Same ordinal, other enum: not in the list.
        assertFalse(entries.contains(Size.M));
        assertFalse(entries.contains("GREEN"));
        assertEquals(2, entries.indexOf(Color.BLUE));
        // Size.S has ordinal 0, the same as RED, yet indexOf gives -1.
        assertEquals(-1, entries.indexOf(Size.S));
        assertEquals(1, entries.lastIndexOf(Color.GREEN));
        assertEquals(-1, entries.lastIndexOf(Size.M));
    }

    @Test
    public void serializesAsItsEnumClass() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(entries);
        }
        List<?> back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (List<?>) in.readObject();
        }
        assertTrue(back instanceof EnumEntriesList);
        // Reading back yields a new list object, not the one that was written.
        assertNotSame(entries, back);
        assertEquals(entries, back);
        // Java deserialization resolves enum constants by name, so the list read back holds the
        // very same RED.
        assertSame(Color.RED, back.get(0));
    }
}
