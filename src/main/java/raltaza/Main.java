package raltaza;

import beans.Cec;

import drarilor.CecListener;

import gui.RindNouFramed;

import java.math.BigDecimal;

import javax.swing.table.DefaultTableModel;

/**
 * Main window: lists the rows of Cecuri and opens RindNouFramed to add, modify or delete one.
 * It is the CecListener of Cecuri, so the table is refilled after every change.
 */
public class Main extends javax.swing.JFrame implements CecListener {

    /**
     * Read by RindNouFramed: "ADAUGA" appends a new row, "MODIF/STERG" replaces or deletes the
     * row the dialog was opened on.
     */
    public static String STARE_CEC;

    public Main() {
        initComponents();
        Cecuri.getInstance().addCecListener(this);
        adaugaCec();
    }

    /**
     * Refills the table from Cecuri, one table row per Cec, in the list's order.
     */
    @Override
    public void adaugaCec() {
        DefaultTableModel model = (DefaultTableModel) tabel_cec.getModel();
        model.setRowCount(0);
        for (Cec cec : Cecuri.getInstance().getCec()) {
            // The sum may be null; toPlainString avoids exponent notation, as in RindNouFramed.
            Double dsuma = cec.getSuma();
            model.addRow(new Object[]{cec.getSimbol_cont(), cec.getCod_program(), cec.getCod_angajament(),
                    cec.getIndicator_angajament(), cec.getExplicatii(),
                    dsuma == null ? null : BigDecimal.valueOf(dsuma).toPlainString()});
        }
    }

    private void initComponents() {

        tabel_cec = new javax.swing.JTable();
        b_adaug_rind = new javax.swing.JButton();
        b_modific_rind = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Rinduri cec multiplu");

        // Rows change only through RindNouFramed, so the cells are not editable.
        tabel_cec.setModel(new DefaultTableModel(new Object[]{"Simbol cont", "Cod program", "Cod angajament",
                "Indicator angajament", "Explicatii", "Suma"}, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        tabel_cec.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        b_adaug_rind.setText("Adaug rind");
        b_adaug_rind.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                b_adaug_rindActionPerformed(evt);
            }
        });

        b_modific_rind.setText("Modific/Sterg rind");
        b_modific_rind.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                b_modific_rindActionPerformed(evt);
            }
        });

        javax.swing.JPanel p_butoane = new javax.swing.JPanel();
        p_butoane.add(b_adaug_rind);
        p_butoane.add(b_modific_rind);
        getContentPane().add(new javax.swing.JScrollPane(tabel_cec), java.awt.BorderLayout.CENTER);
        getContentPane().add(p_butoane, java.awt.BorderLayout.SOUTH);
        setSize(800, 400);
        setLocationRelativeTo(null);
    }

    private void b_adaug_rindActionPerformed(java.awt.event.ActionEvent evt) {
        STARE_CEC = "ADAUGA";
        new RindNouFramed(this, true).setVisible(true);
    }

    /**
     * Opens the dialog on the selected row; with no row selected it does nothing.
     */
    private void b_modific_rindActionPerformed(java.awt.event.ActionEvent evt) {
        int rd_sel = tabel_cec.getSelectedRow();
        if (rd_sel < 0)
            return;
        STARE_CEC = "MODIF/STERG";
        new RindNouFramed(this, true, rd_sel).setVisible(true);
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Main().setVisible(true);
            }
        });
    }

    private javax.swing.JButton b_adaug_rind;
    private javax.swing.JButton b_modific_rind;
    private javax.swing.JTable tabel_cec;
}
