/*
 * Drawing panel that holds one habitacio, 20 pixels smaller per axis, in a one-cell grid;
 * GetHabitacio exposes it to the control listeners.
 */
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PanellDibuix extends JPanel
 {
 habitacio obj;

 public PanellDibuix(int x, int y)
 {
 setLayout(new GridLayout(1,0));
 setBorder(BorderFactory.createTitledBorder("Transparencies"));
 obj = new habitacio(x-20, y-20);
 obj.setDimDibuix(new Dimension(x,y));
 obj.requestFocus();
 add(obj);
 }
 habitacio GetHabitacio() { return obj; }

 } // class PanellDibuix
