/*
 * Each test empties the Cecuri singleton, starts the program through Main.main, then edits fields
 * and clicks buttons on the event thread and checks the list, the table and the error messages. A
 * Swing timer records and closes every dialog titled Eroare, so modal error dialogs never block a
 * click. The windows' private fields are reached by name through reflection.
 */
package raltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import beans.Cec;

import gui.RindNouFramed;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the program from Main.main: the main window's buttons open RindNouFramed, whose fields
 * are filled and buttons clicked on the event thread, as a user would.
 */
public class MainTest {

    /**
     * The order in which completez fills the dialog's fields from its six values.
     */
    private static final String[] CAMPURI = {"t_simbol_cont", "t_cod_program", "t_cod_angajament",
            "t_indicator_angajament", "t_explicatii", "t_suma"};

    /** Messages of the "Eroare" dialogs, closed as soon as they show. */
    private final List<String> mesaje = new ArrayList<>();
    /**
     * Fires every 20 ms on the event thread, also inside the nested event loop of a modal dialog.
     * Each showing Eroare dialog is read as holding a JOptionPane as its first content component,
     * whose message is recorded before the dialog is disposed.
     */
    private final Timer inchid_erori = new Timer(20, e -> {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JDialog && "Eroare".equals(((JDialog) w).getTitle())) {
                mesaje.add((String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                w.dispose();
            }
    });
    private Main main;

    @Before
    public void pornesc() throws Exception {
        // Emptied before the window starts, so the table built by the Main constructor is empty.
        Cecuri.getInstance().removeAllCec();
        inchid_erori.start();
        Main.main(new String[0]);
        // Main.main only queues the window's creation; this empty task returns once that queued
        // task has run.
        SwingUtilities.invokeAndWait(() -> { });
        // Window.getWindows can still list windows disposed by earlier tests, so only the showing
        // Main is taken.
        for (Window w : Window.getWindows())
            if (w instanceof Main && w.isShowing())
                main = (Main) w;
    }

    @After
    public void inchid() throws Exception {
        // The timer is stopped before the windows are disposed.
        inchid_erori.stop();
        SwingUtilities.invokeAndWait(() -> {
            // Disposes every window, including a dialog left open after a refused save.
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    public void pornire_tabel_gol() {
        JTable tabel = tabel();
        assertEquals(0, tabel.getRowCount());
        // Column names come from the model built in Main.initComponents.
        assertEquals(Arrays.asList("Simbol cont", "Cod program", "Cod angajament", "Indicator angajament",
                "Explicatii", "Suma"), Arrays.asList(tabel.getColumnName(0), tabel.getColumnName(1),
                tabel.getColumnName(2), tabel.getColumnName(3), tabel.getColumnName(4), tabel.getColumnName(5)));
    }

    @Test
    public void adaug_rind() throws Exception {
        RindNouFramed d = deschid("b_adaug_rind");
        assertEquals("ADAUGA", Main.STARE_CEC);
        // In add mode the dialog starts with its delete button disabled.
        assertFalse(((JButton) camp(d, "b_sterg_rind")).isEnabled());
        completez(d, "123456789101234", "0000000000", "ABCDEFGHIJK", "", "Plata", "12.5");
        apas(d, "b_adauga_rind");
        assertFalse(d.isShowing());
        Cec cec = Cecuri.getInstance().preia_cec(0);
        assertEquals("123456789101234", cec.getSimbol_cont());
        assertEquals("Plata", cec.getExplicatii());
        assertEquals(12.5, cec.getSuma(), 0);
        assertEquals("ABCDEFGHIJK", tabel().getValueAt(0, 2));
        // The table shows the sum through BigDecimal.valueOf(...).toPlainString(), so 12.5 appears
        // as "12.5".
        assertEquals("12.5", tabel().getValueAt(0, 5));
    }

    @Test
    public void modific_rind() throws Exception {
        // With no row selected, the modify button returns without opening a dialog, so deschid
        // finds none.
        assertNull(deschid("b_modific_rind"));
        doua_rinduri();
        RindNouFramed d = deschid_rindul(1);
        assertEquals("MODIF/STERG", Main.STARE_CEC);
        assertEquals("doi", ((JTextField) camp(d, "t_explicatii")).getText());
        assertEquals("2.5", ((JTextField) camp(d, "t_suma")).getText());
        scriu(d, "t_explicatii", "doi modificat");
        apas(d, "b_adauga_rind");
        assertEquals(2, Cecuri.getInstance().getCec().size());
        assertEquals("unu", Cecuri.getInstance().preia_cec(0).getExplicatii());
        assertEquals("doi modificat", Cecuri.getInstance().preia_cec(1).getExplicatii());
        assertEquals("doi modificat", tabel().getValueAt(1, 4));
    }

    @Test
    public void sterg_rind() throws Exception {
        doua_rinduri();
        RindNouFramed d = deschid_rindul(1);
        // After the delete, the table is refilled through Main's listener and keeps only row 0.
        apas(d, "b_sterg_rind");
        assertFalse(d.isShowing());
        assertEquals(1, Cecuri.getInstance().getCec().size());
        assertEquals("unu", Cecuri.getInstance().preia_cec(0).getExplicatii());
        assertEquals(1, tabel().getRowCount());
        assertEquals("unu", tabel().getValueAt(0, 4));
    }

    @Test
    public void abandon_si_inchidere_lasa_rindurile() throws Exception {
        doua_rinduri();
        RindNouFramed d = deschid_rindul(0);
        scriu(d, "t_explicatii", "schimbat");
        apas(d, "b_abandon");
        assertFalse(d.isShowing());

        RindNouFramed n = deschid("b_adaug_rind");
        completez(n, "1", "0000000000", "", "", "nou", "1");
        // Sends the event the window manager sends when the close box is pressed.
        SwingUtilities.invokeAndWait(() -> n.dispatchEvent(new WindowEvent(n, WindowEvent.WINDOW_CLOSING)));
        assertFalse(n.isShowing());
        assertEquals(2, Cecuri.getInstance().getCec().size());
        assertEquals("unu", Cecuri.getInstance().preia_cec(0).getExplicatii());
        assertEquals("unu", tabel().getValueAt(0, 4));
    }

    @Test
    public void verificari_la_parasirea_campului() throws Exception {
        RindNouFramed d = deschid("b_adaug_rind");
        // Each check in the dialog is triggered here by a click on another field, never by setText
        // alone.
        clic(d, "t_indicator_angajament");
        scriu(d, "t_indicator_angajament", "abc");
        clic(d, "t_explicatii");
        assertEquals("ABC", ((JTextField) camp(d, "t_indicator_angajament")).getText());

        // Explicatii left empty: refused, and the next click checks it again.
        clic(d, "t_suma");
        // The second click on the same field repeats the check, so the refusal is recorded twice.
        clic(d, "t_suma");
        assertEquals(Arrays.asList("Completati campul explicatii", "Completati campul explicatii"), mesaje);
        scriu(d, "t_explicatii", "x");
        clic(d, "t_suma");

        scriu(d, "t_suma", "12.345");
        clic(d, "t_cod_program");
        // The sum is brought to two decimals when the field is left: 12.345 shows as 12.34, and
        // later 7 shows as 7.00.
        assertEquals("12.34", ((JTextField) camp(d, "t_suma")).getText());
        scriu(d, "t_cod_program", "0000000000");
        clic(d, "t_cod_angajament");
        scriu(d, "t_cod_angajament", "ZZZZZZZZZZZ");
        clic(d, "t_indicator_angajament");
        clic(d, "t_suma");
        // The indicator, "ABC" since the first check, is empty by the time t_suma is clicked.
        assertEquals("", ((JTextField) camp(d, "t_indicator_angajament")).getText());
        scriu(d, "t_suma", "7");
        clic(d, "t_explicatii");
        assertEquals("7.00", ((JTextField) camp(d, "t_suma")).getText());
        // Only the two refusals of the empty explanations produced messages.
        assertEquals(2, mesaje.size());
    }

    @Test
    public void verificari_la_salvare() throws Exception {
        RindNouFramed d = deschid("b_adaug_rind");
        refuz(d, "Lungimea COD PROGRAM trebuie sa fie de 10 caractere",
                "123456789201234", "12345", "ABCDEFGHIJK", "ABC", "Plata", "10");
        refuz(d, "Lungimea COD ANGAJAMENT trebuie sa fie de 11 caractere",
                "123456789201234", "0000000000", "ABC", "ABC", "Plata", "10");
        // This case differs from the accepted row at the end only in the account: its positions
        // 10-11 are "20", not "10", so the empty indicator is refused.
        refuz(d, "Completeaza INDICATOR ANGAJAMENT",
                "123456789201234", "0000000000", "ABCDEFGHIJK", "", "Plata", "10");
        refuz(d, "Eroare completare suma",
                "123456789201234", "0000000000", "ABCDEFGHIJK", "ABC", "Plata", "abc");
        refuz(d, "Completati campul explicatii",
                "123456789201234", "0000000000", "ABCDEFGHIJK", "ABC", "", "10");
        refuz(d, "Suma sa fie mai mare ca zero",
                "123456789201234", "0000000000", "ABCDEFGHIJK", "ABC", "Plata", "0");
        refuz(d, "Cimpurile contin caracterul # care este interzis",
                "123456789201234", "0000000000", "ABCDEFGHIJK", "ABC", "Plata #1", "10");
        refuz(d, "Cimpurile contin caracterul # care este interzis",
                "123456789201234", "0000000000", "ABCDEFGHIJK", "A#B", "Plata", "10");
        refuz(d, "Eroare completare cont",
                "123456789AB1234", "0000000000", "ABCDEFGHIJK", "ABC", "Plata", "10");
        // Positions 10-11 of the account are "10": no indicator is required.
        completez(d, "123456789101234", "0000000000", "ABCDEFGHIJK", "", "Plata", "10");
        apas(d, "b_adauga_rind");
        assertEquals(1, Cecuri.getInstance().getCec().size());
        assertEquals("123456789101234", Cecuri.getInstance().preia_cec(0).getSimbol_cont());
    }

    /**
     * Fills all six fields, clicks save and expects exactly one message starting with mesaj, the
     * dialog still open and nothing added to Cecuri.
     */
    private void refuz(RindNouFramed d, String mesaj, String... valori) throws Exception {
        completez(d, valori);
        mesaje.clear();
        apas(d, "b_adauga_rind");
        assertEquals(1, mesaje.size());
        // The message is also the failure text, so a failed assertion shows what was really said.
        assertTrue(mesaje.get(0), mesaje.get(0).startsWith(mesaj));
        assertTrue(d.isShowing());
        assertEquals(0, Cecuri.getInstance().getCec().size());
    }

    /**
     * Rows are added to Cecuri directly; Main, as its listener, refills the table.
     */
    private void doua_rinduri() {
        Cecuri.getInstance().adaugaCec(new Cec("1", "0000000000", "", "", "unu", 1.0));
        Cecuri.getInstance().adaugaCec(new Cec("2", "0000000000", "", "", "doi", 2.5));
    }

    private JTable tabel() {
        return (JTable) camp(main, "tabel_cec");
    }

    /** Clicks a button of the main window; returns the dialog it opened, or null. */
    private RindNouFramed deschid(String buton) throws Exception {
        // The dialog is modal and its setVisible blocks until it closes, so the click is queued
        // instead of awaited.
        SwingUtilities.invokeLater(((JButton) camp(main, buton))::doClick);
        // This empty task runs inside the modal dialog's event loop once the dialog shows, or
        // right after the click if no dialog opens.
        SwingUtilities.invokeAndWait(() -> { });
        for (Window w : Window.getWindows())
            if (w instanceof RindNouFramed && w.isShowing())
                return (RindNouFramed) w;
        return null;
    }

    /** Selects a row of the table and clicks "Modific/Sterg rind". */
    private RindNouFramed deschid_rindul(int rd) throws Exception {
        // The row selection is set on the event thread, so the modify button reads it there.
        SwingUtilities.invokeAndWait(() -> tabel().setRowSelectionInterval(rd, rd));
        return deschid("b_modific_rind");
    }

    private void completez(RindNouFramed d, String... valori) throws Exception {
        for (int i = 0; i < CAMPURI.length; i++)
            scriu(d, CAMPURI[i], valori[i]);
    }

    private void scriu(RindNouFramed d, String nume, String text) throws Exception {
        // setText sends no mouse or focus event to the field.
        SwingUtilities.invokeAndWait(() -> ((JTextField) camp(d, nume)).setText(text));
    }

    private void clic(RindNouFramed d, String nume) throws Exception {
        JTextField t = (JTextField) camp(d, nume);
        // One MOUSE_CLICKED event at (1, 1) goes straight to the field, with no press, release or
        // change of focus.
        SwingUtilities.invokeAndWait(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    private void apas(RindNouFramed d, String buton) throws Exception {
        // Waits until the click's handlers return, including any Eroare dialog, which the timer
        // closes.
        SwingUtilities.invokeAndWait(((JButton) camp(d, buton))::doClick);
    }

    private static Object camp(Object o, String nume) {
        try {
            // getDeclaredField looks only at the object's own class, so the field must be declared
            // in Main or RindNouFramed and not inherited.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(nume);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked, so the lambdas and helpers that call camp need not declare it.
            throw new RuntimeException(e);
        }
    }
}
