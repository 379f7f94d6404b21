/*
 * Applet that lays out the drawing panel and the control column side by side with a GridBagLayout,
 * sizing the drawing panel from the applet's own size. init builds the controls first so their
 * minimum width is known, then the drawing panel, and then hands the drawing panel to the
 * controls. start runs a Swing timer that keeps redrawing the room.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JApplet;
import javax.swing.Timer;

public class Interficie extends JApplet {

  String	gljLib = null;
  String	glLib  = null;
  String	gluLib = null;

static final String  ILUMINACIO = "il·luminació";
							 

PanellControls Ctrls;		 
PanellDibuix Dibuix;
							 
public void init() {

	GridBagLayout gridbag = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();
	getContentPane().setLayout(gridbag);
	int szx=this.getSize().width;
	int szy=this.getSize().height;
			
	Ctrls = new PanellControls();
	Ctrls.validate();
	// For an 800x600 applet with controls 300 wide at minimum, this passes 490 and 590, and
	// PanellDibuix then gives habitacio 470 by 570.
	Dibuix = new PanellDibuix(szx-Ctrls.getMinimumSize().width-10,szy-10);

	Ctrls.setDibuix(Dibuix);
				
	c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.HORIZONTAL;

	// Only fill survives from the two settings above; gridwidth is replaced here.
	c.gridwidth = 3;
	c.gridx = 0;      
	c.gridy = 0;      
	gridbag.setConstraints(Dibuix, c);
	getContentPane().add(Dibuix);		

	c.gridx = 4;      
	c.gridy = 0;      
	gridbag.setConstraints(Ctrls, c);
	getContentPane().add(Ctrls);
	}

public void start()
	{
	// Every 40 ms the view is drawn again, which moves the cube one step, unless Anim is frozen.
	new Timer(40, e -> { if (!Ctrls.animListener.frozen) Dibuix.GetHabitacio().myCanvas.repaint(); }).start();
	}
}
