/*
 * Edits one Cec entry of Cecuri.getInstance() in a modal dialog with six text fields, which start
 * empty for a new entry or are preloaded from index prd_ms by the three-argument constructor. Each
 * mouse click on a field first runs valid_camp on the field named in rd_ant, and moves rd_ant to
 * the clicked field only if schimb_valid was not set to "DA". Saving runs valid_camp and then
 * validare_slv, adds or replaces the entry according to Main.STARE_CEC, and closes. Deleting
 * removes entry prd_ms only in the "MODIF/STERG" state; abandoning closes without touching Cecuri.
 */
package gui;

import beans.Cec;

import raltaza.Cecuri;
import raltaza.Main;

import java.math.BigDecimal;

import javax.swing.JOptionPane;

public class RindNouFramed extends javax.swing.JDialog {

    
    /**
     * Index of the edited entry in Cecuri. Only the three-argument constructor sets it, so it
     * stays 0 with the other constructor. It is passed unchanged to modifica_cec and sterge_cec.
     */
    private int  prd_ms;
     /**
      * Name of the text field the user last clicked into, which valid_camp checks on the next
      * click or save. It starts at the account field. Each failed check sets it back to the field
      * in error, so the next click checks that field again.
      */
     private    String rd_ant  ="t_simbol_cont";
     /**
      * Outcome flag of the last validation. valid_camp resets it to "NU" and every failing check
      * sets "DA"; the mouse handlers read it to decide whether to move rd_ant. validare_slv also
      * sets it, but the save path acts on its boolean result instead.
      */
     private String  schimb_valid ="NU";
    
    /**
     * Blank dialog for a new row. The delete button is disabled because no stored entry is shown,
     * and prd_ms keeps its default of 0.
     */
    public RindNouFramed(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        b_sterg_rind.setEnabled(false);
    }
    /**
     * Dialog for an existing row. prd_ms is stored so the save and delete handlers address the
     * same entry that preia_cec loads. initComponents must run before preia_cec, because preia_cec
     * writes into the fields it creates.
     */
    public RindNouFramed(java.awt.Frame parent, boolean modal,int prd_ms) {
        super(parent, modal);
        this.prd_ms=prd_ms;
        initComponents();
        preia_cec(prd_ms);
    }
    
