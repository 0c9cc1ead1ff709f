/*
 * Checks that the Cecuri singleton calls its listener once for each change (add, modify, delete by
 * index, remove by object and clear) and that the list keeps the expected order after each.
 */
package raltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import beans.Cec;

import org.junit.Test;

public class CecuriTest {

    private int anunturi;

    @Test
    public void fiecare_schimbare_anunta_ascultatorul() {
        Cecuri cecuri = Cecuri.getInstance();
        // The singleton keeps rows from earlier tests, so it is emptied first; the listener is
        // added after this clear, so the clear is not counted.
        cecuri.removeAllCec();
        cecuri.addCecListener(() -> anunturi++);
        Cec a = new Cec("a", "0000000000", "", "", "a", 1.0);
        Cec b = new Cec("b", "0000000000", "", "", "b", 2.0);
        Cec c = new Cec("c", "0000000000", "", "", "c", 3.0);
        cecuri.adaugaCec(a);
        cecuri.adaugaCec(b);
        assertEquals(2, anunturi);
        assertSame(b, cecuri.preia_cec(1));

        cecuri.modifica_cec(0, c);
        assertEquals(3, anunturi);
        assertSame(c, cecuri.preia_cec(0));
        assertSame(b, cecuri.preia_cec(1));

        // Deleting index 0 moves b from index 1 down to index 0.
        cecuri.sterge_cec(0);
        assertEquals(4, anunturi);
        assertSame(b, cecuri.preia_cec(0));

        cecuri.adaugaCec(a);
        cecuri.removeCec(b);
        // The add and the remove each count once: 4 + 2 = 6.
        assertEquals(6, anunturi);
        assertSame(a, cecuri.preia_cec(0));
        assertEquals(1, cecuri.getCec().size());

        cecuri.removeAllCec();
        assertEquals(7, anunturi);
        assertEquals(0, cecuri.getCec().size());
    }
}
