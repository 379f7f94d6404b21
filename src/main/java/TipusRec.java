/*
 * Radio-button panel for choosing one of four traversal types. The four buttons share a
 * ButtonGroup and one RadioListener, which parses the clicked button's action command as an
 * integer and passes it to the room's CambiaTipusRec before repainting. setDibuix must have been
 * called before any button is clicked, since the listener reaches the room through dib.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TipusRec extends JPanel {
 
	 static JFrame frame;
     static String s1 = "Primer Opac i després tranparent";
	 static String s2 = "Ordre BDG";
	 static String s3 = "BDG ordenada";
	 static String s4 = "Cara a cara";
	 JRadioButton b1 = new JRadioButton(s1);
	 JRadioButton b2,b3,b4;
	 PanellDibuix dib;
	 
	public void setDibuix(PanellDibuix dib) { this.dib=dib; } 								 	 
    public TipusRec() {
         // RadioListener parses action commands as integers, so each must stay a decimal string
         // from "0" to "3".
         b1.setActionCommand("0");
         b1.setSelected(true);
		 
		 b2 = new JRadioButton(s2);
         b2.setActionCommand("1");
		 b3 = new JRadioButton(s3);
         b3.setActionCommand("2");
		 b4 = new JRadioButton(s4);
         b4.setActionCommand("3");
		 
		 // Grouping keeps only one of the four selected at a time, starting with b1.
		 ButtonGroup group = new ButtonGroup();
         group.add(b1);
         group.add(b2);
         group.add(b3);
         group.add(b4);

         //Register a listener for the radio buttons.
         RadioListener myListener = new RadioListener();
         b1.addActionListener(myListener);
		 b2.addActionListener(myListener);
		 b3.addActionListener(myListener);
		 b4.addActionListener(myListener);
         //Put the radio buttons in a column in a panel.
         JPanel radioPanel = new JPanel();
         radioPanel.setLayout(new GridLayout(0, 1));
         radioPanel.add(b1);
         radioPanel.add(b2);
         radioPanel.add(b3);
         radioPanel.add(b4);
         
		 setLayout(new BorderLayout());
         add(radioPanel, BorderLayout.WEST);
        setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
     }

    // Listens to radio 
    class RadioListener implements ActionListener {
         public void actionPerformed(ActionEvent e) {
		// Choosing Ordre BDG gives command "1", so CambiaTipusRec receives 1; a non-numeric
		// command would throw NumberFormatException here.
		Integer pos=new Integer( e.getActionCommand());
		dib.GetHabitacio().CambiaTipusRec(	pos); 
		dib.GetHabitacio().myCanvas.repaint();

        }
    }
}