    /**
     * Copies each value of the Cec at index crd_ms into its field. The amount goes through
     * BigDecimal.valueOf, which takes the double's shortest decimal form, and then toPlainString,
     * so no exponent appears: 1.0E7 is shown as 10000000 and 12.5 as 12.5. The Double is unboxed
     * for valueOf, so the entry needs a non-null sum.
     */
    private  void preia_cec(int crd_ms){
        Cec cec_prel=Cecuri.getInstance().preia_cec(crd_ms);
        t_simbol_cont.setText(cec_prel.getSimbol_cont());
        t_cod_program.setText(cec_prel.getCod_program());
        t_cod_angajament.setText(cec_prel.getCod_angajament());
        t_indicator_angajament.setText(cec_prel.getIndicator_angajament());
        t_explicatii.setText(cec_prel.getExplicatii());
        Double dsumap=cec_prel.getSuma();
        BigDecimal tbigdsc = BigDecimal.valueOf(dsumap);
        t_suma.setText(tbigdsc.toPlainString());
    }
    /**
     * Builds the six labelled fields and three buttons, wires each field's mouse click and each
     * button's action to its handler, and lays them out with GroupLayout. Only mouse clicks are
     * listened for on the fields, so moving between fields with the keyboard runs no validation.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        t_simbol_cont = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        t_cod_program = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        t_cod_angajament = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        t_indicator_angajament = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        t_explicatii = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        t_suma = new javax.swing.JTextField();
        b_adauga_rind = new javax.swing.JButton();
        b_sterg_rind = new javax.swing.JButton();
        b_abandon = new javax.swing.JButton();

        // Closing the window disposes the dialog without saving, the same as the abandon button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Adaugare-modificare-stergere rinduri cec multiplu");

        jLabel1.setText("Simbol cont");

        t_simbol_cont.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                t_simbol_contMouseClicked(evt);
            }
        });

        jLabel4.setText("Cod program");

        t_cod_program.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                t_cod_programMouseClicked(evt);
            }
        });

        jLabel5.setText("Cod angajament");

        t_cod_angajament.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                t_cod_angajamentMouseClicked(evt);
            }
        });

        jLabel6.setText("Indicator angajament");

        t_indicator_angajament.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                t_indicator_angajamentMouseClicked(evt);
            }
        });

        jLabel3.setText("Explicatii");

        t_explicatii.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                t_explicatiiMouseClicked(evt);
            }
        });

        jLabel2.setText("Suma");

        t_suma.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                t_sumaMouseClicked(evt);
            }
        });

        b_adauga_rind.setText("Salvez rind");
        b_adauga_rind.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                b_adauga_rindActionPerformed(evt);
            }
        });

        b_sterg_rind.setText("Sterg rind");
        b_sterg_rind.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                b_sterg_rindActionPerformed(evt);
            }
        });

        b_abandon.setText("Abandon");
        b_abandon.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                b_abandonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel6)
                                    .addComponent(jLabel3)
                                    .addComponent(jLabel2)
                                    .addComponent(jLabel5))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(t_explicatii, javax.swing.GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                            .addComponent(t_suma, javax.swing.GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)
                                            .addComponent(t_cod_angajament, javax.swing.GroupLayout.PREFERRED_SIZE, 131, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(t_indicator_angajament, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(0, 306, Short.MAX_VALUE))))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel1)
                                    .addComponent(jLabel4))
                                .addGap(45, 45, 45)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(t_simbol_cont, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(t_cod_program, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(91, 91, 91))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(89, 89, 89)
                        .addComponent(b_adauga_rind)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(b_sterg_rind)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(b_abandon)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(55, 55, 55)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(t_simbol_cont, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(t_cod_program, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(t_cod_angajament, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(t_indicator_angajament, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(t_explicatii, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(t_suma, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 115, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(b_adauga_rind)
                    .addComponent(b_abandon)
                    .addComponent(b_sterg_rind))
                .addGap(35, 35, 35))
        );

        // Centres the fixed 573 by 433 dialog using integer division. On a 1920 by 1080 screen it
        // is placed at x = (1920-573)/2 = 673 and y = (1080-433)/2 = 323.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-573)/2, (screenSize.height-433)/2, 573, 433);
    }
    /**
     * Checks only the field named in rd_ant, the one the user is leaving, and reports a problem
     * through a message box, schimb_valid = "DA" and focus back on that field. The blocks are
     * tested in order against the current rd_ant. When one block points rd_ant at another field, a
     * later block for that field runs in the same call, as when the commitment block names
     * t_cod_program. Some blocks also rewrite their field: the indicator is upper-cased and the
     * amount is reformatted.
     */
    private  void valid_camp(){
         // Reset first, so a pass with no error leaves "NU" and lets the clicked field become
         // current.
         schimb_valid="NU";
       // Simbol cont, maxim 15 caractere
             if (rd_ant.equalsIgnoreCase("t_simbol_cont")){
              
             try {            
                 // Longer than 15 characters is refused. A shorter account is accepted here
                 // without further checks.
                 if (t_simbol_cont.getText().length()>15){
                    JOptionPane.showMessageDialog(null,"Lungimea contului este de maxim 15 caractere","Eroare",JOptionPane.ERROR_MESSAGE);
                   rd_ant="t_simbol_cont";
                   schimb_valid="DA";
                    t_simbol_cont.requestFocus();
                 }
                // Only a full 15-character account has its 10th and 11th characters parsed as an
                // integer; for ABCDEFGHI10XXXX, substring(9, 11) is "10". Letters there throw
                // NumberFormatException, which reaches the catch below.
                if (  t_simbol_cont.getText().length()==15){
                // pozitiile 10,11 din cont trebuie sa fie numerice
                Integer.parseInt(t_simbol_cont.getText().substring(9, 11));
                
             }   }catch (Exception ex) {
                    // Any exception in the account block lands here, so a bad pair of characters
                    // shows this general message rather than the length one.
                    JOptionPane.showMessageDialog(null,"Eroare completare cont","Eroare",JOptionPane.ERROR_MESSAGE);
                   rd_ant="t_simbol_cont";
                   schimb_valid="DA";
                    t_simbol_cont.requestFocus();
             }}
              // Validare cod angajament
             if (rd_ant.equalsIgnoreCase("t_cod_angajament")){
                // The commitment code is optional, but when present it must have exactly 11
                // characters.
                if (t_cod_angajament.getText().length() != 0 && t_cod_angajament.getText().length()!= 11){
                   JOptionPane.showMessageDialog(null,"Lungimea COD ANGAJAMENT trebuie sa fie de 11 caractere",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_cod_angajament";
                    schimb_valid="DA";
                    t_cod_angajament.requestFocus();
                  }
                 // A filled commitment code needs a program code. This moves rd_ant to
                 // t_cod_program, so the program block just below also runs and may show its own
                 // length message in the same call.
                 if (t_cod_program.getText().length()== 0 && t_cod_angajament.getText().length()!= 0){
                   JOptionPane.showMessageDialog(null,"Completati COD PROGRAM daca cod angajament este completat",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_cod_program";
                    schimb_valid="DA";
                    t_cod_program.requestFocus();
                   } 
             }
              
             
             // validare cod program
              if (rd_ant.equalsIgnoreCase("t_cod_program")){
               // With an account over 15 characters, the user is sent back to it with no message
               // and the program code is not checked. This can happen when the commitment block
               // has moved rd_ant here.
               if (t_simbol_cont.getText().length()>15){
                 rd_ant="t_simbol_cont";
                   schimb_valid="DA";
                    t_simbol_cont.requestFocus();
                  return;
               }
                 // The program code is required and must have exactly 10 characters; an empty
                 // field is refused too.
                 if ( t_cod_program.getText().length()!= 10){
                   JOptionPane.showMessageDialog(null,"Lungimea COD PROGRAM trebuie sa fie de 10 caractere, "
                           + "0000000000 - daca IP nu are buget aprobat cu programe ",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_cod_program";
                    schimb_valid="DA";
                    t_cod_program.requestFocus();
                  }
                  
              }
              
              // validare indicator
               if (rd_ant.equalsIgnoreCase("t_indicator_angajament")){
                   // Both the required-indicator rule and the length rule sit in this try. A
                   // non-numeric pair at account positions 10 and 11 therefore shows the indicator
                   // message here, not the account one.
                   try{
                    // The upper-cased text is written back to the field before any check, so the
                    // upper-case form is what gets saved.
                    t_indicator_angajament.setText(t_indicator_angajament.getText().toUpperCase());
                   // The indicator is required only when all three hold: the account has 15
                   // characters, its 10th and 11th characters parse to a number other than 10, and
                   // the commitment code has 11 characters. The length test runs first, so
                   // substring(9, 11) is never taken on a shorter account. An account with "20"
                   // there and code ABCDEFGHIJK needs an indicator; with "10" it does not.
                   if (t_simbol_cont.getText().length()==15 && Integer.parseInt(t_simbol_cont.getText().substring(9, 11)) !=10
                      && t_cod_angajament.getText().length()==11 && t_indicator_angajament.getText().length() <=0){
                        JOptionPane.showMessageDialog(null,"Completeaza INDICATOR ANGAJAMENT,daca CA completat si CP completat "
                                        + "si pozitiile 10,11 din CONT diferit de 10 ",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_indicator_angajament";
                    schimb_valid="DA";
                    t_indicator_angajament.requestFocus();
                   return;
                   }
                    
             
                  // For the all-Z and all-Y commitment codes, the indicator is cleared instead of
                  // checked. This runs after the required check above, so that check can still
                  // stop an empty indicator first.
                  if (t_cod_angajament.getText().equalsIgnoreCase("ZZZZZZZZZZZ")||
                      t_cod_angajament.getText().equalsIgnoreCase("YYYYYYYYYYY")){
                     t_indicator_angajament.setText("");
                  }else {
                  // For other codes the indicator is optional, but when filled it must have
                  // exactly 3 characters.
                  if  (t_indicator_angajament.getText().length()!= 0 && t_indicator_angajament.getText().length()!= 3){
                   JOptionPane.showMessageDialog(null,"Lungimea INDICATOR ANGAJAMENT trebuie sa fie de 3 caractere",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_indicator_angajament";
                    schimb_valid="DA";
                    t_indicator_angajament.requestFocus(); }
                  } } catch(Exception e){
                  JOptionPane.showMessageDialog(null,"EROARE COMPLETARE INDICATOR ANGAJAMENT ","Eroare",JOptionPane.ERROR_MESSAGE);
                  rd_ant="t_indicator_angajament";
                  schimb_valid="DA";
                  t_indicator_angajament.requestFocus();  
                    }
                 
              }
              // validare explicatii
              if (rd_ant.equalsIgnoreCase("t_explicatii")){
                  // The emptiness test uses the raw text, while the 40-character limit below
                  // counts the trimmed text, so leading and trailing spaces do not count toward
                  // the limit.
                  if (t_explicatii.getText().length() == 0){
                     JOptionPane.showMessageDialog(null,"Completati campul explicatii",
                             "Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_explicatii";
                        schimb_valid="DA";
                        t_explicatii.requestFocus();
                        return;
                  }
                    
                    if (t_explicatii.getText().trim().length()>40){
                      JOptionPane.showMessageDialog(null,"Lungimea explicatii de maxim 40 caractere",
                              "Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_explicatii";
                        schimb_valid="DA";
                        t_explicatii.requestFocus();
                        return;
                  }
                 
              }
             
               // validare suma
                   if (rd_ant.equalsIgnoreCase("t_suma")){
                  // Blank or whitespace-only amounts are refused before any parsing.
                  if (t_suma.getText().trim().length()==0){
                    JOptionPane.showMessageDialog(null,"Completati suma!!","Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_suma";
                        schimb_valid="DA";
                        t_suma.requestFocus();
                        return;
                  }
                  // Text that is not a number makes parseDouble throw NumberFormatException, which
                  // is shown as an error like the others.
                  try{
                  // Zero and negative amounts are refused; the same trimmed text is parsed again
                  // below once this passes.
                  if (Double.parseDouble(t_suma.getText().trim()) <=0){
                    JOptionPane.showMessageDialog(null,"Suma sa fie mai mare ca zero","Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_suma";
                        schimb_valid="DA";
                        t_suma.requestFocus();
                        return;
                  }
                  } catch(NumberFormatException e){
                    JOptionPane.showMessageDialog(null,"Eroare completare suma","Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_suma";
                        schimb_valid="DA";
                        t_suma.requestFocus();
                        return;
                  }

                         // This parse cannot throw NumberFormatException, since the try above
                         // parsed the same trimmed text and returned on failure.
                         Double sc=Double.parseDouble(t_suma.getText().trim()) ;
                         sc=sc*100;
                         sc=sc/100;
                         BigDecimal tbigdsc = BigDecimal.valueOf(sc);
                         // Fixes the amount to two decimals. "5" becomes 5.00, and "7.125" becomes
                         // 7.12 because HALF_EVEN rounds an exact half toward the even digit. The
                         // result replaces the field's text.
                         tbigdsc=tbigdsc.setScale(2, BigDecimal.ROUND_HALF_EVEN);
                         t_suma.setText(tbigdsc.toPlainString());

                        // The limit applies to the reformatted text, decimal point included:
                        // 123456789012.34 has 15 characters and passes, while 1234567890123.45 has
                        // 16 and is refused.
                        if (t_suma.getText().length()> 15){
                           JOptionPane.showMessageDialog(null,"Lungimea cimpului suma e de maxim 15 caractere",
                                   "Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_suma";
                        schimb_valid="DA";
                        t_suma.requestFocus();
                        return;
                        }
                   }
                        
    }
   
    /**
     * Checks the whole form in a fixed order and returns false at the first failure, with the same
     * message, rd_ant, schimb_valid and focus handling as valid_camp; true means every rule
     * passed. Unlike valid_camp, it neither upper-cases the indicator nor reformats the amount. It
     * also applies the 3-character indicator rule even for the all-Z and all-Y commitment codes.
     */
    private boolean validare_slv(){
     // Simbol cont, maxim 15 caractere
     if (t_simbol_cont.getText().length()>15){
         JOptionPane.showMessageDialog(null,"Lungimea contului trebuie sa fie de 15 caractere","Eroare",JOptionPane.ERROR_MESSAGE);
                   rd_ant="t_simbol_cont";
                   schimb_valid="DA";
                    t_simbol_cont.requestFocus();
                   return(false);
     }
     
     // Cod program
    if ( t_cod_program.getText().length()!= 10){
                   JOptionPane.showMessageDialog(null,"Lungimea COD PROGRAM trebuie sa fie de 10 caractere, "
                           + "0000000000 -daca IP nu are buget aprobat cu programe ",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_cod_program";
                    schimb_valid="DA";
                    t_cod_program.requestFocus();
                   return(false);
                  }
    
    // validare cod angajament
        if (t_cod_angajament.getText().length() != 0 && t_cod_angajament.getText().length()!= 11){
                   JOptionPane.showMessageDialog(null,"Lungimea COD ANGAJAMENT trebuie sa fie de 11 caractere",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_cod_angajament";
                    schimb_valid="DA";
                    t_cod_angajament.requestFocus();
                    return(false);
                  }
         
        if (t_cod_program.getText().length()== 0 && t_cod_angajament.getText().length()!= 0){
                   JOptionPane.showMessageDialog(null,"Completati COD PROGRAM daca cod angajament este completat",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_cod_program";
                    schimb_valid="DA";
                    t_cod_program.requestFocus();
                    return(false);
             }
        // Validare indicator angajament
    if  (t_indicator_angajament.getText().length()!= 3 && t_indicator_angajament.getText().length()!= 0){
                   JOptionPane.showMessageDialog(null,"Lungimea INDICATOR ANGAJAMENT trebuie sa fie de 3 caractere",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_indicator_angajament";
                    schimb_valid="DA";
                    t_indicator_angajament.requestFocus();
                    return(false);
                  }
    
        // The && order guards substring(9, 11) in the same way. A 15-character account with
        // non-digits at those positions is refused as on leaving the account field.
        try{
        if (t_simbol_cont.getText().length()==15 && Integer.parseInt(t_simbol_cont.getText().substring(9, 11)) !=10
                      && t_cod_angajament.getText().length()==11 && t_indicator_angajament.getText().length() <=0){
                        JOptionPane.showMessageDialog(null,"Completeaza INDICATOR ANGAJAMENT ",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                    rd_ant="t_indicator_angajament";
                    schimb_valid="DA";
                    t_indicator_angajament.requestFocus();
                   return(false);
         }
        } catch(NumberFormatException e){
         JOptionPane.showMessageDialog(null,"Eroare completare cont","Eroare",JOptionPane.ERROR_MESSAGE);
                   rd_ant="t_simbol_cont";
                   schimb_valid="DA";
                    t_simbol_cont.requestFocus();
                   return(false);
        }
         // validare explicatii
                  if (t_explicatii.getText().length() == 0){
                     JOptionPane.showMessageDialog(null,"Completati campul explicatii",
                             "Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_explicatii";
                        schimb_valid="DA";
                        t_explicatii.requestFocus();
                        return(false);
                  }
                    
                    if (t_explicatii.getText().trim().length()>40){
                      JOptionPane.showMessageDialog(null,"Lungimea explicatii de maxim 40 caractere",
                              "Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_explicatii";
                        schimb_valid="DA";
                        t_explicatii.requestFocus();
                        return(false);
                  }
                    // validare suma
                   
                  if (t_suma.getText().trim().length()==0){
                    JOptionPane.showMessageDialog(null,"Completati suma!!","Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_suma";
                        schimb_valid="DA";
                        t_suma.requestFocus();
                        return(false);
                  }
                  try{
                  if (Double.parseDouble(t_suma.getText().trim()) <=0){
                    JOptionPane.showMessageDialog(null,"Suma sa fie mai mare ca zero","Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_suma";
                        schimb_valid="DA";
                        t_suma.requestFocus();
                        return(false);
                  }
                  } catch(NumberFormatException e){
                    JOptionPane.showMessageDialog(null,"Eroare completare suma","Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_suma";
                        schimb_valid="DA";
                        t_suma.requestFocus();
                        return(false);
                  }
                  // This limit counts the untrimmed text, so surrounding spaces count. The text is
                  // in two-decimal form only if valid_camp has just handled t_suma.
                  if (t_suma.getText().length()> 15){
                     JOptionPane.showMessageDialog(null,"Lungimea cimpului suma e de maxim 15 caractere",
                             "Eroare",JOptionPane.ERROR_MESSAGE);
                        rd_ant="t_suma";
                        schimb_valid="DA";
                        t_suma.requestFocus();
                        return(false);
                  }
                 return(true);
     
            
      }
     /**
      * Runs valid_camp for the field last clicked, which may rewrite that field (upper-cased
      * indicator, two-decimal amount) and show its own message. Only validare_slv's result decides
      * whether the row is saved.
      */
     private void b_adauga_rindActionPerformed(java.awt.event.ActionEvent evt) {
         // validare campuri
        
                      
        valid_camp();
         if (!validare_slv())
         return;
         // The six values are joined only to look for '#'. A single '#' anywhere, for example an
         // explanation of "lot #3", blocks the save and leaves the dialog open.
         String sirrind=t_simbol_cont.getText()+t_cod_program.getText()+t_cod_angajament.getText()
                 +t_indicator_angajament.getText()+t_explicatii.getText()+t_suma.getText();
         if ( sirrind.indexOf("#")>=0){
           JOptionPane.showMessageDialog(null,"Cimpurile contin caracterul # care este interzis ",
                           "Eroare",JOptionPane.ERROR_MESSAGE);
                   return;
         }
                         
         // This parse cannot fail here, since validare_slv returned true only after parsing the
         // same trimmed text.
         Double dsuma=Double.parseDouble(t_suma.getText().trim());
       // Main.STARE_CEC chooses the action. "ADAUGA" appends a new Cec; any other state replaces
       // the entry at prd_ms with one built from the same six values.
       if (Main.STARE_CEC.equals("ADAUGA") ){
           Cecuri.getInstance().adaugaCec (new Cec(t_simbol_cont.getText(),t_cod_program.getText(),t_cod_angajament.getText(),
                   t_indicator_angajament.getText(),t_explicatii.getText(),dsuma));
             
          
       }else{ 
        Cec cecm=new     Cec(t_simbol_cont.getText(),t_cod_program.getText(),t_cod_angajament.getText(),
                   t_indicator_angajament.getText(),t_explicatii.getText(),dsuma);   
        slv_rd_mdf(prd_ms,cecm);
       }
       // The dialog closes only after a save; every failed check above returns with it still open.
       dispose();
    }

    /**
     * Replaces the Cecuri entry at index prd_ms with cecm. The parameter shadows the field of the
     * same name, and the caller passes that field.
     */
    private void slv_rd_mdf(int prd_ms,Cec cecm) {
       Cecuri.getInstance().modifica_cec(prd_ms, cecm);
    }
       
   /**
    * Deletes and closes only in the "MODIF/STERG" state. In any other state the click does nothing
    * and the dialog stays open.
    */
   private void b_sterg_rindActionPerformed(java.awt.event.ActionEvent evt) {
        if (Main.STARE_CEC.equals("MODIF/STERG")){
             Cecuri.getInstance().sterge_cec(prd_ms);
          dispose();
        
        }
    }
    /**
     * Closes without any check and without writing to Cecuri.
     */
    private void b_abandonActionPerformed(java.awt.event.ActionEvent evt) {
       dispose();
         
    }

    /**
     * Validates the field being left. Only if that passed does t_simbol_cont become rd_ant;
     * otherwise rd_ant stays on the field in error, which valid_camp has also focused.
     */
    private void t_simbol_contMouseClicked(java.awt.event.MouseEvent evt) {
        valid_camp();
          if (!schimb_valid.equalsIgnoreCase("DA"))
           rd_ant="t_simbol_cont";
        
    }

    /**
     * Same pattern as the account handler: t_cod_program becomes current only after the previous
     * field passed.
     */
    private void t_cod_programMouseClicked(java.awt.event.MouseEvent evt) {
        valid_camp();
          if (!schimb_valid.equalsIgnoreCase("DA"))
           rd_ant="t_cod_program";
    }

    /**
     * Same pattern, making t_cod_angajament current only when the previous field passed.
     */
    private void t_cod_angajamentMouseClicked(java.awt.event.MouseEvent evt) {
        valid_camp();
          if (!schimb_valid.equalsIgnoreCase("DA"))
           rd_ant="t_cod_angajament";
    }

    /**
     * Same pattern for t_indicator_angajament; its own checks run only when the user next clicks
     * another field or saves.
     */
    private void t_indicator_angajamentMouseClicked(java.awt.event.MouseEvent evt) {
          valid_camp();
          if (!schimb_valid.equalsIgnoreCase("DA"))
           rd_ant="t_indicator_angajament";
    }

    /**
     * Same pattern for t_explicatii.
     */
    private void t_explicatiiMouseClicked(java.awt.event.MouseEvent evt) {
          valid_camp();
          if (!schimb_valid.equalsIgnoreCase("DA"))
           rd_ant="t_explicatii";
    }

    /**
     * Same pattern for t_suma; its reformatting happens when the user leaves it by clicking
     * another field or saving.
     */
    private void t_sumaMouseClicked(java.awt.event.MouseEvent evt) {
        valid_camp();
          if (!schimb_valid.equalsIgnoreCase("DA"))
           rd_ant="t_suma";
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton b_abandon;
    private javax.swing.JButton b_adauga_rind;
    /**
     * Disabled only by the two-argument constructor. Even when enabled, its handler acts only in
     * the "MODIF/STERG" state.
     */
    private javax.swing.JButton b_sterg_rind;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField t_cod_angajament;
    private javax.swing.JTextField t_cod_program;
    private javax.swing.JTextField t_explicatii;
    /**
     * valid_camp upper-cases its text, and clears it for the all-Z and all-Y commitment codes.
     */
    private javax.swing.JTextField t_indicator_angajament;
    private javax.swing.JTextField t_simbol_cont;
    /**
     * valid_camp rewrites its text into two-decimal form once the value passes the checks.
     */
    private javax.swing.JTextField t_suma;
    // End of variables declaration                   
}
